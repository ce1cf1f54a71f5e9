/*
 * Lets the user pick one tag (brand, category or place), hands it to the caller through setResult
 * with RESULT_CODE, and closes. Choices come from the recent-tag header, the nearby places list,
 * or a sub-screen started with REQUEST_CODE whose returned extras reach onActivityResult. All of
 * these end in setResultAndSave, which also keeps the recent tags as JSON in user preferences. The
 * nearby list and the place picker need a location fix, requested in initData and again when place
 * is tapped before a fix has arrived.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.adapter.SelectTagsAdapter;
import com.cm.shop.community.bean.GaodeBean;
import com.cm.shop.community.bean.RecordTagsSearchBean;
import com.cm.shop.framwork.api.RequestUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.AmapUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.navigation.TagsSearchBar;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择标签
 */
public class SelectTagsActivity extends BaseActivity {

    @BindView(R.id.select_tags_bar)
    TagsSearchBar selectTagsBar;

    @BindView(R.id.select_tags_rv)
    RecyclerView selectTagsRv;

    /**
     * tagAdapter wraps recordTagsSearchBeans itself, so saveSPAndRefresh edits that list in place
     * and then calls notifyDataChanged.
     */
    private TagAdapter<RecordTagsSearchBean> tagAdapter;
    private List<RecordTagsSearchBean> recordTagsSearchBeans;

    private SelectTagsAdapter selectTagsAdapter;
    public static final int REQUEST_CODE = 3000;
    public static final int RESULT_CODE = 3001;
    /**
     * Full nearby list from the last successful request, null until then; the recycler may show
     * only its first three items.
     */
    private List<GaodeBean.MapBean> map;
    /**
     * Latest fix; valid only once hasLocationFix is true.
     */
    private double latitude;
    private double longitude;
    private AmapUtils amapUtils;
    /**
     * Becomes true in onLocationPermission. Until then, and until a fix has arrived, tapping place
     * asks for permission and a location first and opens the place picker on that fix.
     */
    private boolean isGetLocationPermissions = false;
    /**
     * Becomes true once a location fix has arrived and latitude/longitude hold it.
     */
    private boolean hasLocationFix = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_select_tags;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        selectTagsRv.setLayoutManager(new LinearNoBugLayoutManager(this));
        // Starts with no data; the type header is added first and the recent-tags header second,
        // so they appear in that order above the places.
        selectTagsAdapter = new SelectTagsAdapter(null);
        selectTagsAdapter.addHeaderView(initTypeHead());
        selectTagsAdapter.addHeaderView(initRecordHead());
        selectTagsRv.setAdapter(selectTagsAdapter);
        selectTagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are nearby places, so they are returned with type "3", the type drawn with
                // the place icon, and id 0.
                String name = ((GaodeBean.MapBean) adapter.getData().get(position)).getName();
                setResultAndSave(name, "3",0);
            }
        });

        EditText search = selectTagsBar.getSearchET();
        // Not focusable, so a tap does not open the keyboard; the click is handled in delayOnclick
        // instead.
        search.setFocusable(false);
        search.setOnClickListener(this);
        selectTagsBar.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity("1");
            }
        });

    }

    private View initRecordHead() {
        View inflate = getLayoutInflater().inflate(R.layout.head_select_tags_record, null);
        TagFlowLayout mFlowLayout = inflate.findViewById(R.id.search_recent_fl);
        // A null or empty parse result is replaced by a new list, so later adds and removes never
        // meet null.
        recordTagsSearchBeans = RequestUtils.getRequestUtils().parseString2List(UserInforSPUtils.getRecentTagSearchJson(), RecordTagsSearchBean.class);
        if (ObjectUtils.isEmpty(recordTagsSearchBeans)){
            recordTagsSearchBeans=new ArrayList<>();
        }
        tagAdapter = new TagAdapter<RecordTagsSearchBean>(recordTagsSearchBeans) {
            @Override
            public View getView(FlowLayout parent, int position, RecordTagsSearchBean recordTagsSearchBean) {
                LinearLayout mlayout = (LinearLayout) LayoutInflater.from(SelectTagsActivity.this).inflate(R.layout.item_record_search, null);
                ImageView sFTag = mlayout.findViewById(R.id.search_flow_tag);
                // The type picks the icon: "1" brand, "2" category, "3" place; any other value, or
                // an empty one, hides the icon.
                String type = recordTagsSearchBean.getType();
                if (ObjectUtils.isNotEmpty(type)){
                    switch (type){
                        case "1":
                            sFTag.setVisibility(View.VISIBLE);
                            sFTag.setImageResource(R.mipmap.tags_brand);
                            break;
                        case "2":
                            sFTag.setVisibility(View.VISIBLE);
                            sFTag.setImageResource(R.mipmap.tags_category);
                            break;
                        case "3":
                            sFTag.setVisibility(View.VISIBLE);
                            sFTag.setImageResource(R.mipmap.tags_place);
                            break;
                        default:
                            sFTag.setVisibility(View.GONE);
                    }
                }else {
                    sFTag.setVisibility(View.GONE);
                }
                TextView mTextView = mlayout.findViewById(R.id.search_flow_green_tv);
                // Nine tenths of the screen width, for example 972 px on a 1080 px wide screen.
                mTextView.setMaxWidth(ScreenUtils.getScreenWidth() * 9 / 10);
                mTextView.setSingleLine();
                mTextView.setText(recordTagsSearchBean.getKeywords());
                return mlayout;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                RecordTagsSearchBean recordTagsSearchBean = recordTagsSearchBeans.get(position);
                String s = recordTagsSearchBean.getKeywords();
                // A recent tag is returned with its stored type and id, so picking it again gives
                // the same result as the first time.
                setResultAndSave(s, recordTagsSearchBean.getType(),recordTagsSearchBean.getId());
                return true;
            }
        });
        return inflate;
    }

    private View initMoreView() {
        // Footer shown under the first three places; its click is handled in delayOnclick.
        View inflate = getLayoutInflater().inflate(R.layout.head_select_tags_more, null);
        TextView tv_more = inflate.findViewById(R.id.select_tags_more);
        tv_more.setOnClickListener(this);
        return inflate;
    }

    /**
     * 优化最近搜索排版，存在则放在第一条
     *
     */
    private void saveSPAndRefresh(String str,String type,int id) {
        // Removes every saved entry with the same keywords, whatever its type, then puts the new
        // entry first.
        Iterator<RecordTagsSearchBean> listIterator = recordTagsSearchBeans.iterator();
        while (listIterator.hasNext()) {
            if (TextUtils.equals(str, listIterator.next().getKeywords())) {
                listIterator.remove();
            }
        }
        recordTagsSearchBeans.add(0, new RecordTagsSearchBean(type,str,id));
        // At most nine entries are kept: a tenth, new keyword pushes out the oldest, which is the
        // last one. A repeated keyword was removed above, so it does not grow the list.
        if (recordTagsSearchBeans.size()>9){
            recordTagsSearchBeans.remove(recordTagsSearchBeans.size()-1);
        }
        // Saved before redrawing, so the stored JSON and the header show the same list.
        UserInforSPUtils.putRecentTagSearchJson(new Gson().toJson(recordTagsSearchBeans));
        tagAdapter.notifyDataChanged();
    }

    private View initTypeHead() {
        // Each of the three type buttons is handled in delayOnclick by its id.
        View inflate = getLayoutInflater().inflate(R.layout.head_select_tags_type, null);
        inflate.findViewById(R.id.tags_brand).setOnClickListener(this);
        inflate.findViewById(R.id.tags_category).setOnClickListener(this);
        inflate.findViewById(R.id.tags_place).setOnClickListener(this);
        return inflate;
    }

    @Override
    protected void initData() {
        // false means a fix gained now only loads nearby places and does not open the place
        // picker.
        getLocationPermission(false);
    }

    @Override
    protected void onLocationPermission(boolean isGoToActivity) {
        super.onLocationPermission(isGoToActivity);
        // From here on, a place tap opens the picker directly once a fix also exists.
        isGetLocationPermissions = true;
        // A request still waiting for its fix is replaced, since the listener stops the current one.
        if (amapUtils != null){
            amapUtils.destroyLocation();
        }
        amapUtils = new AmapUtils();
        amapUtils.startLocaion(new AmapUtils.LocationListener() {
            @Override
            public void succeed(double latitudePoi, double longitudePoi) {
                // One fix is enough, so location updates stop at once.
                amapUtils.stopLocation();
                latitude = latitudePoi;
                longitude = longitudePoi;
                hasLocationFix = true;
                // True when the place button was tapped before a fix: open the picker with the fresh
                // coordinates. Nearby places load on any fix until they have loaded once.
                if (isGoToActivity){
                    Intent intent = new Intent(SelectTagsActivity.this, SelectTagsPlaceActivity.class);
                    intent.putExtra("latitude", latitudePoi);
                    intent.putExtra("longitude", longitudePoi);
                    startActivityForResult(intent,REQUEST_CODE);
                }
                // Example: when a place tap leads here with isGoToActivity true and map still
                // null, the picker opens and the list also loads; once the list has loaded, such a
                // fix opens only the picker.
                if (!isGoToActivity || map == null) {
                    ApiUtils.getApiUtils().gaodeAroundMap(SelectTagsActivity.this,longitudePoi, latitudePoi, 1,"", new CallBack<GaodeBean>(){
                        @Override
                        public void onSuccess(GaodeBean gaodeBean) {
                            super.onSuccess(gaodeBean);
                            map = gaodeBean.getMap();
                            // With three or more places, only the first three are shown plus the
                            // more footer; the more button later shows all of map.
                            if (map.size()>2) {
                                selectTagsAdapter.setNewData(map.subList(0, 3));
                                selectTagsAdapter.addFooterView(initMoreView());
                            } else {
                                selectTagsAdapter.setNewData(map);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            Tos.showShortToastSafe(message);
                        }
                    });
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                // Location errors only show a toast; hasLocationFix stays false, so the next place
                // tap asks again.
                Tos.showShortToastSafe("错误--->" + errorCode + "---" + errorMsg);
            }
        });
    }

    @Override
    protected void delayOnclick(View v) {
        // Dispatches by id for the type buttons, the more footer, the search box and the cancel
        // button.
        switch (v.getId()) {
            case R.id.tags_brand:{
                //品牌
                Intent intent = new Intent(this, SelectTagsBrandActivity.class);
                // Brand and category open the same screen and differ only in the int extra type, 1
                // or 2.
                intent.putExtra("type",1);
                startActivityForResult(intent,REQUEST_CODE);
            }break;
            case R.id.tags_category:{
                //分类
                Intent intent = new Intent(this, SelectTagsBrandActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent,REQUEST_CODE);
            }
            break;
            case R.id.tags_place:
                // Both flags are needed, because permission alone does not mean latitude and
                // longitude have been set.
                if (isGetLocationPermissions && hasLocationFix) {
                    //位置
                    Intent intent = new Intent(this, SelectTagsPlaceActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivityForResult(intent, REQUEST_CODE);
                }else{
                    getLocationPermission(true);
                }
                break;
            case R.id.btn_text:
                //取消
                finishActivity("1");
                break;
            case R.id.select_tags_more://更多按钮
                // Drops the footer and shows the full map list; this button exists only after map
                // has loaded.
                selectTagsAdapter.removeAllFooterView();
                selectTagsAdapter.setNewData(map);
                break;
            case R.id.tag_search: {
                //搜索
                Intent intent = new Intent(this, SelectTagsSearchActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
            }
        }
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request or result code is accepted as long as data is present; returning without
        // data leaves this screen open.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            String name = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            // A missing id becomes 0, the same id used for nearby places.
            int id = data.getIntExtra("id", 0);
            setResultAndSave(name,type,id);
        }
    }

    private void setResultAndSave(String name, String type,int id) {
        if (!TextUtils.equals("-1",type)) {//类型为-1时不记录、不返回结果
            saveSPAndRefresh(name,type,id);
            // The result reuses the launching intent with name, type and id added to it.
            setResult(RESULT_CODE, getIntent().putExtra("name", name).putExtra("type", type).putExtra("id", id));
        }
        finishActivity("1");
    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        // Back sets animation type "1", the same value passed to finishActivity.
        setAnimType("1");
    }


    @Override
    protected void onDestroy() {
        // Releases the location request if one was ever started.
        super.onDestroy();
        if (amapUtils!= null){
            amapUtils.destroyLocation();
        }
    }
}
