/*
 * A BaseDialog with empty setup hooks and a layout id of 0. It puts spannable text into the base
 * dialog's message view and makes links in that text clickable.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.cm.shop.widget.dialog.BaseDialog;

public class TextDialog extends BaseDialog {
    public TextDialog(Context context) {
        super(context);
    }
    @Override
    protected void initConfig() {
    }

    @Override
    protected int initLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Context mContext) {

    }
    /**
     * Sets a line-spacing multiplier of 1.0 with no extra space, and on API 21 and above, where
     * setLetterSpacing exists, a letter spacing of 0.2em.
     */
    public void setMsgText(SpannableStringBuilder spannableStringBuilder){
        getmDialogMessage().setLineSpacing(0,1.0f);
        if (Build.VERSION.SDK_INT >= 21){
            getmDialogMessage().setLetterSpacing(0.2f);
        }
        getmDialogMessage().setText(spannableStringBuilder);
        // LinkMovementMethod lets ClickableSpans in the text receive taps.
        getmDialogMessage().setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * This overload leaves line and letter spacing as they are and only sets the text and link
     * handling.
     */
    public void setMsgText(SpannableString text){
        getmDialogMessage().setText(text);
        getmDialogMessage().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
