/*
 * Lets the user create a shipping address, or edit or delete an existing one. The intent flag
 * "is_edit_address" picks the mode. In edit mode the form is filled from a
 * ShippingAddressBean.ResultBean in the "bundle" extra, and a "删除" title button is added.
 * Province, city and district are chosen one level at a time. Each tap fetches that level's list
 * from the server for the parent id, stores it, and opens one shared picker, whose callback reads
 * selectType to know which level was chosen. Saving checks name, phone and detail, then sends add
 * or edit with the three held region ids. Each successful add, edit or delete returns RESULT_CODE
 * and closes the screen.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.AddAddressBean;
import com.cm.shop.mine.bean.AddressJsonBean;
import com.cm.shop.mine.bean.ShippingAddressBean;
import com.cm.shop.utils.OptionPickerUtils;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1000;
    /**
     * The result code set after each successful add, edit or delete, before the screen closes.
     */
    public static final int RESULT_CODE = 1001;

    @BindView(R.id.add_address_user_name)
    EditText userName;
    @BindView(R.id.add_address_user_phone)
    EditText userPhone;
    @BindView(R.id.add_address_user_information)
    EditText userInformation;
    @BindView(R.id.add_address_ok)
    TextView ok;
    @BindView(R.id.add_address_user_province)
    TextView userProvince;
    @BindView(R.id.add_address_user_city)
    TextView userCity;
    @BindView(R.id.add_address_user_district)
    TextView userDistrict;

    /**
     * Set by a tap before getAddressMap and read later by both the fetch callback and the picker
     * callback. Those callbacks treat the data as belonging to whatever level this field names
     * when they run.
     */
    private int selectType;//1:省,2:市,3:区
    private boolean isEditAddress;//false为新增,true为编辑

    /**
     * Region ids sent on save. They are 0 until picked or after a higher level is picked again, or
     * preset from the intent when editing.
     */
    private int provinceSelectId = 0;
    private int citySelectId = 0;
    private int districtSelectId = 0;
    /**
     * Filled only in edit mode from the passed address and stays 0 when adding. Edit and delete
     * send it.
     */
    private int address_id;

    /**
     * One list per level, refilled on each fetch. A picker row index is valid only for the list of
     * the level that was last fetched.
     */
    private ArrayList<AddressJsonBean.ResultBean> provinceItems;
    private ArrayList<AddressJsonBean.ResultBean> cityItems;
    private ArrayList<AddressJsonBean.ResultBean> districtItems;
    private OptionsPickerView pvOptions;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isEditAddress = intent.getBooleanExtra("is_edit_address", false);
        if (isEditAddress) {
            getmTitleBar().setTitleText("编辑收货地址");
            getmTitleBar().setRightText("删除");
            getmTitleBar().setRightTextOnClickListener(this);
            setUserAddressInfo(intent);
        } else {
            getmTitleBar().setTitleText("添加收货地址");

        }

        provinceItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        districtItems = new ArrayList<>();
        // options1 indexes into the list for the current selectType; options2 and options3 are not
        // read.
        pvOptions = new OptionPickerUtils().OptionPicker(this, provinceItems, false,
                (int options1, int options2, int options3, View v) -> {
                    switch (selectType) {
                        case 1://1省
                            AddressJsonBean.ResultBean resultBean = provinceItems.get(options1);
                            provinceSelectId = resultBean.getId();
                            userProvince.setText(resultBean.getName());
                            userCity.setText("");
                            userDistrict.setText("");
                            // Choosing a province resets the children so a city from another
                            // province is never sent. For example, after province A and city B,
                            // picking province C sets both child ids to 0 and empties both labels.
                            citySelectId = 0;
                            districtSelectId = 0;
                            break;
                        case 2://2市
                            AddressJsonBean.ResultBean bean = cityItems.get(options1);
                            citySelectId = bean.getId();
                            userCity.setText(bean.getName());
                            userDistrict.setText("");
                            // Choosing a city resets only the district; the province stays.
                            districtSelectId = 0;
                            break;
                        case 3://3区
                            AddressJsonBean.ResultBean resultBean1 = districtItems.get(options1);
                            districtSelectId = resultBean1.getId();
                            userDistrict.setText(resultBean1.getName());
                            break;
                        default:
                            break;
                    }
                });

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAndListener() {
        userProvince.setOnClickListener(this);
        userCity.setOnClickListener(this);
        userDistrict.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                //删除
                deleteAddress();
                break;
            case R.id.add_address_user_province:
                selectType = 1;
                getAddressMap();
                break;
            case R.id.add_address_user_city:
                // The guard checks the label text, not the id. In edit mode the labels are
                // prefilled, so the city picker opens straight away.
                if (ObjectUtils.isEmpty(userProvince.getText().toString())) {
                    Tos.showShortToastSafe("请先选择所在省份");
                    return;
                }
                selectType = 2;
                getAddressMap();
                break;
            case R.id.add_address_user_district:
                if (ObjectUtils.isEmpty(userCity.getText().toString())) {
                    Tos.showShortToastSafe("请先选择所在城市");
                    return;
                }
                selectType = 3;
                getAddressMap();
                break;
            case R.id.add_address_ok:
                // Fields are checked in order and the first empty one stops the save with its own
                // toast, because checkText returns null.
                String name = checkText(userName, "请填写姓名");
                if (ObjectUtils.isEmpty(name)) return;
                String phone = checkText(userPhone, "请填写手机号码");
                if (ObjectUtils.isEmpty(phone)) return;
                // A non-empty phone must also pass RegexUtils' simple mobile-number pattern.
                if (!RegexUtils.isMobileSimple(userPhone.getText().toString())) {
                    Tos.showShortToastSafe("请填写正确的手机号码");
                    return;
                }
                String information = checkText(userInformation, "请填写详细信息");
                if (ObjectUtils.isEmpty(information)) return;

                if (isEditAddress) {
                    editAddress(name, phone, information);
                } else {
                    addAddress(name, phone, information);
                }
                break;
        }
    }

    /**
     * 添加地址
     *
     * @param name        姓名
     * @param phone       电话
     * @param information 详细地址
     */
    private void addAddress(String name, String phone, String information) {
        // Sends whatever region ids are held at this moment, including any that were reset to 0 by
        // a higher-level pick.
        ApiUtils.getApiUtils().addAddress(this, name, phone, provinceSelectId, citySelectId, districtSelectId, information, new CallBack<AddAddressBean>() {
            @Override
            public void onSuccess(AddAddressBean addAddressBean) {
                super.onSuccess(addAddressBean);
                Tos.showShortToastSafe("添加成功");
                // The result is set before finishing so that the caller receives RESULT_CODE.
                setResult(RESULT_CODE);
                finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * @param name        姓名
     * @param phone       电话
     * @param information 详细地址
     */
    private void editAddress(String name, String phone, String information) {
        // Identifies the address by address_id from the intent; the region ids start as that
        // address's own ids.
        ApiUtils.getApiUtils().editAddress(this, address_id, name, phone, provinceSelectId, citySelectId, districtSelectId, information, new CallBack<AddAddressBean>() {
            @Override
            public void onSuccess(AddAddressBean addAddressBean) {
                super.onSuccess(addAddressBean);
                Tos.showShortToastSafe("修改成功");
                setResult(RESULT_CODE);
                finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 删除该地址
     */
    private void deleteAddress() {
        // Reached only from the right title text, which is set up in edit mode only, so address_id
        // comes from the passed address.
        ApiUtils.getApiUtils().deleteAddress(this, address_id, new CallBack<AddAddressBean>() {
            @Override
            public void onSuccess(AddAddressBean addAddressBean) {
                super.onSuccess(addAddressBean);
                Tos.showShortToastSafe("删除成功");
                setResult(RESULT_CODE);
                finishActivity();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 获取地址数据
     */
    private void getAddressMap() {
        // Parent id by level: 1 asks with 0, 2 with provinceSelectId, 3 with citySelectId. For
        // example, selectType 3 with citySelectId 12 asks for the districts under 12.
        ApiUtils.getApiUtils().addressMap(this, selectType, (selectType == 1 ? 0 : selectType == 2 ? provinceSelectId : citySelectId), new CallBack<AddressJsonBean>() {
            @Override
            public void onSuccess(AddressJsonBean addressJsonBean) {
                super.onSuccess(addressJsonBean);
                // Copies the response into the level's own list, so the picker callback's options1
                // later indexes the same rows the user saw.
                switch (selectType) {
                    case 1:
                        provinceItems.clear();
                        provinceItems.addAll(addressJsonBean.getResult());
                        break;
                    case 2:
                        cityItems.clear();
                        cityItems.addAll(addressJsonBean.getResult());
                        break;
                    case 3:
                        districtItems.clear();
                        districtItems.addAll(addressJsonBean.getResult());
                        break;
                    default:
                        break;
                }
                // The picker is given the response list itself, which has the same order as the
                // list just filled.
                pvOptions.setPicker(addressJsonBean.getResult());
                pvOptions.show();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 检查非空数据
     *
     * @param editText
     * @param toast
     * @return editText的值
     */
    private String checkText(EditText editText, String toast) {
        // Trimmed first, so input made only of spaces counts as empty and gets the toast.
        String s = editText.getText().toString().trim();
        if (ObjectUtils.isEmpty(s)) {
            Tos.showShortToastSafe(toast);
            return null;
        }
        return s;
    }

    /**
     * 编辑地址
     * 初始化用户信息
     *
     * @param intent
     */
    private void setUserAddressInfo(Intent intent) {
        // Edit mode expects the "bundle" extra with a "data" entry whose province, city and
        // district objects are all present.
        Bundle bundle = intent.getBundleExtra("bundle");
        ShippingAddressBean.ResultBean resultBean = (ShippingAddressBean.ResultBean) bundle.getSerializable("data");
        userName.setText(resultBean.getConsignee());
        userPhone.setText(resultBean.getMobile());
        userProvince.setText(resultBean.getProvince_data().getName());
        userCity.setText(resultBean.getCity_data().getName());
        userDistrict.setText(resultBean.getDistrict_data().getName());
        userInformation.setText(resultBean.getAddress());

        // Presetting the ids lets an address saved without re-picking keep its original regions.
        provinceSelectId = resultBean.getProvince();
        citySelectId = resultBean.getCity();
        districtSelectId = resultBean.getDistrict();
        address_id = resultBean.getAddress_id();
    }

}
