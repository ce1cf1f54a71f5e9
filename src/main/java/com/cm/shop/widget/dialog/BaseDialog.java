/*
 * Builds a reusable two-button dialog around the shared dialog_base layout and lets a subclass
 * fill the middle content area. The constructor inflates the frame, routes both buttons to this
 * class's onClick, nests the subclass layout inside the FrameLayout, and then hands the views to
 * the subclass hooks. showDialog decides from which strings are empty whether the title, message,
 * buttons and dividers are visible. It shows the window only while the host activity is alive and
 * sizes it from the two stored scales. A button tap dismisses the dialog and then reaches the
 * DialogCallBack stored by the latest showDialog call.
 */
package com.cm.shop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.baseinterface.DialogCallBack;

/**
 * 通用弹框的基类：标题、提示文字、子类内容区和"确定/取消"两个按钮。
 * 子类给出内容布局（initLayoutId，0 表示只有提示文字），在 initView 里找控件，在 initConfig 里
 * 做样式设置；这三个方法在构造时依次调用。showDialog 设置文字并显示，传 null 的部分隐藏。
 * 点击按钮时先关闭弹框再回调 DialogCallBack 的 doselectOk / doselectNo，所以回调里可以再次
 * showDialog 同一个实例。
 */
public abstract class BaseDialog implements View.OnClickListener {

    /**
     * 默认宽度为屏幕宽度的 80%，高度自适应。
     */
    private static final float DEFAULT_WIDTH_SCALE = 0.8f;

    /**
     * Used only by isContextAlive to find the host activity, and handed back by getContext.
     */
    private final Context mContext;
    private final Dialog mDialog;
    /**
     * Root of dialog_base and always the dialog's content view; subclass content is nested inside
     * mDialogContent, never put in its place.
     */
    private final View mRootView;
    private TextView mDialogTitle;
    private View mDialogTitleDivider;
    private FrameLayout mDialogContent;
    private TextView mDialogMessage;
    private View mDialogMessageDivider;
    private View mDialogButtons;
    private TextView mDialogOk;
    private TextView mDialogCancel;
    private View mDialogButtonDivider;
    /**
     * Replaced on every showDialog call, so a tap reaches the callback passed most recently, not
     * the one in force when the dialog first appeared.
     */
    private DialogCallBack mDialogCallBack;
    private float mShowWidthScale = DEFAULT_WIDTH_SCALE;
    /**
     * 0 表示高度自适应。
     */
    private float mShowHeighScale = 0f;

    public BaseDialog(Context context) {
        this(context, R.style.Translucent_NoTitle);
    }

    /**
     * initView and initConfig run inside this constructor, before the subclass constructor body
     * and its field initializers. A subclass field that is declared with a value, even null, is
     * therefore reset after these hooks have assigned it.
     */
    public BaseDialog(Context context, int themeResId) {
        this.mContext = context;
        mDialog = new Dialog(context, themeResId);
        LayoutInflater inflater = LayoutInflater.from(context);
        mRootView = inflater.inflate(R.layout.dialog_base, null, false);
        mDialogTitle = mRootView.findViewById(R.id.dialog_title);
        mDialogTitleDivider = mRootView.findViewById(R.id.dialog_title_divider);
        mDialogContent = mRootView.findViewById(R.id.dialog_content);
        mDialogMessage = mRootView.findViewById(R.id.dialog_message);
        mDialogMessageDivider = mRootView.findViewById(R.id.dialog_message_divider);
        mDialogButtons = mRootView.findViewById(R.id.dialog_buttons);
        mDialogOk = mRootView.findViewById(R.id.dialog_ok);
        mDialogCancel = mRootView.findViewById(R.id.dialog_cancel);
        mDialogButtonDivider = mRootView.findViewById(R.id.dialog_button_divider);
        // Both buttons share this listener; onClick tells them apart by view id.
        mDialogOk.setOnClickListener(this);
        mDialogCancel.setOnClickListener(this);

        View contentView = mRootView;
        // initLayoutId is called twice here, so it must return the same value both times.
        if (initLayoutId() != 0) {
            // Passing mDialogContent as parent without attaching lets the content layout's own
            // width and height attributes become FrameLayout parameters; addView then attaches it.
            contentView = inflater.inflate(initLayoutId(), mDialogContent, false);
            mDialogContent.addView(contentView);
        }
        mDialog.setContentView(mRootView);
        initView(contentView, context);
        initConfig();
    }

    /**
     * 子类内容区的布局，0 表示没有内容区（只显示提示文字）。
     */
    protected abstract int initLayoutId();

    /**
     * 找控件。initLayoutId 不为 0 时传入的是内容区的根布局，否则是整个弹框的根布局。
     */
    protected abstract void initView(View rootView, Context context);

    /**
     * 弹框的样式设置，在 initView 之后调用。
     */
    protected abstract void initConfig();

    /**
     * 设置文字并显示弹框。title、message 为空时隐藏对应的控件；两个按钮文字都为空时隐藏按钮栏。
     * 已经在显示时只更新内容。
     *
     * @param title          标题
     * @param message        提示文字
     * @param okText         确定按钮文字
     * @param cancelText     取消按钮文字
     * @param dialogCallBack 按钮回调，可为空（为空时点击按钮只关闭弹框）
     * @return 当前弹框
     */
    public BaseDialog showDialog(String title, String message, String okText, String cancelText, DialogCallBack dialogCallBack) {
        this.mDialogCallBack = dialogCallBack;
        setTextOrGone(mDialogTitle, title);
        // The title divider copies the title's visibility, so an empty title hides both.
        mDialogTitleDivider.setVisibility(mDialogTitle.getVisibility());
        setTextOrGone(mDialogMessage, message);
        setTextOrGone(mDialogOk, okText);
        setTextOrGone(mDialogCancel, cancelText);
        // Visibility is read back after setTextOrGone, so a button counts only when its text was
        // non-empty. For example, okText "OK" with a null cancelText shows the button bar with one
        // button and no divider between buttons.
        boolean hasOk = mDialogOk.getVisibility() == View.VISIBLE;
        boolean hasCancel = mDialogCancel.getVisibility() == View.VISIBLE;
        mDialogButtonDivider.setVisibility(hasOk && hasCancel ? View.VISIBLE : View.GONE);
        mDialogButtons.setVisibility(hasOk || hasCancel ? View.VISIBLE : View.GONE);
        // The message divider is only ever hidden here, and this class never sets it visible
        // again. After a call without buttons it stays gone for later calls unless changed through
        // getDialogMessageDivider.
        if (!hasOk && !hasCancel) {
            mDialogMessageDivider.setVisibility(View.GONE);
        }
        // When the activity is finishing or destroyed, show is skipped, but the texts above and
        // the size below are still applied to the hidden dialog.
        if (!mDialog.isShowing() && isContextAlive()) {
            mDialog.show();
        }
        // Runs on every call, including when the dialog was already showing, so scales changed
        // while it was hidden take effect here.
        applyWindowSize();
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dismissal comes first. If the host activity is gone, dismiss does nothing, but the
        // callback below still runs.
        if (id == R.id.dialog_ok) {
            dismiss();
            if (mDialogCallBack != null) {
                mDialogCallBack.doselectOk();
            }
        } else if (id == R.id.dialog_cancel) {
            dismiss();
            if (mDialogCallBack != null) {
                mDialogCallBack.doselectNo();
            }
        }
    }

    /**
     * 关闭弹框；未显示或页面已销毁时什么也不做。
     */
    public void dismiss() {
        if (mDialog.isShowing() && isContextAlive()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Context getContext() {
        return mContext;
    }

    public TextView getmDialogTitle() {
        return mDialogTitle;
    }

    public TextView getmDialogMessage() {
        return mDialogMessage;
    }

    public View getmDialogTitleDivider() {
        return mDialogTitleDivider;
    }

    public View getDialogMessageDivider() {
        return mDialogMessageDivider;
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTitleColor(int color) {
        mDialogTitle.setTextColor(color);
    }

    /**
     * 标题字号，单位 sp。
     */
    public void setTitleSize(int size) {
        mDialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMessageColor(int color) {
        mDialogMessage.setTextColor(color);
    }

    /**
     * 确定按钮的文字颜色。
     */
    public void setCallColor(int color) {
        mDialogOk.setTextColor(color);
    }

    /**
     * 两个按钮的字号，单位 sp。
     */
    public void setCallSize(int size) {
        mDialogOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mDialogCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 所有分割线的颜色。
     */
    public void setDividerBackgroundColor(int color) {
        mDialogTitleDivider.setBackgroundColor(color);
        mDialogMessageDivider.setBackgroundColor(color);
        mDialogButtonDivider.setBackgroundColor(color);
    }

    /**
     * 弹框宽度占屏幕宽度的比例，例如 0.9f。
     */
    public void setShowWidthScale(float scale) {
        // While hidden, the value is only stored, and the next showDialog applies it.
        this.mShowWidthScale = scale;
        if (mDialog.isShowing()) {
            applyWindowSize();
        }
    }

    /**
     * 弹框高度占屏幕高度的比例，例如 0.7f；0 为自适应。
     */
    public void setShowHeighScale(float scale) {
        this.mShowHeighScale = scale;
        if (mDialog.isShowing()) {
            applyWindowSize();
        }
    }

    /**
     * Sizes the window in pixels from the screen size. With a 1080-pixel-wide screen and scale
     * 0.8, the width is (int)(1080 * 0.8) = 864. A scale of 0 or below, or a screen size of 0,
     * falls back to WRAP_CONTENT, so the default height scale of 0 keeps the height fitted to the
     * content.
     */
    private void applyWindowSize() {
        Window window = mDialog.getWindow();
        // Without a window there is nothing to size; the scales stay stored for a later call.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        lp.width = screenWidth > 0 && mShowWidthScale > 0
                ? (int) (screenWidth * mShowWidthScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = screenHeight > 0 && mShowHeighScale > 0
                ? (int) (screenHeight * mShowHeighScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either hides the view. The old text stays in
     * a hidden view until non-empty text replaces it.
     */
    private static void setTextOrGone(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Follows base contexts down through ContextWrapper layers until it reaches an Activity, so a
     * themed or otherwise wrapped context still resolves to its host. The loop stops on a null or
     * self-returning base context. Any context that is not an Activity, such as the application,
     * counts as alive.
     */
    private boolean isContextAlive() {
        Context base = mContext;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
