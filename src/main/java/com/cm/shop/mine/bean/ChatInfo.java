/*
 * Models one chat row: its ChatType, its text, a head image, a send time and two display flags.
 * setSendTime stores the time and also decides whether a timestamp label shows, by comparing this
 * row with a neighbour in the given list. That comparison can change the neighbour's flag too, so
 * the list must already hold the rows loaded before this one.
 */
package com.cm.shop.mine.bean;

import java.util.List;

public class ChatInfo {

    private ChatType mChatType;
    private String mText;
    private String head_image;
    private long sendTime;
    /**
     * True when the image is local; only stored and returned here.
     */
    private boolean isLocaImgae;
    /**
     * Set only through setSendTime or setHisTimeVisible, and read through isHisTimeVisible.
     */
    private boolean hisTimeVisible;

    public enum ChatType {
        TYPE_ADV, TYPE_RIGHT_TEXT, TYPE_RIGHT_IMG, TYPE_LEFT_TEXT, TYPE_LEFT_IMG
    }

    public ChatType getChatType() {
        return mChatType;
    }

    public void setChatType(ChatType mChatType) {
        this.mChatType = mChatType;
    }

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Stores time × 1000 and sets the visibility flags, treating a gap over 180000 in stored units
     * as large enough. With an empty list the label shows. For older rows, this row shows its
     * label and the list's last row shows its own only if it is more than 180000 newer. For newer
     * rows, the first row is compared: stored 100000 against this row's time 300 → 300000 gives a
     * gap of 200000 > 180000, so the label shows. A null list throws.
     */
    public void setSendTime(long time, List<ChatInfo> ls, boolean isOldList) {
        sendTime = time * 1000;
        if (ls.size() <= 0) {
            this.setHisTimeVisible(true);
        } else {
            if (isOldList) {
                this.setHisTimeVisible(true);
                ChatInfo chatInfo = ls.get(ls.size() - 1);
                boolean isVisible = (chatInfo.getSendTime() - this.getSendTime()) > 180000;
                chatInfo.setHisTimeVisible(isVisible);
            } else {
                ChatInfo chatInfo = ls.get(0);
                boolean isVisible = (this.getSendTime() - chatInfo.getSendTime()) > 180000;
                this.setHisTimeVisible(isVisible);
            }
        }
    }

    public boolean isLocaImgae() {
        return isLocaImgae;
    }

    public void setLocaImgae(boolean locaImgae) {
        isLocaImgae = locaImgae;
    }

    public boolean isHisTimeVisible() {
        return hisTimeVisible;
    }

    public void setHisTimeVisible(boolean hisTimeVisible) {
        this.hisTimeVisible = hisTimeVisible;
    }
}
