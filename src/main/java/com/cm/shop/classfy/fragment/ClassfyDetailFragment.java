/*
 * Shows the sub-categories of one category as a tappable list. The category arrives through the
 * constructor and is also stored in the arguments. initConfig reads it back from there and passes
 * its son list to the list view. Tapping an entry opens ClassfySortActivity with the entry's name,
 * type 2 and its id.
 */
package com.cm.shop.classfy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.shop.R;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.classfy.adapter.ClassfyAdapter;
import com.cm.shop.classfy.bean.ClassfyBean;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

public class ClassfyDetailFragment extends BaseFragment{
    @BindView(R.id.classfy_rv)
    BaseRecyclerView classfyRv;
    /**
     * Set by the constructor, which puts it in the arguments too, where initConfig reads it. It
     * must not be null, because initConfig calls getSon on it.
     */
    private ClassfyBean.CategoryListBean mCategoryBean;

    /**
     * Lets the system recreate the page; the category then comes only from the saved arguments.
     */
    public ClassfyDetailFragment() {
    }

    public ClassfyDetailFragment(ClassfyBean.CategoryListBean categoryBean) {
        this.mCategoryBean = categoryBean;
        // Kept in the arguments too, so the page that the system restores gets it back.
        Bundle args = new Bundle();
        args.putSerializable("mCategoryBean", categoryBean);
        setArguments(args);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_classfy_detail;
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // The field is replaced from the arguments, so it works on a recreated page too. Arguments
        // must exist, which holds when the one-argument constructor was used.
        mCategoryBean = (ClassfyBean.CategoryListBean) getArguments().getSerializable("mCategoryBean");
        classfyRv.setLayoutManager(new LinearNoBugLayoutManager(getContext()));
        // The adapter starts empty. Its rows arrive through classfyRv.onSuccess at the end of this
        // method.
        ClassfyAdapter adapter = new ClassfyAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives an untyped adapter.
                ClassfyBean.CategoryListBean.SonBean sonBean = (ClassfyBean.CategoryListBean.SonBean)adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ClassfySortActivity.class);
                intent.putExtra("title",sonBean.getMobile_name());
                // Type 2 with an int id identifies a category, unlike the brand page's "brand_id"
                // String.
                intent.putExtra("type", 2);
                intent.putExtra("id", sonBean.getId());
                startActivity(intent);
            }
        });
        adapter.loadMoreComplete();
        classfyRv.setAdapter(adapter);
        classfyRv.setLoadMoreEnabled(false);
        // Refresh only ends the refresh state, since the rows come from the fixed argument.
        classfyRv.setOnLoadMoreOronRefresh(new BaseRecyclerView.onLoadMoreOronRefresh() {
            @Override
            public void OnLoadMoreOronRefresh(int page) {
                classfyRv.finishRefresh();
            }
        });
        // Passes the category's son list to the list, with 1 and null.
        classfyRv.onSuccess(mCategoryBean.getSon(),1,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void delayOnclick(View v) {

    }
}
