package com.cm.shop.index.bean;

/**
 * Response of goods/goods/recommendGoodsList: one page of goods like a given goods, in the same
 * shape as the selected goods list (callers name its nested beans as RecommendListBean.GoodsListBean...).
 */
public class RecommendListBean extends IndexSelectListBean {
}
