/*
 * Holds one booking together with the shop it belongs to. The shop name appears twice, at the top
 * level and inside shop, and both are taken from the response as sent. The nested shop also
 * carries the phone and address, and is null when missing. status and unique_code drive how the
 * booking is shown.
 */
package com.cm.shop.mine.bean;

/**
 * Response of api/shop/arrangeDetail: one shop booking with its shop.
 */
public class ArrangeDetailBean {
    /**
     * Ids of the shop and service; 0 when the key is missing.
     */
    private int shop_id;
    private int service_id;
    private String service_name;
    private String shop_name;
    /**
     * Booked time as "yyyy-M-d HH:mm:ss".
     */
    private String arrange_time;
    /**
     * Booker's name and phone as the response gives them; null when missing.
     */
    private String real_name;
    private String mobile;
    /**
     * Code shown as a QR code at the shop.
     */
    private String unique_code;
    /**
     * 1 valid, else no longer valid.
     */
    private int status;
    /**
     * Nested shop, null when the response omits it; its shop_name is a separate field from the
     * top-level one and is not kept in step with it.
     */
    private ShopBean shop;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Returned unchanged; the pattern yyyy-M-d accepts one- or two-digit month and day, and
     * SimpleDateFormat.parse throws ParseException on text of another shape.
     */
    public String getArrange_time() {
        return arrange_time;
    }

    public void setArrange_time(String arrange_time) {
        this.arrange_time = arrange_time;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returned as sent; a null or empty code leaves nothing to encode into the QR image.
     */
    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    /**
     * Only 1 counts as valid, so 0 from a missing key reads as no longer valid.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * The shop of the booking.
     */
    public static class ShopBean {
        private String shop_name;
        private String shop_name_en;
        private String shop_phone;
        private String shop_address;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_name_en() {
            return shop_name_en;
        }

        public void setShop_name_en(String shop_name_en) {
            this.shop_name_en = shop_name_en;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }
    }
}
