/*
 * Collects a store booking step by step: service type, then city, then store, then date and time,
 * then name and phone, and submits it. One options picker and one shared strings list serve the
 * first three steps; selectType records which step filled the list so the select callback knows
 * what to update. Each step's server list is cached and reused until an upstream choice changes,
 * which clears the downstream text and caches. Date and time come back from SubscribeTimeActivity
 * through onActivityResult, and submitting opens the pay-result screen with success or failure.
 */
package com.cm.shop.index.activity;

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
import com.cm.shop.index.bean.ArrangeServiceBean;
import com.cm.shop.index.bean.CityByServiceBean;
import com.cm.shop.index.bean.ShopByCityAndServiceBean;
import com.cm.shop.index.bean.ShopServiceListBean;
import com.cm.shop.utils.OptionPickerUtils;
import com.cm.shop.utils.PayResultUtils;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreSubscribeActivity extends BaseActivity {

    @BindView(R.id.service_type)
    TextView mServiceType;

    @BindView(R.id.city)
    TextView mCity;

    @BindView(R.id.address)
    TextView mAddress;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.time)
    TextView mTime;


    @BindView(R.id.user_name)
    EditText mUserName;

    @BindView(R.id.phone)
    EditText mPhone;


    @BindView(R.id.submit_subscribe)
    TextView mSubmitSubscribe;
    /**
     * Starts as the intent's "shop_id" extra and is replaced when a store is picked; it keys the
     * service list, the date screen and the submission.
     */
    private String shop_id;
    /**
     * One picker reused for services, cities and stores, built once over strings.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * -1 until a list is shown; 0 service, 1 city, 2 store, set just before each show so the
     * callback indexes the matching cached list.
     */
    private int selectType = -1;
    /**
     * The picker's backing list, cleared and refilled in the same order as the cached list it
     * mirrors, so one index fits both.
     */
    private ArrayList<String> strings;
    /**
     * Cached responses per step; null or empty makes the next tap fetch again.
     */
    private List<ShopServiceListBean> mShopServiceList;
    private List<CityByServiceBean> mCityByServiceBean;
    private List<ShopByCityAndServiceBean> mShopByCityAndServiceBean;
    /**
     * Id of the chosen service as text; sent with the city and store queries, the date screen and
     * the submission.
     */
    private String service_id;
    /**
     * Day returned by SubscribeTimeActivity; passed back as "data" when that screen is reopened.
     */
    private com.haibin.calendarview.Calendar selectDay;
    /**
     * Slot id from SubscribeTimeActivity, -1 when the result lacks it and 0 after a store change.
     */
    private int service_time_id;
    /**
     * "year-month-day" text built in onActivityResult and sent on submit.
     */
    private String date_time;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_store_subscribe;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("预约服务");
        shop_id = getIntent().getStringExtra("shop_id");
        OptionPickerUtils optionPickerUtils = new OptionPickerUtils();
        strings = new ArrayList<>();
        optionsPickerView = optionPickerUtils.OptionPicker(this, strings, false, new OptionPickerUtils.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes strings and the cached list alike, since both were filled in
                // the same order.
                String text = strings.get(options1);
                switch (selectType) {
                    case 0:
                        // Re-picking the shown service returns early, keeping city and store.
                        if (ObjectUtils.equals(text, mServiceType.getText().toString()))
                            return;
                        mServiceType.setText(text);
                        // Empty city text makes the store tap refuse until a city is picked again.
                        mCity.setText("");
                        mAddress.setText("");
                        // Read from the cache at the picked index; the id is turned into text by
                        // appending "".
                        service_id = mShopServiceList.get(options1).getId() + "";
                        // cached lists belong to the previous service
                        mCityByServiceBean = null;
                        mShopByCityAndServiceBean = null;

                        break;
                    case 1:
                        // Same city as shown returns early, keeping the store.
                        if (ObjectUtils.equals(text, mCity.getText().toString()))
                            return;
                        mCity.setText(text);
                        mAddress.setText("");
                        // cached shops belong to the previous city
                        mShopByCityAndServiceBean = null;
                        break;
                    case 2:
                        // Re-picking the same store keeps the chosen date and time.
                        String newShopId = mShopByCityAndServiceBean.get(options1).getId() + "";
                        if (ObjectUtils.equals(newShopId, shop_id) && ObjectUtils.equals(text, mAddress.getText().toString()))
                            return;
                        // Date, time and slot belong to the previous store, so they must be picked again.
                        mAddress.setText(text);
                        // Later date requests and the submission use this store id.
                        shop_id = newShopId;
                        mDate.setText("");
                        mTime.setText("");
                        selectDay = null;
                        date_time = null;
                        // Clearing mDate and mTime blocks submit until SubscribeTimeActivity
                        // returns a new slot.
                        service_time_id = 0;
                        break;
                }
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        mServiceType.setOnClickListener(this);
        mCity.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mDate.setOnClickListener(this);
        mTime.setOnClickListener(this);
        mSubmitSubscribe.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.service_type:
                // Fetches only when nothing is cached; otherwise the cached services are shown
                // again without a request.
                if (ObjectUtils.isEmpty(mShopServiceList)) {
                    ApiUtils.getApiUtils().shopServiceList(this, shop_id, new CallBack<List<ShopServiceListBean>>() {
                        @Override
                        public void onSuccess(List<ShopServiceListBean> response) {
                            super.onSuccess(response);
                            if (ObjectUtils.isEmpty(response)) {
                                Tos.showShortToastSafe("获取服务类型失败!");
                                return;
                            }
                            // selectType changes only once a non-empty list arrives, so a failed
                            // or empty fetch leaves the picker's previous meaning in place.
                            selectType = 0;
                            strings.clear();
                            for (int i = 0; i < response.size(); i++)
                                strings.add(response.get(i).getService_name());
                            optionsPickerView.setPicker(strings);
                            optionsPickerView.show();
                            // Cached after the picker opens; the user's pick comes later, so the
                            // callback can already read it.
                            mShopServiceList = response;
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Tos.showShortToastSafe(msg);
                        }
                    });
                } else {
                    selectType = 0;
                    strings.clear();
                    for (int i = 0; i < mShopServiceList.size(); i++)
                        strings.add(mShopServiceList.get(i).getService_name());
                    optionsPickerView.setPicker(strings);
                    optionsPickerView.show();
                }
                break;

            case R.id.city:
                // The service is checked by its text, which is set in the same step as service_id.
                if (ObjectUtils.isEmpty(mServiceType.getText().toString())) {
                    Tos.showShortToastSafe("请选择服务类型");
                    return;
                }
                // Emptied on every service change, so a new service always refetches its cities.
                if (ObjectUtils.isEmpty(mCityByServiceBean)) {
                    ApiUtils.getApiUtils().getCityByService(this, service_id, new CallBack<List<CityByServiceBean>>() {
                        @Override
                        public void onSuccess(List<CityByServiceBean> response) {
                            super.onSuccess(response);
                            if (ObjectUtils.isEmpty(response)) {
                                Tos.showShortToastSafe("获取城市列表失败!");
                                return;
                            }
                            selectType = 1;
                            strings.clear();
                            for (int i = 0; i < response.size(); i++)
                                strings.add(response.get(i).getCity_name());
                            optionsPickerView.setPicker(strings);
                            optionsPickerView.show();
                            mCityByServiceBean = response;
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Tos.showShortToastSafe(msg);
                        }

                    });
                } else {
                    selectType = 1;
                    strings.clear();
                    for (int i = 0; i < mCityByServiceBean.size(); i++)
                        strings.add(mCityByServiceBean.get(i).getCity_name());
                    optionsPickerView.setPicker(strings);
                    optionsPickerView.show();
                }
                break;

            case R.id.address:
                // The store query is keyed by the city's name, not an id.
                String cityName = mCity.getText().toString();
                if (ObjectUtils.isEmpty(cityName)) {
                    Tos.showShortToastSafe("请选择城市");
                    return;
                }
                if (ObjectUtils.isEmpty(mShopByCityAndServiceBean)) {
                    ApiUtils.getApiUtils().getShopByCityAndService(this, cityName, service_id, new CallBack<List<ShopByCityAndServiceBean>>() {

                        @Override
                        public void onSuccess(List<ShopByCityAndServiceBean> response) {
                            super.onSuccess(response);
                            if (ObjectUtils.isEmpty(response)) {
                                Tos.showShortToastSafe("获取门店列表失败!");
                                return;
                            }
                            selectType = 2;
                            strings.clear();
                            for (int i = 0; i < response.size(); i++)
                                strings.add(response.get(i).getShop_address());
                            optionsPickerView.setPicker(strings);
                            optionsPickerView.show();
                            mShopByCityAndServiceBean = response;
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Tos.showShortToastSafe(msg);
                        }
                    });
                } else {
                    selectType = 2;
                    strings.clear();
                    for (int i = 0; i < mShopByCityAndServiceBean.size(); i++)
                        strings.add(mShopByCityAndServiceBean.get(i).getShop_address());
                    optionsPickerView.setPicker(strings);
                    optionsPickerView.show();
                }
                break;

            case R.id.date:
            case R.id.time:
                // Date and time open the same screen, and both need a chosen store.
                if (ObjectUtils.isEmpty(mAddress.getText().toString())) {
                    Tos.showShortToastSafe("请选择门店");
                    return;
                }
                Intent intent = new Intent(this, SubscribeTimeActivity.class);

                // Passing the earlier day lets that screen start from the previous choice.
                if (selectDay != null)
                    intent.putExtra("data", selectDay);

                intent.putExtra("shop_id", shop_id);
                intent.putExtra("service_id", service_id);
                // The chosen day and slot return through onActivityResult.
                startActivityForResult(intent, SubscribeTimeActivity.REQUEST_CODE);
                break;

            case R.id.submit_subscribe:
                // Checks run in field order; the first empty field shows its toast and stops the
                // submit.
                if (ObjectUtils.isEmpty(mServiceType.getText().toString())) {
                    Tos.showShortToastSafe("请选择服务类型");
                    return;
                }
                if (ObjectUtils.isEmpty(mCity.getText().toString())) {
                    Tos.showShortToastSafe("请选择城市");
                    return;
                }
                if (ObjectUtils.isEmpty(mAddress.getText().toString())) {
                    Tos.showShortToastSafe("请选择门店");
                    return;
                }
                if (ObjectUtils.isEmpty(mDate.getText().toString())) {
                    Tos.showShortToastSafe("请选择日期");
                    return;
                }
                if (ObjectUtils.isEmpty(mTime.getText().toString())) {
                    Tos.showShortToastSafe("请选择时间");
                    return;
                }
                String name = mUserName.getText().toString();
                if (ObjectUtils.isEmpty(name)) {
                    Tos.showShortToastSafe("请填写姓名");
                    return;
                }
                String phone = mPhone.getText().toString();
                if (ObjectUtils.isEmpty(phone)) {
                    Tos.showShortToastSafe("请填写电话号码");
                    return;
                }
                // A non-empty number must also pass RegexUtils.isMobileSimple.
                if (!RegexUtils.isMobileSimple(mPhone.getText().toString())) {
                    Tos.showShortToastSafe("请填写正确的电话号码");
                    return;
                }
                // date_time and service_time_id come from onActivityResult; the slot id goes as
                // decimal text, so 15 is sent as "15".
                ApiUtils.getApiUtils().arrangeService(this,
                        shop_id,
                        service_id,
                        name,
                        phone,
                        date_time,
                        service_time_id + "",
                        new CallBack<ArrangeServiceBean>() {
                            @Override
                            public void onSuccess(ArrangeServiceBean response) {
                                super.onSuccess(response);
                                // Stores the returned arrange id through UserInforSPUtils before
                                // opening the success result page.
                                UserInforSPUtils.putArrangeId(response.getArrange_id());
                                PayResultUtils payResultUtils = new PayResultUtils();
                                payResultUtils.startPayResultActivity(StoreSubscribeActivity.this, true, PayResultUtils.TYPE_STORE_SUBSCRIBE, null);
                            }

                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                                Tos.showShortToastSafe(msg);
                                PayResultUtils payResultUtils = new PayResultUtils();
                                // On failure the message is both toasted and passed to the failed
                                // result page.
                                payResultUtils.startPayResultActivity(StoreSubscribeActivity.this, false, PayResultUtils.TYPE_STORE_SUBSCRIBE, msg);
                            }

                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code.
        if (resultCode == SubscribeTimeActivity.RESULT_CODE) {
            // A null result leaves the earlier day and slot unchanged.
            if (data == null) return;
            selectDay = (com.haibin.calendarview.Calendar) data.getSerializableExtra("data");
            service_time_id = data.getIntExtra("service_time_id", -1);
            // Parts are joined without zero padding, so month 3 and day 7 end the text in "-3-7".
            date_time = selectDay.getYear() + "-" + selectDay.getMonth() + "-" + selectDay.getDay();
            mDate.setText(date_time);
            // The time text is the returned day's scheme string.
            mTime.setText(selectDay.getScheme());
        }
    }

}
