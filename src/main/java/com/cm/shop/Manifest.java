/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.cm.shop;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cm.shop.permission.JPUSH_MESSAGE";
  }
}
