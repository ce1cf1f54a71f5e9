/*
 * Shows the map-navigation choices passed in through the intent as one row of a grid, and closes
 * when the outer layout is tapped. initConfig reads the list, hands it to the adapter and sets the
 * column count from its size.
 */
package com.cm.shop.index.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.index.adapter.MapNavigationAdapter;
import com.cm.shop.index.bean.MapNavigationBean;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

import java.util.ArrayList;

public class MapNavigationActivity extends BaseActivity {

    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.share_LL)
    View shareLL;
    @BindView(R.id.share_rv)
    RecyclerView shareRv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.INVISIBLE);
        titleHint.setText("请选择您的导航方式");


        // Callers must put a non-null ArrayList under "data". StoreDetailActivity only sends one
        // when it holds at least one entry.
        ArrayList<MapNavigationBean> mapList= (ArrayList<MapNavigationBean>) getIntent().getSerializableExtra("data");
        MapNavigationAdapter mapNavigationAdapter = new MapNavigationAdapter(mapList);


        // The span count equals the number of entries, so every choice sits in a single row. For
        // example, two installed map apps give two columns.
        GridNoBugLayoutManager layoutManager = new GridNoBugLayoutManager(getmContext(), mapList.size());
        shareRv.setLayoutManager(layoutManager);
        shareRv.setAdapter(mapNavigationAdapter);

    }

    @Override
    protected void initViewAndListener() {
        // Taps on this layout reach delayOnclick below through the activity's own listener.
        shareLL.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.share_LL:
                // The "1" code is the same one StoreDetailActivity passes to startActivity when it
                // opens this screen, and the same one setOnBack sets.
                finishActivity("1");
                break;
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
