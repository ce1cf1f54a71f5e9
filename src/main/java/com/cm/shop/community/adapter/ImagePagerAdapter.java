/*
 * Pages through a fixed list of prebuilt ImageViews, one per page.
 */
package com.cm.shop.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> mCommentImages;

    public ImagePagerAdapter(ArrayList<ImageView> commentImages) {
        mCommentImages = commentImages;
    }

    @Override
    public int getCount() {
        return mCommentImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity; destroyItem detaches it so the same view can be attached again when the page
        // comes back.
        container.addView(mCommentImages.get(position));
        return mCommentImages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mCommentImages.get(position));
    }
}
