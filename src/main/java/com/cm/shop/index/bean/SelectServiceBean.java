/*
 * Data for one service time slot: its id, display time, a can_choose flag, a remaining count and a
 * selection flag. SubscribeTimeAdapter shows service_time and reads can_choose and isSelect to
 * pick the chip style.
 */
package com.cm.shop.index.bean;

public class SelectServiceBean {

    private int id;
    private String service_time;
    private int can_choose;
    private int remain_times;
    /**
     * Defaults to false; SubscribeTimeAdapter reads it only when can_choose is 1.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCan_choose() {
        return can_choose;
    }

    public void setCan_choose(int can_choose) {
        this.can_choose = can_choose;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
