/*
 * Inflates a floating play container with a close button that the user can drag around inside its
 * parent. A touch that moves past the system touch slop is intercepted from the children and
 * handled here. The group then moves by the finger's offset, clamped to the parent's measured
 * size. The parent's size and top are captured once, on the first ACTION_DOWN, and reused for
 * every later drag. setWH sizes the inner layout to a long side of 150 scaled by ProportionUtils,
 * keeping the video's aspect ratio.
 */
package com.cm.shop.widget.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cm.shop.R;
import com.cm.shop.framwork.utils.ProportionUtils;

public class CommunityDragViewGroup extends FrameLayout implements View.OnClickListener {

    /**
     * The distance a finger must move before it counts as a drag; it comes from ViewConfiguration,
     * so it scales with screen density.
     */
    private int minTouchSlop;
    private Context mContext;
    private RelativeLayout playDragRl;
    private FrameLayout playDragContainer;
    private ImageView playDragClose;

    //用来记录在屏幕中按下的点是离父控件左上角的距离
    private float mDownX;
    private float mDownY;
    /**
     * Parent bounds cached on the first touch; until then they stay 0, and onTouchEvent compares
     * against those defaults.
     */
    private int mRootTopY = 0;
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    /**
     * Set once the parent has been measured, so a later resize of the parent is not picked up.
     */
    private boolean mHasMeasuredParent;

    public CommunityDragViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public CommunityDragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityDragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        View view = LayoutInflater.from(mContext).inflate(R.layout.community_drag_view_group, this);
        playDragRl = (RelativeLayout)view.findViewById(R.id.play_drag_rl);
        playDragContainer = view.findViewById(R.id.play_drag_container);
        playDragClose = view.findViewById(R.id.play_drag_close);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }



    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored on every down because onTouchEvent measures movement relative to this
                // point.
                mDownX = ev.getX();
                mDownY = ev.getY();
                if(!mHasMeasuredParent){
                    ViewGroup parent = (ViewGroup)getParent();
                    if(parent != null){
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        int top = parent.getTop();
                        mRootTopY = parent.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - mDownX;
                float deltaY = ev.getY() - mDownY;
                // A move on either axis past the slop takes the gesture, so children such as the
                // close button still receive taps and small jitters.
                if(Math.abs(deltaX) > minTouchSlop  || Math.abs(deltaY) > minTouchSlop){
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning false lets the down event and short moves reach the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves whose starting point lies outside the cached parent bounds are ignored;
                // the X range starts at 0, while the Y range is shifted by the parent's top.
                if(mDownX < 0 || mDownY < mRootTopY || mDownX > mRootMeasuredWidth || mDownY > mRootMeasuredHeight+mRootTopY){
                    break;
                }
                //当前移动时的坐标
                float currentX = e.getX();
                float currentY = e.getY();
                //将这个作为增量和自身位置作运算
                float offsetX = currentX - mDownX;
                float offsetY = currentY - mDownY;
                float myX = getX()+offsetX;
                float myY = getY()+offsetY;
                float destinationX = mRootMeasuredWidth - getWidth();//最远能达到的X
                float destinationY = mRootMeasuredHeight - getHeight();
                // Clamps the position to between 0 and the parent size minus this view's size. For
                // example, a parent width of 1080, a view width of 300 and a myX of 900 become
                // 780.
                myX = myX<0?0:(myX>destinationX?destinationX:myX);
                myY = myY < 0 ? 0 : (myY > destinationY ? destinationY : myY);
                setX(myX);
                setY(myY);
                break;
        }
        // Always returning true keeps this view receiving the rest of the gesture after it accepts
        // the down event.
        super.onTouchEvent(e);
        return true;
    }

    /**
     * 获取播放容器
     * @return
     */
    public FrameLayout getPlayDragContainer() {
        return playDragContainer;
    }

    /**
     * 获取关闭按钮
     * @return
     */
    public ImageView getPlayDragClose() {
        return playDragClose;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Landscape means width greater than height; equal sizes take the portrait branch.
     */
    public void setWH(int mVideoWidth, int mVideHeight) {
        if(mVideoWidth> mVideHeight){
//          横屏
            float dp150 = 150f*ProportionUtils.getWidthProportion();//把原来dp的值放到已经设置好的比例尺上
            ViewGroup.LayoutParams layoutParams = playDragRl.getLayoutParams();
            layoutParams.width= (int)dp150;
            // Height keeps the video's ratio: a 1920x1080 video with a scaled side of 300 gives
            // 300 / 1920 * 1080 = 168.75, cast to 168.
            layoutParams.height= (int) (dp150/ mVideoWidth * mVideHeight);
            playDragRl.setLayoutParams(layoutParams);
        }else {
            float dp150 = 150f*ProportionUtils.getHightProportion();//把原来dp的值放到已经设置好的比例尺上
            ViewGroup.LayoutParams layoutParams = playDragRl.getLayoutParams();

            // Width keeps the ratio: a 720x1280 video with a scaled side of 300 gives 300 / 1280 *
            // 720 = 168.75, cast to 168.
            layoutParams.width = (int) (dp150/ mVideHeight * mVideoWidth);
            layoutParams.height = (int) dp150;
            playDragRl.setLayoutParams(layoutParams);
        }
    }
}
