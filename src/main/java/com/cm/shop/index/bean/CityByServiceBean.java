/*
 * Holds one city name from that array; the bean has no store or service details.
 */
package com.cm.shop.index.bean;

/**
 * One entry of the api/shop/getCityByService array: a city with stores offering the chosen service.
 */
public class CityByServiceBean {
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
