/*
 * Wraps a list of AcListInfo entries, each an id, an ac_title and a start_time_f. All of them are
 * kept as strings and passed through unchanged, with no parsing or formatting.
 */
package com.cm.shop.mine.bean;

import java.util.List;

public class AcListBean {

    /**
     * Defaults to null until setAcList runs, so callers must handle null as well as an empty list
     * before iterating.
     */
    private List<AcListInfo> acList;

    public List<AcListInfo> getAcList() {
        return acList;
    }

    public void setAcList(List<AcListInfo> acList) {
        this.acList = acList;
    }

    public static class AcListInfo{
        private String id;
        private String ac_title;
        private String start_time_f;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAc_title() {
            return ac_title;
        }

        public void setAc_title(String ac_title) {
            this.ac_title = ac_title;
        }

        public String getStart_time_f() {
            return start_time_f;
        }

        public void setStart_time_f(String start_time_f) {
            this.start_time_f = start_time_f;
        }
    }
}
