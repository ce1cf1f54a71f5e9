/*
 * A promotional dialog that shows one image for an alert entry and sends the user on when the
 * image is tapped. The constructor keeps the alert data and loads its image URL into the image
 * view. A tap on the image or on the close button runs onClick, which always dismisses first. Only
 * an image tap then navigates, choosing the target from the alert's module value.
 */
package com.cm.shop.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.activity.ForNewListActivity;
import com.cm.shop.index.bean.IndexAlertBean;
import com.cm.shop.utils.urlanalysis.URL;

import share.cm.utils.login.LoginUtils;

public class GiftPackagesDialog extends BaseDialog {

    private ImageView image;
    /**
     * The alert entry, whose image URL and module value decide what is shown and where a tap
     * leads.
     */
    private final IndexAlertBean.AlertBean mData;

    public GiftPackagesDialog(Context context, IndexAlertBean.AlertBean data) {
        super(context, R.style.gift_dialogstyle);
        mData = data;
        // The listener is attached only when the image view has already been looked up, so the
        // click routing depends on initView having set it.
        if (ObjectUtils.isNotEmpty(image)) {
            image.setOnClickListener(this);
        }
        GlideUtils.DisPlayImage(getContext(), mData.getImg_url(), image, false);
    }

    @Override
    protected void initView(View inflate, Context context) {
        image = inflate.findViewById(R.id.index_gift_packages_image);
        inflate.findViewById(R.id.index_gift_packages_dialog_close).setOnClickListener(this);
    }

    @Override
    protected void initConfig() {
        // The base dialog's message divider is hidden, since this layout shows only an image and a
        // close button.
        getDialogMessageDivider().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dismiss();
        // The dialog is already dismissed before the switch, so the close case only has to end the
        // dialog and the image case only has to navigate.
        switch (v.getId()) {
            case R.id.index_gift_packages_image:
                // A module of exactly "for_new" opens the new-user list screen directly. Any other
                // value goes to the login helper as a match-type target.
                if (mData.getModule().equals("for_new")) {
                    Intent intent = new Intent(getContext(), ForNewListActivity.class);
                    getContext().startActivity(intent);
                } else {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, mData.getModule());
                }
                break;
            case R.id.index_gift_packages_dialog_close:
                if (getDialog().isShowing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected int initLayoutId() {
        return R.layout.dialog_gift_packages;
    }
}
