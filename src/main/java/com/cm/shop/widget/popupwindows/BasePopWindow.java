/*
 * Base for popups built from a layout supplied by a subclass. Each constructor records the context
 * and width mode, then initWindow inflates the layout, hands it to the subclass's initView, and
 * sets size, focus and outside-touch behaviour. The show methods toggle: calling one while the
 * popup is visible dismisses it instead. When the translucent flag is on, showing dims the host
 * activity window to 0.5 alpha, and dismiss restores alpha 1 before closing. The context must be a
 * BaseActivity, since both initWindow and setBackgroundAlpha cast it.
 */
package com.cm.shop.widget.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.LogUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.ProportionUtils;

public abstract class BasePopWindow extends PopupWindow {  // 继承 PopupWindow

    private View conentView;// 布局View
    public Context mContext; // 上下文
    private boolean isWidthMatch = true;//是否是宽为填充布局
    private float hightProportion;//高度的比列系数
    private float widthProportion;//宽度的比列系数
    private boolean isBGtranslucent = true;//背后是否透明

    /**
     * 初始化弹框的布局
     */
    protected abstract int initLayoutId();

    /**
     * 找到控件
     */
    protected abstract void initView(View view, Context mContext);


    /**
     * 构造函数
     */
    public BasePopWindow(Context context) {
        this.mContext = context;
        initWindow(context, null);
    }

    /**
     * 构造函数
     */
    public BasePopWindow(Context context, Object object) {
        this.mContext = context;
        initWindow(context, object);
    }

    /**
     * 构造函数
     */
    public BasePopWindow(Context context, boolean isWidthMatch) {
        // Assigned before initWindow, which reads it to choose MATCH_PARENT or WRAP_CONTENT width;
        // the field initializer has already run at this point, so this value wins.
        this.isWidthMatch = isWidthMatch;
        this.mContext = context;
        initWindow(context, null);
    }

    /**
     * 构造函数
     */
    public BasePopWindow(Context context, Object object, boolean isWidthMatch) {
        this.isWidthMatch = isWidthMatch;
        this.mContext = context;
        initWindow(context, object);
    }

    /**
     * 初始化
     */
    private void initWindow(final Context context, Object object) {
        // Throws ClassCastException if the context is not a BaseActivity.
        BaseActivity activity = (BaseActivity) context;
        // Both scale factors are read once here and later multiply the offsets passed to the
        // drop-down show methods.
        hightProportion = ProportionUtils.getHightProportion();//高度的比列系数
        widthProportion = ProportionUtils.getWidthProportion();//宽度的比列系数
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 装layout中定义的view布局
        if (initLayoutId() != 0) {
            // 导入布局
            conentView = inflater.inflate(initLayoutId(), null);
            // initView runs while this base constructor is still executing, so fields declared in
            // the subclass are not yet initialized when it is called.
            initView(conentView, context);
        } else {
            // With a zero layout id nothing is inflated, and the content view is then set to null.
            LogUtils.e("错误的布局");
        }
        // 设置布局
        this.setContentView(conentView);

        // 宽度
        if (isWidthMatch) {
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the popup take key input and close on a touch
        // outside it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 弹框透明部分的背景颜色
        ColorDrawable dw = new ColorDrawable(50000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);
    }

    /**
     * 显示在右边点击上，，左边自适应
     *
     * @param parent view
     * @param xoff   x轴偏移
     * @param yoff   y轴偏移
     */
    public void showPopupWindow(View parent, int xoff, int yoff) {
        if (!this.isShowing()) {
            // Picks the animation from the scaled x offset: with widthProportion 2 and xoff 200
            // the product 400 is not below 375, so the right-to-left style is used, while xoff 100
            // gives 200 and the left-to-right style.
            if (widthProportion * xoff < 375) {
                // 动画效果 从左边往右边展示
                this.setAnimationStyle(R.style.PopAnim_Scale_LT2RB);
            } else {
                // 动画效果 从右边往左边展示
                this.setAnimationStyle(R.style.PopAnim_Scale_RT2LB);
            }
            // 设置弹框的位置
            this.showAsDropDown(parent, (int) (xoff * widthProportion), (int) (yoff * hightProportion));
        } else {
            // A second call while visible acts as a toggle and closes the popup through the
            // overridden dismiss.
            this.dismiss();
        }

        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * 显示在左边，，右边自适应
     *
     * @param parent view
     * @param yoff   y轴偏移
     */
    public void showLeftPopupWindow(View parent, int xoff, int yoff) {
        if (!this.isShowing()) {
            // 动画效果 从左边往右边展示
            this.setAnimationStyle(R.style.PopAnim_Scale_LT2RB);
            // 设置弹框的位置
            this.showAsDropDown(parent, (int) (xoff * widthProportion), (int) (yoff * hightProportion));
        } else {
            this.dismiss();
        }

        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * 显示在右边，，左边自适应
     *
     * @param parent view
     * @param yoff   y轴偏移
     */
    public void showRightPopupWindow(View parent, int xoff, int yoff) {
        if (!this.isShowing()) {
            // 动画效果 从右边往左边展示
            this.setAnimationStyle(R.style.PopAnim_Scale_RT2LB);
            // 设置弹框的位置
            this.showAsDropDown(parent, (int) (xoff * widthProportion), (int) (yoff * hightProportion));
        } else {
            this.dismiss();
        }

        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * 显示窗口弹出位置置于view的上方
     *
     * @param view view
     */
    public void showUpPopupWindow(View view) {
        // Measuring with UNSPECIFIED gives the content's natural height before it is shown, which
        // is needed to place the popup above the anchor.
        if (!this.isShowing()) {
            // 设置规则
            this.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // 算出高
            int mHeight = this.getContentView().getMeasuredHeight();
            // 动画效果 从下边往上面出现
            this.setAnimationStyle(R.style.PopAnim_Scale_DOWN2UP);
            // 算出要显示的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gravity 0 with screen coordinates puts the popup's top at the anchor's top minus the
            // popup height: anchor top 800 and height 300 give y 500. This goes through the
            // overridden showAtLocation, which also dims.
            this.showAtLocation(view, 0, location[0], location[1] - mHeight);
        } else {
            this.dismiss();
        }

        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * 显示窗口弹出位置置于view的上方
     *
     * @param view view
     */
    public void showUpContainsViewPopupWindow(View view) {
        if (!this.isShowing()) {
            // 设置规则
            this.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            // 算出高
            int mHeight = this.getContentView().getMeasuredHeight();
            // 动画效果 从下边往上面出现
            this.setAnimationStyle(R.style.PopAnim_Scale_DOWN2UP);
            // 算出要显示的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int viewHeight = view.getHeight();
            // Adding the anchor height lines up the popup's bottom with the anchor's bottom, so it
            // covers the view: top 800, popup 300 and anchor 100 give y 600.
            this.showAtLocation(view, 0, location[0], location[1] - mHeight + viewHeight);
        } else {
            this.dismiss();
        }

        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * Every showAtLocation call, including the ones from both show-above methods, dims the window
     * when the translucent flag is on.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (isBGtranslucent) {
            setBackgroundAlpha(mContext, 0.5f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        BaseActivity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, so everything behind the popup is
        // dimmed; 1 restores full opacity.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // Restores the window alpha before closing, so any call to dismiss on this popup undoes
        // the dimming.
        setBackgroundAlpha(mContext, 1f);
        super.dismiss();
    }

    public void setBGtranslucent(boolean isBGtranslucent) {
        // Read only when a show method runs, so a change affects the next show, not a popup
        // already visible.
        this.isBGtranslucent = isBGtranslucent;
    }

}
