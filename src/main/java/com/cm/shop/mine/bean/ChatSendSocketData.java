/*
 * Holds one chat socket frame as three plain fields; the message itself stays encrypted inside
 * data and must be decrypted and parsed separately.
 */
package com.cm.shop.mine.bean;

/**
 * Frame of the chat socket in both directions: "data" holds the DES-encrypted JSON of the message;
 * frames from the server also carry "code" (200 success) and "msg".
 */
public class ChatSendSocketData {
    /**
     * Stays 0 when a frame carries no code.
     */
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
