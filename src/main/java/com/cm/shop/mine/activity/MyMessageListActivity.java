/*
 * Shows one paged list in a single recycler view. The int "type" extra picks the list: three
 * message kinds share one adapter and one request, and two follower/following lists use their own
 * adapter and requests. initConfig must run before initData, because it sets mType, the adapter
 * and the shared callBack, which initData and the paging listener both pass to ApiUtils. Every
 * response, whichever request made it, comes back through that one callBack. The callBack casts
 * the result according to mType and hands the rows and total page count to rv.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.adapter.MessageListAdapter;
import com.cm.shop.mine.adapter.MyFansOrFocusAdapter;
import com.cm.shop.mine.bean.MessageListBean;
import com.cm.shop.mine.bean.MyFansOrFocusBean;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

public class MyMessageListActivity extends BaseActivity {
    /**
     * Accepted values of the "type" intent extra; FANS is also used when the extra is absent.
     */
    public static int FANS  = 1;
    public static int PRAISE  = 2;
    public static int COMMENT  = 3;
    public static int MY_FANS  = 4;
    public static int MY_ATTENTION  = 5;
    /**
     * Read once in initConfig; it decides the title, the adapter, which request runs and how
     * callBack casts its result.
     */
    private int mType;
    @BindView(R.id.my_fans_or_attention_rv)
    BaseRecyclerView rv;
    /**
     * Shared by every request on this screen; it is created at the end of initConfig, so no
     * request may start before then.
     */
    private CallBack<Object> callBack;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_fans_or_attenation;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // A value outside 1..5 matches no branch here, which leaves adapter null. It also matches
        // no branch in initData, so no request runs.
        mType = getIntent().getIntExtra("type", FANS);
        BaseQuickAdapter adapter = null;
        if (mType == FANS){
            getmTitleBar().setTitleText("我的粉丝");
            // FANS, PRAISE and COMMENT share this adapter and differ only in title; mType is sent
            // with messageList to tell them apart.
            adapter = new MessageListAdapter(null);
        }else if (mType == PRAISE){
            getmTitleBar().setTitleText("点赞");
            adapter = new MessageListAdapter(null);
        }else if (mType == COMMENT){
            getmTitleBar().setTitleText("评论");
            adapter = new MessageListAdapter(null);
        }else if (mType == MY_FANS){
            getmTitleBar().setTitleText("我的粉丝");
            // mType is passed so the one adapter class can serve both the fans and the following
            // lists.
            adapter = new MyFansOrFocusAdapter(null,mType);
        }else if (mType == MY_ATTENTION){
            getmTitleBar().setTitleText("我的关注");
            adapter = new MyFansOrFocusAdapter(null,mType);
        }


        rv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // rv calls this with the page to fetch on refresh or load-more; the dispatch mirrors
        // initData so paging repeats the request used for the first load.
        rv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                if (mType == FANS || mType == PRAISE || mType == COMMENT){
                    messageList(page);
                }else if (mType == MY_FANS){
                    myFans(page);
                }else if (mType == MY_ATTENTION){
                    myFocus( page);
                }
            }
        });
        rv.setAdapter(adapter);

        callBack = new CallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (mType == FANS || mType == PRAISE || mType == COMMENT){

                    // The cast relies on messageList answering with a MessageListBean; any other
                    // type would throw ClassCastException.
                    MessageListBean bean = (MessageListBean) obj;
                    rv.onSuccess(bean.getMessage(), bean.getTotal_page(),null);
                }else if (mType == MY_FANS || mType == MY_ATTENTION){
                    MyFansOrFocusBean bean = (MyFansOrFocusBean) obj;
                    // Both follower lists read their rows from getFans(), MY_ATTENTION included.
                    rv.onSuccess(bean.getFans(), bean.getTotal_page(),null);
                }

            }


            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                rv.onFailure(message);
            }

            @Override
            public void onLoadView(int type) {
                super.onLoadView(type);
                rv.onLoadView(type);
                loadView( type);
            }
        };
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        if (mType == FANS || mType == PRAISE || mType == COMMENT){
            // The first page number is taken from rv, so the initial request uses the same
            // numbering rv later passes to the paging listener.
            messageList(rv.getFirstPage());
        }else if (mType == MY_FANS){
            myFans(rv.getFirstPage());
        }else if (mType == MY_ATTENTION){
            myFocus(rv.getFirstPage());
        }
    }


    @Override
    protected void delayOnclick(View v) {

    }

    private void messageList(int page){
        // Only this request sends mType; the follower requests send just the page.
        ApiUtils.getApiUtils().messageList(this, mType,page,callBack);
    }


   private void myFans(int page){
       ApiUtils.getApiUtils().myFans(this,  page,callBack);
   }

   private void myFocus(int page){
       ApiUtils.getApiUtils().myFocus(this,  page,callBack);
   }
}
