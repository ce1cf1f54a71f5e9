package com.geetest.onelogin.request;

/**
 * @Description marker interface for request tasks
 */
public interface Task {
}
