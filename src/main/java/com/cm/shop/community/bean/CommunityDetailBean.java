/*
 * Gson maps replies from the post-detail and comment-paging endpoints into one bean, so the same
 * parsing serves both. The detail reply fills dynamic, the first comments and more_comment. A
 * comment page leaves dynamic null and fills only comments and more_comment. Each comment carries
 * its first replies plus a total count. The gap between the two tells whether moreReply has more
 * to load. Two transient fields, loadMore and a reply's position, are set only by client code.
 */
package com.cm.shop.community.bean;

import java.util.List;

/**
 * Response of api/dynamic/dynamicDetail (the post, its first comments and whether more exist)
 * and of api/dynamic/commentList (the next comments after last_comment_id, without the post).
 * more_comment is 1 while further comments can be loaded, 0 otherwise.
 */
public class CommunityDetailBean {
    /**
     * Null in a comment-paging reply, so code that handles both replies must not read the post
     * from a paging result.
     */
    private DynamicBean dynamic;
    /**
     * Comments in server order; null or empty when there are none.
     */
    private List<CommentsBean> comments;
    /**
     * An int rather than a boolean: 1 while more comments can be loaded, 0 otherwise, and 0 also
     * when the key is missing.
     */
    private int more_comment;

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public int getMore_comment() {
        return more_comment;
    }

    public void setMore_comment(int more_comment) {
        this.more_comment = more_comment;
    }

    /**
     * One top-level comment with its first replies; reply_times counts all its replies. Also the
     * response of api/dynamic/moreReply, which carries only the next replies in "reply".
     * A comment added locally before review has dy_id -1.
     */
    public static class CommentsBean {
        /**
         * Comment id, which replies refer to through their main_id.
         */
        private int id;//评论id
        /**
         * Id of the post; -1 marks a comment added locally that has not yet been returned by the
         * server.
         */
        private int dy_id;//帖子id
        private int user_id;//评论人id
        /**
         * User id of the person the comment answers.
         */
        private int dy_to_user_id;//被评论人id
        private String username;
        private String head_pic;
        /**
         * Only the value 1 means a member; any other value, including a missing key, means not.
         */
        private int is_vip;//1 会员
        private String comment;//评论内容
        /**
         * Timestamp kept as the server's text; nothing here parses it.
         */
        private String created_at;
        /**
         * Counts all replies, while reply holds only the first ones. For example, a count of 5
         * with 2 entries in reply leaves 3 to fetch through moreReply.
         */
        private int reply_times;//回复数
        /**
         * First replies under this comment; for a moreReply reply, the next batch only.
         */
        private List<ReplyBean> reply;
        /**
         * Not a server field: true once more replies were loaded for this comment.
         */
        private transient boolean loadMore;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDy_id() {
            return dy_id;
        }

        public void setDy_id(int dy_id) {
            this.dy_id = dy_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getDy_to_user_id() {
            return dy_to_user_id;
        }

        public void setDy_to_user_id(int dy_to_user_id) {
            this.dy_to_user_id = dy_to_user_id;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getReply_times() {
            return reply_times;
        }

        public void setReply_times(int reply_times) {
            this.reply_times = reply_times;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * Transient, so it is false after parsing until client code marks that more replies were
         * fetched for this comment.
         */
        public boolean isLoadMore() {
            return loadMore;
        }

        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        /**
         * One reply under a comment (main_id); to_username is set when it answers another
         * reply. A reply added locally before review has dy_id -1.
         */
        public static class ReplyBean {
            private int id;//回复id
            /**
             * Id of the comment this reply belongs to, which equals that comment's id.
             */
            private int main_id;//所属评论id
            /**
             * -1 for a reply added locally and not yet returned by the server.
             */
            private int dy_id;//帖子id
            private int user_id;//回复人id
            private String username;
            private String head_pic;
            private int is_vip;//1 会员
            /**
             * Nickname of the replied-to user; set when the reply answers another reply rather
             * than the comment itself.
             */
            private String to_username;//被回复人昵称
            private String comment;//回复内容
            private String created_at;
            /**
             * Not a server field: the adapter position of the comment this reply is shown under.
             */
            private transient int position;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMain_id() {
                return main_id;
            }

            public void setMain_id(int main_id) {
                this.main_id = main_id;
            }

            public int getDy_id() {
                return dy_id;
            }

            public void setDy_id(int dy_id) {
                this.dy_id = dy_id;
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

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getTo_username() {
                return to_username;
            }

            public void setTo_username(String to_username) {
                this.to_username = to_username;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            /**
             * Transient, so it is 0 after parsing; client code must set it before relying on it.
             */
            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
