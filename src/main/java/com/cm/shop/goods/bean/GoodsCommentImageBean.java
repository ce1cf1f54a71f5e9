/*
 * Holds one page of comments plus the total page count. Each comment reports its own list item
 * type from its image count through MultiItemEntity. A multi-item BaseQuickAdapter can therefore
 * pick a row layout for a comment without any extra mapping.
 */
package com.cm.shop.goods.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response of goods/goods/commentList: one page of comments of a goods.
 */
public class GoodsCommentImageBean {
    /**
     * 0 when the field is absent.
     */
    private int total_page;
    private List<CommentListBean> comment_list;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * One comment. The item type follows the number of images: 1 for none, 2 for one or two, 3 for
     * three or more (a grid).
     */
    public static class CommentListBean implements MultiItemEntity {
        private String username;
        private String head_pic;
        /**
         * An int flag rather than a boolean; this class does not interpret it.
         */
        private int is_vip;
        /**
         * The time is kept as the server's text and is not parsed here.
         */
        private String add_time;
        private String content;
        private List<String> dynamic_img;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getDynamic_img() {
            return dynamic_img;
        }

        public void setDynamic_img(List<String> dynamic_img) {
            this.dynamic_img = dynamic_img;
        }

        @Override
        public int getItemType() {
            // null and an empty list both mean no images, and both give type 1.
            if (dynamic_img == null || dynamic_img.isEmpty()) {
                return 1;
            }
            // For example, 1 or 2 images give type 2, while 3 or 9 images give type 3.
            return dynamic_img.size() <= 2 ? 2 : 3;
        }
    }
}
