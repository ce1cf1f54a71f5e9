/*
 * Shows the user's invite QR code. initConfig sets the title and looks up the image view, initData
 * asks ApiUtils for the image bytes, and the success callback decodes them through getPicFromBytes
 * into the view. The callback writes to mQrCodeIv, so the lookup in initConfig must have happened
 * before the bytes arrive.
 */
package com.cm.shop.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;

public class QrCodeActivity extends BaseActivity {
    private ImageView mQrCodeIv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("邀请二维码");
        mQrCodeIv = (ImageView) findViewById(R.id.qrcode_iv);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        ApiUtils.getApiUtils().getMyInviteQrCode(new CallBack<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                super.onSuccess(bytes);
                // Passing null options selects the plain decode overload; a null result from
                // decoding leaves the view with no bitmap.
                mQrCodeIv.setImageBitmap(getPicFromBytes(bytes,null));
            }
        });
    }

    @Override
    protected void delayOnclick(View v) {

    }

    /**
     * Null bytes return null instead of throwing. A non-null opts picks the overload that honours
     * decode options. BitmapFactory itself returns null when the bytes are not a decodable image,
     * so callers must accept a null Bitmap either way.
     */
    public Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }
}
