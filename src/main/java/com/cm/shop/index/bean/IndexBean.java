/*
 * Holds the home-page response as nested beans with no logic. SelectedGoodsBean and
 * SelectedBrandBean both extend GoodsBlockBean, so both expose getGoods(), which returns a
 * GoodsBlockBean.GoodsBean. Its items carry an int goods_id and both prices. HotGoodsBean does not
 * extend it. It has its own GoodsBean, whose items carry a String goods_id, a brand and vip_price
 * only, so code that shows hot goods cannot reuse the block types. Changing GoodsBlockBean changes
 * both subclasses at once.
 */
package com.cm.shop.index.bean;

import java.util.List;

/**
 * Response of index/index/index (home page): banners, feature icons, the new-user goods, the hot
 * goods and the selected brands. Each part may be absent; the home page then leaves it out.
 */
public class IndexBean {
    /**
     * Null when absent, like every list here, so it must be checked before iteration.
     */
    private List<BannerBean> banner;
    private List<NavBean> nav;
    private SelectedGoodsBean selectedGoods;
    private HotGoodsBean hotGoods;
    private List<SelectedBrandBean> selectedBrand;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public SelectedGoodsBean getSelectedGoods() {
        return selectedGoods;
    }

    public void setSelectedGoods(SelectedGoodsBean selectedGoods) {
        this.selectedGoods = selectedGoods;
    }

    public HotGoodsBean getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(HotGoodsBean hotGoods) {
        this.hotGoods = hotGoods;
    }

    public List<SelectedBrandBean> getSelectedBrand() {
        return selectedBrand;
    }

    public void setSelectedBrand(List<SelectedBrandBean> selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    /**
     * One banner image; module is the in-app route opened on a tap.
     */
    public static class BannerBean {
        private String img_url;
        /**
         * Route text used as given; nothing here checks or parses it.
         */
        private String module;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }

    /**
     * One feature icon; module is its route ("token=1" in it asks for the login token).
     */
    public static class NavBean {
        private String name;
        private String icon;
        /**
         * Plain text; no field here marks the need for a token, so the caller must test the text
         * itself, e.g. with contains.
         */
        private String module;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }

    /**
     * A block of goods on the home page; the new-user goods and each selected brand carry one.
     */
    public static class GoodsBlockBean {
        /**
         * Inherited by both subclasses; null when the block came without goods.
         */
        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * The goods of the block.
         */
        public static class GoodsBean {
            /**
             * Items in the order received.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One goods of the list.
             */
            public static class DataBean {
                /**
                 * An int here, while hot goods items keep goods_id as a String; code that passes
                 * ids between the two must convert, e.g. Integer.parseInt("42") or
                 * String.valueOf(42).
                 */
                private int goods_id;
                private String goods_name;
                private String original_img;
                /**
                 * Both prices are decimal strings; either may be null, and Float.parseFloat throws
                 * on null text.
                 */
                private String shop_price;
                private String vip_price;

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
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
            }
        }
    }

    /**
     * The new-user goods block: title, subtitle and its goods.
     */
    public static class SelectedGoodsBean extends GoodsBlockBean {
        /**
         * Title and subtitle text of the block, used as given.
         */
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * The hot goods block: title, subtitle, the route of its "more" button and its goods.
     */
    public static class HotGoodsBean {
        private String name;
        private String desc;
        /**
         * Route text of the "more" button, used as given.
         */
        private String module;
        /**
         * A HotGoodsBean.GoodsBean, not a GoodsBlockBean.GoodsBean; the two types are unrelated
         * despite sharing a simple name.
         */
        private GoodsBean goods;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * The goods of the block.
         */
        public static class GoodsBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One goods of the list.
             */
            public static class DataBean {
                /**
                 * Kept as text: the home page passes it on as the "goods_id" String extra.
                 */
                private String goods_id;
                private String goods_name;
                private String original_img;
                /**
                 * Only vip_price is carried, with no shop_price, so hot goods items cannot show
                 * both prices the way the block items can.
                 */
                private String vip_price;
                /**
                 * Null when the response gives no brand, so it must be null-checked before name_en
                 * is shown.
                 */
                private BrandBean brand;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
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

                public String getVip_price() {
                    return vip_price;
                }

                public void setVip_price(String vip_price) {
                    this.vip_price = vip_price;
                }

                public BrandBean getBrand() {
                    return brand;
                }

                public void setBrand(BrandBean brand) {
                    this.brand = brand;
                }

                /**
                 * The brand of the goods.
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
            }
        }
    }

    /**
     * One selected brand: its logo, the route of its "more" button and its goods.
     */
    public static class SelectedBrandBean extends GoodsBlockBean {
        private String logo_mobile;
        /**
         * Each brand carries its own route, used as given.
         */
        private String module;

        public String getLogo_mobile() {
            return logo_mobile;
        }

        public void setLogo_mobile(String logo_mobile) {
            this.logo_mobile = logo_mobile;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }
}
