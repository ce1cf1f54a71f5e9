/*
 * Shows one guide page image in a ConvenientBanner and, on the page whose position is 2, a start
 * button. Tapping that button opens MainActivity, finishes the guide activity and stores true
 * under GuideActivity.SP_GUIDE_KEY in SharedPreferences.
 */
package com.cm.shop.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.SPUtils;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.index.activity.GuideActivity;
import com.cm.shop.index.bean.GuideBean;

public class GuideBannerAdapter extends Holder<GuideBean> implements View.OnClickListener {

    private final BaseActivity mBaseActivity;
    private ImageView iv;
    private TextView startMain;

    public GuideBannerAdapter(View itemView, BaseActivity mBaseActivity) {
        super(itemView);
        this.mBaseActivity = mBaseActivity;
    }


    @Override
    protected void initView(View itemView) {
        iv = itemView.findViewById(R.id.guide_image_banner);
        startMain = itemView.findViewById(R.id.guide_start_main);
    }

    @Override
    public void updateUI(GuideBean data) {

        // getSrc is used as a drawable resource id.
        iv.setImageResource(data.getSrc());

        // Other pages hide the button. The listener is attached only when the button is shown, and
        // a hidden button can't be tapped.
        if (data.getPosition() == 2) {
            startMain.setVisibility(View.VISIBLE);
            startMain.setOnClickListener(this);
        } else {
            startMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guide_start_main) {
            mBaseActivity.startActivity(MainActivity.class);
            mBaseActivity.finishActivity();
            SPUtils.getInstance().put(GuideActivity.SP_GUIDE_KEY, true);
        }
    }
}
