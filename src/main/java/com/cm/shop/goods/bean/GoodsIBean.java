/*
 * Holds the goods detail response as plain beans with no logic of their own: the goods with its
 * buyable specs, the activity with one price entry per spec, and the spec groups with their
 * values. The three parts are linked only by ids. An activity GoodsBean item_id matches a
 * GoodsSpecBean id, and the ids joined in a spec's item_ids are GoodsTplSpecItemBean ids. Every
 * getter returns the stored reference itself, so a list taken from a getter and then changed
 * alters this bean too. Fields that are never set keep Java defaults: 0, false or null.
 */
package com.cm.shop.goods.bean;

import java.util.List;

/**
 * Response of goods/goods/goodsInfo (goods detail): the goods with its specs and images, the
 * activity it takes part in (flash sale, trial discount, presale, team buy; absent for common goods)
 * and the spec groups the spec dialog offers.
 */
public class GoodsIBean {
    private GoodsInfoBean goodsInfo;
    /**
     * Must be null-checked before any activity time or price is read; its goods list holds entries
     * only for the specs that take part.
     */
    private ActivityInfoBean activityInfo;
    /**
     * The groups a spec's item_ids draws from; each value chosen in a group contributes one id to
     * that string.
     */
    private List<GoodsSpecItemBean> goodsSpecItem;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<GoodsSpecItemBean> getGoodsSpecItem() {
        return goodsSpecItem;
    }

    public void setGoodsSpecItem(List<GoodsSpecItemBean> goodsSpecItem) {
        this.goodsSpecItem = goodsSpecItem;
    }

    /**
     * The goods itself. prom_type: 0 common, 1 flash sale, 2 trial discount, 4 presale, 6 team buy.
     */
    public static class GoodsInfoBean {
        private int goods_id;
        private int cat_id;
        private int brand_id;
        private String goods_sn;
        private String goods_name;
        private String original_img;
        /**
         * A decimal string such as "199.00"; the header parses it as a float.
         */
        private String shop_price;
        /**
         * Like shop_price, a decimal string; Float.parseFloat throws NullPointerException on null
         * and NumberFormatException on empty text, so any caller that parses it must guard it.
         */
        private String vip_price;
        /**
         * Stock of the goods as a whole; each spec carries its own store_count, and nothing in
         * this class keeps the two in step.
         */
        private int store_count;
        /**
         * GoodsSpecBean has a prom_type of its own, separate from this goods-level code; this
         * class does not tie the two together.
         */
        private int prom_type;
        private BrandBean brand;
        private GoodsOriginNationBean goods_origin_nation;
        private StoreHouseBean store_house;
        /**
         * Each image is an object with image_url, unlike IntegralGoodsBean, whose goods_images is
         * a plain list of URL strings.
         */
        private List<GoodsImagesBean> goods_images;
        /**
         * To find the spec for a chosen combination, join the chosen value ids and compare the
         * result with each entry's item_ids; e.g. value 7 in the first group and 40 in the second
         * form "7_40".
         */
        private List<GoodsSpecBean> goods_spec;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }

        public int getProm_type() {
            return prom_type;
        }

        public void setProm_type(int prom_type) {
            this.prom_type = prom_type;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public GoodsOriginNationBean getGoods_origin_nation() {
            return goods_origin_nation;
        }

        public void setGoods_origin_nation(GoodsOriginNationBean goods_origin_nation) {
            this.goods_origin_nation = goods_origin_nation;
        }

        public StoreHouseBean getStore_house() {
            return store_house;
        }

        public void setStore_house(StoreHouseBean store_house) {
            this.store_house = store_house;
        }

        public List<GoodsImagesBean> getGoods_images() {
            return goods_images;
        }

        public void setGoods_images(List<GoodsImagesBean> goods_images) {
            this.goods_images = goods_images;
        }

        public List<GoodsSpecBean> getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(List<GoodsSpecBean> goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * The brand of the goods; name_en is shown before the goods name.
         */
        public static class BrandBean {
            private String name_en;

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }
        }

        /**
         * Country of origin shown in the parameters block.
         */
        public static class GoodsOriginNationBean {
            private String nation;

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }
        }

        /**
         * The warehouse that ships the goods.
         */
        public static class StoreHouseBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One gallery image of the banner.
         */
        public static class GoodsImagesBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }

        /**
         * One buyable spec (SKU). item_ids joins the chosen spec item ids of each group with "_", e.g.
         * "12_35"; the default spec of single-spec goods has item_ids "1".
         */
        public static class GoodsSpecBean {
            /**
             * Key used to look this spec up in activityInfo.goods; a spec with no entry there has
             * no activity price in this response.
             */
            private int id;
            /**
             * Held as text, not as a list, so reading the single ids means splitting on "_":
             * "7_40" gives "7" and "40".
             */
            private String item_ids;
            /**
             * Image of this spec, held apart from the goods' original_img.
             */
            private String spec_img;
            /**
             * A per-spec price string that can differ from the goods-level shop_price, which holds
             * one value for the whole goods.
             */
            private String shop_price;
            private String vip_price;
            /**
             * Stock of this spec alone; it reads 0 until set.
             */
            private int store_count;
            private int prom_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItem_ids() {
                return item_ids;
            }

            public void setItem_ids(String item_ids) {
                this.item_ids = item_ids;
            }

            public String getSpec_img() {
                return spec_img;
            }

            public void setSpec_img(String spec_img) {
                this.spec_img = spec_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            public int getProm_type() {
                return prom_type;
            }

            public void setProm_type(int prom_type) {
                this.prom_type = prom_type;
            }
        }
    }

    /**
     * The activity of the goods. Times ending in _f are formatted text; now_time, start_time and end_time
     * are Unix seconds.
     */
    public static class ActivityInfoBean {
        /**
         * People needed to complete a team buy.
         */
        private int needer;
        /**
         * 1 when a presale is paid in full up front, 0 when a deposit is paid first.
         */
        private int is_full_payment;
        /**
         * Display text only; any arithmetic on times must use the long fields below.
         */
        private String end_time_f;
        /**
         * Text for when payment opens and closes, used as given; this bean has no raw seconds
         * value for these two times.
         */
        private String pay_start_time_f;
        private String pay_end_time_f;
        /**
         * Comes with the response, so comparing it with start_time and end_time measures against
         * the response's clock, not the device's. E.g. start_time 1000 and now_time 400 leave 600
         * seconds, ten minutes, before the start.
         */
        private long now_time;
        private long start_time;
        /**
         * Seconds, so Java millisecond APIs need end_time * 1000; e.g. end_time 5000 minus
         * now_time 4700 leaves 300 seconds, or 300000 ms.
         */
        private long end_time;
        /**
         * One entry per spec in the activity, keyed by item_id; nothing here guarantees that every
         * spec of goods_spec has an entry.
         */
        private List<GoodsBean> goods;

        public int getNeeder() {
            return needer;
        }

        public void setNeeder(int needer) {
            this.needer = needer;
        }

        public int getIs_full_payment() {
            return is_full_payment;
        }

        public void setIs_full_payment(int is_full_payment) {
            this.is_full_payment = is_full_payment;
        }

        public String getEnd_time_f() {
            return end_time_f;
        }

        public void setEnd_time_f(String end_time_f) {
            this.end_time_f = end_time_f;
        }

        public String getPay_start_time_f() {
            return pay_start_time_f;
        }

        public void setPay_start_time_f(String pay_start_time_f) {
            this.pay_start_time_f = pay_start_time_f;
        }

        public String getPay_end_time_f() {
            return pay_end_time_f;
        }

        public void setPay_end_time_f(String pay_end_time_f) {
            this.pay_end_time_f = pay_end_time_f;
        }

        public long getNow_time() {
            return now_time;
        }

        public void setNow_time(long now_time) {
            this.now_time = now_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Activity price and limits of one spec (item_id is the GoodsSpecBean id).
         */
        public static class GoodsBean {
            private int item_id;
            /**
             * Activity price as a decimal string, read beside the spec's own shop_price; it is not
             * parsed here.
             */
            private String price;
            /**
             * Deposit for a presale paid in two steps, the case where is_full_payment is 0.
             */
            private String deposit_price;
            /**
             * Purchase limit of this spec; an int that reads 0 if never set, and this class gives
             * 0 no special meaning.
             */
            private int buy_limit;
            private int goods_num;

            public int getItem_id() {
                return item_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDeposit_price() {
                return deposit_price;
            }

            public void setDeposit_price(String deposit_price) {
                this.deposit_price = deposit_price;
            }

            public int getBuy_limit() {
                return buy_limit;
            }

            public void setBuy_limit(int buy_limit) {
                this.buy_limit = buy_limit;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }
        }
    }

    /**
     * One spec group (e.g. colour) with its values. show_type 1 shows text tags, 3 colour swatches.
     */
    public static class GoodsSpecItemBean {
        private int id;
        private String name;
        /**
         * Only 1 and 3 are described; the field is a plain int, so any other value passes through
         * unchanged.
         */
        private int show_type;
        /**
         * Values in the order received; null if the group came without values.
         */
        private List<GoodsTplSpecItemBean> goods_tpl_spec_item;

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

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public List<GoodsTplSpecItemBean> getGoods_tpl_spec_item() {
            return goods_tpl_spec_item;
        }

        public void setGoods_tpl_spec_item(List<GoodsTplSpecItemBean> goods_tpl_spec_item) {
            this.goods_tpl_spec_item = goods_tpl_spec_item;
        }

        /**
         * One value of a spec group. show_type_value holds the swatch colour as hex without "#".
         */
        public static class GoodsTplSpecItemBean {
            private int id;
            private String item;
            /**
             * Lacks the "#" a colour parser needs, so callers must prefix it: "FF0000" becomes
             * "#FF0000". It has meaning only when the group's show_type is 3.
             */
            private String show_type_value;
            /**
             * Primitive boolean, so a value that is never set reads false, which counts as not
             * selectable.
             */
            private boolean can_select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getShow_type_value() {
                return show_type_value;
            }

            public void setShow_type_value(String show_type_value) {
                this.show_type_value = show_type_value;
            }

            public boolean isCan_select() {
                return can_select;
            }

            public void setCan_select(boolean can_select) {
                this.can_select = can_select;
            }
        }
    }
}
