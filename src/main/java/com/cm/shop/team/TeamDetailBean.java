/*
 * Holds the team-detail response as plain mutable data with no logic: the top-level fields carry
 * ids and the time left, and the nested static classes mirror the nested activity, team and member
 * objects. Fields are named like the response keys, so renaming one changes what gets filled.
 * Nothing is validated or defaulted, so a missing key leaves an int at 0 and an object or list at
 * null, and callers must check for that before use.
 */
package com.cm.shop.team;

import java.util.List;

/**
 * Response of api/team/found: one team ("found") of a team buy, its activity, its members and the
 * order and spec of the current user. activity_end_sec is the seconds left until it closes.
 */
public class TeamDetailBean {
    private int order_id;
    private int item_id;
    /**
     * A relative count of seconds, not a point in time, so it only holds at the moment the
     * response is read; any countdown has to start from when it was received.
     */
    private int activity_end_sec;
    private TeamActivityBean teamActivity;
    private TeamFoundBean teamFound;
    /**
     * May be null instead of empty when the key is absent, so check it before iterating or padding
     * it with placeholder members.
     */
    private List<TeamFollowBean> teamFollow;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getActivity_end_sec() {
        return activity_end_sec;
    }

    public void setActivity_end_sec(int activity_end_sec) {
        this.activity_end_sec = activity_end_sec;
    }

    public TeamActivityBean getTeamActivity() {
        return teamActivity;
    }

    public void setTeamActivity(TeamActivityBean teamActivity) {
        this.teamActivity = teamActivity;
    }

    public TeamFoundBean getTeamFound() {
        return teamFound;
    }

    public void setTeamFound(TeamFoundBean teamFound) {
        this.teamFound = teamFound;
    }

    public List<TeamFollowBean> getTeamFollow() {
        return teamFollow;
    }

    public void setTeamFollow(List<TeamFollowBean> teamFollow) {
        this.teamFollow = teamFollow;
    }

    /**
     * The team-buy activity: its goods and what sharing it shows.
     */
    public static class TeamActivityBean {
        private int team_id;
        private int goods_id;
        private String goods_name;
        private String share_title;
        private String share_desc;
        private String share_img;

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }
    }

    /**
     * The team: status (1 open, 2 succeeded, 3 failed), people needed and people still missing.
     */
    public static class TeamFoundBean {
        /**
         * Stays 0, a value outside the documented codes, when the key is missing.
         */
        private int status;
        private int need;
        /**
         * With need and surplus together the joined count follows as need minus surplus; for
         * example, need 3 and surplus 1 means two people have joined.
         */
        private int surplus;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNeed() {
            return need;
        }

        public void setNeed(int need) {
            this.need = need;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }
    }

    /**
     * One member of the team. The screen also adds placeholders for missing members, which
     * carry no head_pic but a drawable in resId (set on the client, never by the server).
     */
    public static class TeamFollowBean {
        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        /**
         * transient keeps this field out of Java serialization and out of mappers that honour the
         * keyword, so a member read from the response starts with 0 here until the client sets a
         * drawable.
         */
        private transient int resId;

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }
}
