/*
 * Shows a two-column grid of recommended goods that keeps loading more as the list asks for them.
 * Construction sets up the list and adapter, then asks the hosting BaseActivity for the first
 * page. Each further page is requested through the same activity method, using the page number the
 * list passes to its load-more callback. The view itself keeps no paging state.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.mine.adapter.GuessFavoriteAdapter;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

public class LikeView extends FrameLayout {

    public LikeView(Context context) {
        super(context);
        initLikeView();
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLikeView();
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLikeView();
    }

    private void initLikeView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.like_view, this);
        final BaseRecyclerViewNoRefresh mRvFavourite = view_root.findViewById(R.id.rv_favourite);
        // The adapter starts with no data; items arrive when getGuessYouLike fills this list.
        final GuessFavoriteAdapter adapter = new GuessFavoriteAdapter(null);
        mRvFavourite.setLayoutManager(new GridNoBugLayoutManager(getContext(), 2));
        mRvFavourite.setAdapter(adapter);
        // Both the initial request and the load-more requests cast the context, so the host must
        // be a BaseActivity or the cast throws.
        mRvFavourite.setOnLoadMore(new BaseRecyclerViewNoRefresh.onLoadMore() {
            @Override
            public void OnLoadMore(int pageNo) {
                ((BaseActivity) getContext()).getGuessYouLike(mRvFavourite, pageNo, false);
            }
        });
        ((BaseActivity) getContext()).getGuessYouLike(mRvFavourite, mRvFavourite.getFirstPage(), false);
    }
}
