/*
 * Plain holder for one page of a nearby-place lookup. total_page is the page count, and map holds
 * only the places of this page, each a MapBean with four text fields. Nothing here checks values,
 * so map stays null and total_page stays 0 when they are never set.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/GaodeAroundMap: one page of places near a location (optionally
 * matching keywords), in "map", and the number of pages.
 */
public class GaodeBean {
    private int total_page;
    /**
     * Places of the current page only; null until set.
     */
    private List<MapBean> map;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<MapBean> getMap() {
        return map;
    }

    public void setMap(List<MapBean> map) {
        this.map = map;
    }

    /**
     * One place: its name and its address as city, district and street.
     */
    public static class MapBean {
        /**
         * Name of the place itself; cityname, adname and address together give where it is, from
         * city down to street.
         */
        private String name;
        private String cityname;
        private String adname;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
