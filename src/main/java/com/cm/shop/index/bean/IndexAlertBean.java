/*
 * Data holder for an index-page alert. The outer object wraps one nested AlertBean, which carries
 * an image URL, a module string and an integer is_show flag. Each is exposed through plain getters
 * and setters.
 */
package com.cm.shop.index.bean;

public class IndexAlertBean {
  private AlertBean alert;

    public AlertBean getAlert() {
        return alert;
    }

    public void setAlert(AlertBean alert) {
        this.alert = alert;
    }



  public static  class AlertBean{

        private String img_url;
        private String module;
        /**
         * Defaults to 0 when no value is assigned.
         */
        private int is_show;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }
}
