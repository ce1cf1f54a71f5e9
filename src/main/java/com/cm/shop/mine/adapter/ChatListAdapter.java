/*
 * Renders chat rows of five kinds (left or right text, left or right image, and an ad title), all
 * from one item_chat layout. For each kind, convert shows some sub-layouts with setGone(id, true)
 * and hides the rest with false. Image rows load the picture with Glide and record each picture's
 * pixel size in imgMap, keyed by the image text. Later binds of the same picture reuse that size
 * as an override. When needScrollLast is set, a finished image load scrolls the list to position
 * 0. Tapping an image clears focus from the chat input and opens a one-image preview.
 */
package com.cm.shop.mine.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.ChatInfo;
import com.cm.shop.mine.bean.ImageGlideBean;
import com.cm.shop.utils.DateUtils;
import com.cm.shop.utils.ImagePreviewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatInfo, BaseViewHolder> {
    private final RecyclerView mRv;
    /**
     * Public switch for the caller: while true, each finished image load calls scrollToPosition(0)
     * on the list, so rows whose height changes as an image arrives still leave position 0 in
     * view.
     */
    public boolean needScrollLast = true;
    private final EditText mET;
    /**
     * Maps image text (a URL or a local file path) to its decoded width and height. The map is
     * filled on the first successful load and never cleared, so it lives as long as the adapter.
     */
    private HashMap<String, ImageGlideBean> imgMap = new HashMap<>();

    /**
     * The RecyclerView is only used for scrolling after image loads. The EditText is only used to
     * drop focus before a preview opens.
     */
    public ChatListAdapter(@Nullable List<ChatInfo> data, RecyclerView rv, EditText edtChat) {
        super(R.layout.item_chat, data);
        mRv = rv;
        mET = edtChat;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatInfo item) {
        // The send time row appears only when the item says so, and it is formatted by DateUtils
        // for chat display.
        if (item.isHisTimeVisible()) {
            helper.setGone(R.id.send_time_tv, true).setText(R.id.send_time_tv, DateUtils.conversionDateWithChat(item.getSendTime()));
        } else {
            helper.setGone(R.id.send_time_tv, false);
        }
        // Every case sets visibility for each sub-layout it uses. This matters because rows are
        // recycled: a view left untouched keeps whatever state the previous item gave it.
        switch (item.getChatType()) {
            case TYPE_LEFT_TEXT:
                helper.setGone(R.id.layout_right_text_vs, false)
                        .setGone(R.id.layout_title_vs, false)
                        .setGone(R.id.layout_left_text_vs, true)
                        .setGone(R.id.left_chat_text_tv, true)
                        .setGone(R.id.left_chat_img_iv, false)
                        .setText(R.id.left_chat_text_tv, item.getText());
                GlideUtils.DisPlayRoundedImage(helper.itemView.getContext(), item.getHead_image(), (ImageView) helper.itemView.findViewById(R.id.left_iv));
                break;
            case TYPE_LEFT_IMG:
                // The text view is hidden but still gets the text. For image items, getText holds
                // the image's path or URL rather than message text.
                helper.setGone(R.id.layout_right_text_vs, false)
                        .setGone(R.id.layout_title_vs, false)
                        .setGone(R.id.layout_left_text_vs, true)
                        .setGone(R.id.left_chat_text_tv, false)
                        .setGone(R.id.left_chat_img_iv, true)
                        .setText(R.id.left_chat_text_tv, item.getText());
                GlideUtils.DisPlayRoundedImage(helper.itemView.getContext(), item.getHead_image(), (ImageView) helper.itemView.findViewById(R.id.left_iv));
                final ImageView leftImgIv = helper.getView(R.id.left_chat_img_iv);
                // On a picture's first bind, it loads with requestOptions, which skips the memory
                // and disk caches and uses an error image. The size is recorded once the bitmap
                // arrives.
                if (!imgMap.containsKey(item.getText())) {
                    Glide.with(helper.itemView.getContext())
                            .asBitmap()
                            .load(item.isLocaImgae() ? Uri.fromFile(new File(item.getText())) : item.getText())
                            .apply(requestOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Checked again because two rows with the same picture can
                                    // both start a first load; only the first to finish records
                                    // the size and scrolls.
                                    if (!imgMap.containsKey(item.getText())) {
                                        imgMap.put(item.getText(), new ImageGlideBean(item.getText(), resource.getWidth(),
                                                resource.getHeight()));
                                        if (needScrollLast) {
                                            mRv.scrollToPosition(0);
                                        }
                                    }
                                    return false;
                                }
                            })
                            .into(leftImgIv);
                } else {
                    // The size is known here, so the load uses override with the recorded width
                    // and height. This branch does not apply requestOptions, so Glide's default
                    // caching is used and no error image is set.
                    Glide.with(helper.itemView.getContext())
                            .asBitmap()
                            .load(item.isLocaImgae() ? Uri.fromFile(new File(item.getText())) : item.getText()).override(imgMap.get(item.getText()).getWidth(), imgMap.get(item.getText()).getHeight())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (needScrollLast) {
                                        mRv.scrollToPosition(0);
                                    }

                                    return false;
                                }
                            })
                            .into(leftImgIv);
                }

                // Set on every bind, so a recycled view always opens the picture of the item it
                // currently shows.
                leftImgIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mET.clearFocus();
                        List<ImageInfo> imgLst = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        // The same path or URL is used for both the original and the thumbnail,
                        // and the preview starts at index 0 of this one-item list.
                        info.setOriginUrl(item.getText());
                        info.setThumbnailUrl(item.getText());
                        imgLst.add(info);
                        ImagePreviewUtils.startPreview(helper.itemView.getContext(), 0, imgLst);
                    }
                });
                break;
            case TYPE_RIGHT_TEXT:
                // A right text row shows only the right-side group, with its text visible and its
                // image hidden, plus the right avatar.
                helper.setGone(R.id.layout_right_text_vs, true)
                        .setGone(R.id.right_chat_text_tv, true)
                        .setGone(R.id.right_chat_img_iv, false)
                        .setGone(R.id.layout_title_vs, false)
                        .setText(R.id.right_chat_text_tv, item.getText())
                        .setGone(R.id.layout_left_text_vs, false);
                GlideUtils.DisPlayRoundedImage(helper.itemView.getContext(), item.getHead_image(), (ImageView) helper.itemView.findViewById(R.id.right_iv));
                break;
            case TYPE_RIGHT_IMG:
                // Mirrors the left image case on the right side, using the same imgMap size cache,
                // the same scroll rule and the same tap preview.
                helper.setGone(R.id.layout_right_text_vs, true)
                        .setGone(R.id.right_chat_text_tv, false)
                        .setGone(R.id.right_chat_img_iv, true)
                        .setGone(R.id.layout_title_vs, false)
                        .setText(R.id.right_chat_text_tv, item.getText())
                        .setGone(R.id.layout_left_text_vs, false);
                GlideUtils.DisPlayRoundedImage(helper.itemView.getContext(), item.getHead_image(), (ImageView) helper.itemView.findViewById(R.id.right_iv));
                final ImageView rightImgIv = helper.getView(R.id.right_chat_img_iv);
                if (!imgMap.containsKey(item.getText())) {
                    Glide.with(helper.itemView.getContext())
                            .asBitmap()
                            .load(item.isLocaImgae() ? Uri.fromFile(new File(item.getText())) : item.getText())
                            .apply(requestOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (!imgMap.containsKey(item.getText())) {
                                        imgMap.put(item.getText(), new ImageGlideBean(item.getText(), resource.getWidth(),
                                                resource.getHeight()));
                                        if (needScrollLast) {
                                            mRv.scrollToPosition(0);
                                        }
                                    }
                                    return false;
                                }
                            })
                            .into(rightImgIv);
                } else {
                    Glide.with(helper.itemView.getContext())
                            .asBitmap()
                            .load(item.isLocaImgae() ? Uri.fromFile(new File(item.getText())) : item.getText()).override(imgMap.get(item.getText()).getWidth(), imgMap.get(item.getText()).getHeight())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (needScrollLast) {
                                        mRv.scrollToPosition(0);
                                    }
                                    return false;
                                }
                            })
                            .into(rightImgIv);
                }
                rightImgIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mET.clearFocus();
                        List<ImageInfo> imgLst = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        info.setOriginUrl(item.getText());
                        info.setThumbnailUrl(item.getText());
                        imgLst.add(info);
                        ImagePreviewUtils.startPreview(helper.itemView.getContext(), 0, imgLst);
                    }
                });
                break;
            case TYPE_ADV:
                // An ad row shows only the title layout and hides both chat sides. Its content is
                // not set here.
                helper.setGone(R.id.layout_title_vs, true)
                        .setGone(R.id.layout_right_text_vs, false)
                        .setGone(R.id.layout_left_text_vs, false);
                break;
            // For any other type nothing is changed, so the row keeps the visibility left by its
            // last bind.
            default:
                break;
        }
    }

    // 聊天图片的加载配置：不缓存，加载失败时显示错误图
    RequestOptions requestOptions = new RequestOptions()
            .error(R.mipmap.ic_pay_error)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate();
}
