/*
 * Models one page of the user's shipping addresses as plain getter/setter holders. The outer
 * object pairs the address list with a MetaBean, whose PaginationBean gives the last page number.
 * Each ResultBean keeps both the numeric region ids and the named RegionBean objects. Only
 * ResultBean and RegionBean are Serializable, since an address is the part passed between screens.
 * Getters hand back the stored references, so changing a returned list changes this object.
 */
package com.cm.shop.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of auth/user_address/index: one page of the user's shipping addresses in "result", with
 * the paging data in "meta".
 */
public class ShippingAddressBean {
    private MetaBean meta;
    /**
     * Stays null unless set, so an absent list is null, not empty.
     */
    private List<ResultBean> result;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Paging data of the page.
     */
    public static class MetaBean {
        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public static class PaginationBean {
            /**
             * Left at 0 when never set.
             */
            private int last_page;

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }
        }
    }

    /**
     * One address. It travels through Intents (edit screen, the address picked for an order).
     */
    public static class ResultBean implements Serializable {
        /**
         * The id of the stored address; it reads 0 when unset, since an int field defaults to 0.
         */
        private int address_id;
        /**
         * Name of the receiver.
         */
        private String consignee;
        /**
         * Kept as text, so leading zeros or a country prefix survive unchanged.
         */
        private String mobile;
        /**
         * Region ids.
         */
        private int province;
        /**
         * city and district are ids at each finer level below province. The names live in the
         * matching *_data objects, which stay null when only the ids are set.
         */
        private int city;
        private int district;
        /**
         * Street and house, without the region names.
         */
        private String address;
        /**
         * True for the user's default address.
         */
        private boolean is_default;
        /**
         * The named regions of the three ids.
         */
        private RegionBean province_data;
        private RegionBean city_data;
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

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Named isIs_default because the field is is_default and boolean getters take the is
         * prefix; it returns false when unset.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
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
         * A region: id and name.
         */
        public static class RegionBean implements Serializable {
            /**
             * Implements Serializable because it is a field of ResultBean, and writing a
             * ResultBean whose non-null field is not serializable throws NotSerializableException.
             * No serialVersionUID is declared, so the JVM derives one from the class shape, and
             * adding or removing fields changes it.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
