/*
 * Stand-in for the ConvenientBanner library, which no registry serves: own code written from
 * this app's callers.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One banner page: finds its views in initView (called from the constructor) and shows one
 * item in updateUI.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
