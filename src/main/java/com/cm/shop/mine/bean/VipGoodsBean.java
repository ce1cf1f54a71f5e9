/*
 * Holds one page of VIP goods as a list of empty GoodsListBean entries plus total_page. Each entry
 * only stands for a row, so the list size is the row count.
 */
package com.cm.shop.mine.bean;

import java.util.List;

/**
 * Response of api/goods/vipGoodsList: one page of VIP goods and the number of pages.
 */
public class VipGoodsBean {
    private List<GoodsListBean> goods_list;
    private int total_page;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One VIP goods; its row shows the item layout as it is.
     */
    public static class GoodsListBean {
    }
}
