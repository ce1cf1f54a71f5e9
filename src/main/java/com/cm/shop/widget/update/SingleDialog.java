/*
 * Two-button prompt whose text is fixed at construction and filled into the layout in onCreate.
 * Both buttons route through onClick, and only the confirm button reaches the listener registered
 * with setOnClickListenerWithCancelAndConfirm.
 */
package com.cm.shop.widget.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cm.shop.R;

/**
 * 标题加一段说明的提示框，带"取消"和"去设置"两个按钮（下载安装包缺少存储权限时使用）。
 * 两个按钮都会关闭弹框，确定时再回调 OnClickCommonDialogListener.onConfirmListener。
 */
public class SingleDialog extends AlertDialog implements View.OnClickListener {

    private final String mTitle;
    private final String mMessage;
    private OnClickCommonDialogListener mListener;

    public SingleDialog(Context context, String title, String message) {
        super(context, R.style.Translucent_NoTitle);
        this.mTitle = title;
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single);
        // Taps outside do not close the dialog, but the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.single_dialog_title)).setText(mTitle);
        ((TextView) findViewById(R.id.single_dialog_message)).setText(mMessage);
        findViewById(R.id.single_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.single_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so a listener that opens settings or
        // another dialog runs with this one already closing. With no listener, confirm just closes
        // the dialog, like cancel.
        dismiss();
        if (v.getId() == R.id.single_dialog_confirm && mListener != null) {
            mListener.onConfirmListener();
        }
    }

    public void setOnClickListenerWithCancelAndConfirm(OnClickCommonDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnClickCommonDialogListener {
        void onConfirmListener();
    }
}
