/*
 * Shows a translucent, title-less dialog with the bag layout and closes it by itself one second
 * after show(), while detaching from the window drops any dismissal still pending.
 */
package com.cm.shop.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import com.cm.shop.R;

public class BagToast extends AlertDialog {

    private Handler handler;

    public BagToast(Context context) {
        super(context, R.style.Translucent_NoTitle);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        setContentView(R.layout.toast_bag);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Clearing every queued callback stops the delayed dismiss from running once the
            // dialog is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
