/*
 * Shows a four-entry grid of share targets, filled from the title, text, link, mini-program path,
 * image and share type passed in through the launching Intent. initConfig must run before
 * initViewAndListener, because the list built there copies the fields read from the extras into
 * every ShareBean. Tapping a grid entry is handled by ShareAdapter, and tapping the view bound to
 * share_LL closes the screen.
 */
package share.cm.utils.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

/**
 * @Description 分享-支持多种分享方式
 */


public class ShareActivity extends BaseActivity {

    @BindView(R.id.share_LL)
    View shareLL;
    @BindView(R.id.share_rv)
    RecyclerView shareRv;

    private String title; //分享标题
    private String msg; //分享内容
    private String url; //分享地址
    private String wxPath; //小程序分享参数
    private String imageUrl; //分享图片url
    private String imagePath; //分享图片路径
    /**
     * Read from the "ShareType" extra, falling back to ShareType.SHARE_DEFAULT when the extra is
     * absent, and passed on unchanged to ShareUtils.
     */
    private int shareType; //1:二级分享
    private ShareAdapter adapter;

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.INVISIBLE);
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        msg=intent.getStringExtra("msg");
        url=intent.getStringExtra("url");
        wxPath=intent.getStringExtra("wxPath");
        imageUrl=intent.getStringExtra("imageUrl");
        imagePath=intent.getStringExtra("imagePath");
        shareType=intent.getIntExtra("ShareType",ShareType.SHARE_DEFAULT);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewAndListener() {
        shareLL.setOnClickListener(this);
        ArrayList<ShareBean> shareBean= getShareBean();
        adapter=new ShareAdapter(shareBean);
        // Four columns, so the four entries built by getShareBean fit on one row.
        GridNoBugLayoutManager homeConfigManager=new GridNoBugLayoutManager(getmContext(),4);
        shareRv.setLayoutManager(homeConfigManager);
        shareRv.setAdapter(adapter);
    }

    @NonNull
    private ArrayList<ShareBean> getShareBean() {
        ArrayList<ShareBean>list=new ArrayList<>();
        // The labels double as keys, since ShareAdapter and ShareUtils compare against these exact
        // strings. name and ico are paired by index, so both arrays must keep the same order and
        // length.
        String[]name=new String[]{"微信","朋友圈","微博","QQ"};
        int[] ico=new int[]{R.mipmap.icon_share_weixin,R.mipmap.icon_share_circle,R.mipmap.icon_share_sina,R.mipmap.icon_share_qq};
        for (int i=0;i<name.length;i++){
            list.add(new ShareBean(name[i],ico[i],title,msg,url,wxPath,imageUrl,imagePath,shareType));
        }
        return list;
    }

    @Override
    protected void delayOnclick(View v) {
        if (v.getId()==R.id.share_LL) {
            finishActivity("1");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        setAnimType("1");
    }

}
