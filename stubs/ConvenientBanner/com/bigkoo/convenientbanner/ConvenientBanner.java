/*
 * Stand-in for the ConvenientBanner library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a horizontal list of full-width pages that snaps page by page, can loop, can turn by
 * itself at a fixed interval (paused while touched), and can show indicator dots. Pages are made
 * by a {@link CBViewHolderCreator} from the items given to {@link #setPages}.
 * <p>
 * Page indexes given to listeners are indexes in that item list.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Where the indicator dots sit along the bottom edge.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** While looping, the list holds the items this many times over and starts in the middle. */
    private static final int LOOP_FACTOR = 1000;

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mDots = new ArrayList<>();

    private List<T> mData = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private PageAdapter mAdapter;
    private int[] mIndicatorIds;

    private boolean mCanLoop = true;
    private boolean mTurning;
    private long mAutoTurningTime;
    /** Index of the current page in mData. */
    private int mCurrentIndex;

    private OnItemClickListener mOnItemClickListener;
    private OnPageChangeListener mOnPageChangeListener;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning || mAdapter == null || mData.size() <= 1) {
                return;
            }
            int next = getCurrentAdapterPosition() + 1;
            if (next < mAdapter.getItemCount()) {
                mPager.smoothScrollToPosition(next);
            }
            postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(mPager);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicatorContainer, lp);

        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSettled();
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * Shows one page per item, starting at the first.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mData = datas == null ? new ArrayList<T>() : datas;
        mCurrentIndex = 0;
        mAdapter = new PageAdapter();
        mPager.setAdapter(mAdapter);
        mPager.scrollToPosition(adapterPositionFor(0));
        buildIndicator();
        return this;
    }

    /**
     * Indicator images: [0] for the other pages, [1] for the current one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicatorContainer.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                lp.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                lp.addRule(CENTER_HORIZONTAL);
                break;
        }
        mIndicatorContainer.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    /**
     * Looping lets the last page go on to the first (and back); without it the pages end.
     */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (mCanLoop != canLoop) {
            mCanLoop = canLoop;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                mPager.scrollToPosition(adapterPositionFor(mCurrentIndex));
            }
        }
        return this;
    }

    /**
     * Makes the page at index (in the item list) the current one.
     */
    public ConvenientBanner<T> setFirstItemPos(int index) {
        if (index < 0 || index >= mData.size()) {
            return this;
        }
        mCurrentIndex = index;
        mPager.scrollToPosition(adapterPositionFor(index));
        updateIndicator();
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime ms until stopTurning.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Unlike the library, this stub has no setManualPageable or setPointViewVisible. Paging by
        // hand is always on, and dots show only once setPageIndicator gives at least two images.
        removeCallbacks(mTurnTask);
        mTurning = true;
        mAutoTurningTime = autoTurningTime;
        postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    // ---------------------------------------------------------------- internals

    private int adapterPositionFor(int index) {
        if (mCanLoop && mData.size() > 1) {
            return mData.size() * (LOOP_FACTOR / 2) + index;
        }
        return index;
    }

    private int getCurrentAdapterPosition() {
        View snap = mSnapHelper.findSnapView(mLayoutManager);
        if (snap != null) {
            return mLayoutManager.getPosition(snap);
        }
        return adapterPositionFor(mCurrentIndex);
    }

    /**
     * After a scroll stops: notes the new page, and while looping moves back to the middle of
     * the list before an end comes near.
     */
    private void onPageSettled() {
        if (mData.isEmpty()) {
            return;
        }
        View snap = mSnapHelper.findSnapView(mLayoutManager);
        if (snap == null) {
            return;
        }
        int position = mLayoutManager.getPosition(snap);
        int size = mData.size();
        int index = position % size;
        if (mCanLoop && size > 1 && (position < size || position >= mAdapter.getItemCount() - size)) {
            mPager.scrollToPosition(adapterPositionFor(index));
        }
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            updateIndicator();
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(index);
            }
        }
    }

    private void buildIndicator() {
        mIndicatorContainer.removeAllViews();
        mDots.clear();
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        int gap = dp(4);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            mIndicatorContainer.addView(dot, lp);
            mDots.add(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(i == mCurrentIndex ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning; it goes on when the finger lifts.
        int action = ev.getActionMasked();
        if (mTurning) {
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mTurnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mTurnTask);
                postDelayed(mTurnTask, mAutoTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, mAutoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    /**
     * The pages: item index = adapter position modulo the item count.
     */
    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return mCreator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final int index = position % mData.size();
            holder.updateUI(mData.get(index));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mData.isEmpty()) {
                return 0;
            }
            return mCanLoop && mData.size() > 1 ? mData.size() * LOOP_FACTOR : mData.size();
        }
    }
}
