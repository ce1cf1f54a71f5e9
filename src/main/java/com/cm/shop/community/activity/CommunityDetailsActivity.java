/*
 * Shows one community post. The header holds the post's text, author and follow button, plus
 * either a video player or a swipeable tagged-image banner. Below it sit a nested comment list
 * with a paged "more comments" loader and a two-column staggered feed of guessed-like posts that
 * pages through BaseRecyclerView. initConfig builds the outer list and its three header views
 * before initData fetches the detail; the detail callback fills the header, comments and bottom
 * bar, then requests the first feed page. The video uses one ListPlayer whose render container
 * moves between the inline header slot, a floating drag window shown while the header is scrolled
 * away, and a full-screen container. Like, follow and comment actions update the shared dynamic
 * bean, and setOnBack or a delete result reports the post's position and state back to the caller.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.CommunityDetailsAdapter;
import com.cm.shop.community.adapter.CommunityTagImageAdapter;
import com.cm.shop.community.bean.CommunityDetailBean;
import com.cm.shop.community.bean.CommunityTagImageBean;
import com.cm.shop.community.bean.CommunityUploadTagImageBean;
import com.cm.shop.community.bean.DynamicBean;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.adapter.CommunityListAdapter;
import com.cm.shop.mine.bean.MyLikeBean;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.StaggeredGridNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.StaggeredDividerItemDecoration;
import com.cm.shop.widget.tagImage.DirectionUtils;
import com.cm.shop.widget.tagImage.TagGroupModel;
import com.cm.shop.widget.videoView.ListPlayer;
import com.cm.shop.widget.videoView.OnHandleListener;
import com.cm.shop.widget.webView.CommunityDragViewGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.DataSource;
import com.licrafter.tagview.DIRECTION;

import java.util.ArrayList;
import java.util.List;

import share.cm.utils.share.ShareToActivity;

public class CommunityDetailsActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1433;
    /**
     * Result code passed to setResult both on normal back navigation and after the post is
     * deleted.
     */
    public static final int RESULT_CODE = 1434;

    /**
     * Post id from the "dy_id" extra, kept as a String; the more-menu case parses it with
     * Integer.parseInt, so it must be numeric there.
     */
    private String dy_id;
    /**
     * Caller's list position, -1 when the extra is absent; it is echoed back unchanged in the
     * result intent so the caller can refresh that row.
     */
    private int position;
    /**
     * Post bean from the last successful detail load, null before that; the like, follow and
     * comment handlers read and mutate it.
     */
    private DynamicBean dynamic;
    @BindView(R.id.community_details_rv)
    BaseRecyclerView communityDetailsRv;

    @BindView(R.id.community_details_focus_status)
    TextView communityDetailsFocusStatus;
    @BindView(R.id.community_details_focus_ll)
    LinearLayout communityDetailsFocusLl;

    @BindView(R.id.community_details_share_ll)
    LinearLayout communityDetailsShareLl;

    @BindView(R.id.community_details_like_status)
    ImageView communityDetailsLikeStatus;
    @BindView(R.id.community_details_like_status_count)
    TextView communityDetailsLikeStatusCount;

    @BindView(R.id.community_details_like_ll)
    LinearLayout communityDetailsLikeLl;

    @BindView(R.id.drag_video)
    CommunityDragViewGroup mDragVideo;

    @BindView(R.id.playContainer)
    FrameLayout mPlayerContainer;
    /**
     * True while the player is full screen, whether set by a real landscape configuration or by
     * toggleScreen's in-place switch; it blocks the floating-window logic and makes back presses
     * leave full screen first.
     */
    private boolean isLandScape;
    /**
     * Set from the video's aspect ratio in setHeadView: true for wider-than-tall video, in which
     * case toggleScreen rotates the activity instead of only moving the player.
     */
    private boolean isConfigurationChanged;
    /**
     * Once the user closes the floating window this stays true for the activity's life, so further
     * scrolling never brings the float back.
     */
    private boolean isDragVideoClose;
    private DataSource dataSource;
    /**
     * Kept as a field because the video scroll listener asks it for the view at adapter position 0
     * to tell whether the post header is still on screen.
     */
    private StaggeredGridNoBugLayoutManager staggeredGridLayoutManager;

    /**
     * Runs before initData. The three headers must be added here in this order (post header,
     * comment list, footer), because initData later inserts the more-comments view at header index
     * 2, between the comment list and the footer.
     */
    @Override
    protected void initConfig(Bundle saveInstanceState) {

        // Keeps the screen awake while the video may be playing, and the next call hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The title bar's right image is handled by the right_image case in delayOnclick, which
        // opens the more menu.
        getmTitleBar().setRightImgRes(R.mipmap.ic_btn_more);
        getmTitleBar().setRightImgListener(this);

        dy_id = getIntent().getStringExtra("dy_id");
        position = getIntent().getIntExtra("position", -1);

        // Created with null data; the feed items arrive page by page through BaseRecyclerView,
        // while the post content lives in the header views.
        communityListAdapter = new CommunityListAdapter(null);

        staggeredGridLayoutManager = new StaggeredGridNoBugLayoutManager(2, StaggeredGridNoBugLayoutManager.VERTICAL);
        communityDetailsRv.setLayoutManager(staggeredGridLayoutManager);
        communityDetailsRv.getRecyclerView().addItemDecoration(new StaggeredDividerItemDecoration(this));
        // Page 1 (a refresh) reloads the whole detail, which in turn requests the first feed page;
        // any later page only fetches more feed items.
        communityDetailsRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                if (page == 1) {
                    initData();
                } else {
                    getDynamicGuessLike(communityDetailsRv, page);
                }
            }
        });

        communityDetailsRv.getRecyclerView().setItemAnimator(null);
        //添加头部view
        communityListAdapter.addHeaderView(initHeadView());
        //添加评论
        communityListAdapter.addHeaderView(initCommentsView());
        //添加底部view
        communityListAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.foot_community_detail, null));
        communityDetailsRv.setAdapter(communityListAdapter);
    }

    @Override
    protected void initData() {
        // Load status is forwarded to loadView through onLoadView. On success the header, comments
        // and bottom bar are filled, and only then is the first feed page requested, so the feed
        // never loads before the detail succeeds.
        ApiUtils.getApiUtils().dynamicDetail(this, dy_id + "", new CallBack<CommunityDetailBean>() {
            @Override
            public void onSuccess(CommunityDetailBean communityDetailBean) {
                super.onSuccess(communityDetailBean);

                setHeadView(communityDetailBean.getDynamic());

                // setNewData replaces the previous comments, so a pull-to-refresh does not
                // duplicate them.
                communityDetailsAdapter.setNewData(communityDetailBean.getComments());
                // more_comment == 1 means the server has further comments; the id of the last
                // returned comment becomes the cursor for the next commentList call, which
                // requires the returned list to be non-empty in that case.
                if (communityDetailBean.getMore_comment() == 1) {
                    List<CommunityDetailBean.CommentsBean> comments = communityDetailBean.getComments();
                    last_comment_id = comments.get(comments.size() - 1).getId();

                    // On refresh the old more-comments view is removed first, so only one copy
                    // sits in the headers.
                    if (moreCommentView != null) {
                        communityListAdapter.removeHeaderView(moreCommentView);
                    }
                    communityListAdapter.addHeaderView(initMoreCommentView(), 2);
                }

                communityDetailsShareLl.setOnClickListener(CommunityDetailsActivity.this);

                // The comment button shows the post's comment count in parentheses.
                communityDetailsFocusStatus.setText("(" + communityDetailBean.getDynamic().getComment_times() + ")");
                communityDetailsFocusLl.setOnClickListener(CommunityDetailsActivity.this);
                dynamic = communityDetailBean.getDynamic();

                // like_status 0 shows the unliked icon; any other value shows the liked one.
                if (dynamic.getLike_status() == 0) {
                    communityDetailsLikeStatus.setImageResource(R.mipmap.un_like);
                } else {
                    communityDetailsLikeStatus.setImageResource(R.mipmap.like);
                }

                // The count keeps the form "(n)" because addCancelDynamicUp parses the number back
                // out of this text.
                communityDetailsLikeStatusCount.setText("(" + communityDetailBean.getDynamic().getUp_times() + ")");
                communityDetailsLikeLl.setOnClickListener(CommunityDetailsActivity.this);

                getDynamicGuessLike(communityDetailsRv, communityDetailsRv.getFirstPage());
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                Tos.showShortToastSafe(e);
            }

            @Override
            public void onLoadView(int loadStatus) {
                super.onLoadView(loadStatus);
                loadView(loadStatus);
            }
        });
    }

    /**
     * 初始化评论列表
     */
    private CommunityDetailsAdapter communityDetailsAdapter;

    /**
     * Builds the nested vertical comment list inside a header view. communityDetailsAdapter is
     * created here, so initConfig must call this before initData's callback uses the adapter; an
     * empty-state layout shows while there are no comments.
     */
    private View initCommentsView() {

        View headerView = getLayoutInflater().inflate(R.layout.head_comments, null);
        RecyclerView headCommentsRv = headerView.findViewById(R.id.head_comments_rv);

        communityDetailsAdapter = new CommunityDetailsAdapter(null);
        headCommentsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        headCommentsRv.setAdapter(communityDetailsAdapter);

        communityDetailsAdapter.setEmptyView(R.layout.community_comments_empty, headCommentsRv);
        return headerView;
    }

    /**
     * Only the latest instance is tracked; this field is what gets removed on refresh or once no
     * comments remain.
     */
    private View moreCommentView;
    /**
     * Paging cursor for comments: the id of the last comment loaded so far.
     */
    private int last_comment_id;

    /**
     * Each tap requests comments using last_comment_id, appends them to the adapter's list in
     * place, advances the cursor, and removes this view once the reply has more_comment == 0. For
     * example, with cursor 57 a tap sends 57; if the reply ends with id 52, the next tap sends 52.
     */
    private View initMoreCommentView() {
        moreCommentView = getLayoutInflater().inflate(R.layout.foot_community_more, null);
        moreCommentView.findViewById(R.id.moren_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取评论列表
                ApiUtils.getApiUtils().commentList(CommunityDetailsActivity.this, dy_id, last_comment_id, new CallBack<CommunityDetailBean>() {
                    @Override
                    public void onSuccess(CommunityDetailBean communityDetailBean) {
                        super.onSuccess(communityDetailBean);
                        // An empty or null page leaves both the list and the cursor unchanged.
                        if (ObjectUtils.isNotEmpty(communityDetailBean.getComments())) {
                            communityDetailsAdapter.getData().addAll(communityDetailBean.getComments());
                            last_comment_id = communityDetailBean.getComments().get(communityDetailBean.getComments().size() - 1).getId();
                        }
                        if (communityDetailBean.getMore_comment() == 0) {
                            communityListAdapter.removeHeaderView(moreCommentView);
                        }
                        // getData().addAll changes the backing list directly, so the adapter has
                        // to be told explicitly.
                        communityDetailsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        Tos.showShortToastSafe(e);
                    }
                });
            }
        });

        return moreCommentView;
    }

    /**
     * Outer adapter: its headers are the post header, the comment list, optionally the
     * more-comments view, and the footer; its items are the guessed-like feed.
     */
    private CommunityListAdapter communityListAdapter;

    /**
     * 获取猜你喜欢潮社列表
     */
    private void getDynamicGuessLike(BaseRecyclerView baseRecyclerView, int page) {
        // The page and the total page count go to the given BaseRecyclerView, and so do failures,
        // so its own paging logic decides what to show instead of a toast here.
        ApiUtils.getApiUtils().dynamicGuessLike(this, page, new CallBack<MyLikeBean>() {
            @Override
            public void onSuccess(MyLikeBean myLikeBean) {
                super.onSuccess(myLikeBean);
                baseRecyclerView.onSuccess(myLikeBean.getDynamic(), myLikeBean.getTotal_page());
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                baseRecyclerView.onFailure(e);
            }
        });
    }

    /**
     * Inflated once in initConfig; setHeadView refills it on every successful detail load.
     */
    private View headView;

    private View initHeadView() {
        headView = getLayoutInflater().inflate(R.layout.head_community_detail, null);

        return headView;
    }

    /**
     * One entry per image with its tags; entry 0 also supplies the share thumbnail.
     */
    private List<CommunityTagImageBean> communityTagImageBeans;
    private FrameLayout layoutContainer;
    private ListPlayer listPlayer;
    /**
     * 0 means the post has no topic tag, which hides the tag label; otherwise the id and name feed
     * the topic search opened from delayOnclick.
     */
    private int tag_id;
    private String tag_name;
    /**
     * Follow button in the header; addCancelFocus restyles it only after the server confirms.
     */
    private TextView focusStatus;

    /**
     * Fills the header from a post bean and picks the media area: a video player when
     * dynamic_video is non-empty, otherwise an image banner. Each area comes from a ViewStub that
     * is inflated only if its view is not yet present, so a refresh reuses it.
     */
    private void setHeadView(DynamicBean dynamicBean) {
        ((TextView) headView.findViewById(R.id.dynamic_title)).setText(dynamicBean.getDynamic_title());
        ((TextView) headView.findViewById(R.id.view_times)).setText(dynamicBean.getView_times() + "人看过");
        ((TextView) headView.findViewById(R.id.user_name)).setText(dynamicBean.getUsername());
        ((TextView) headView.findViewById(R.id.dynamic_content)).setText(dynamicBean.getDynamic_content());

        tag_id = dynamicBean.getTag_id();
        TextView tagName = headView.findViewById(R.id.tag_name);
        // A non-zero tag shows "#" plus the tag name and becomes clickable.
        if (tag_id == 0) {
            tagName.setVisibility(View.GONE);
        } else {
            tagName.setVisibility(View.VISIBLE);
            tag_name = dynamicBean.getTag_name();
            tagName.setText("#" + tag_name);
            tagName.setOnClickListener(this);
        }

        ((TextView) headView.findViewById(R.id.create_date)).setText("发布时间: " + dynamicBean.getCreated_at());

        focusStatus = headView.findViewById(R.id.focus_status);
        // The follow button is hidden on the viewer's own post.
        if (ObjectUtils.equals(dynamicBean.getUser_id(), UserInforSPUtils.getUserId())) {
            focusStatus.setVisibility(View.GONE);
        } else {
            focusStatus.setVisibility(View.VISIBLE);
            // focus_status 1 means followed; the label set here is also what delayOnclick compares
            // to choose add or cancel.
            if (dynamicBean.getFocus_status() == 1) {
                focusStatus.setText("已关注");
                focusStatus.setTextColor(Color.parseColor("#BA2F52"));
                focusStatus.setBackgroundResource(R.drawable.shape_solid_white_stroke_red_corners_5);
            } else {
                focusStatus.setText("+关注");
                focusStatus.setTextColor(Color.WHITE);
                focusStatus.setBackgroundResource(R.drawable.shape_solid_red_corners_5);
            }
            focusStatus.setOnClickListener(this);
        }

        ImageView headPic = headView.findViewById(R.id.head_pic);
        GlideUtils.DisPlayRoundedImage(this, dynamicBean.getHead_pic(), headPic);
        // Tapping the avatar opens the author's user center, passing their user_id.
        headPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getmContext(), UserCenterActivity.class);
                intent.putExtra("user_id", dynamicBean.getUser_id());
                startActivity(intent);
            }
        });

        // labels holds JSON for a list of per-image tag data; a non-empty parse result is copied
        // entry by entry into CommunityTagImageBean objects.
        String labels = dynamicBean.getLabels();
        Gson gson = new Gson();
        List<CommunityUploadTagImageBean> tagImageBeans = gson.fromJson(labels, new TypeToken<List<CommunityUploadTagImageBean>>() {
        }.getType());

        if (ObjectUtils.isNotEmpty(tagImageBeans)) {
            communityTagImageBeans = new ArrayList<>();
            for (int i = 0; i < tagImageBeans.size(); i++) {
                CommunityUploadTagImageBean communityUploadTagImageBean = tagImageBeans.get(i);
                CommunityTagImageBean communityTagImageBean = new CommunityTagImageBean();
                communityTagImageBean.setTag(communityUploadTagImageBean.getTag());
                communityTagImageBean.setImage(communityUploadTagImageBean.getImage());
                communityTagImageBean.setLoad(communityUploadTagImageBean.isLoad());
                communityTagImageBeans.add(communityTagImageBean);
            }

            // dynamic_img is a comma-separated URL list matched to tag entries by index. With two
            // tag entries but one URL, entry 0 gets the URL and entry 1 gets null because the
            // array access throws.
            String[] urlStr = dynamicBean.getDynamic_img().split(",");
            for (int i = 0; i < communityTagImageBeans.size(); i++) {
                CommunityTagImageBean tagImageBean = communityTagImageBeans.get(i);
                try {
                    tagImageBean.setImage(urlStr[i]);
                } catch (Exception e) {
                    tagImageBean.setImage(null);
                }

                List<TagGroupModel> tagGroups = tagImageBean.getTag();
                if (!ObjectUtils.isEmpty(tagGroups)) {
                    for (int j = 0; j < tagGroups.size(); j++) {
                        // Direction 0 means none was set. A tag with x above 0.5 gets LEFT_CENTER
                        // and any other gets RIGHT_CENTER, so x = 0.7 points left and x = 0.3
                        // points right.
                        if (tagGroups.get(j).getDirection() == 0) {
                            if (tagGroups.get(j).getX() > 0.5f) {
                                tagGroups.get(j).setDirection(DirectionUtils.getValue(DIRECTION.LEFT_CENTER));
                            } else {
                                tagGroups.get(j).setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                            }
                        }
                    }
                }
            }
        } else {
            // Without tag data each comma-separated URL becomes an untagged entry, so "a,b" yields
            // two entries.
            communityTagImageBeans = new ArrayList<>();
            String[] urlStr = dynamicBean.getDynamic_img().split(",");
            for (int i = 0; i < urlStr.length; i++) {
                CommunityTagImageBean tagImageBean = new CommunityTagImageBean();
                tagImageBean.setImage(urlStr[i]);
                communityTagImageBeans.add(tagImageBean);
            }
        }

        String dynamic_video = dynamicBean.getDynamic_video();
        if (ObjectUtils.isNotEmpty(dynamic_video)) {
            if (headView.findViewById(R.id.tag_video) == null) {
                ((ViewStub) findViewById(R.id.viewstub_video)).inflate();
            }

            // The video slot is sized to the screen width at a 4:3 ratio; a 1080-pixel-wide screen
            // gives a height of 810.
            layoutContainer = findViewById(R.id.tag_video);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = layoutParams.width * 3 / 4;
            layoutContainer.setLayoutParams(layoutParams);
            // A new ListPlayer is created on each header fill; its back and full-screen callbacks
            // route to onBackPressed and toggleScreen.
            listPlayer = new ListPlayer();
            listPlayer.get().updateGroupValue(ListPlayer.KEY_CONTROLLER_TOP_ENABLE, isLandScape);
            listPlayer.get().setOnHandleListener(new OnHandleListener() {

                @Override
                public void onBack() {
                    onBackPressed();
                }

                @Override
                public void onToggleScreen() {
                    toggleScreen();
                }
            });
            // The player starts in list mode inside the header slot, then plays the post's video
            // with the post title.
            listPlayer.get().setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_LIST);
            listPlayer.get().attachContainer(layoutContainer);
            dataSource = new DataSource(dynamic_video);
            dataSource.setTitle(dynamicBean.getDynamic_title());
            listPlayer.get().play(dataSource);

            // Wider-than-tall video makes toggleScreen rotate the activity; square or tall video
            // goes full screen in the current orientation.
            if (dynamicBean.getWidth() > dynamicBean.getHeight()) {
                isConfigurationChanged = true;
            } else {
                isConfigurationChanged = false;
            }

            // The floating window gets the video's dimensions. Its close button puts the player
            // back in the header slot and sets isDragVideoClose so the float stays gone.
            mDragVideo.setWH(dynamicBean.getWidth(), dynamicBean.getHeight());
            mDragVideo.getPlayDragClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDragVideoClose = true;
                    listPlayer.get().attachContainer(layoutContainer, false);
                    listPlayer.get().setReceiverConfigState(CommunityDetailsActivity.this, ListPlayer.RECEIVER_STATE_LIST);
                    mDragVideo.setVisibility(View.GONE);
                }
            });

            // The switch point is the video height plus 45 scaled by ProportionUtils. With an
            // 810-pixel video and a proportion of 1.5, hight is 810 + 67 = 877, so the float
            // appears once the header's top reaches -877.
            int dragHight = (int) (ProportionUtils.getHightProportion() * 45);
            int hight = layoutParams.height + dragHight;
            // 视频滑出屏幕时切到悬浮小窗，滑回时还原
            communityDetailsRv.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // No switching while full screen, after the float was closed, or while paused,
                    // so a paused video stays where it is.
                    if (isLandScape || isDragVideoClose || listPlayer.get().getState() == ListPlayer.STATE_PAUSED) {
                        return;
                    }

                    // Position 0 is the post header. When the layout manager has no view for it,
                    // the header is far off screen, so the float is shown.
                    View headView = staggeredGridLayoutManager.findViewByPosition(0);
                    if (headView != null) {
                        if (headView.getTop() + hight <= 0) {
                            // The visibility checks make each switch happen once rather than on
                            // every scroll event.
                            if (mDragVideo.getVisibility() == View.GONE) {
                                mDragVideo.setVisibility(View.VISIBLE);
                                listPlayer.get().attachContainer(mDragVideo.getPlayDragContainer(), false);
                                listPlayer.get().setReceiverConfigState(CommunityDetailsActivity.this, ListPlayer.RECEIVER_STATE_FLOAT);
                            }
                        } else {
                            if (mDragVideo.getVisibility() == View.VISIBLE) {
                                mDragVideo.setVisibility(View.GONE);
                                listPlayer.get().attachContainer(layoutContainer, false);
                                listPlayer.get().setReceiverConfigState(CommunityDetailsActivity.this, ListPlayer.RECEIVER_STATE_LIST);
                            }
                        }
                    } else {
                        if (mDragVideo.getVisibility() == View.GONE) {
                            mDragVideo.setVisibility(View.VISIBLE);
                            listPlayer.get().attachContainer(mDragVideo.getPlayDragContainer(), false);
                            listPlayer.get().setReceiverConfigState(CommunityDetailsActivity.this, ListPlayer.RECEIVER_STATE_FLOAT);
                        }
                    }
                }
            });
        } else {
            // Image branch: the page counter reads "1/n" and is hidden when there is a single
            // image.
            if (headView.findViewById(R.id.tag_image_banner) == null) {
                ((ViewStub) findViewById(R.id.viewstub_rv)).inflate();
            }

            TextView storeCountNum = headView.findViewById(R.id.store_count_num);
            if (communityTagImageBeans.size() == 1) {
                storeCountNum.setVisibility(View.GONE);
            } else {
                storeCountNum.setVisibility(View.VISIBLE);
                storeCountNum.setText("1/" + communityTagImageBeans.size());
            }
            RecyclerView tagImageBanner = headView.findViewById(R.id.tag_image_banner);
            RelativeLayout relativeLayout = headView.findViewById(R.id.tag_image_banner_ll);

            //获取当前的RelativeLayout的LayoutParams
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            //修改RelativeLayout的LayoutParams，使其自适应屏幕宽度
            int screenWidth = ScreenUtils.getScreenWidth();
            // The banner keeps the post's aspect ratio at screen width: a 1080-wide screen and an
            // 800x1000 post give a factor of 1.35 and a height of 1350.
            double HighAdaptiveWidth = (double) screenWidth / dynamicBean.getWidth();
            double HighAdaptiveHight = (double) dynamicBean.getHeight() * HighAdaptiveWidth;

            params.height = (int) HighAdaptiveHight;
            params.width = screenWidth;
            //修改完成，设置使用新的LayoutParams
            relativeLayout.setLayoutParams(params);

            LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            tagImageBanner.setLayoutManager(linearLayoutManager);

            CommunityTagImageAdapter communityTagImageAdapter = new CommunityTagImageAdapter(communityTagImageBeans, (double) screenWidth, HighAdaptiveHight);
            //清除已有的 OnFlingListener
            tagImageBanner.setOnFlingListener(null);
            // The fling listener is cleared first because attaching a snap helper throws
            // IllegalStateException when the view already has one, as a banner reused from a
            // previous load does. PagerSnapHelper then settles on one image per swipe.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            //绑定recycview
            pagerSnapHelper.attachToRecyclerView(tagImageBanner);
            //监听滑动事件
            tagImageBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@io.reactivex.annotations.NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The snapped view's adapter position drives the counter; position 2 of 5
                    // images reads "3/5".
                    View view = pagerSnapHelper.findSnapView(linearLayoutManager);
                    if (view != null && communityTagImageBeans.size() != 1) {
                        int pos = linearLayoutManager.getPosition(view);
                        storeCountNum.setText((pos + 1) + "/" + communityTagImageBeans.size());
                    }
                }
            });
            tagImageBanner.setAdapter(communityTagImageAdapter);
        }
    }

    /**
     * Single handler for the clickable views. The bottom-bar cases read dynamic, whose listeners
     * are only attached in the detail callback. The more button checks for dynamic because its
     * listener exists from initConfig on.
     */
    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.community_details_focus_ll://添加评论
                // Opens the editor for a top-level comment; the new comment comes back through
                // onActivityResult as RESULT_CODE_TYPE_0.
                Intent intent = new Intent(this, CommentPublishActivity.class);
                intent.putExtra("type", CommentPublishActivity.COMMENT_COMMUNITY_TYPE_0);
                intent.putExtra("username", dynamic.getUsername());
                intent.putExtra("dy_id", dynamic.getId());
                intent.putExtra("dy_to_user_id", dynamic.getUser_id());
                startActivityForResult(intent, CommentPublishActivity.REQUEST_CODE);
                break;
            case R.id.community_details_share_ll://分享
                // The first image, if any, is the share thumbnail, and the share link is built
                // from dy_id.
                String shareImg = "";
                if (ObjectUtils.isNotEmpty(communityTagImageBeans)) {
                    shareImg = communityTagImageBeans.get(0).getImage();
                }
                String targetUrl = "https://www.shop.example/mobile/community/detail/id/" + dy_id + ".html";
                ShareToActivity.getInstance().setShare(this, dynamic.getDynamic_title(), dynamic.getDynamic_content(), targetUrl, null, shareImg, null);
                break;
            case R.id.community_details_like_ll://点赞
                // The current like_status picks the server action, so each tap toggles.
                if (dynamic.getLike_status() == 0) {
                    addCancelDynamicUp("add");
                } else {
                    addCancelDynamicUp("cancel");
                }
                break;
            case R.id.right_image: // more
                if (ObjectUtils.isNotEmpty(dynamic)) {
                    Intent moreIntent = new Intent(this, CommunityDetailMoreActivity.class);
                    // The delete option is offered only when the viewer's id matches the author's.
                    moreIntent.putExtra("dy_id", Integer.parseInt(dy_id));
                    moreIntent.putExtra("title", dynamic.getDynamic_title());
                    moreIntent.putExtra("delete", UserInforSPUtils.getUserId() == dynamic.getUser_id());
                    startActivityForResult(moreIntent, CommunityDetailMoreActivity.REQUEST_CODE, "1");
                }
                break;
            case R.id.focus_status: //关注
                // The button's current text decides the action, so it must match the labels set in
                // setHeadView and addCancelFocus.
                if (ObjectUtils.equals("+关注", ((TextView) v).getText().toString())) {
                    addCancelFocus("add");
                } else {
                    addCancelFocus("cancel");
                }
                break;
            case R.id.tag_name:
                Intent tagIntent = new Intent(this, CommunitySearchActivity.class);
                tagIntent.putExtra("tag_id", tag_id);
                tagIntent.putExtra("title", tag_name);
                startActivity(tagIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends add or cancel for following the post's author. Only after success are focus_status and
     * the button updated, so a failed request leaves the button as it was.
     */
    private void addCancelFocus(String handle) {
        ApiUtils.getApiUtils().addCancelFocus(this, handle, dynamic.getUser_id(), new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                if (ObjectUtils.equals("cancel", handle)) {
                    ///关注1 未关注0
                    dynamic.setFocus_status(0);
                    focusStatus.setText("+关注");
                    focusStatus.setTextColor(Color.WHITE);
                    focusStatus.setBackgroundResource(R.drawable.shape_solid_red_corners_5);
                } else {
                    dynamic.setFocus_status(1);
                    focusStatus.setText("已关注");
                    focusStatus.setTextColor(Color.parseColor("#BA2F52"));
                    focusStatus.setBackgroundResource(R.drawable.shape_solid_white_stroke_red_corners_5);
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                Tos.showShortToastSafe(e);
            }
        });
    }

    /**
     * 点赞/取消点赞
     *
     * @param handle "add" 或 "cancel"
     */
    private void addCancelDynamicUp(String handle) {
        // Icon, count and like_status change only after the server confirms, so a failed request
        // leaves them unchanged.
        ApiUtils.getApiUtils().addCancelDynamicUp(this, dy_id + "", handle, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);

                // The count is read back from the label: "(12)" becomes 12, then shows as 11 after
                // cancel or 13 after add. like_status is updated so the next tap sends the
                // opposite action.
                int upCount = Integer.parseInt(communityDetailsLikeStatusCount.getText().toString().replace("(", "").replace(")", "").trim());
                if (ObjectUtils.equals("cancel", handle)) {
                    //点赞状态0否 1是
                    dynamic.setLike_status(0);
                    communityDetailsLikeStatus.setImageResource(R.mipmap.un_like);
                    communityDetailsLikeStatusCount.setText("(" + (--upCount) + ")");
                } else {
                    dynamic.setLike_status(1);
                    communityDetailsLikeStatus.setImageResource(R.mipmap.like);
                    communityDetailsLikeStatusCount.setText("(" + (++upCount) + ")");
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                Tos.showShortToastSafe(e);
            }
        });
    }

    /**
     * Set once the post is deleted, so setOnBack does not overwrite the delete result with a state
     * update.
     */
    private boolean isDelete;

    /**
     * Dispatches on resultCode alone. New comments and replies are inserted locally with the
     * current user's name and avatar rather than by reloading the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case CommentPublishActivity.RESULT_CODE_TYPE_0://添加评论
                CommunityDetailBean.CommentsBean commentsBean = new CommunityDetailBean.CommentsBean();
                commentsBean.setHead_pic(UserInforSPUtils.getHeaPic());
                commentsBean.setUsername(UserInforSPUtils.getUserName());
                commentsBean.setCreated_at(data.getStringExtra("add_time"));
                commentsBean.setComment(data.getStringExtra("content"));
                commentsBean.setDy_id(-1);
                // A new comment goes to the top of the list.
                communityDetailsAdapter.getData().add(0, commentsBean);
                communityDetailsAdapter.notifyDataSetChanged();
                break;
            case CommentPublishActivity.RESULT_CODE_TYPE_1://添加回复
            case CommentPublishActivity.RESULT_CODE_TYPE_2:
                CommunityDetailBean.CommentsBean.ReplyBean replyBean = new CommunityDetailBean.CommentsBean.ReplyBean();
                replyBean.setHead_pic(UserInforSPUtils.getHeaPic());
                replyBean.setUsername(UserInforSPUtils.getUserName());
                replyBean.setCreated_at(data.getStringExtra("add_time"));
                replyBean.setComment(data.getStringExtra("content"));
                // The "position" extra, defaulting to 0, tells setReplyData which comment gets the
                // reply.
                int pos = data.getIntExtra("position", 0);
                replyBean.setDy_id(-1);
                communityDetailsAdapter.setReplyData(pos, replyBean);
                break;
            // The post was deleted: the caller gets its position with delete=true, and this screen
            // finishes.
            case CommunityDetailMoreActivity.RESULT_CODE://删除帖子
                isDelete = true;
                Intent intentDelete = getIntent();
                //刷新列表
                intentDelete.putExtra("position", position);
                intentDelete.putExtra("delete", true);
                setResult(RESULT_CODE, intentDelete);
                finishActivity();
                break;
        }
    }

    /**
     * In landscape the title bar is hidden and the player moves to the black full-screen
     * container. In portrait it goes back to the header slot in list mode. The controller flags
     * follow isLandScape in both cases.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getmTitleBar().setVisibility(View.GONE);

            mPlayerContainer.setBackgroundColor(Color.BLACK);
            if (listPlayer == null) {
                listPlayer = new ListPlayer();
            }
            listPlayer.get().attachContainer(mPlayerContainer, false);
            listPlayer.get().setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_FULLSCREEN);
        } else {
            mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
            getmTitleBar().setVisibility(View.VISIBLE);
            listPlayer.get().attachContainer(layoutContainer, false);
            listPlayer.get().setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_LIST);
        }
        listPlayer.get().updateGroupValue(ListPlayer.KEY_CONTROLLER_TOP_ENABLE, isLandScape);
        listPlayer.get().updateGroupValue(ListPlayer.KEY_IS_LANDSCAPE, isLandScape);
    }

    /**
     * For wide video it requests the other orientation and leaves the container switch to
     * onConfigurationChanged. For other video it moves the player between containers itself and
     * flips isLandScape without rotating.
     */
    private void toggleScreen() {
        if (isConfigurationChanged) {
            setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (isLandScape) {
                mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
                getmTitleBar().setVisibility(View.VISIBLE);
                listPlayer.get().attachContainer(layoutContainer, false);
                listPlayer.get().setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_LIST);
                isLandScape = false;
            } else {
                getmTitleBar().setVisibility(View.GONE);
                mPlayerContainer.setBackgroundColor(Color.BLACK);
                listPlayer.get().attachContainer(mPlayerContainer, false);
                listPlayer.get().setReceiverConfigState(this, ListPlayer.RECEIVER_STATE_FULLSCREEN);
                isLandScape = true;
            }
            listPlayer.get().updateGroupValue(ListPlayer.KEY_CONTROLLER_TOP_ENABLE, isLandScape);
            listPlayer.get().updateGroupValue(ListPlayer.KEY_IS_LANDSCAPE, isLandScape);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // layoutContainer is set only when a video was set up, so it guards every player call in
        // the lifecycle methods; playback resumes only if the player is in a playback state.
        if (layoutContainer != null && listPlayer.get().isInPlaybackState()) {
            listPlayer.get().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finished video is left alone; any other state is paused.
        if (layoutContainer != null) {
            if (listPlayer.get().getState() == ListPlayer.STATE_PLAYBACK_COMPLETE) {
                return;
            }
            listPlayer.get().pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player is attached to this activity on each start, but only when a video exists.
        if (layoutContainer != null) {
            listPlayer.get().attachActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only a press in normal mode leaves the activity.
        if (isLandScape) {
            toggleScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is destroyed and the reference dropped so no later callback reaches it.
        if (layoutContainer != null) {
            listPlayer.get().destroy();
            listPlayer = null;
        }
    }

    /**
     * On normal back navigation the caller receives the position and the current like and follow
     * state under RESULT_CODE so it can refresh the row. This is skipped after a delete or before
     * the detail has loaded.
     */
    @Override
    protected void setOnBack() {
        super.setOnBack();

        if (!isDelete && ObjectUtils.isNotEmpty(dynamic)) {
            Intent intent = getIntent();
            //刷新列表
            intent.putExtra("position", position);
            intent.putExtra("like_status", dynamic.getLike_status());
            intent.putExtra("focus_status", dynamic.getFocus_status());
            setResult(RESULT_CODE, intent);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    protected void initViewAndListener() {

    }
}
