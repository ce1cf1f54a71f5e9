/*
 * Shows a member center screen as a two-column list whose header rows hold the user's membership
 * status, a yearly/monthly purchase toggle, an activation-code form and a benefits panel.
 * initConfig inflates those headers and keeps their views in fields. initData then requests the
 * member center data, and the callback fills the status views and saves the response in mVipData.
 * A tap on the buy button combines mVipData with the toggle state in mBuyType to open the payment
 * screen. A successful code redemption marks the stored user as a member and requests the center
 * data again, so the header redraws.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.IntegralGoodsActivity;
import com.cm.shop.mine.adapter.MemberIntegralExchangeAdapter;
import com.cm.shop.mine.adapter.VipGoodsAdapter;
import com.cm.shop.mine.bean.MemberVipBean;
import com.cm.shop.mine.bean.RecGoodsListBean;
import com.cm.shop.mine.bean.VipGoodsBean;
import com.cm.shop.utils.DateUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class MemberActivity extends BaseActivity {


    @BindView(R.id.member_rv)
    BaseRecyclerViewNoRefresh memberRv;
    /**
     * Views inside the user-info header. They stay null until initUserInfoView runs, and both the
     * data callback and onResume write into them.
     */
    private TextView vipDate,vipType,vipName,mTreetTv;
    private ImageView vipHead,payGiftCard;
    /**
     * Index into the server's vip_type list that the buy button uses. The toggle listeners set it,
     * and it starts at the yearly entry, index 0.
     */
    int mBuyType = 0;//0年，1月
    /**
     * Last member-center response. It is null until the first request succeeds, and while it is
     * null the buy button does nothing.
     */
    private MemberVipBean mVipData;
    /**
     * Activation-code input from the activate header, read when the exchange button is tapped.
     */
    private EditText editCode;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("会员中心");
        // The adapter starts with no data. The content here comes from the header rows added
        // below, which appear in the order they are added: user info, purchase options,
        // activation, then benefits.
        VipGoodsAdapter vipGoodsAdapter = new VipGoodsAdapter(null);
        GridNoBugLayoutManager gridNoBugLayoutManager = new GridNoBugLayoutManager(this, 2);
        memberRv.setLayoutManager(gridNoBugLayoutManager);
        vipGoodsAdapter.addHeaderView(initUserInfoView());
        vipGoodsAdapter.addHeaderView(initVipPayView());
        vipGoodsAdapter.addHeaderView(initActivateMemberView());
        vipGoodsAdapter.addHeaderView(initUserEquitysView());
        memberRv.setAdapter(vipGoodsAdapter);
    }


    /**
     * Inflates the user-info header and stores its views in fields, so getVipCenter and onResume
     * can update them after the header is built.
     */
    private View initUserInfoView() {
        View headMemberUserInfo = getLayoutInflater().inflate(R.layout.head_member_user_info, null);
        vipDate = headMemberUserInfo.findViewById(R.id.member_vip_date);
        vipHead = headMemberUserInfo.findViewById(R.id.member_head);
        vipName = headMemberUserInfo.findViewById(R.id.member_name);
        vipType = headMemberUserInfo.findViewById(R.id.member_vip_type);
        mTreetTv = headMemberUserInfo.findViewById(R.id.treet_tv);
        return headMemberUserInfo;
    }

    /**
     * Builds the purchase header. The year and month images act as a two-way toggle: each tap sets
     * mBuyType and swaps both images between their highlighted and dimmed resources.
     */
    private View initVipPayView() {
        View headMemberHeadVipPay = getLayoutInflater().inflate(R.layout.head_member_vip_pay, null);
        ImageView vipYearImg = headMemberHeadVipPay.findViewById(R.id.vip_year_iv);
        ImageView vipMonthIv = headMemberHeadVipPay.findViewById(R.id.vip_month_iv);
        // The free-goods image and the buy button take the activity as listener, so their taps
        // reach delayOnclick.
        headMemberHeadVipPay.findViewById(R.id.vip_freegoods_iv).setOnClickListener(this);
        vipYearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyType = 0;
                vipYearImg.setImageResource(R.mipmap.ic_vip_year_h);
                vipMonthIv.setImageResource(R.mipmap.ic_vip_month_d);
            }
        });
        vipMonthIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyType = 1;
                vipYearImg.setImageResource(R.mipmap.ic_vip_year_d);
                vipMonthIv.setImageResource(R.mipmap.ic_vip_month_h);
            }
        });

        headMemberHeadVipPay.findViewById(R.id.tv_member_buy).setOnClickListener(this);
        return headMemberHeadVipPay;
    }

    /**
     * Refreshes the header by issuing the member-center request. Both initData and a successful
     * code exchange go through it.
     */
    public void setVipView(){
        getVipCenter();
    }

    private View initUserEquitysView() {
        View headMemberEquitys = getLayoutInflater().inflate(R.layout.head_member_equitys, null);
        return headMemberEquitys;
    }

    /**
     * Builds the activation header. The exchange button and the gift-card image both take the
     * activity as listener, and editCode is kept so delayOnclick can read the code.
     */
    private View initActivateMemberView() {
        View headMemberActivate = getLayoutInflater().inflate(R.layout.head_member_activate, null);
        editCode = headMemberActivate.findViewById(R.id.edit_code);
        headMemberActivate.findViewById(R.id.code_exchange).setOnClickListener(this);
        payGiftCard = headMemberActivate.findViewById(R.id.pay_gift_card);
        payGiftCard.setOnClickListener(this);
        return headMemberActivate;
    }

    private View initIntegralExchangeView() {
        View v = getLayoutInflater().inflate(R.layout.head_member_integral_exchange, null);
        v.findViewById(R.id.member_to_integral_exchange).setOnClickListener(this);
        ApiUtils.getApiUtils().recGoodsList(this, new CallBack<RecGoodsListBean>() {
            @Override
            public void onSuccess(RecGoodsListBean data) {
                super.onSuccess(data);
                RecyclerView rv = v.findViewById(R.id.member_integral_exchange_rv);
                MemberIntegralExchangeAdapter memberIntegralExchangeAdapter = new MemberIntegralExchangeAdapter(data.getGoods_list());
                LinearNoBugLayoutManager linearNoBugLayoutManager = new LinearNoBugLayoutManager(MemberActivity.this);
                linearNoBugLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rv.setLayoutManager(linearNoBugLayoutManager);
                memberIntegralExchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RecGoodsListBean.GoodsListBean goodsListBean = (RecGoodsListBean.GoodsListBean) adapter.getData().get(position);
                        Intent intent = new Intent(MemberActivity.this, IntegralGoodsActivity.class);
                        intent.putExtra("goods_id", goodsListBean.getId()+"");
                        intent.putExtra("integral", data.getUser_info().getPay_points()+"");
                        startActivity(intent);
                    }
                });
                rv.setAdapter(memberIntegralExchangeAdapter);
            }
        });
        return v;
    }

    private View initVipExclusiveHeadView() {
        View headMemberVipExclusiveHead = getLayoutInflater().inflate(R.layout.head_member_vip_exclusive_head, null);
        return headMemberVipExclusiveHead;
    }

    @Override
    protected void initViewAndListener() {
    }

    /**
     * The callback of this request writes into the header views created in initConfig, so those
     * views have to exist by the time it returns.
     */
    @Override
    protected void initData() {
        setVipView();
    }

    private void getVipGoodsList(int page) {
        ApiUtils.getApiUtils().vipGoodsList(this, page, new CallBack<VipGoodsBean>() {
            @Override
            public void onSuccess(VipGoodsBean data) {
                super.onSuccess(data);
                memberRv.onSuccess(data.getGoods_list(), data.getTotal_page());
            }

            @Override
            public void onFailure(String errorEvent) {
                super.onFailure(errorEvent);
                memberRv.onFailure(errorEvent);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                memberRv.onLoadView(event);
            }
        });
    }

    /**
     * Fetches the member center and fills the user-info header from the vip_info part of the
     * response.
     */
    private void getVipCenter() {
        ApiUtils.getApiUtils().vipCenter(this, new CallBack<MemberVipBean>() {
            @Override
            public void onSuccess(MemberVipBean data) {
                super.onSuccess(data);
                // Kept for the buy button, which picks its plan from the vip_type list of this
                // response.
                mVipData = data;
                MemberVipBean.VipInfoBean vipInfo = data.getVip_info();
                // Members see their expiry time followed by an expiry label, and non-members see a
                // savings promotion instead.
                vipDate.setText(vipInfo.isIs_vip()?vipInfo.getVip_date_time()+"  到期":"开通尊享会员预计全年可省￥6000+");
                vipType.setText(vipInfo.isIs_vip()?"VIP会员":"普通会员");
                // An empty picture URL leaves the header's default image in place.
                if(!TextUtils.isEmpty(vipInfo.getHead_pic())){
                    GlideUtils.DisPlayRoundedImage(MemberActivity.this,vipInfo.getHead_pic(), vipHead);
                }
                vipName.setText(vipInfo.getUsername());
                List<MemberVipBean.VipTypeBean> vipTypeBeans = data.getVip_type();
                if(vipTypeBeans!=null && vipTypeBeans.size()>0){
                    for (int i = 0; i < vipTypeBeans.size();i++){
                        vipTypeBeans.get(0).setSelect(true);
                    }
                }
            }

            @Override
            public void onFailure(String errorEvent) {
                super.onFailure(errorEvent);
                // A failed request only shows the error as a toast, and the header keeps whatever
                // it showed before.
                Tos.showShortToastSafe(errorEvent);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                // Loading states go to the activity's own loading view, not to the list.
                loadView(event);
            }
        });
    }

    /**
     * Switches on the id of the tapped view. Each case matches one view that a header builder gave
     * this activity as click listener.
     */
    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()){
            case R.id.vip_freegoods_iv:
                startActivity(VipFreeGoodsActivity.class);
                break;
            case R.id.tv_member_buy:
                // Nothing happens until the center data has loaded. For example, with a null
                // mVipData or an empty vip_type list the tap is ignored without any message.
                if (mVipData != null && mVipData.getVip_type() != null && mVipData.getVip_type().size() > mBuyType) {
                    Intent intent = new Intent(MemberActivity.this, MemberPayActivity.class);
                    // The title depends on the locally stored vip flag: 1 gives the renewal title,
                    // and any other value gives the purchase title.
                    intent.putExtra("title", UserInforSPUtils.getUserVip(true) == 1?"续费会员":"购买会员");
                    // The check above ensures the server listed an entry at the selected toggle index.
                    // Choosing monthly needs at least two entries.
                    intent.putExtra("buy_type",mVipData.getVip_type().get(mBuyType).getVip_type()+"");
                    startActivity(intent);
                }
                break;
            case R.id.pay_gift_card:
                Intent intent = new Intent(MemberActivity.this, MemberPayActivity.class);
                intent.putExtra("title", "购买礼品卡");
                // A gift-card purchase opens the same payment screen. It is marked only by the
                // is_gift extra and its own title, and it carries no buy_type.
                intent.putExtra("is_gift", "1");
                startActivity(intent);
                break;
            case R.id.code_exchange:
                // Surrounding spaces are trimmed, so a code made only of spaces counts as empty
                // and gets the prompt toast.
                String codeVip = editCode.getText().toString().trim();
                if (ObjectUtils.isNotEmpty(codeVip)){
                    ApiUtils.getApiUtils().vipExchange(this, codeVip, new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean data) {
                            super.onSuccess(data);
                            // The stored vip flag becomes 1, so the next buy title reads as
                            // renewal. The center is then requested again so the header redraws.
                            UserInforSPUtils.putUserVip(1);
                            setVipView();
                        }

                        @Override
                        public void onFailure(String errorEvent) {
                            super.onFailure(errorEvent);
                            Tos.showShortToastSafe(errorEvent);
                        }
                    });
                }else {
                    Tos.showShortToastSafe("请输入激活码!");
                }
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The period text is refreshed on every resume, and the null check skips it until the
        // header has been inflated.
        if(mTreetTv != null){
            mTreetTv.setText(DateUtils.getCurrentPeriod());
        }
    }
}
