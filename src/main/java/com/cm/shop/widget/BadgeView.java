/*
 * Shows a count badge as a TextView added to the target's parent overlay, so it never takes part
 * in the parent's layout and its position is computed by hand in relayout. The constructor styles
 * the badge, hides it and attaches it. After that, every layout change of the target, every text
 * change, a position change and show() all call relayout. relayout measures the badge without
 * limits, centres it on the chosen corner and keeps it inside the parent. The target needs a
 * ViewGroup parent at construction time, or the badge never attaches.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数量角标：贴在目标控件角上的圆形/胶囊形数字。
 * 角标画在目标控件父布局的 overlay 上，不改动原有布局，目标控件移动或改变大小时跟着移动。
 * 创建后默认隐藏，show()/hide() 控制显示。
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Position codes for setBadgePosition; relayout treats any other value as top right.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final View mTarget;
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBadgePosition = POSITION_TOP_RIGHT;
    /**
     * True only after the badge was added to an overlay; relayout does nothing while it is false.
     */
    private boolean mAttached;

    /**
     * Kept as a field so the same listener instance is registered on the target.
     */
    private final View.OnLayoutChangeListener mTargetLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            relayout();
        }
    };

    public BadgeView(Context context, View target) {
        super(context);
        this.mTarget = target;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Horizontal padding of 4dp with 16dp minimums and an 8dp corner radius gives a circle for
        // one digit and a pill for longer text; at density 2 a single digit is 32 by 32 px with a
        // 16 px radius.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        // Dropping font padding keeps short text centred within the 16dp height.
        setIncludeFontPadding(false);
        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setCornerRadius(dp(8));
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        // Hidden before attaching, so the badge does not appear until show().
        setVisibility(GONE);
        // Must run after mTarget is assigned, because attachToTarget reads it.
        attachToTarget();
    }

    /**
     * 角标的底色。
     */
    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    /**
     * 角标的位置：1 左上，2 右上，3 左下，4 右下，5 居中。
     */
    public void setBadgePosition(int position) {
        this.mBadgePosition = position;
        relayout();
    }

    public int getBadgePosition() {
        return mBadgePosition;
    }

    public View getTarget() {
        return mTarget;
    }

    public void show() {
        setVisibility(VISIBLE);
        relayout();
    }

    public void hide() {
        setVisibility(GONE);
        // The overlay is drawn with its host, so the parent is invalidated to erase the badge.
        if (mTarget != null && mTarget.getParent() instanceof View) {
            ((View) mTarget.getParent()).invalidate();
        }
    }

    public void toggle() {
        // isShown also checks ancestors, so a badge inside a hidden container counts as not shown
        // and toggle calls show().
        if (isShown()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // 构造时 TextView 也会调用 setText，此时还没有目标
        if (mTarget != null) {
            relayout();
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // The null check covers calls that TextView's constructor makes before mTarget is
        // assigned.
        if (mTarget != null) {
            relayout();
        }
    }

    private void attachToTarget() {
        if (mTarget == null) {
            return;
        }
        ViewParent parent = mTarget.getParent();
        // If the target has no ViewGroup parent yet, the badge is never added and stays inactive,
        // though the layout listener below is still registered.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).getOverlay().add(this);
            mAttached = true;
        }
        // Listening to the target makes the badge follow it when it moves or resizes.
        mTarget.addOnLayoutChangeListener(mTargetLayoutListener);
    }

    /**
     * 按目标控件在父布局中的位置摆放角标，并限制在父布局范围内。
     */
    private void relayout() {
        if (!mAttached || mTarget == null || !(mTarget.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mTarget.getParent();
        // UNSPECIFIED lets the text decide the size, with the 16dp minimums as the floor, because
        // no parent measures overlay children.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int x;
        int y;
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                // Each corner case centres the badge on that corner; for example, with target
                // right 300, top 100 and a 32 by 32 badge, top right gives x 284 and y 84.
                x = mTarget.getLeft() - w / 2;
                y = mTarget.getTop() - h / 2;
                break;
            case POSITION_BOTTOM_LEFT:
                x = mTarget.getLeft() - w / 2;
                y = mTarget.getBottom() - h / 2;
                break;
            case POSITION_BOTTOM_RIGHT:
                x = mTarget.getRight() - w / 2;
                y = mTarget.getBottom() - h / 2;
                break;
            case POSITION_CENTER:
                // Centres the badge on the target's midpoint; for left 100, right 300, top 100,
                // bottom 200 and a 32 px badge, x is 184 and y is 134.
                x = (mTarget.getLeft() + mTarget.getRight() - w) / 2;
                y = (mTarget.getTop() + mTarget.getBottom() - h) / 2;
                break;
            case POSITION_TOP_RIGHT:
            default:
                x = mTarget.getRight() - w / 2;
                y = mTarget.getTop() - h / 2;
                break;
        }
        // Clamping runs only after the parent has a size; parent width 310 with w 32 turns x 300
        // into 278. If w exceeds the parent width, the outer max wins and x becomes 0.
        if (parent.getWidth() > 0) {
            x = Math.max(0, Math.min(x, parent.getWidth() - w));
        }
        if (parent.getHeight() > 0) {
            y = Math.max(0, Math.min(y, parent.getHeight() - h));
        }
        // The coordinates are in the parent's space, the same space as the target's left and top.
        layout(x, y, x + w, y + h);
        parent.invalidate();
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 4dp at density
        // 2.625 is 10.5, which becomes 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
