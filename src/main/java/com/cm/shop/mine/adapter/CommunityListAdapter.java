/*
 * Shows community posts as two-column cards. Each card's image width is fixed to half of the
 * screen's usable width, and its height follows the post's recorded aspect ratio. Tapping a card
 * opens CommunityDetailsActivity for a result. The card passes its position with the header count
 * taken off, so the caller can find the matching item in getData when the result comes back.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.community.bean.DynamicBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class CommunityListAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * The card image width in pixels, computed once in the constructor from the screen width. It
     * is not recomputed if the screen width changes later.
     */
    private final float mWidth;

    public CommunityListAdapter(List<DynamicBean> data) {
        super(R.layout.item_community_list, data);
        int mScreen = ScreenUtils.getScreenWidth();
        // If the screen is 1080 px wide and getWidthProportion() returns 1.0, this gives 1080 - 30
        // = 1050, so mWidth is 525.
        float mHeight = mScreen - (float) (ProportionUtils.getWidthProportion() * 30.0);
        mWidth = mHeight / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicBean item) {
        final RoundImageView imageView = helper.getView(R.id.item_icon);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Scales the height to keep the post's aspect ratio: with mWidth 525, a 600x800 image
        // becomes 525x700. A width of 0 would divide by zero, so it falls back to a square.
        if (item.getWidth() != 0) {
            params.height = (int) ((mWidth / item.getWidth()) * item.getHeight());
            params.width = (int) (mWidth);
        } else {
            params.height = (int) (mWidth);
            params.width = (int) (mWidth);
        }
        imageView.setLayoutParams(params);
        GlideUtils.DisPlayImageNoRound(mContext, item.getFirst_img(), imageView);
        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), ((ImageView) helper.getView(R.id.item_user_icon)));
        helper
                .setText(R.id.item_name, item.getDynamic_title())
                .setText(R.id.item_user_name, item.getUsername())
                .setText(R.id.item_browse_count, "" + item.getUp_times())
                .setGone(R.id.item_video, ObjectUtils.isNotEmpty(item.getDynamic_video()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays correct after
                // inserts or removals. Headers are subtracted to index into getData.
                int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
                DynamicBean item = getData().get(pos);
                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                intent.putExtra("dy_id", "" + item.getId());
                intent.putExtra("position", pos);
                ((BaseActivity) mContext).startActivityForResult(intent, CommunityDetailsActivity.REQUEST_CODE);
            }
        });
    }
}
