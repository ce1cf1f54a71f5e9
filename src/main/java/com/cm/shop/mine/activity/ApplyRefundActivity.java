/*
 * Lets the user file a refund or return for one ordered item. The rec_id from the intent drives a
 * form request whose response is kept in returnGoodsForm, and that saved form then supplies the
 * goods shown on screen, the reason list for the picker and the goods count sent on submit. Clicks
 * arrive through delayOnclick. The scan and image-upload paths come back through onActivityResult
 * and write the logistics number or the uploaded image URLs into state that submit reads later. A
 * successful submission opens the new refund's detail page and returns RESULT_CODE with the
 * original position to the caller.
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
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.ReturnGoodsBean;
import com.cm.shop.mine.bean.ReturnGoodsFormBean;
import com.cm.shop.qiniu.QiniuUtils;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PictureSelectorUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity {
    /**
     * 商品图片
     */
    @BindView(R.id.good_icon)
    ImageView icon;

    /**
     * 商品规格
     */
    @BindView(R.id.spec_key_name)
    TextView spec_key_name;

    /**
     * 商品标题
     */
    @BindView(R.id.good_name)
    TextView name;

    /**
     * 商品价格
     */
    @BindView(R.id.goods_price)
    TextView goodsPrice;

    /**
     * 购买数量
     */
    @BindView(R.id.goods_count)
    TextView goodsCount;

    /**
     * 退款原因
     */
    @BindView(R.id.apply_refund_why)
    TextView why;

    /**
     * 选择原因
     */
    @BindView(R.id.apply_refund_why_select)
    TextView whySelect;

    /**
     * 实付金额
     */
    @BindView(R.id.apply_refund_price)
    TextView refundPrice;

    /**
     * 退款说明
     */
    @BindView(R.id.apply_refund_explain)
    EditText refundExplain;

    /**
     * 提交申请
     */
    @BindView(R.id.apply_refund_submit)
    TextView refundSubmit;

    /**
     * 物流单号
     */
    @BindView(R.id.returun_logistics_id)
    EditText id;

    /**
     * 扫描物流单号
     */
    @BindView(R.id.returun_logistics_scan)
    ImageView scan;

    /**
     * 上传凭证
     */
    @BindView(R.id.apply_refund_is_upload)
    TextView isUpload;

    // 传递过来的rec_id
    private int recId;

    /**
     * List position handed in by the caller and returned unchanged with the result, so the caller
     * can update that entry.
     */
    private int position;

    /**
     * Form response from returnGoodsFrom. It is null until the response arrives, and both the
     * reason picker and submit do nothing while it is null.
     */
    private ReturnGoodsFormBean returnGoodsForm;

    public static final int REQUEST_CODE = 2000;
    /**
     * Result code set on a successful submission, together with the position extra.
     */
    public static final int RESULT_CODE = 2001;
    // 上传凭证
    private String uploadImages = "";
    /**
     * Media from the latest picker result, handed to the uploader.
     */
    private ArrayList<LocalMedia> selectList;

    /**
     * Reason picker, created on the first click after the form has loaded and reused afterwards.
     */
    private OptionsPickerView pvOptions;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("申请退款");
        // Both extras fall back to -1, but only recId is checked, in initData.
        recId = getIntent().getIntExtra("rec_id", -1);
        position = getIntent().getIntExtra("position", -1);
    }

    @Override
    protected void initViewAndListener() {
        // The activity itself is the listener, and every click is handled in delayOnclick.
        whySelect.setOnClickListener(this);
        refundSubmit.setOnClickListener(this);
        scan.setOnClickListener(this);
        isUpload.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (recId != -1) {
            ApiUtils.getApiUtils().returnGoodsFrom(this, recId, new CallBack<ReturnGoodsFormBean>() {
                @Override
                public void onSuccess(ReturnGoodsFormBean bean) {
                    super.onSuccess(bean);
                    returnGoodsForm = bean;
                    // Views are filled only when both the data block and its return_goods entry
                    // are present; otherwise they keep their layout values, though the form is
                    // still stored above.
                    if (returnGoodsForm.getReturn_goods_data() != null) {
                        if (returnGoodsForm.getReturn_goods_data().getReturn_goods() != null) {
                            ReturnGoodsFormBean.ReturnGoodsDataBean.ReturnGoodsBean return_goods = returnGoodsForm.getReturn_goods_data().getReturn_goods();
                            String spec_img = null;
                            if (return_goods.getGoods_spec() != null) {
                                spec_img = returnGoodsForm.getReturn_goods_data().getReturn_goods().getGoods_spec().getSpec_img();
                            }
                            GlideUtils.DisPlayImage(ApplyRefundActivity.this, spec_img, icon);
                            name.setText(return_goods.getGoods_name());
                            spec_key_name.setText(return_goods.getSpec_key_name());
                            goodsCount.setText("数量：" + return_goods.getGoods_num());
                            // The refund amount line shows the final price paid, while the goods
                            // price line shows the member price.
                            refundPrice.setText("¥" + return_goods.getFinal_price());
                            goodsPrice.setText("¥" + return_goods.getMember_goods_price());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    Tos.showShortToastSafe(msg);
                }

                @Override
                public void onLoadView(int type) {
                    super.onLoadView(type);
                    loadView(type);
                }
            });
        } else {
            // Without a rec_id no form can be requested, so the screen reports a parameter error
            // and closes.
            Tos.showShortToastSafe("参数错误");
            finishActivity();
        }
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.returun_logistics_scan:
                // 扫描
                getCameraPermission();
                break;
            case R.id.apply_refund_why_select:
                // The first click with a loaded form builds the picker from the server's reason
                // list. Later clicks hide the soft keyboard and show the existing picker.
                if (pvOptions == null) {
                    if (returnGoodsForm != null) {
                        if (returnGoodsForm.getReturn_goods_data() != null) {
                            if (returnGoodsForm.getReturn_goods_data().getReason() != null) {
                                List<String> list = returnGoodsForm.getReturn_goods_data().getReason();

                                // 退款原因
                                pvOptions = new OptionPickerUtils().OptionPicker(this, list,
                                        (options1, option2, options3, v) -> {
                                            // The first-column index selects from the same list
                                            // the picker was built on, and that text becomes the
                                            // chosen reason.
                                            why.setText(list.get(options1));
                                        });
                            }
                        }
                    }
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    pvOptions.show();
                }
                break;
            case R.id.apply_refund_submit:
                // 退款原因
                String reason = why.getText().toString();
                // 为空时提交报错
                if (ObjectUtils.isEmpty(reason)) {
                    Tos.showShortToastSafe("请选择退款原因");
                    return;
                }
                // 退款说明
                String refund_explain = refundExplain.getText().toString().trim();
                // 物流单号
                String logistics_id = id.getText().toString().trim();
                // The explanation may be empty, but a reason and a logistics number are both
                // required before anything is sent.
                if (ObjectUtils.isEmpty(logistics_id)) {
                    Tos.showShortToastSafe("请填写物流单号");
                    return;
                }

                // Submits only when the form and its goods entry are loaded; otherwise the click
                // ends with no message. The form's full goods count is sent, and uploadImages
                // holds whatever the last successful upload returned.
                if (ObjectUtils.isNotEmpty(returnGoodsForm) && ObjectUtils.isNotEmpty(returnGoodsForm.getReturn_goods_data()) && ObjectUtils.isNotEmpty(returnGoodsForm.getReturn_goods_data().getReturn_goods())) {
                    ReturnGoodsFormBean.ReturnGoodsDataBean.ReturnGoodsBean return_goods = returnGoodsForm.getReturn_goods_data().getReturn_goods();
                    ApiUtils.getApiUtils().returnGoods(this, recId, reason, uploadImages
                            , refund_explain, return_goods.getGoods_num(), 1, 1, logistics_id, new CallBack<ReturnGoodsBean>() {
                                @Override
                                public void onSuccess(ReturnGoodsBean bean) {
                                    super.onSuccess(bean);

                                    Intent intent = new Intent(ApplyRefundActivity.this, AfterDetailsActivity.class);
                                    // The new record's id goes under "id", the extra
                                    // AfterDetailsActivity reads to load its details.
                                    intent.putExtra("id", bean.getId());
                                    startActivity(intent);
                                    // 成功后去刷新上一个页面的申请退款订单状态
                                    setResult(RESULT_CODE, getIntent().putExtra("position", position));
                                    // The result is set just before finishing, so the caller
                                    // receives RESULT_CODE together with the position.
                                    finishActivity();
                                }

                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);
                                    Tos.showShortToastSafe(msg);
                                }
                            });
                }
                break;
            case R.id.apply_refund_is_upload:
                // Opens the image picker with an empty preselection. The choice returns under
                // PictureConfig.CHOOSE_REQUEST, and each upload replaces the earlier URLs.
                PictureSelectorUtils.openPictureSelectorForActivity(this, new ArrayList<LocalMedia>());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCameraPermission() {
        super.onCameraPermission();
        // Opens ScanActivity in bar-code mode and expects the scanned text back under "content".
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("type", ScanActivity.TYPE_BAR_CODE_STYLE);
        intent.putExtra("title", "扫描物流单");
        startActivityForResult(intent, ScanActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫一扫结果
        if (requestCode == ScanActivity.REQUEST_CODE && resultCode == ScanActivity.RESULT_CODE) {
            // The scan result is matched on ScanActivity's own result code, separately from the
            // RESULT_OK branch below, and a non-null result fills the logistics number field.
            if (data != null) {
                id.setText(data.getStringExtra("content"));
            }
        }
        // Image selections come back with RESULT_OK. The picked files are uploaded through
        // QiniuUtils with the "dynamic" argument, and nothing is stored until the upload reports
        // back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    new QiniuUtils(this).upLoadImage(selectList, "dynamic", QiniuUtils.TYPE_IMAGE, new QiniuUtils.OnUploadListener() {
                        @Override
                        public void onSuccess(String urlList) {
                            // 得到上传完成的图片地址
                            uploadImages = urlList;
                            // uploadImages is replaced, not appended, by the URL string from this
                            // upload, and the button text marks the proof as uploaded.
                            isUpload.setText("已上传");
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            // On failure uploadImages keeps its previous value, so a later submit
                            // sends the last successful upload.
                            Tos.showShortToastSafe(errorMsg);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }


}
