/*
 * A scroll listener that removes itself from the RecyclerView as soon as scrolling comes to rest,
 * so it covers a single scroll.
 */
package com.cm.shop.community;

import androidx.recyclerview.widget.RecyclerView;

public class MyOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState==RecyclerView.SCROLL_STATE_IDLE){
            recyclerView.removeOnScrollListener(this);
        }
    }


}
