/*
 * Generic RecyclerView holder that reports row clicks through an AdapterView.OnItemClickListener
 * and offers chained setters for child views. The constructor registers the holder as the row's
 * click listener and gives rows without a background the theme's selectable background. onClick
 * reports the adapter position, or the position last passed to setPosition when the adapter has
 * none. Each setter finds its child by id, does nothing when the view is missing or of the wrong
 * type, and returns the holder so calls chain.
 */
package com.cm.shop.index.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Fallback position, starting at NO_POSITION (-1) until setPosition is called.
     */
    private int mPosition = RecyclerView.NO_POSITION;
    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(final View itemView, AdapterView.OnItemClickListener mListener) {
        super(itemView);

        this.mListener = mListener;
        itemView.setOnClickListener(this);

        if (itemView.getBackground() == null) {
            TypedValue value = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Padding is saved before the background changes, because setting a background
            // drawable can replace the view's padding with the drawable's own; it is restored
            // afterwards.
            int padddingtop = itemView.getPaddingTop();
            int paddingbottom = itemView.getPaddingBottom();
            int paddingleft = itemView.getPaddingLeft();
            int paddingright = itemView.getPaddingRight();
            // If the theme cannot resolve the attribute, the background stays empty and only the
            // saved padding is re-applied.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                itemView.setBackgroundResource(value.resourceId);
            }
            itemView.setPadding(paddingleft, padddingtop, paddingright, paddingbottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }


    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // getAdapterPosition returns NO_POSITION while the row has no current adapter
            // position. In that case mPosition is used if it is 0 or more; otherwise no callback
            // is made. The parent argument passed to the listener is always null.
            int position = getAdapterPosition();
            if (position >= 0) {
                mListener.onItemClick(null, v, position, getItemId());
            } else if (mPosition > RecyclerView.NO_POSITION) {
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    private View findViewById(@IdRes int id) {
        // An id of 0 stands for the row view itself, so the setters can target the root.
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder text(@IdRes int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(@IdRes int id, @StringRes int text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder textColorId(@IdRes int id, @ColorRes int textColorId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            int color = ContextCompat.getColor(view.getContext(), textColorId);
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public SmartViewHolder image(@IdRes int id, @DrawableRes int imageId) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageId);
        }
        return this;
    }

    public SmartViewHolder gone(@IdRes int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public SmartViewHolder visible(@IdRes int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

}
