/*
 * Shows picked media as a draggable grid with a trailing add button that stays until selectMax
 * items are held. getItemCount and getItemViewType together create the extra slot: the index equal
 * to the data size is the add button, which calls back to the listener. Every other cell shows a
 * delete control and a preview taken from the cropped, compressed or original path.
 */
package com.cm.shop.community.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.List;

public class GridImageTagAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {
    private onAddPicClickListener mOnAddPicClickListener;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Upper bound on held items, and the add slot disappears once the data reaches it; the default
     * is 9 and the value is read each time the count is taken.
     */
    private int selectMax = 9;

    /**
     * 添加图片按钮的点击回调接口
     *
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageTagAdapter(List<LocalMedia> data, onAddPicClickListener mOnAddPicClickListener) {
        super(R.layout.gv_filter_image, data);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final LocalMedia item) {
        ImageView mImg = helper.getView(R.id.fiv);
        LinearLayout mLlDel = helper.getView(R.id.ll_del);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        // The add slot has no data behind it, so its click goes to the listener and its delete
        // control is hidden while still taking up its space.
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_CAMERA) {
            mImg.setImageResource(R.mipmap.addimg_1x);
            mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            mLlDel.setVisibility(View.INVISIBLE);
        } else {
            mLlDel.setVisibility(View.VISIBLE);
            mLlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = helper.getAdapterPosition();

                    // NO_POSITION means the cell is no longer bound to an item, and skipping it
                    // keeps remove from receiving -1. notifyItemRangeChanged then rebinds the
                    // following cells so they match the shifted data.
                    if (index != RecyclerView.NO_POSITION) {
                        getData().remove(index);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, getData().size());
                    }
                }
            });
            LocalMedia media = getData().get(helper.getAdapterPosition());
            int mimeType = media.getChooseModel();
            String path;
            // Path priority: a compressed file is used whenever one exists, then a cropped file,
            // then the original, which on Android Q is read through the Android Q path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = SdkVersionUtils.checkedAndroid_Q() ? media.getAndroidQToPath() : media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            long duration = media.getDuration();
            // The duration badge shows for video, and audio, judged by the chosen model, also
            // shows it, with an audio icon in place of the video one.
            tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_audio, 0, 0, 0);
            } else {
                tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
            }
            tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.F6F6F6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(path)
                        .apply(options)
                        .into(mImg);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 未达到最大数量时，添加图片按钮也算一个Item
     */
    @Override
    public int getItemCount() {
        // Example: with 3 items and selectMax 9 the count is 4 and index 3 is the add slot; with 9
        // items the count is 9 and no index equals the size, so no add slot appears.
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    /**
     * 添加图片按钮位于数据末尾
     * @param position 当前位置
     * @return 是否显示添加图片按钮
     */
    private boolean isShowAddItem(int position) {
        // The add slot always sits at index size, one past the last item.
        int size = getData().size() == 0 ? 0 : getData().size();
        return position == size;
    }
}
