package com.cm.shop.mine.bean;

public class UserInfo {
}
