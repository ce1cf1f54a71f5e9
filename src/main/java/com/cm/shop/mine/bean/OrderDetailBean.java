/*
 * Carries one order's full detail as plain getters and setters: the order row, its goods lines
 * with per-line refund state, and optional group-buy and presale sections. Which parts apply
 * follows from the data: found and follw belong to group buys, pre_sell to presale goods, and
 * order_status_desc decides the buttons. No value is computed or checked here. Every field starts
 * as null or 0 and only its setter changes it, so readers null-check each nested bean before use.
 * Money and times stay as the text received.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of order/order/orderInfo (also of the team and points order details): the order in
 * "orderInfo".
 */
public class OrderDetailBean {
    /**
     * Null until set, and the whole detail is read through this one object, so it is checked
     * first.
     */
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * One order with its goods, address, prices and, for group buys and presales, their data.
     */
    public static class OrderInfoBean {
        /**
         * Numeric key of the order; order_sn holds the separate order number as text.
         */
        private int order_id;
        private String order_sn;
        /**
         * Status key, e.g. "WAITPAY", "WAITSEND", "PRESELL_STEPONE_CANPAY".
         */
        private String order_status_desc;
        /**
         * Delivery contact, mobile and address are held as separate strings, and nothing here
         * joins or formats them.
         */
        private String consignee;
        private String mobile;
        private String address;
        /**
         * Real name for customs, if given.
         */
        private String real_name;
        /**
         * Identity number for customs, if given.
         */
        private String self_num;
        /**
         * 1 when the order is paid with a pick-up card, else 0.
         */
        private int is_card;
        /**
         * Price parts are kept as separate strings. Nothing here checks that goods_price, discount
         * and coupon_price add up to order_amount, so each is shown as received and must be parsed
         * before any arithmetic.
         */
        private String goods_price;
        private String discount;
        private String coupon_price;
        /**
         * Shipping method name as text; null until set.
         */
        private String shipping_name;
        private String order_amount;
        /**
         * Points the order gives.
         */
        private int give_points;
        /**
         * Times are kept as text. pay_time and shipping_time stay null when never set, so a screen
         * must handle their absence.
         */
        private String add_time;
        private String pay_time;
        private String shipping_time;
        /**
         * Goods lines of the order, each carrying its own refund state in return_goods. The list
         * is null until set.
         */
        private List<OrderGoodsBean> order_goods;
        /**
         * Members of the group buy.
         */
        private List<FollwBean> follw;
        /**
         * The group buy; null for other orders.
         */
        private FoundBean found;
        /**
         * Presale steps; set for presale goods (prom_type 4).
         */
        private PresellBean pre_sell;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        /**
         * Returns null when never set, so a comparison against a status key should be written with
         * the key first.
         */
        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getSelf_num() {
            return self_num;
        }

        public void setSelf_num(String self_num) {
            this.self_num = self_num;
        }

        /**
         * Returns 0 when never set, the same as an order not paid with a card.
         */
        public int getIs_card() {
            return is_card;
        }

        public void setIs_card(int is_card) {
            this.is_card = is_card;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getGive_points() {
            return give_points;
        }

        public void setGive_points(int give_points) {
            this.give_points = give_points;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getShipping_time() {
            return shipping_time;
        }

        public void setShipping_time(String shipping_time) {
            this.shipping_time = shipping_time;
        }

        /**
         * Returns the stored list itself, so changes made to it show in this bean.
         */
        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        /**
         * Returns the stored list itself, so calling setResId on its members fills the fallback
         * image into this bean.
         */
        public List<FollwBean> getFollw() {
            return follw;
        }

        public void setFollw(List<FollwBean> follw) {
            this.follw = follw;
        }

        /**
         * Null for orders without a group buy, so check it before reading found_id or the share
         * texts.
         */
        public FoundBean getFound() {
            return found;
        }

        public void setFound(FoundBean found) {
            this.found = found;
        }

        /**
         * Null unless set; check it before calling getStep_one or getStep_two.
         */
        public PresellBean getPre_sell() {
            return pre_sell;
        }

        public void setPre_sell(PresellBean pre_sell) {
            this.pre_sell = pre_sell;
        }

        /**
         * One goods line of the order.
         */
        public static class OrderGoodsBean {
            /**
             * Id of the order line; the refund is asked for it.
             */
            private int rec_id;
            /**
             * Key of the order this line belongs to, kept on the line itself.
             */
            private int order_id;
            private int goods_id;
            private String goods_name;
            /**
             * Spec text of the line as received; null until set.
             */
            private String spec_key_name;
            private int goods_num;
            /**
             * Price as text; nothing here multiplies it by goods_num.
             */
            private String member_goods_price;
            /**
             * 1 flash sale, 4 presale, 6 group buy, else none.
             */
            private int prom_type;
            /**
             * Holds only the spec image; null until set.
             */
            private GoodsSpecBean goods_spec;
            /**
             * Refund state of this line. It is null until set, so the button logic must handle a
             * line without it.
             */
            private ReturnGoodsBean return_goods;

            public int getRec_id() {
                return rec_id;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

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

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getMember_goods_price() {
                return member_goods_price;
            }

            public void setMember_goods_price(String member_goods_price) {
                this.member_goods_price = member_goods_price;
            }

            /**
             * Returns 0 when never set, which is none of the promotion codes listed above.
             */
            public int getProm_type() {
                return prom_type;
            }

            public void setProm_type(int prom_type) {
                this.prom_type = prom_type;
            }

            public GoodsSpecBean getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(GoodsSpecBean goods_spec) {
                this.goods_spec = goods_spec;
            }

            public ReturnGoodsBean getReturn_goods() {
                return return_goods;
            }

            public void setReturn_goods(ReturnGoodsBean return_goods) {
                this.return_goods = return_goods;
            }

            /**
             * A separate type from OrderCenterBean's GoodsSpecBean despite the same name and
             * field, so one cannot be passed where the other is expected.
             */
            public static class GoodsSpecBean {
                private String spec_img;

                public String getSpec_img() {
                    return spec_img;
                }

                public void setSpec_img(String spec_img) {
                    this.spec_img = spec_img;
                }
            }

            /**
             * Refund state of the line.
             */
            public static class ReturnGoodsBean {
                /**
                 * 1 shows "申请退款"; 0 shows return_goods_type_desc.
                 */
                private int apply_for_btn;
                /**
                 * Refund status text of the line, kept as received.
                 */
                private String return_goods_type_desc;

                /**
                 * Returns 0 when never set, which lands on the status-text case described above.
                 */
                public int getApply_for_btn() {
                    return apply_for_btn;
                }

                public void setApply_for_btn(int apply_for_btn) {
                    this.apply_for_btn = apply_for_btn;
                }

                public String getReturn_goods_type_desc() {
                    return return_goods_type_desc;
                }

                public void setReturn_goods_type_desc(String return_goods_type_desc) {
                    this.return_goods_type_desc = return_goods_type_desc;
                }
            }
        }

        /**
         * One member of the group buy.
         */
        public static class FollwBean {
            /**
             * Avatar image as text, the only member field filled from the response.
             */
            private String head_pic;
            /**
             * Local image shown when head_pic is empty (not sent by the server).
             */
            private int resId;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            /**
             * Returns 0 until setResId is called, so the fallback image must be set before it is
             * shown.
             */
            public int getResId() {
                return resId;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }
        }

        /**
         * The group buy and its share texts.
         */
        public static class FoundBean {
            /**
             * Id of the group buy; 0 when never set.
             */
            private int found_id;
            /**
             * What is still missing, shown under the status.
             */
            private String surplus;
            /**
             * The share title, description and image are kept as the text received and are used
             * together when the group buy is shared.
             */
            private String share_title;
            private String share_desc;
            private String share_img;

            public int getFound_id() {
                return found_id;
            }

            public void setFound_id(int found_id) {
                this.found_id = found_id;
            }

            public String getSurplus() {
                return surplus;
            }

            public void setSurplus(String surplus) {
                this.surplus = surplus;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }
        }

        /**
         * The two payment steps of a presale.
         */
        public static class PresellBean {
            /**
             * Each step is null until set, so check both before reading their prices.
             */
            private StepOneBean step_one;
            private StepTwoBean step_two;

            public StepOneBean getStep_one() {
                return step_one;
            }

            public void setStep_one(StepOneBean step_one) {
                this.step_one = step_one;
            }

            public StepTwoBean getStep_two() {
                return step_two;
            }

            public void setStep_two(StepTwoBean step_two) {
                this.step_two = step_two;
            }

            public static class StepOneBean {
                /**
                 * Deposit amount as text.
                 */
                private String deposit_price;

                public String getDeposit_price() {
                    return deposit_price;
                }

                public void setDeposit_price(String deposit_price) {
                    this.deposit_price = deposit_price;
                }
            }

            public static class StepTwoBean {
                /**
                 * Start of the final payment, as shown.
                 */
                private String pay_start_time_f;
                /**
                 * Amount of the final payment as text. It is a separate field from the order's own
                 * order_amount, and nothing here relates the two.
                 */
                private String order_amount;

                public String getPay_start_time_f() {
                    return pay_start_time_f;
                }

                public void setPay_start_time_f(String pay_start_time_f) {
                    this.pay_start_time_f = pay_start_time_f;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public void setOrder_amount(String order_amount) {
                    this.order_amount = order_amount;
                }
            }
        }
    }
}
