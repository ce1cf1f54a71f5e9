package com.cm.shop.classfy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of goods/goods/categoryList: the top categories, each with its sub-categories ("son").
 */
public class ClassfyBean {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One top category: its id, its name and the sub-categories shown on its tab.
     */
    public static class CategoryListBean implements Serializable {
        private int id;
        private String mobile_name;
        private List<SonBean> son;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile_name() {
            return mobile_name;
        }

        public void setMobile_name(String mobile_name) {
            this.mobile_name = mobile_name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        /**
         * One sub-category row: its id (sent as the int extra "id"), icon and name.
         */
        public static class SonBean implements Serializable {
            private int id;
            private String mobile_name;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile_name() {
                return mobile_name;
            }

            public void setMobile_name(String mobile_name) {
                this.mobile_name = mobile_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
