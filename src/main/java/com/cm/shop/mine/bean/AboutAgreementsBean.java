/*
 * Holds one agreement entry as three plain strings (agreement_name, const_name and agreement_url),
 * read and written through getters and setters. Nothing is checked or derived, so any field stays
 * null until it is set.
 */
package com.cm.shop.mine.bean;

public class AboutAgreementsBean {

    private String agreement_name;
    private String const_name;
    private String agreement_url;

    public String getAgreement_name() {
        return agreement_name;
    }

    public void setAgreement_name(String agreement_name) {
        this.agreement_name = agreement_name;
    }

    public String getConst_name() {
        return const_name;
    }

    public void setConst_name(String const_name) {
        this.const_name = const_name;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }
}
