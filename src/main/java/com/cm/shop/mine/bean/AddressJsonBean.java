/*
 * Wraps the regions of one level under result; each ResultBean pairs an id with the name a picker
 * shows.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of setting/region/region_map: the regions of one level (province, city or district)
 * under one parent, in "result"; the address screen shows them in its picker one level at a time.
 */
public class AddressJsonBean {
    /**
     * Null when result is missing, and empty when the level has no regions.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One region. The picker shows its text (toString gives the name).
     */
    public static class ResultBean {
        private int id;
        private String name;

        /**
         * Returns the bare name with no id, so two regions with the same name look alike in the
         * picker.
         */
        @Override
        public String toString() {
            return name;
        }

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
