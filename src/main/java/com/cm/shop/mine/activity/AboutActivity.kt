/*
 * Shows an about screen: the title bar gets a fixed title, a list is wired to an agreements
 * adapter, and a label shows the app version. The views are ButterKnife-bound nullable fields, so
 * each override that uses them expects binding to have filled them first.
 */
package com.cm.shop.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.blankj.utilcode.util.AppUtils
import com.cm.shop.R
import com.cm.shop.framwork.base.BaseActivity
import com.cm.shop.mine.adapter.AboutAgreementsAdapter
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager
import kotlin.jvm.JvmField

class AboutActivity : BaseActivity() {
    private var aboutAgreementsAdapter: AboutAgreementsAdapter? = null


    @BindView(R.id.user_hint1)
    @JvmField
    var versionName: TextView? = null

    @BindView(R.id.about_agreements)
    @JvmField
    var aboutAgreements: RecyclerView? = null

    override fun delayOnclick(view: View) {
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        getmTitleBar().setTitleText("关于我们")
        aboutAgreements!!.layoutManager = LinearNoBugLayoutManager(this)
        // The adapter is created without data.
        aboutAgreementsAdapter = AboutAgreementsAdapter(null)
        aboutAgreements!!.adapter = aboutAgreementsAdapter
    }




    override fun initData() {
        // A version name of 1.2.0 is shown as V1.2.0.
        versionName!!.text = "V" + AppUtils.getAppVersionName()
    }

    override fun initViewAndListener() {
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_about
    }
}
