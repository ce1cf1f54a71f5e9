/*
 * Gson maps the community main-page reply into this bean: banners, recommended users and topic
 * tags, each a list of small nested beans. There is no logic; every value is exactly what the
 * server sends. A missing key leaves a list null and an int 0.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/dynamicMain: the community page's banner, its recommended users and the
 * topic tags that switch the feed.
 */
public class DynamicMainBean {
    /**
     * Banners in display order; null when absent.
     */
    private List<BannerBean> banner;
    /**
     * Recommended users; null when absent.
     */
    private List<RecommendBean> recommend;
    /**
     * Topic tags; null when absent. A tag's id selects the feed for that topic.
     */
    private List<TagsBean> tags;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * One banner: its picture and the in-app route (module) it opens.
     */
    public static class BannerBean {
        private String img_url;
        /**
         * Route string that says where a tap on the banner leads, kept as the server's text.
         */
        private String module;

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
    }

    /**
     * One recommended user with the follow flag (is_focus 1 followed, 0 not).
     */
    public static class RecommendBean {
        private int user_id;
        private String username;
        private String head_pic;
        /**
         * Follow flag: 1 means followed, and any other value, including a missing key, means not
         * followed.
         */
        private int is_focus;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }
    }

    /**
     * One topic tag of the feed navigation.
     */
    public static class TagsBean {
        /**
         * Tag id, as compared with a post's tag_id; 0 when missing.
         */
        private int id;
        private String tag_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }
    }
}
