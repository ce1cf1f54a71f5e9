/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.cm.shop.mine.bean;

public class AddAddressBean {
}
