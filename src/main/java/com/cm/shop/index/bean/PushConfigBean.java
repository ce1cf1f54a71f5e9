package com.cm.shop.index.bean;

/**
 * Response of api/splash/pushConfig (start-up push settings). No screen reads a field of it yet, so
 * it holds none and Gson skips the keys the server sends.
 */
public class PushConfigBean {
}
