package com.cm.shop.mine.bean;

/**
 * One row of the mine list (MineAdapter); the row shows its layout as it is, so it carries no data.
 */
public class MineBean {
}
