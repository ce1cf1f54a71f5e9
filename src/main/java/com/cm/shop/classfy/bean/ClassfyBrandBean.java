/*
 * Gson maps the brand reply into this bean: letter groups, each listing its brands. The only field
 * not from the server is isFirst. It is transient, so Gson neither reads nor writes it, and the
 * list code sets it on the first brand of a group to mark where a new letter starts.
 */
package com.cm.shop.classfy.bean;

import java.util.List;

/**
 * Response of goods/goods/brandList: brands grouped by their first letter.
 */
public class ClassfyBrandBean {
    private List<BrandListBean> brandList;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    /**
     * One letter group and its brands.
     */
    public static class BrandListBean {
        /**
         * The group's letter as a string, exactly as the server sends it.
         */
        private String first_chr;
        /**
         * Brands under this letter, in server order; null when the key is missing.
         */
        private List<BrandInfoBean> brand_info;

        public String getFirst_chr() {
            return first_chr;
        }

        public void setFirst_chr(String first_chr) {
            this.first_chr = first_chr;
        }

        public List<BrandInfoBean> getBrand_info() {
            return brand_info;
        }

        public void setBrand_info(List<BrandInfoBean> brand_info) {
            this.brand_info = brand_info;
        }

        /**
         * One brand. isFirst is set on the client only, on the first brand of a letter group.
         */
        public static class BrandInfoBean {
            private int id;
            private String name;
            private String name_en;
            /**
             * Each brand also carries its own first_chr. Nothing here checks that it matches the
             * group's letter.
             */
            private String first_chr;
            /**
             * Being transient, it is false on every parsed brand until client code marks the first
             * one of each group.
             */
            private transient boolean isFirst;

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

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getFirst_chr() {
                return first_chr;
            }

            public void setFirst_chr(String first_chr) {
                this.first_chr = first_chr;
            }

            public boolean isFirst() {
                return isFirst;
            }

            /**
             * Only client code calls this; the server's data never changes it.
             */
            public void setFirst(boolean first) {
                isFirst = first;
            }
        }
    }
}
