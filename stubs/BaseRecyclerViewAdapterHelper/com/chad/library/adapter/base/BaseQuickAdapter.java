/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library, which no registry serves: own code
 * written from this app's callers.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: rows are inflated from one layout and filled by
 * {@link #convert}. Around the data it can show one header row and one footer row (each a
 * LinearLayout holding the added views), an empty view when there is no data, and a load-more
 * row at the end that asks a {@link RequestLoadMoreListener} for the next page.
 * <p>
 * Adapter positions are: header row (if any headers), data rows, footer row (if any footers),
 * load-more row. While the empty view is shown it is the only row. Positions handed to the click
 * listeners are data positions (header row not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    // 加载更多
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * This starts as null, and getLoadMoreViewCount gives 0 while it is null, so no load-more row
     * ever shows until setLoadMoreView is called. The library instead starts with a
     * SimpleLoadMoreView already set.
     */
    private LoadMoreView mLoadMoreView;
    /** Load-more switched on (setEnableLoadMore). */
    private boolean mLoadMoreEnable = false;
    /** False once loadMoreEnd said there is nothing more. */
    private boolean mNextLoadEnable = false;
    /** A request is out and not yet answered by complete/end/fail. */
    private boolean mLoading = false;
    /** How many rows before the end the next page is asked for. */
    private int mPreLoadNumber = 1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Fills one data row. item is null for a row past the data (an adapter that adds rows of its
     * own through getItemCount).
     */
    protected abstract void convert(@NonNull K helper, T item);

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the list (kept by reference; null gives an empty list) and re-arms load-more.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            if (mLoadMoreView != null) {
                mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(@IntRange(from = 0) int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(@IntRange(from = 0) int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * Removes the data row at position and tells the view.
     */
    public void remove(@IntRange(from = 0) int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * When the list went from empty to filled (or back) the empty view row comes or goes, so
     * item-level notices no longer match: redraw everything then.
     */
    private void compatibilityDataSizeChanged(int size) {
        int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- expandable rows

    /**
     * Shows the sub-rows of the expandable row at the adapter position below it.
     *
     * @return how many rows were inserted
     */
    @SuppressWarnings("unchecked")
    public int expand(@IntRange(from = 0) int position) {
        int dataPosition = position - getHeaderLayoutCount();
        T item = getItem(dataPosition);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        // Sub-items that are themselves marked expanded are inserted alone here, without their own
        // sub-rows. The library's expand also inserts the rows of such nested expanded items.
        List<T> subItems = expandable.getSubItems();
        int count = 0;
        if (subItems != null && !subItems.isEmpty()) {
            mData.addAll(dataPosition + 1, subItems);
            count = subItems.size();
        }
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /**
     * Hides the sub-rows (and theirs, when expanded) of the expandable row at the adapter position.
     *
     * @return how many rows were removed
     */
    public int collapse(@IntRange(from = 0) int position) {
        int dataPosition = position - getHeaderLayoutCount();
        int count = collapseData(dataPosition);
        if (count < 0) {
            return 0;
        }
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /**
     * Removes the shown sub-rows of the row at dataPosition from mData; -1 if it is not an
     * expanded expandable row.
     */
    private int collapseData(int dataPosition) {
        T item = getItem(dataPosition);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return -1;
        }
        IExpandable expandable = (IExpandable) item;
        List subItems = expandable.getSubItems();
        int removed = 0;
        if (subItems != null) {
            for (int i = 0; i < subItems.size(); i++) {
                int next = dataPosition + 1;
                if (next >= mData.size() || mData.get(next) != subItems.get(i)) {
                    break;
                }
                int inner = collapseData(next);
                if (inner > 0) {
                    removed += inner;
                }
                mData.remove(next);
                removed++;
            }
        }
        expandable.setExpanded(false);
        return removed;
    }

    // ---------------------------------------------------------------- header / footer / empty

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * Adds a view to the header row at index (-1 or past the end: last).
     *
     * @return the index the view got in the header row
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyFixedRowInserted(0);
        }
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            notifyFixedRowRemoved(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyFixedRowRemoved(0);
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyFixedRowInserted(getFooterViewPosition());
        }
        return index;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        int position = getFooterViewPosition();
        mFooterLayout.removeAllViews();
        notifyFixedRowRemoved(position);
    }

    private LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** A header/footer row came; while the empty view is the only row nothing moves. */
    private void notifyFixedRowInserted(int position) {
        if (getEmptyViewCount() == 1) {
            return;
        }
        notifyItemInserted(position);
    }

    private void notifyFixedRowRemoved(int position) {
        if (getEmptyViewCount() == 1) {
            return;
        }
        notifyItemRemoved(position);
    }

    @Nullable
    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    /**
     * 1 while there are header views (they all sit in one row), else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    /**
     * Inflates the layout into the RecyclerView this adapter is bound to (setAdapter or
     * setOnLoadMoreListener must come first).
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (mRecyclerView == null) {
            throw new IllegalStateException("setEmptyView(int) needs the adapter bound to a RecyclerView");
        }
        setEmptyView(layoutResId, mRecyclerView);
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /**
     * The view shown, as the only row, while there is no data.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                width = lp.width;
                height = lp.height;
            }
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    /**
     * The row holding the empty view, or null if none was set.
     */
    @Nullable
    public View getEmptyView() {
        return mEmptyLayout;
    }

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        return mData.size() == 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    public void setLoadMoreView(LoadMoreView loadingView) {
        this.mLoadMoreView = loadingView;
    }

    /**
     * Registers the listener asked for the next page (this also switches load-more on) and binds
     * the RecyclerView if the adapter is not yet bound.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /**
     * Shows (true) or removes (false) the load-more row.
     */
    public void setEnableLoadMore(boolean enable) {
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1 && newLoadMoreCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldLoadMoreCount == 0 && newLoadMoreCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * The next page is asked for when a row this many rows before the end is shown.
     */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    /**
     * Same as {@link #setPreLoadNumber(int)}.
     */
    public void setAutoLoadMoreSize(int preLoadNumber) {
        setPreLoadNumber(preLoadNumber);
    }

    /**
     * The page came: the row goes back to waiting for the next scroll to the end.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * No more pages: shows the end view, or removes the row when gone is true.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * The page failed: shows the fail view; tapping the row asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoadMoreView == null) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    /**
     * Called for every row bound: once a row near the end shows and the load-more row is waiting,
     * the listener is asked (posted, so not inside the layout pass) for the next page.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRequestLoadMoreListener != null) {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headerCount;
        int dataSize = mData.size();
        if (adjPosition < dataSize) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= dataSize;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /**
     * View type of the data row at position (data index); 0 unless a subclass has several.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(parent, mLoadMoreView.getLayoutId());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failed page is asked for again by a tap on the row.
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * This always builds a plain BaseViewHolder and casts it to K. The library instead creates the
     * adapter's declared holder subclass by reflection when it can. So an adapter typed with its
     * own holder class must override this method in this stub.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        holder.setAdapter(this);
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = holder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                                return;
                            }
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                    adapterPosition - getHeaderLayoutCount());
                        }
                    });
                }
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * Header, footer, empty and load-more rows: they take the full width in grids.
     */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup original = gridManager.getSpanSizeLookup();
            if (!(original instanceof FixedRowSpanSizeLookup)) {
                gridManager.setSpanSizeLookup(new FixedRowSpanSizeLookup(this, gridManager, original));
            }
        }
    }

    /**
     * Gives fixed rows the whole grid width; other rows keep the span the manager had before.
     */
    private static class FixedRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final BaseQuickAdapter adapter;
        private final GridLayoutManager manager;
        private final GridLayoutManager.SpanSizeLookup original;

        FixedRowSpanSizeLookup(BaseQuickAdapter adapter, GridLayoutManager manager,
                               GridLayoutManager.SpanSizeLookup original) {
            this.adapter = adapter;
            this.manager = manager;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.isFixedViewType(adapter.getItemViewType(position))) {
                return manager.getSpanCount();
            }
            // Data rows still get the span size from the lookup the manager had before, and that
            // lookup is handed the adapter position, with the header row counted. The library
            // replaces the manager's lookup outright and uses its own adapter-level lookup, which
            // it gives data positions.
            return original == null ? 1 : original.getSpanSize(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    // ---------------------------------------------------------------- listener types

    /**
     * A tap on a data row; position is the data position.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A tap on a child view named in BaseViewHolder.addOnClickListener; position is the data
     * position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Asked for the next page when the list is scrolled near its end. Answer with
     * loadMoreComplete, loadMoreEnd or loadMoreFail.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
