package com.cm.shop.goods.bean;

/**
 * 积分商户兑换 所需积分
 */
public class IntegralGoodsExchangeBean {
}
