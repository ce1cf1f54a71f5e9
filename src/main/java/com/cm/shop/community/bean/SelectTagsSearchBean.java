/*
 * One page of labels for the tag picker. total_page gives how many pages exist, and data holds the
 * labels of this page, each a DataBean with an id, a numeric type, text and an image. Both list
 * endpoints share this shape, so one class reads either response.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/dynamicLabelsList (labels of one type) and
 * api/dynamic/dynamicLabelsSearch (labels matching a keyword): one page of labels, in "data",
 * and the number of pages.
 */
public class SelectTagsSearchBean {
    private int total_page;
    private List<DataBean> data;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One label. type: 1 brand, 2 category, 3 place, other values a custom label.
     */
    public static class DataBean {
        private int id;
        /**
         * Kept as an int here, while the recent-tag record keeps the kind as text, so moving a
         * label from one to the other needs a conversion such as String.valueOf.
         */
        private int type;
        private String label;
        /**
         * Image address of the label as text; null when absent.
         */
        private String image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
