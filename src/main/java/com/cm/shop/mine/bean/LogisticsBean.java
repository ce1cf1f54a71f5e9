/*
 * Holds a parcel's tracking number and its list of steps under result. Each step has the time, the
 * carrier's code and a remark from the response, plus a label that the device fills in afterwards.
 * Because stateText is set locally, it is null on every step until that is done.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/expressRoute and api/integral/expressInfo: the parcel's tracking.
 */
public class LogisticsBean {
    /**
     * Null until set; the tracking number and the steps sit inside it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Filled by both tracking endpoints, so the same reading code works for either of them.
     */
    public static class ResultBean {
        /**
         * Tracking number.
         */
        private String mailno;
        /**
         * Tracking steps, oldest first.
         */
        private List<RouteBean> route;

        public String getMailno() {
            return mailno;
        }

        public void setMailno(String mailno) {
            this.mailno = mailno;
        }

        public List<RouteBean> getRoute() {
            return route;
        }

        public void setRoute(List<RouteBean> route) {
            this.route = route;
        }

        /**
         * One tracking step.
         */
        public static class RouteBean {
            /**
             * Time as "yyyy-MM-dd HH:mm:ss".
             */
            private String accept_time;
            /**
             * Carrier's step code, e.g. "50" picked up, "80" signed for.
             */
            private String opcode;
            private String remark;
            /**
             * Label the list worked out for the step (set on the device).
             */
            private String stateText;

            /**
             * Returns the raw text; to compare or sort steps by time, it has to be parsed with
             * that pattern first.
             */
            public String getAccept_time() {
                return accept_time;
            }

            public void setAccept_time(String accept_time) {
                this.accept_time = accept_time;
            }

            /**
             * Returned as a string, so a code such as "50" must be matched with equals, not ==.
             */
            public String getOpcode() {
                return opcode;
            }

            public void setOpcode(String opcode) {
                this.opcode = opcode;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStateText() {
                return stateText;
            }

            public void setStateText(String stateText) {
                this.stateText = stateText;
            }
        }
    }
}
