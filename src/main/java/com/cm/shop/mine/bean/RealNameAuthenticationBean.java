/*
 * Carries two strings, real_name and self_num, with getters and setters. It implements
 * Serializable, and both fields are Strings, so instances can go through Java serialization as
 * they are.
 */
package com.cm.shop.mine.bean;

import java.io.Serializable;

public class RealNameAuthenticationBean implements Serializable {
    /**
     * real_name : 姓名
     * self_num : 身份证号码
     */

    private String real_name;
    private String self_num;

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
}
