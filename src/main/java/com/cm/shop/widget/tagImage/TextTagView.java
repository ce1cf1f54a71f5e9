/*
 * Tag label whose text sits in an inflated TextView, with a background and icon chosen from its
 * direction and type code. setType reads the direction once to pick the left or right style, so
 * call setDirection first. Changing the direction later does not restyle the view.
 */
package com.cm.shop.widget.tagImage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.shop.R;
import com.licrafter.tagview.DIRECTION;
import com.licrafter.tagview.views.ITagView;

import org.jetbrains.annotations.NotNull;

public class TextTagView extends LinearLayout implements ITagView {
    private final TextView textView;
    private DIRECTION mDirection = null;

    public TextTagView(Context context){
        super(context);
        // Inflating with this as root attaches the layout here, so findViewById searches the new
        // children.
        textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_text_view, this).findViewById(R.id.test);
    }

    @Override
    public void setDirection(@NotNull DIRECTION direction) {
        mDirection=direction;
    }

    @NotNull
    @Override
    public DIRECTION getDirection() {
        return mDirection;
    }

    public void setText(String str){
        textView.setText(str);
    }

    public void setType(String type) {
        int id;
        switch (type) {
            case "1":
                id = R.mipmap.bg_tag_brand;
                break;
            case "2":
                id = R.mipmap.bg_tag_category;
                break;
            case "3":
                id = R.mipmap.bg_tag_map;
                break;
            default:
                // Unknown codes skip the icon and leave any existing compound drawables as they
                // are.
                id=0;
                break;
        }
        // The five LEFT directions get the left background with the icon after the text. Any other
        // direction, or null before setDirection, gets the right one with the icon before it. For
        // example, type "2" with LEFT_TOP gives the category icon on the right.
        if (mDirection==DIRECTION.LEFT_CENTER||mDirection==DIRECTION.LEFT_TOP||mDirection==DIRECTION.LEFT_TOP_STRAIGHT||mDirection== DIRECTION.LEFT_BOTTOM||mDirection== DIRECTION.LEFT_BOTTOM_STRAIGHT){
            textView.setBackgroundResource(R.drawable.bg_tag_left);
            if(id!=0) {
                Drawable drawable = getResources().getDrawable(id);
                // setCompoundDrawables needs explicit bounds, here a fixed 38 by 38 pixels.
                drawable.setBounds(0, 0, 38, 38);
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setPadding(30, 0, 30, 0);
            }else{
                textView.setPadding(30, 0, 30, 0);
            }
        }else {
            textView.setBackgroundResource(R.drawable.bg_tag_right);
            if(id!=0) {
                Drawable drawable = getResources().getDrawable(id);
                drawable.setBounds(0, 0, 38, 38);
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setPadding(30, 0, 30, 0);
            }else{
                textView.setPadding(30, 0, 30, 0);
            }
        }
    }

    public String getText(){
        return textView.getText().toString();
    }
}
