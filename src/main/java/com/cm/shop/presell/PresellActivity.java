/*
 * Shows a paged list of presale goods. Each refresh or load-more asks the API for one page, and
 * the callback passes the rows and the last page number to the list widget while showing or hiding
 * an empty-state image. A hint dialog about presale opens when the stored flag says to show it.
 */
package com.cm.shop.presell;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

public class PresellActivity extends BaseActivity {


    @BindView(R.id.team_rv)
    BaseRecyclerView teamRv;
    @BindView(R.id.team_mask)
    ImageView mask;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {

        getmTitleBar().setTitleText("预售");
        // The adapter starts with no items; rows reach the list through teamRv.onSuccess once a
        // page loads.
        PresellAdapter adapter = new PresellAdapter(null);
        teamRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Refresh and load-more both call back here with the page number to fetch.
        teamRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                getPreSellIndex(page);
            }
        });
        teamRv.setAdapter(adapter);

        if (UserInforSPUtils.getShowPresellHint()) {
            // The flag is set to false before the dialog opens, so while it reads back false later
            // visits skip the hint.
            UserInforSPUtils.putShowPresellHint(false);
            new TextDialog(this).showDialog("提示", "【预售】 是Shopora推出的抢先购物模式，您可以先支付小部分定金。抢先拥有心爱宝贝的特价购买权（低于Shopora优惠后的价格）；该商品会在尾款交付后3~5内安排发货。", "我知道了", null, null);
        }
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        // The first request uses the list's own first-page number, not a literal.
        getPreSellIndex(teamRv.getFirstPage());
    }

    private void getPreSellIndex(int page) {
        ApiUtils.getApiUtils().preSellIndex(this, page, new CallBack<PresellIndexBean>() {
            @Override
            public void onSuccess(PresellIndexBean bean) {
                super.onSuccess(bean);
                // The empty image shows only when page 1 returns no list or an empty data list;
                // any other page hides it, even when empty.
                if (page == 1 && (ObjectUtils.isEmpty(bean.getPreSellList()) || ObjectUtils.isEmpty(bean.getPreSellList().getData()))) {
                    //  暂无内容
                    mask.setVisibility(View.VISIBLE);
                    mask.setImageResource(R.mipmap.presell_mask);
                } else {
                    mask.setVisibility(View.GONE);
                }
                if (bean.getPreSellList() != null) {
                    // A null list still ends the request through onSuccess, with no rows and zero
                    // as the last page.
                    teamRv.onSuccess(bean.getPreSellList().getData(), bean.getPreSellList().getLast_page(), null);
                } else {
                    // No list: the refresh or load-more still finishes.
                    teamRv.onSuccess(null, 0, null);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                teamRv.onFailure(message);
            }

            @Override
            public void onLoadView(int index) {
                super.onLoadView(index);
                // The load-state index goes to the list and to the activity's own loadView.
                teamRv.onLoadView(index);
                loadView(index);
            }
        });
    }

    @Override
    protected void delayOnclick(View view) {

    }

}
