/*
 * Builds its whole layout in code: a rounded filled vertical box holding a centred text line above
 * a fixed-width horizontal bar. The constructor creates both views, keeps them in final fields and
 * ends with setProgress(0). The dialog therefore opens at zero percent, and each later setProgress
 * updates the bar and the text together.
 */
package com.cm.shop.ffmpeg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cm.shop.R;

/**
 * 视频处理进度弹框：提示文字、百分比和横向进度条（0-100）。
 * 返回键可取消（取消时调用方的 OnCancelListener 负责停止处理），点外部不关闭。
 * 视图在构造时建好，所以 show() 前后都可以 setProgress。
 */
public class CustomProgressDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mProgressText;

    public CustomProgressDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // All sizes go through dp, so the layout keeps its proportions across screen densities;
        // for example 20 dp is 40 px at a density of 2.
        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        mProgressText = new TextView(context);
        mProgressText.setTextColor(Color.WHITE);
        mProgressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mProgressText.setGravity(Gravity.CENTER);
        root.addView(mProgressText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The horizontal style attribute makes this a bar with a fill level rather than a spinner,
        // and a maximum of 100 lets the progress value map directly to a percentage.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(dp(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = dp(context, 12);
        root.addView(mProgressBar, barParams);

        setContentView(root);
        // Runs last, so both views exist before their text and level are set.
        setProgress(0);
    }

    /**
     * 设置进度，超出 0-100 的值按边界显示。例如 42 显示 “视频处理中 42%”。
     */
    public void setProgress(int progress) {
        // Clamps once and uses the result for both views, so the bar and the text always agree:
        // 130 shows 100% and -5 shows 0%.
        int value = Math.max(0, Math.min(100, progress));
        mProgressBar.setProgress(value);
        mProgressText.setText("视频处理中 " + value + "%");
    }

    /**
     * Converts density-independent pixels to whole pixels and drops the fraction; for example 8 dp
     * at a density of 1.5 gives 12.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
