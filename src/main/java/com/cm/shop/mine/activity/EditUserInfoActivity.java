/*
 * Lets the user change nickname, sex and avatar, then saves them to the server. Initial values
 * come from stored user info, except the nickname, which the caller passes in the "username"
 * extra. Tapping the title bar's right text, or finishing an avatar upload, runs updateUser.
 * updateUser sends name, sex and the current head image URL together, writes them to local storage
 * on success and closes the screen. Sex is held only as the label shown in editUesrNameSex and is
 * mapped back to 0, 1 or 2 when saving.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EditUserInfoActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1000;
    public static final int RESULT_CODE = 1001;

    @BindView(R.id.edit_user_icon_more)
    ImageView editUserIconMore;
    @BindView(R.id.edit_user_icon)
    ImageView editUserIcon;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_uesr_name_sex)
    TextView editUesrNameSex;
    private String userName;
    private int userSex;
    /**
     * Avatar URL sent with every save. It starts as the stored one and is replaced once an upload
     * succeeds.
     */
    private String mHeadImageUrl;
    /**
     * Built on the first tap of the sex row and reused after that.
     */
    private OptionsPickerView pvOptions;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("编辑资料");
        getmTitleBar().setRightText("确定");
        // The activity is the click listener; this tap reaches delayOnclick with the id
        // R.id.right_text.
        getmTitleBar().setRightTextOnClickListener(this);

        //用户Header
        mHeadImageUrl = UserInforSPUtils.getHeaPic();
        GlideUtils.DisPlayRoundedImage(this, mHeadImageUrl, editUserIcon);

        userName = getIntent().getStringExtra("username");
        editUserName.setText(userName);

        userSex = UserInforSPUtils.getUserSex();
        // Stored code to label: 0 is secret, 1 is male, and any other value shows as female.
        editUesrNameSex.setText(userSex == 0 ? "保密" : userSex == 1 ? "男" : "女");
    }

    @Override
    protected void initViewAndListener() {
        editUserIcon.setOnClickListener(this);
        editUesrNameSex.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.edit_user_icon:
                // The picture selector opens only from onCameraPermission, after the permission
                // check.
                getCameraPermission();
                break;
            case R.id.edit_uesr_name_sex:
                if (pvOptions == null) {
                    List<String> optionsItem2 = new ArrayList<>();
                    optionsItem2.add("保密");
                    optionsItem2.add("男");
                    optionsItem2.add("女");

                    // The picker only changes the label. options1 indexes optionsItem2, so its
                    // order must match the mappings in initConfig and updateUser.
                    pvOptions = new OptionPickerUtils().OptionPicker(this, optionsItem2, (options1, options2, options3, v) -> {
                        editUesrNameSex.setText(optionsItem2.get(options1));
                    });
                } else {
                    // The keyboard from the nickname field is hidden before the picker shows.
                    KeyboardUtils.hideSoftInput(this);
                    pvOptions.show();
                }
                break;
            case R.id.right_text:
                updateUser();
                break;
        }
    }

    private void updateUser() {
        // Trimmed, so a name of only spaces counts as empty and nothing is sent.
        String newName = editUserName.getText().toString().trim();
        if (ObjectUtils.isEmpty(newName)) {
            Tos.showShortToastSafe("请填写昵称!");
            return;
        }
        String s = editUesrNameSex.getText().toString();
        // Label back to code: "男" gives 1, "女" gives 2, and "保密" or any other text gives 0.
        int newSex = 0;
        if (ObjectUtils.equals("男", s)) {
            newSex = 1;
        } else if (ObjectUtils.equals("女", s)) {
            newSex = 2;
        }
        // Effectively final copy for use inside the callback.
        int finalNewSex = newSex;
        // The current mHeadImageUrl is always sent too, so every save also rewrites the avatar
        // with whatever URL is held.
        ApiUtils.getApiUtils().updateSexName(this, newName, newSex, mHeadImageUrl, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                UserInforSPUtils.putUserName(newName);
                UserInforSPUtils.putUserSex(finalNewSex);
                // Local copies change only after the server accepts, so a failed save leaves the
                // stored info as it was.
                UserInforSPUtils.putHeadPic(mHeadImageUrl);
                GlideUtils.DisPlayRoundedImage(EditUserInfoActivity.this, mHeadImageUrl, editUserIcon);
                Tos.showShortToastSafe("信息修改成功");
                finishActivity();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        PictureSelectorUtils.openPictureSelectorUpdateHeadPic(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code of the picture selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The selected media are read from the picker's result intent and uploaded under
            // "header" as an avatar.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            QiniuUtils qiniuUtils = new QiniuUtils(this);
            qiniuUtils.upLoadImage(selectList, "header", QiniuUtils.TYPE_AVATAR, new QiniuUtils.OnUploadListener() {
                @Override
                public void onSuccess(String headImg) {
                    // A successful upload saves at once. updateUser also submits the current name
                    // and sex, and it closes the screen if the server accepts. If the name field
                    // is empty, the image is still uploaded, but nothing is saved and a toast asks
                    // for a nickname.
                    mHeadImageUrl = headImg;
                    updateUser();
                }

                @Override
                public void onFail(String text) {
                    // On a failed upload the old URL is kept and nothing is sent.
                    Tos.showShortToastSafe(text);
                }
            });
        }
    }
}
