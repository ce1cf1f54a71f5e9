/*
 * Modal update prompt that builds its views inside show(): it sets the layout after super.show(),
 * blocks back and outside taps, and shows the later button only when isForce is 0. Later stores a
 * snooze deadline in SPUtils and calls onNextTime, while update calls onUpdate; both dismiss
 * first.
 */
package com.cm.shop.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cm.shop.R;

public class UpDateDialog extends AlertDialog {
    public static final String SP_NEXT_TIME = "next_time_update";
    /**
     * Four hours in milliseconds: 4 × 60 × 60000 = 14,400,000.
     */
    public static final long GAP_NEXT_TIME = 4 * 60 * 60000;
    private final int mIsForce;
    private TextView mNext_time_tv;
    private OnUpdateListener mOnUpdateListener;


    public UpDateDialog( Context context,int isForce) {
        super(context, R.style.Translucent_NoTitle);
        mIsForce = isForce;
    }

    @Override
    public void show() {
        super.show();
        this.setContentView(R.layout.update_dialog);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        mNext_time_tv = (TextView) findViewById(R.id.next_time_tv);
        // Any isForce other than 0 hides the later button, leaving update as the only way out.
        mNext_time_tv.setVisibility(mIsForce == 0 ? View.VISIBLE : View.GONE);
        mNext_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpDateDialog.this.dismiss();
                // Stores the current time plus GAP_NEXT_TIME under SP_NEXT_TIME; a tap at t ms
                // stores t + 14,400,000.
                SPUtils.getInstance().put(SP_NEXT_TIME,System.currentTimeMillis() + GAP_NEXT_TIME);
                if(mOnUpdateListener != null){
                    mOnUpdateListener.onNextTime();
                }
            }
        });
        findViewById(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpDateDialog.this.dismiss();
                if(mOnUpdateListener != null){
                    mOnUpdateListener.onUpdate();
                }
            }
        });

    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.mOnUpdateListener = onUpdateListener;
    }


    public interface OnUpdateListener{
        void onNextTime();
        void onUpdate();
    }
}
