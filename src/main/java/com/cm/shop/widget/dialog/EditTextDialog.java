/*
 * A dialog holding one text field that callers read through getEditText, built on the BaseDialog
 * hooks for layout, view lookup and window setup.
 */
package com.cm.shop.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.cm.shop.R;

public class EditTextDialog extends BaseDialog {

    private EditText et;


    private Context mContext;


    public EditTextDialog(Context context) {
        super(context, R.style.edit_dialogstyle);
        this.mContext = context;
    }

    @Override
    protected void initView(View inflate, Context context) {
        et = inflate.findViewById(R.id.dialog_et);
    }


    @Override
    protected void initConfig() {
        // Clearing this window flag lets the soft keyboard show for the text field, since a dialog
        // window otherwise keeps the input method behind it.
        getDialog().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Emptying the field on dismiss means the next time the same instance is shown, it
                // starts blank.
                et.setText("");
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    public String getEditText() {
        // Surrounding whitespace is trimmed, so input made only of spaces comes back as an empty
        // string.
        return et.getText().toString().trim();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_edit_text;
    }
}
