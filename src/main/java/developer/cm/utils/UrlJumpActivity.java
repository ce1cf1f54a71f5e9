/*
 * Test screen for URL-driven navigation, made of a list of label-and-link pairs built on
 * UCS.BASE_URL, a text field and a start button. Tapping a row through UrlJumpAdapter copies its
 * link into the field via setEtText and opens it. The start button sends whatever the field holds
 * to MatchingUrlUtils, so a copied link can be edited and sent again.
 */
package developer.cm.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class UrlJumpActivity extends BaseActivity {

    @BindView(R.id.url_jump_RV)
    RecyclerView urlJumpRV;
    @BindView(R.id.url_jump_url)
    EditText urlJumpUrl;
    @BindView(R.id.url_jump_start)
    Button urlJumpStart;

    private UrlJumpAdapter urlJumpAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_url_jump;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("跳转类测试");
    }

    @Override
    protected void initViewAndListener() {
        urlJumpStart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    @Override
    protected void delayOnclick(View v) {
        // Only the start button's id is handled; any other id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.url_jump_start:
                // The field text is trimmed before it reaches MatchingUrlUtils; an empty field
                // passes an empty string.
                MatchingUrlUtils.startActivity(this, urlJumpUrl.getText().toString().trim());
                break;
        }
    }


    /**
     * 功能：测试链接地址的初始化
     */
    private void initRecyclerView() {
        urlJumpRV.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Each entry has the form label,link and UrlJumpAdapter splits it on commas, taking only
        // the first two pieces. A link containing a comma would therefore be cut at that comma,
        // and an entry without any comma would fail when its row is bound.
        List<String> list = new ArrayList<>();
        // This entry becomes the label 首页 and the link BASE_URL followed by tabbar?type=0; the
        // other tabbar entries differ only in that type value.
        list.add("首页," + UCS.BASE_URL + "tabbar" + "?type=0");
        list.add("分类," + UCS.BASE_URL + "tabbar" + "?type=1");
        list.add("社区," + UCS.BASE_URL + "tabbar" + "?type=2");
        list.add("我的," + UCS.BASE_URL + "tabbar" + "?type=3");
        list.add("用户中心," + UCS.BASE_URL + "usercenter" + "?user_id=" + 782);
        list.add("我的卡包-提货卡," + UCS.BASE_URL + "cardpackage" + "?type=" + 0);
        list.add("我的卡包-VIP年卡," + UCS.BASE_URL + "cardpackage" + "?type=" + 1);
        list.add("我的卡包-VIP体验卡," + UCS.BASE_URL + "cardpackage" + "?type=" + 2);
        list.add("我的卡包-门店卡," + UCS.BASE_URL + "cardpackage" + "?type=" + 3);
        list.add("我的收益," + UCS.BASE_URL + "earning");
        list.add("我的邀请," + UCS.BASE_URL + "invitation");
        list.add("我的消息," + UCS.BASE_URL + "message");
        list.add("购物车," + UCS.BASE_URL + "cart");
        list.add("积分商城-所有," + UCS.BASE_URL + "integral" + "?type=" + 0);
        list.add("积分商城-普通商品," + UCS.BASE_URL + "integral" + "?type=" + 1);
        list.add("积分商城-优惠券," + UCS.BASE_URL + "integral" + "?type=" + 2);
        list.add("积分商城-VIP体验卡," + UCS.BASE_URL + "integral" + "?type=" + 3);
        list.add("优惠券," + UCS.BASE_URL + "coupon");
        list.add("VIP," + UCS.BASE_URL + "vip");
        list.add("皮肤测试," + UCS.BASE_URL + "skin");
        list.add("订单详情," + UCS.BASE_URL + "order" + "?type=" + 0 + "&id=" + 1377);
        list.add("帖子详情," + UCS.BASE_URL + "dynamic" + "?dy_id=" + 123);
        list.add("商品详情," + UCS.BASE_URL + "goods" + "?goods_id=" + 1950 + "&item_id=" + 0);
        list.add("WebView," + UCS.BASE_URL + "web" + "?url=https://shop.example/mobile/community/fish" + "&title=" + "我是标题");
        list.add("精选板块," + UCS.BASE_URL + "best" + "?title=" + "测试精选" + "&id=" + 1);
        list.add("购买会员," + UCS.BASE_URL + "pay_vip" + "?title=" + "购买会员" + "&is_gift=" + 1 + "&buy_type=" + 0);
        list.add("预约详情," + UCS.BASE_URL + "arrange_detail" + "?id=" + 8);
        urlJumpAdapter = new UrlJumpAdapter(list);
        urlJumpRV.setAdapter(urlJumpAdapter);
    }

    /**
     * Called by UrlJumpAdapter on a row tap, before the link is opened, so the field always shows
     * the last tapped link, ready to be edited and resent.
     */
    public void setEtText(String url) {
        urlJumpUrl.setText(url);
    }
}
