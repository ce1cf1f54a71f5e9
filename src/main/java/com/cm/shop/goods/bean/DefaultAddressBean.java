/*
 * Data-only holder for one address: its id, consignee, phone, address text and three nested region
 * objects that each carry only a name. It has no logic. Every field keeps its Java default when
 * absent, so address_id is 0 and the rest are null.
 */
package com.cm.shop.goods.bean;

/**
 * Response of auth/user_address/order_address: the shipping address an order starts with.
 */
public class DefaultAddressBean {
    /**
     * 0 when the field is absent, so this field alone cannot tell a missing id from an id of 0.
     */
    private int address_id;
    private String consignee;
    private String mobile;
    /**
     * Holds only the address text; the province, city and district names are kept apart in the
     * three RegionBean fields.
     */
    private String address;
    private RegionBean province_data;
    private RegionBean city_data;
    /**
     * Any of the three region objects can be null when the answer omits it, so read getName only
     * after a null check.
     */
    private RegionBean district_data;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public RegionBean getProvince_data() {
        return province_data;
    }

    public void setProvince_data(RegionBean province_data) {
        this.province_data = province_data;
    }

    public RegionBean getCity_data() {
        return city_data;
    }

    public void setCity_data(RegionBean city_data) {
        this.city_data = city_data;
    }

    public RegionBean getDistrict_data() {
        return district_data;
    }

    public void setDistrict_data(RegionBean district_data) {
        this.district_data = district_data;
    }

    /**
     * A province, city or district of the address, by name.
     */
    public static class RegionBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
