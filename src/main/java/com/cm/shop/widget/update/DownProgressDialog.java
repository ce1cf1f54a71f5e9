/*
 * Shows a dialog reporting download progress as a bar, a percentage and a formatted size ratio.
 * Views are bound in onCreate, so setMax and setProgresBar work only after the dialog is shown.
 * setMax must come first, since it stores the total that setProgresBar divides by and formats
 * against.
 */
package com.cm.shop.widget.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cm.shop.R;

public class DownProgressDialog extends AlertDialog {

    private final Context mContext;
    private TextView      mTv1;
    private TextView mTv2;
    private ProgressBar mProgressBar;
    private int mMaxInt;
    private String mMaxStr;

    public DownProgressDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // Together these keep outside touches and the back key from closing the dialog, so the
        // caller has to dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progressdialog);
        mProgressBar = (ProgressBar) this.findViewById(R.id.pb);
        mTv1 = (TextView) this.findViewById(R.id.tv1);
        mTv2 = (TextView) this.findViewById(R.id.tv2);
    }

    public void setMax(int max) {
        this.mMaxInt = max;
        mProgressBar.setMax(max);
        String size = Formatter.formatFileSize(mContext, Long.valueOf(max));
        mMaxStr = size;
    }

    public void setProgresBar(int progres) {
        mProgressBar.setProgress(progres);
        // computed in long so large byte counts do not overflow
        int percent = (int) (progres * 100L / mMaxInt);
        // Example: progress 512 of max 2048 gives 51200 / 2048 = 25, shown as 25%; a max of zero
        // throws ArithmeticException here.
        mTv1.setText(percent+"%");
        String size = Formatter.formatFileSize(mContext, Long.valueOf(progres));
        mTv2.setText(size+"/"+mMaxStr);
    }
}
