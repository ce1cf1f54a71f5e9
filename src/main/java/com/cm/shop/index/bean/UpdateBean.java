/*
 * Wraps a single VersionInfo describing an app update: force and open flags as integers, plus a
 * download address and a version string, all reached through getters and setters. Nothing in this
 * class interprets the flags. If no VersionInfo is set, getVersionInfo returns null.
 */
package com.cm.shop.index.bean;

public class UpdateBean {

    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public static class VersionInfo {
        /**
         * The int fields default to 0 and the string fields to null when no value is assigned.
         */
        private int is_force;    //是否强制更新
        private int is_open;   //是否开启更新
        private String down_url;   //更新下载地址
        private String api_version;   //版本信息

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getDown_url() {
            return down_url;
        }

        public void setDown_url(String down_url) {
            this.down_url = down_url;
        }

        public String getApi_version() {
            return api_version;
        }

        public void setApi_version(String api_version) {
            this.api_version = api_version;
        }
    }
}
