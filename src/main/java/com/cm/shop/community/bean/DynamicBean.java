/*
 * Gson fills this bean for a post in the feed, the search results and the post detail. Most fields
 * are server values. Flags like focus_status and like_status use 1 for yes and 0 for no, and
 * counters are plain ints. The only client-side field is the transient itemType, which defaults to
 * the post card. Code can set it to TYPE_RECOMMEND to turn a bean into the list's
 * recommended-users header row.
 */
package com.cm.shop.community.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One community post ("dynamic") as the server sends it in feed lists (api/dynamic/dynamicList,
 * api/dynamic/searchDynamic) and in the post detail (api/dynamic/dynamicDetail). The feed and
 * search lists show it as a card (item type 1); CommunityAdapter also knows a header row of
 * recommended users (item type 2), which a caller marks with setItemType.
 */
public class DynamicBean implements MultiItemEntity {
    /**
     * 卡片类型：帖子
     */
    public static final int TYPE_DYNAMIC = 1;
    /**
     * 卡片类型：推荐用户
     */
    public static final int TYPE_RECOMMEND = 2;

    /**
     * Post id; 0 when the key is missing.
     */
    private int id;//帖子id
    private int user_id;//作者id
    private String username;//作者昵称
    private String head_pic;//作者头像
    private String dynamic_title;//标题
    private String dynamic_content;//内容
    /**
     * Several pictures are joined by commas, so "a.jpg,b.jpg" splits into two. Null or empty means
     * no pictures.
     */
    private String dynamic_img;//图片地址，多张以逗号分隔
    /**
     * Empty when the post has no video, so a non-empty value marks a video post.
     */
    private String dynamic_video;//视频地址，无视频时为空
    /**
     * Cover picture address as sent, kept separately from dynamic_img.
     */
    private String first_img;//封面图
    /**
     * 图片标签，JSON 字符串：CommunityUploadTagImageBean 的数组
     */
    private String labels;
    /**
     * Cover width and height as sent. Both are 0 when missing, and then a ratio taken from them
     * has no meaning.
     */
    private int width;//封面宽
    private int height;//封面高
    /**
     * 0 means no topic; tag_name is then not expected to hold a name.
     */
    private int tag_id;//话题id，0 为无话题
    private String tag_name;//话题名称
    /**
     * Follow and like flags: 1 means yes, and any other value, including a missing key, means no.
     */
    private int focus_status;//关注作者 1是 0否
    private int like_status;//点赞 1是 0否
    /**
     * Counters as sent by the server; the setters let client code change them on the bean.
     */
    private int up_times;//点赞数
    private int view_times;//浏览数
    private int comment_times;//评论数
    private String created_at;//发布时间
    /**
     * Avatars and names of users who liked the post; null when absent.
     */
    private List<LikeHeadPicBean> like_head_pic;//点赞用户头像
    /**
     * Not a server field; a bean built by Gson keeps the initial value, a post card.
     */
    private transient int itemType = TYPE_DYNAMIC;

    /**
     * Returns TYPE_DYNAMIC for every parsed bean until setItemType changes it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int; the adapter knows only TYPE_DYNAMIC and TYPE_RECOMMEND, so other values
     * have no layout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getDynamic_title() {
        return dynamic_title;
    }

    public void setDynamic_title(String dynamic_title) {
        this.dynamic_title = dynamic_title;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public String getDynamic_img() {
        return dynamic_img;
    }

    public void setDynamic_img(String dynamic_img) {
        this.dynamic_img = dynamic_img;
    }

    public String getDynamic_video() {
        return dynamic_video;
    }

    public void setDynamic_video(String dynamic_video) {
        this.dynamic_video = dynamic_video;
    }

    public String getFirst_img() {
        return first_img;
    }

    public void setFirst_img(String first_img) {
        this.first_img = first_img;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getFocus_status() {
        return focus_status;
    }

    public void setFocus_status(int focus_status) {
        this.focus_status = focus_status;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getUp_times() {
        return up_times;
    }

    public void setUp_times(int up_times) {
        this.up_times = up_times;
    }

    public int getView_times() {
        return view_times;
    }

    public void setView_times(int view_times) {
        this.view_times = view_times;
    }

    public int getComment_times() {
        return comment_times;
    }

    public void setComment_times(int comment_times) {
        this.comment_times = comment_times;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<LikeHeadPicBean> getLike_head_pic() {
        return like_head_pic;
    }

    public void setLike_head_pic(List<LikeHeadPicBean> like_head_pic) {
        this.like_head_pic = like_head_pic;
    }

    /**
     * One user who liked the post: avatar and name.
     */
    public static class LikeHeadPicBean {
        /**
         * Avatar address and name of one liker, as sent.
         */
        private String head_pic;
        private String username;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
