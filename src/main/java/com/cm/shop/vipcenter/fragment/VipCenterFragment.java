/*
 * Builds the VIP center screen as a two-column recycler list whose adapter carries four inflated
 * header views: user info, plan choice with buy, activation code, and equity. initConfig must run
 * first because it creates the header views; initData then fetches vipCenter, whose callback fills
 * those views and keeps the result in mVipData. Taps on the plan images set mBuyType, which
 * indexes the stored vip_type list when the buy button opens the payment screen. The other buttons
 * register the fragment itself as listener, and delayOnclick dispatches on their view ids.
 */
package com.cm.shop.vipcenter.fragment;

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
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.IntegralGoodsActivity;
import com.cm.shop.mine.activity.MemberPayActivity;
import com.cm.shop.mine.activity.VipFreeGoodsActivity;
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

/**
 * 会员中心
 */
public class VipCenterFragment extends BaseFragment {


    /**
     * Filled by VipCenterFragment_ViewBinding and set back to null when it unbinds, so it is only
     * usable between bind and unbind.
     */
    @BindView(R.id.member_rv)
    BaseRecyclerViewNoRefresh memberRv;

    /**
     * 0 after a tap on the year image and 1 after a tap on the month image. It is used as an index
     * into the vip_type list, so it starts at the first plan.
     */
    int mBuyType = 0;
    private ImageView vipHead;
    private TextView vipName;
    private TextView vipType;
    private EditText editCode;
    private ImageView payGiftCard;
    private TextView vipDate;
    /**
     * Null until the first vipCenter success; the buy branch checks it before reading plans.
     */
    private MemberVipBean mVipData;
    /**
     * Null until initUserInfoView runs, which is why onResume checks it.
     */
    private TextView mTreetTv;

    /**
     * Headers are added in this order and are shown in this order above the grid items. The views
     * they cache must exist before getVipCenter's callback writes to them.
     */
    @Override
    protected void initConfig(Bundle savedInstanceState) {
        VipGoodsAdapter adapter = new VipGoodsAdapter(null);
        GridNoBugLayoutManager gridNoBugLayoutManager = new GridNoBugLayoutManager(getActivity(),2);
        memberRv.setLayoutManager(gridNoBugLayoutManager);
        adapter.addHeaderView(initUserInfoView());
        adapter.addHeaderView(initVipPayView());
        adapter.addHeaderView(initActivateMemberView());
        adapter.addHeaderView(initUserEquitysView());
        memberRv.setAdapter(adapter);
    }

    private View initUserInfoView(){
        // Inflated with no parent. It caches the five views that getVipCenter and onResume later
        // update.
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_user_info, null);
        vipDate = mHeaderView.findViewById(R.id.member_vip_date);
        vipHead = mHeaderView.findViewById(R.id.member_head);
        vipName = mHeaderView.findViewById(R.id.member_name);
        vipType = mHeaderView.findViewById(R.id.member_vip_type);
        mTreetTv = mHeaderView.findViewById(R.id.treet_tv);
        return mHeaderView;
    }

    /**
     * The free-goods and buy ids registered here with the fragment as listener are the ones
     * delayOnclick switches on.
     */
    private View initVipPayView(){
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_vip_pay, null);
        ImageView yealIv = mHeaderView.findViewById(R.id.vip_year_iv);
        ImageView monthIv = mHeaderView.findViewById(R.id.vip_month_iv);
        mHeaderView.findViewById(R.id.vip_freegoods_iv).setOnClickListener(this);
        // Only the image swap and mBuyType change here. For example, a month tap sets 1, so the
        // next buy sends the vip_type of the second plan.
        yealIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyType = 0;
                yealIv.setImageResource(R.mipmap.ic_vip_year_h);
                monthIv.setImageResource(R.mipmap.ic_vip_month_d);
            }
        });
        monthIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyType = 1;
                yealIv.setImageResource(R.mipmap.ic_vip_year_d);
                monthIv.setImageResource(R.mipmap.ic_vip_month_h);
            }
        });

        mHeaderView.findViewById(R.id.tv_member_buy).setOnClickListener(this);
        return mHeaderView;
    }
    /**
     * Refetches the VIP center. It is called from initData and again after a successful code
     * exchange to show the new state.
     */
    public void setVipView(){
        getVipCenter();
    }
    private View initUserEquitysView(){
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_equitys, null);
        return mHeaderView;
    }
    private View initActivateMemberView(){
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_activate, null);
        editCode = mHeaderView.findViewById(R.id.edit_code);
        // The fragment handles this button in the code_exchange branch, which reads editCode.
        mHeaderView.findViewById(R.id.code_exchange).setOnClickListener(this);
        payGiftCard = mHeaderView.findViewById(R.id.pay_gift_card);
        payGiftCard.setOnClickListener(this);
        return mHeaderView;
    }

    private View initIntegralExchangeView(){
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_integral_exchange, null);
        mHeaderView.findViewById(R.id.member_to_integral_exchange).setOnClickListener(this);
        // The request starts as soon as the header is built. The recycler gets its layout manager
        // and adapter only inside the callback, so it stays empty until a response arrives.
        ApiUtils.getApiUtils().recGoodsList(getActivity(), new CallBack<RecGoodsListBean>() {
            @Override
            public void onSuccess(RecGoodsListBean result) {
                super.onSuccess(result);
                RecyclerView rv = mHeaderView.findViewById(R.id.member_integral_exchange_rv);
                MemberIntegralExchangeAdapter adapter = new MemberIntegralExchangeAdapter(result.getGoods_list());
                LinearNoBugLayoutManager nsLayoutManager = new LinearNoBugLayoutManager(getActivity());
                nsLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rv.setLayoutManager(nsLayoutManager);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast assumes the adapter holds the goods_list items it was built
                        // with.
                        RecGoodsListBean.GoodsListBean item = (RecGoodsListBean.GoodsListBean) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), IntegralGoodsActivity.class);
                        intent.putExtra("goods_id",""+item.getId());
                        // Pay points come from the same result the callback captured and are sent
                        // as text, as goods_id is.
                        intent.putExtra("integral",""+ result.getUser_info().getPay_points());
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
            }
        });

        return mHeaderView;
    }

    private View initVipExclusiveHeadView(){
        View mHeaderView = getLayoutInflater().inflate(R.layout.head_member_vip_exclusive_head, null);
        return mHeaderView;
    }


    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        setVipView();
    }

    /**
     * Forwards success (goods list and total page count), failure, and load state straight to
     * memberRv, which handles paging.
     */
    private void getVipGoodsList(int page){
        ApiUtils.getApiUtils().vipGoodsList(getActivity(), page, new CallBack<VipGoodsBean>() {
            @Override
            public void onSuccess(VipGoodsBean result) {
                super.onSuccess(result);
                memberRv.onSuccess(result.getGoods_list(), result.getTotal_page());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                memberRv.onFailure(msg);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                memberRv.onLoadView(type);
            }
        });
    }

    /**
     * Refreshes the period text every time the fragment resumes. The null check skips it when the
     * user-info header has not been inflated yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mTreetTv != null){
            mTreetTv.setText(DateUtils.getCurrentPeriod());
        }
    }

    /**
     * On success, stores the result for the buy button and fills the user-info header. Failures
     * show the message as a toast, and load states go to the base fragment's loadView.
     */
    private void getVipCenter() {
        ApiUtils.getApiUtils().vipCenter(getActivity(), new CallBack<MemberVipBean>() {
            @Override
            public void onSuccess(MemberVipBean result) {
                super.onSuccess(result);
                mVipData = result;
                MemberVipBean.VipInfoBean vipInfo = result.getVip_info();
                // A VIP sees the expiry date followed by "到期"; any other user sees the promotional
                // line instead.
                vipDate.setText(vipInfo.isIs_vip() ? vipInfo.getVip_date_time()+"  到期" : "开通尊享会员预计全年可省￥6000+");
                vipType.setText(vipInfo.isIs_vip() ? "VIP会员" : "普通会员");
                // An empty avatar URL skips the load and leaves the current image in place.
                if(!TextUtils.isEmpty(vipInfo.getHead_pic())) {
                    GlideUtils.DisPlayRoundedImage(getActivity(), vipInfo.getHead_pic(), vipHead);
                }
                vipName.setText(vipInfo.getUsername());
                List<MemberVipBean.VipTypeBean> vipTypes = result.getVip_type();
                // Each pass marks only the first plan as selected. Other entries keep whatever
                // select flag they arrived with.
                if(vipTypes != null && vipTypes.size() > 0) {
                    for (int i = 0;i<vipTypes.size(); i++) {
                        vipTypes.get(0).setSelect(true);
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
    }



    @Override
    protected int initLayoutId() {
        return R.layout.fragment_vipcenter;
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.vip_freegoods_iv:
                startActivity(VipFreeGoodsActivity.class);
                break;
            case R.id.tv_member_buy:
                // Taps on buy do nothing until a vipCenter result lists a plan at mBuyType. buy_type
                // is the vip_type at mBuyType, sent as a string.
                if(mVipData != null && mVipData.getVip_type() != null && mVipData.getVip_type().size() > mBuyType){
                        Intent intent = new Intent(getActivity(), MemberPayActivity.class);
                        // The title depends on the locally stored VIP flag: 1 gives the renew
                        // title and any other value gives the buy title.
                        intent.putExtra("title",UserInforSPUtils.getUserVip(true) == 1 ? "续费会员" :  "购买会员");
                        intent.putExtra("buy_type",""+mVipData.getVip_type().get(mBuyType).getVip_type());
                        startActivity(intent);
                }
                break;
            // Opens the same payment screen with is_gift set to "1" and no buy_type, so no plan
            // choice is needed.
            case R.id.pay_gift_card:
                Intent intent = new Intent(getActivity(),MemberPayActivity.class);
                intent.putExtra("title","购买礼品卡");
                intent.putExtra("is_gift","1");
                startActivity(intent);
                break;
            case R.id.code_exchange:
                // Trimmed first, so input made only of spaces counts as empty and shows the prompt
                // toast.
                String   code = editCode.getText().toString().trim();
                //激活

                if(ObjectUtils.isNotEmpty(code)) {
                    ApiUtils.getApiUtils().vipExchange(getActivity(), code, new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            super.onSuccess(result);
                            // Marks the user as VIP locally before refetching, so the next buy tap
                            // already shows the renew title.
                            UserInforSPUtils.putUserVip(1);
                            setVipView();
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Tos.showShortToastSafe(msg);
                        }
                    });
                }else{
                    Tos.showShortToastSafe("请输入激活码!");
                }
                break;
        }
    }

}
