/*
 * Pairs one chart label with its value; the constructor sets both, and the setters can change them
 * later.
 */
package com.cm.shop.mine.bean;

/**
 * One point of the earnings chart (LineChartView): a label and its value, made from IncomeTable.
 */
public class IncomeBean {
    private String tradeDate;
    /**
     * A double, while IncomeTable supplies Integer values, so each value widens when copied in.
     */
    private double value;

    public IncomeBean(String tradeDate, double value) {
        this.tradeDate = tradeDate;
        this.value = value;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
