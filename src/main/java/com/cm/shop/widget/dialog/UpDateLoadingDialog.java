/*
 * Shows a loading dialog in a translucent style with no title, whose layout is applied only when
 * it is shown.
 */
package com.cm.shop.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.cm.shop.R;

public class UpDateLoadingDialog extends AlertDialog {
    public UpDateLoadingDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
    }
    @Override
    public void show() {
        super.show();
        // Set after super.show() so the layout replaces the content AlertDialog installs when it
        // is first created.
        setContentView(R.layout.update_loading_dialog);
    }

}
