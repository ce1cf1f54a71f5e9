/*
 * Shows one appointment's details, draws its unique code as a QR bitmap on a background thread,
 * and lets the user reschedule or cancel it only while its status is 1. initConfig turns the "id"
 * extra into arrange_id, and initData loads the details and stores arrange_time, shop_id and
 * service_id for the reschedule click to read later. Rescheduling opens SubscribeTimeActivity with
 * the current date and time, and onActivityResult sends the chosen date and slot to the server,
 * then rewrites arrange_time. Cancelling asks for confirmation, marks the code invalid and sets
 * RESULT_CODE with arrange_id as the result for the caller.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.index.activity.SubscribeTimeActivity;
import com.cm.shop.index.bean.ArrangeServiceBean;
import com.cm.shop.mine.bean.ArrangeDetailBean;
import com.cm.shop.widget.TextDialog;
import com.haibin.calendarview.Calendar;

public class MySubscribeDetailActivity extends BaseActivity {
    public static final int REQUEST_CODE = 3030;
    /**
     * Result code set after a successful cancellation; the returned intent carries the extra
     * "arrange_id".
     */
    public static final int RESULT_CODE = 3031;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.arrange_time)
    TextView arrangeTime;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.qr_code_status)
    TextView qrCodeStatus;
    @BindView(R.id.shop_name_z)
    TextView shopNameZ;
    @BindView(R.id.shop_name_en)
    TextView shopNameEn;
    @BindView(R.id.shop_phone)
    TextView shopPhone;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.change_time)
    TextView changeTime;
    @BindView(R.id.cancel_subscribe)
    TextView cancelSubscribe;
    @BindView(R.id.button_ll)
    LinearLayout buttonLl;
    /**
     * Holds -1 when the "id" extra is missing or not a whole number, and -1 is then sent unchanged
     * to the detail, cancel and change-time calls.
     */
    private int arrange_id;
    /**
     * Must keep the shape "date time", with the date as year-month-day and at least five
     * characters of time, because the change-time click splits it on those separators.
     */
    private String arrange_time;
    /**
     * Kept so onDestroy can cancel a QR encoding that is still running.
     */
    private ThreadUtils.Task<Bitmap> task;
    /**
     * Sent as a string extra to the time picker when rescheduling.
     */
    private int shop_id;//门店id
    private int service_id;//服务(项目)id

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("我的预约");
        String id = getIntent().getStringExtra("id");
        if (ObjectUtils.isNotEmpty(id)) {
            try {
                // A non-numeric id throws NumberFormatException here and falls through to -1.
                arrange_id = Integer.parseInt(id);
            } catch (Exception e) {
                arrange_id = -1;
            }
        } else {
            arrange_id = -1;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_subscribe_detail;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        ApiUtils.getApiUtils().arrangeDetail(this, arrange_id, new CallBack<ArrangeDetailBean>() {
            @Override
            public void onSuccess(ArrangeDetailBean bean) {
                super.onSuccess(bean);
                serviceName.setText("预约项目：" + bean.getService_name());
                arrange_time = bean.getArrange_time();
                arrangeTime.setText("预约时间：" + arrange_time);
                shopName.setText("预约门店：" + bean.getShop_name());
                realName.setText("姓　　名：" + bean.getReal_name());
                mobile.setText("电话号码：" + bean.getMobile());
                // Encoding starts before the status check, so an expired appointment still shows
                // its code under the "invalid" label.
                getSyncEncodeQRCode(bean.getUnique_code());
                // Only status 1 shows the buttons and attaches listeners; for any other status the
                // change and cancel views get no listener here.
                if (bean.getStatus() == 1) {
                    qrCodeStatus.setText("扫码使用");
                    buttonLl.setVisibility(View.VISIBLE);
                    // The activity itself is the listener, and delayOnclick tells the two views
                    // apart by id.
                    changeTime.setOnClickListener(MySubscribeDetailActivity.this);
                    cancelSubscribe.setOnClickListener(MySubscribeDetailActivity.this);
                } else {
                    qrCodeStatus.setText("已失效");
                    buttonLl.setVisibility(View.GONE);
                }
                ArrangeDetailBean.ShopBean shop = bean.getShop();
                shopNameZ.setText(shop.getShop_name());
                shopNameEn.setText(shop.getShop_name_en());
                shopPhone.setText(shop.getShop_phone());
                shopAddress.setText(shop.getShop_address());
                // Stored for the reschedule intent, which cannot be built until this response
                // arrives.
                shop_id = bean.getShop_id();
                service_id = bean.getService_id();
            }

            @Override
            public void onFailure(String failure) {
                super.onFailure(failure);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
            }
        });
    }

    private void getSyncEncodeQRCode(final String unique_code) {
        task = new ThreadUtils.Task<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                // The 200-pixel base is scaled by the width proportion and truncated by the int
                // cast, so a factor of 1.5 gives 300 and 1.333 gives 266.
                int https_size = (int) (200f * ProportionUtils.getWidthProportion());
                return QRCodeEncoder.syncEncodeQRCode(unique_code, https_size);
            }

            @Override
            public void onSuccess(Bitmap result) {
                // The result can arrive after the activity is gone or its views are unbound, so
                // the bitmap is set only while the activity and the view still exist.
                if (result != null && !isDestroyed() && qrCode != null)
                    qrCode.setImageBitmap(result);
            }

            // A cancelled or failed encoding leaves the QR view empty, with no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        };
        // Runs on a single background thread; onSuccess is delivered back for the UI update.
        ThreadUtils.executeBySingle(task);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.change_time: {
                Intent intent = new Intent(this, SubscribeTimeActivity.class);
                // s[0] is the date and s[1] the time; the date parts are parsed as ints, so "03"
                // becomes 3.
                String[] s = arrange_time.split(" ");
                String[] split = s[0].split("-");
                Calendar selectCalendar = new Calendar();
                selectCalendar.setYear(Integer.parseInt(split[0]));
                selectCalendar.setMonth(Integer.parseInt(split[1]));
                selectCalendar.setDay(Integer.parseInt(split[2]));
                // The first five time characters, HH:mm, ride in the calendar scheme, for example
                // "14:30:00" gives "14:30".
                selectCalendar.setScheme(s[1].substring(0, 5));
                intent.putExtra("data", selectCalendar);
                intent.putExtra("shop_id", shop_id + "");
                intent.putExtra("service_id", service_id + "");
                // The picker's answer is handled in onActivityResult, which checks only the result
                // code.
                startActivityForResult(intent, SubscribeTimeActivity.REQUEST_CODE);
            }
            break;
            case R.id.cancel_subscribe: {
                // Only the confirm branch calls the server; "think again" just closes the dialog.
                new TextDialog(this).showDialog("提示", "您确定取消预约吗?", "确定", "我再想想", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        ApiUtils.getApiUtils().cancelArrange(MySubscribeDetailActivity.this, arrange_id, new CallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                super.onSuccess(bean);
                                Tos.showShortToastSafe("取消成功!");
                                // The local view is updated to the expired state instead of
                                // reloading the details.
                                buttonLl.setVisibility(View.GONE);
                                qrCodeStatus.setText("已失效");
                                scrollView.scrollTo(0, 0);
                                // The launching intent is reused as the result data; the activity
                                // stays open, so the caller sees the result only once the user
                                // leaves.
                                setResult(RESULT_CODE, getIntent().putExtra("arrange_id", arrange_id));
                            }

                            @Override
                            public void onFailure(String failure) {
                                super.onFailure(failure);
                                Tos.showShortToastSafe(failure);
                            }
                        });
                    }

                    @Override
                    public void doselectNo() {
                        super.doselectNo();
                    }
                });
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending encode from delivering after destruction; onSuccess also
        // guards against that on its own.
        if (task != null) {
            ThreadUtils.cancel(task);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than the request code, so any child returning
        // SubscribeTimeActivity.RESULT_CODE lands here.
        switch (resultCode) {
            case SubscribeTimeActivity.RESULT_CODE: {
                if (data == null) {
                    return;
                }
                final Calendar selectCalendar = (Calendar) data.getSerializableExtra("data");
                // Built without zero padding, so month 3 and day 9 give "-3-9".
                final String date_time = selectCalendar.getYear() + "-" + selectCalendar.getMonth() + "-"
                        + selectCalendar.getDay();
                // Falls back to -1 when the picker sent no slot id.
                int service_time_id = data.getIntExtra("service_time_id", -1);
                ApiUtils.getApiUtils().changeArrangeTime(this, arrange_id, date_time, service_time_id, new CallBack<ArrangeServiceBean>() {
                    @Override
                    public void onSuccess(ArrangeServiceBean bean) {
                        super.onSuccess(bean);
                        Tos.showShortToastSafe("更改成功!");
                        // Rebuilt in the same "date time" shape the click handler splits: scheme
                        // "14:30" becomes "14:30:00", so a second reschedule still finds five time
                        // characters.
                        arrange_time = date_time + " " + selectCalendar.getScheme() + ":00";
                        scrollView.scrollTo(0, 0);
                        arrangeTime.setText("预约时间：" + arrange_time);
                    }

                    @Override
                    public void onFailure(String failure) {
                        super.onFailure(failure);
                        Tos.showShortToastSafe(failure);
                    }
                });
            }
            break;
            default:
                break;
        }
    }
}
