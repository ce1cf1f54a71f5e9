/*
 * Bottom sheet listing four share channels across the full screen width. Dialog calls onCreate on
 * the first show, and that is where three parallel arrays give each channel its view, label and
 * top icon. A tap on any view dismisses the sheet. For a channel, the array index then goes to the
 * single listener.
 */
package com.cm.shop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cm.shop.R;

/**
 * 底部弹出的分享渠道选择框：微信(0)、朋友圈(1)、微博(2)、QQ(3)，和 ShareActivity 的顺序一致。
 * 点击渠道先关闭弹框，再把位置交给 OnClickShareDialogListener；点"取消"或外部只关闭。
 */
public class SelectShareDialog extends Dialog implements View.OnClickListener {

    /**
     * 渠道控件 id，下标即回调的位置。
     */
    private static final int[] ITEM_IDS = {R.id.select_share_wechat, R.id.select_share_moments,
            R.id.select_share_weibo, R.id.select_share_qq};
    /**
     * ITEM_NAMES and ITEM_ICONS are indexed like ITEM_IDS. All three must keep the same length and
     * order, because the loops only check ITEM_IDS.length.
     */
    private static final String[] ITEM_NAMES = {"微信", "朋友圈", "微博", "QQ"};
    private static final int[] ITEM_ICONS = {R.mipmap.icon_share_weixin, R.mipmap.icon_share_circle,
            R.mipmap.icon_share_sina, R.mipmap.icon_share_qq};

    private OnClickShareDialogListener mListener;

    public SelectShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        // 48 dp converted to pixels: at density 3.0 this is 144 px. setCompoundDrawables draws a
        // drawable at its current bounds, which is why the bounds are set to this size first.
        int iconSize = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            TextView item = findViewById(ITEM_IDS[i]);
            item.setText(ITEM_NAMES[i]);
            Drawable icon = ContextCompat.getDrawable(getContext(), ITEM_ICONS[i]);
            if (icon != null) {
                icon.setBounds(0, 0, iconSize, iconSize);
                item.setCompoundDrawables(null, icon, null, null);
            }
            item.setOnClickListener(this);
        }
        findViewById(R.id.select_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs for every tap, so the cancel view, whose id is in no array, only closes the
        // sheet.
        dismiss();
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (v.getId() == ITEM_IDS[i]) {
                if (mListener != null) {
                    // The loop index is the position passed on, for example 2 for the third id.
                    mListener.onConfirmListener(i);
                }
                return;
            }
        }
    }

    /**
     * 设置选择渠道的回调，只保留一个。
     */
    public void setOnClickListenerWithCancelAndConfirm(OnClickShareDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnClickShareDialogListener {
        /**
         * @param selectPosition 0 微信，1 朋友圈，2 微博，3 QQ
         */
        void onConfirmListener(int selectPosition);
    }
}
