/*
 * Composes and submits either a reply in a community thread or a product review, chosen by the
 * "type" extra read in initConfig. For the review type it shows an image grid fed by the picture
 * selector and an anonymity toggle. For the three reply types those views are hidden and the hint
 * names the user being replied to. Tapping the title bar's right text checks the text and calls
 * the matching ApiUtils endpoint; reviews first upload the chosen images through QiniuUtils and
 * pass the returned paths on. One shared callback adds the text and current time to the launching
 * intent and returns it with a result code for that type.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.GridImageTagAdapter;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.OrderBtnBean;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentPublishActivity extends BaseActivity {
    @BindView(R.id.comment_content)
    EditText content;
    @BindView(R.id.comment_rv)
    RecyclerView rv;
    @BindView(R.id.comment_select)
    ImageView select;
    @BindView(R.id.comment_select_root)
    LinearLayout selectRoot;
    @BindView(R.id.comment_select_ll)
    LinearLayout selectLl;
    @BindView(R.id.comment_select_hint)
    TextView selectHint;

    /**
     * Compared against the COMMENT_* values below; when the caller passes no "type" extra it
     * becomes the goods review type.
     */
    private int mType;
    /**
     * Callers start this screen with REQUEST_CODE; the success callback returns RESULT_CODE_TYPE_0
     * to _3 for mType 0 to 3 respectively.
     */
    public static final int REQUEST_CODE = 1856;
    public static final int RESULT_CODE_TYPE_0 = 1890;
    public static final int RESULT_CODE_TYPE_1 = 1891;
    public static final int RESULT_CODE_TYPE_2 = 1892;
    public static final int RESULT_CODE_TYPE_3 = 1893;
    private GridImageTagAdapter adapter;
    /**
     * Images picked for the review. onActivityResult replaces it with the picker's result, and
     * submit uploads it. It stays null in the reply types.
     */
    private List<LocalMedia> selectList;
    /**
     * Values of mType: 0 to 2 select the three community addComment calls, and 3 selects the goods
     * review path.
     */
    public static int COMMENT_COMMUNITY_TYPE_0 = 0;
    public static int COMMENT_COMMUNITY_TYPE_1 = 1;
    public static int COMMENT_COMMUNITY_TYPE_2 = 2;
    public static int COMMENT_GOODS_TYPE = 3;
    /**
     * Anonymity toggle flipped in onClick and sent as 1 or 0 with the review.
     */
    private boolean isSelect;
    /**
     * List position from the caller, echoed back in the review result; -1 when the caller sent
     * none.
     */
    private int mPosition;

    private String mOrderId;
    private OrderBtnBean.OrderBtnGoodsBean mOrderBtnBean;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_comment_publish;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", COMMENT_GOODS_TYPE);
        if (mType == COMMENT_GOODS_TYPE) {
            getmTitleBar().setRightText("发布");
            rv.setVisibility(View.VISIBLE);
            selectRoot.setVisibility(View.VISIBLE);
            selectLl.setOnClickListener(this);
            selectList = new ArrayList<>();
            // The adapter starts on the same list instance as selectList, so both see the same
            // selection until a picker result replaces it.
            adapter = new GridImageTagAdapter(selectList, onAddPicClickListener);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                    GridLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            // The callback and helper are bound to the same adapter and RecyclerView, so images
            // can be dragged to reorder and swiped horizontally (START | END).
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(rv);
            itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
            adapter.enableSwipeItem();
            adapter.enableDragItem(itemTouchHelper);
            rv.setAdapter(adapter);
            // Review-only extras: the goods entry supplies rec_id and goods_id at submit time, and
            // order_id goes into the request. This needs a "bundle" extra holding "data".
            mOrderBtnBean = (OrderBtnBean.OrderBtnGoodsBean) getIntent().getBundleExtra("bundle").getSerializable("data");
            mOrderId = getIntent().getStringExtra("order_id");
            mPosition = getIntent().getIntExtra("position",-1);
        } else {
            getmTitleBar().setRightText("发送");
            getmTitleBar().setTitleText("评论");
            rv.setVisibility(View.GONE);
            selectRoot.setVisibility(View.GONE);
            String userName = getIntent().getStringExtra("username");
            // In reply mode the hint shows who is being answered, e.g. "回复 @" followed by the
            // username extra.
            content.setHint("回复 @" + userName);
        }
        // Registered in both modes; delayOnclick handles the click by its right_text id.
        getmTitleBar().setRightTextOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void delayOnclick(View v) {
        if (v.getId() == R.id.right_text) {
            // Kept final so both the API callback and the upload listener can capture the same
            // text.
            final String s = content.getText().toString();
            // Empty text blocks submission for every type, including a review that only has
            // images.
            if (ObjectUtils.isEmpty(s)) {
                Tos.showShortToastSafe("还未填写回复哦");
                return;
            }
            CallBack<BaseBean> callBack = new CallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    super.onSuccess(bean);
                    // Reuses the launching intent as the result data, so every original extra
                    // (ids, position) travels back along with content and add_time.
                    Intent intent = getIntent();
                    intent.putExtra("content", s);
                    intent.putExtra("add_time", TimeUtils.getNowString());
                    // The result code follows mType one to one; only the review type adds a toast
                    // and the position extra.
                    if (mType == COMMENT_COMMUNITY_TYPE_0) {
                        CommentPublishActivity.this.setResult(RESULT_CODE_TYPE_0, intent);
                    } else if (mType == COMMENT_COMMUNITY_TYPE_1) {
                        setResult(RESULT_CODE_TYPE_1, intent);
                    } else if (mType == COMMENT_COMMUNITY_TYPE_2) {
                        setResult(RESULT_CODE_TYPE_2, intent);
                    } else if (mType == COMMENT_GOODS_TYPE) {
                        Tos.showShortToastSafe("评价成功!");
                        intent.putExtra("position", mPosition);
                        setResult(RESULT_CODE_TYPE_3, intent);
                    }
                    finishActivity();
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Tos.showShortToastSafe(message);
                }
            };
            // Read for every type but used only by the reply branches below.
            int dy_id = getIntent().getIntExtra("dy_id", -1);
            int dy_to_user_id = getIntent().getIntExtra("dy_to_user_id", 0);
            // Type 0 sends the post and target user, type 1 adds main_id, and type 2 adds main_id
            // and dy_to_id. Any other value, including 3, takes the review branch.
            if (mType == COMMENT_COMMUNITY_TYPE_0) {
                ApiUtils.getApiUtils().addComment(this, dy_id, dy_to_user_id, s, callBack);
            } else if (mType == COMMENT_COMMUNITY_TYPE_1) {
                int main_id = getIntent().getIntExtra("main_id", 0);
                ApiUtils.getApiUtils().addComment(this, dy_id, main_id, dy_to_user_id, s, callBack);
            } else if (mType == COMMENT_COMMUNITY_TYPE_2) {
                int main_id = getIntent().getIntExtra("main_id", 0);
                int dy_to_id = getIntent().getIntExtra("dy_to_id", 0);
                ApiUtils.getApiUtils().addComment(this, dy_id, main_id, dy_to_id, dy_to_user_id, s, callBack);
            }else{
                // Images are uploaded first under "comment". add_comment runs only in the upload's
                // success callback, with the returned path string. If the upload fails, only its
                // message is shown and nothing is posted.
                new QiniuUtils(this).upLoadImage(selectList, "comment", QiniuUtils.TYPE_IMAGE, new QiniuUtils.OnUploadListener() {
                    @Override
                    public void onSuccess(String paths) {
                        ApiUtils.getApiUtils().add_comment(CommentPublishActivity.this, mOrderBtnBean.getRec_id(),
                                mOrderBtnBean.getGoods_id(), isSelect ? 1 : 0, mOrderId,
                                s, paths, callBack);
                    }

                    @Override
                    public void onFail(String ss) {
                        Tos.showShortToastSafe(ss);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.comment_select_ll) {
            // The icon and hint are switched before the flag flips, so each branch shows the state
            // being entered: checking it shows the "will be anonymous" hint.
            if (isSelect) {
                select.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                selectHint.setText("勾选后评论将以匿名显示");
            } else {
                select.setImageResource(R.mipmap.btn_shopping_bags_select);
                selectHint.setText("评论将以匿名显示");
            }
            isSelect = !isSelect;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and among those only the picker's CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片、视频选择
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the reference, so later uploads and reopened pickers use the new
                    // selection, and the adapter is pointed at the same list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setNewData(selectList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Passes the current selection when it opens the picker; the result comes back through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageTagAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTagAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorUtils.openPictureSelectorForActivity(CommentPublishActivity.this, selectList);
        }
    };
}
