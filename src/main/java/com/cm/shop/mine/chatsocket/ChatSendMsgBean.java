/*
 * Message shape built from public fields: an event string, a body with type and content, and a
 * receiver with a type and an int id.
 */
package com.cm.shop.mine.chatsocket;

public class ChatSendMsgBean {

    public String event;
    public ChatBody body;
    public Receiver receiver;

    public static class ChatBody {
        public String type;
        public String content;
    }

    public static class Receiver {
        public String type;
        public int id;
    }
}
