/*
 * Lets the user pick one exchange item from a paged list and hands the choice back to the caller.
 * Each page is requested with the clerk_code from the starting intent. checkClerk loads each page
 * into the list, records the clerk id from page 1, and on a reload restores or clears the current
 * pick. The item click listener moves a single selection flag and updates the name and price
 * texts. Confirming puts the chosen item and the clerk id into the result intent under RESULT_CODE
 * and finishes.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.adapter.MemberBuyAdapter;
import com.cm.shop.mine.bean.CheckClerkBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class MemberBuyActivity extends BaseActivity {

    @BindView(R.id.member_buy_rv)
    BaseRecyclerView memberBuyRv;
    @BindView(R.id.confirm_buy)
    TextView confirmBuy;
    @BindView(R.id.member_buy_name)
    TextView memberBuyName;
    @BindView(R.id.member_buy_price)
    TextView memberBuyPrice;
    public static final int REQUEST_CODE = 5213;
    public static final int RESULT_CODE = 5214;
    /**
     * Taken from the launch intent and sent with every page request.
     */
    private String clerk_code;
    /**
     * Read from the first page's response and returned together with the pick.
     */
    private int clerk_id;
    /**
     * Adapter index of the picked item, or -1 when nothing is picked. Only one item carries the
     * select flag at a time.
     */
    private int selectPosition = -1;
    private MemberBuyAdapter memberBuyAdapter;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("会员换购");
        clerk_code = getIntent().getStringExtra("clerk_code");
        memberBuyRv.setLayoutManager(new LinearNoBugLayoutManager(MemberBuyActivity.this));
        memberBuyAdapter = new MemberBuyAdapter(null);
        memberBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag on the old pick before setting the new one. For example, moving
                // from item 2 to item 5 unflags 2, flags 5 and sets selectPosition to 5. The full
                // data refresh then redraws both rows.
                if (selectPosition !=-1){
                    CheckClerkBean.GoodsListBean previousSelected= (CheckClerkBean.GoodsListBean) adapter.getData().get(selectPosition);
                    previousSelected.setSelect(false);
                }
                CheckClerkBean.GoodsListBean goodsListBean = (CheckClerkBean.GoodsListBean) adapter.getData().get(position);
                goodsListBean.setSelect(true);
                selectPosition = position;
                adapter.notifyDataSetChanged();
                memberBuyName.setText("换购商品原价：¥" + goodsListBean.getGoods_price());
                memberBuyPrice.setText("¥" + goodsListBean.getExchange_price());
            }
        });
        memberBuyRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                checkClerk(page);
            }
        });
        memberBuyRv.setAdapter(memberBuyAdapter);
    }

    @Override
    protected void initData() {
        // The first request uses the list's own first-page number.
        checkClerk(memberBuyRv.getFirstPage());
    }

    private void checkClerk(int page) {
        ApiUtils.getApiUtils().checkClerk(this, clerk_code, page, new CallBack<CheckClerkBean>() {
            @Override
            public void onSuccess(CheckClerkBean data) {
                super.onSuccess(data);
                if (page == 1) {
                    clerk_id = data.getClerk().getId();
                }
                List<CheckClerkBean.GoodsListBean> goods_list = data.getGoods_list();
                // On a page-1 reload, an existing pick is kept if its index still falls within the
                // new list. For example, with selectPosition 3 and a two-item page the index is
                // out of range, so the pick is cleared and the texts reset to empty and a bare
                // currency sign.
                if (page == 1 && selectPosition != -1) {
                    if (selectPosition < goods_list.size()) {
                        CheckClerkBean.GoodsListBean goodsListBean = goods_list.get(selectPosition);
                        goodsListBean.setSelect(true);
                        memberBuyName.setText("换购商品原价：¥" + goodsListBean.getGoods_price());
                        memberBuyPrice.setText("¥" + goodsListBean.getExchange_price());
                    } else {
                        selectPosition = -1;
                        memberBuyName.setText("");
                        memberBuyPrice.setText("￥");
                    }
                }
                memberBuyRv.onSuccess(goods_list, data.getTotal_page(), null);
            }

            @Override
            public void onFailure(String errorEvent) {
                super.onFailure(errorEvent);
                memberBuyRv.onFailure(errorEvent);
            }

            @Override
            public void onLoadView(int event) {
                super.onLoadView(event);
                memberBuyRv.onLoadView(event);
                // The loading state goes both to the list and to the activity's own loading view.
                loadView(event);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        confirmBuy.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.confirm_buy:
                // The size check also catches an index left over from an earlier, longer list.
                if (selectPosition == -1 || selectPosition >= memberBuyAdapter.getData().size()) {
                    Tos.showShortToastSafe("请选择换购商品哦~");
                    return;
                }
                CheckClerkBean.GoodsListBean goodsListBean = memberBuyAdapter.getData().get(selectPosition);
                // The result reuses the intent that started this screen, so its original extras
                // travel back along with data and clerk_id.
                Intent intent = getIntent();
                intent.putExtra("data", goodsListBean);
                intent.putExtra("clerk_id", clerk_id);
                setResult(RESULT_CODE, intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_member_buy;
    }
}
