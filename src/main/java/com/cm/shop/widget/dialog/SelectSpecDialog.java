/*
 * Bottom-sheet dialog where the user picks one spec combination of a product and a quantity, sees
 * that spec's price and image, and hands the choice to an OnSpecClickListener as buy-now or
 * add-to-bag. setSpec loads the product once and either picks the default spec through singSpec or
 * builds a spec-group list whose adapter receives this dialog. refereshSelectItem turns the
 * adapter's selections into a spec, and initBottom redraws the price and buttons for it.
 * initBottom reads the mode set by setButtonStatus and, through isActivityGoods, fills
 * mActivityBean, which then bounds the quantity buttons and isOutStock. Views are bound in
 * onCreate, so the public setters must run after the dialog is created.
 */
package com.cm.shop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.adapter.GoodsSpecItemDialogAdapter;
import com.cm.shop.goods.bean.ChannelGoodsPriceBean;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.utils.ImagePreviewUtils;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectSpecDialog extends Dialog implements View.OnClickListener {

    private ImageView mGoods_count_reduce;
    private TextView mGoods_count;
    private ImageView mGoods_count_add;
    private GoodsSpecItemDialogAdapter goodsSpecItemAdapter;
    private ImageView mGoodsIv;
    private TextView mGoodsSpecPrice;
    private TextView mSpecTv;
    private Context mContext;
    /**
     * Button mode: TYPE_1 shows the two-button buy/bag row and TYPE_2 and TYPE_3 show the single
     * confirm button. Only TYPE_2 sends that confirm to onBagsNow, and only TYPE_2 shows team and
     * presell payment greyed and unclickable.
     */
    public enum SelectSpecDialogButtonStatus{
        TYPE_1,TYPE_2,TYPE_3
    }
    private OnSpecClickListener mOnSpecClickListener;
    private RecyclerView mRv;
    private GoodsIBean mGoodsIBean;
    /**
     * Spec matched to the current selection, or null when none matches; every purchase path
     * refuses to proceed while it is null.
     */
    private GoodsIBean.GoodsInfoBean.GoodsSpecBean mGoodsSpecBean;
    /**
     * Chosen quantity, kept at 1 or more; the reduce button stops at 1 and resetGoodsCount sets it
     * back to 1.
     */
    private int mCurrentCount = 1;
    private LinearLayout mSelect_spec_ll;
    private TextView mGoods_spec_ok;
    private SelectSpecDialogButtonStatus mSelectSpecDialogButtonStatus;
    private LinearLayout mType_two_ll;
    private LinearLayout mTeam_pay_ll;
    private TextView mTeam_determine_tv;
    private LinearLayout mPresell_pay_ll;
    /**
     * Optional per-channel prices; when present, an entry whose item_id equals the chosen spec id
     * replaces the normal price in initBottom.
     */
    private final ChannelGoodsPriceBean mChannelGoodsPriceBean;
    /**
     * Activity entry for the chosen spec, set by isActivityGoods and null otherwise; when set it
     * caps the quantity by buy limit and activity stock.
     */
    private GoodsIBean.ActivityInfoBean.GoodsBean mActivityBean;
    private String mTeamPrice;
    private boolean mIsTeam;
    private Object mBean;
    private boolean mIsPresell;

    /**
     * Only stores the arguments; the views are not available until onCreate runs.
     */
    public SelectSpecDialog(Context context, ChannelGoodsPriceBean mChannelGoodsPriceBean) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        this.mChannelGoodsPriceBean = mChannelGoodsPriceBean;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec);
        Window window = this.getWindow();
        // Anchors the dialog to the bottom edge at full screen width, with its height fitted to
        // the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSpecDialog.this.dismiss();
            }
        });
        mGoods_spec_ok = findViewById(R.id.goods_spec_ok);
        mType_two_ll = findViewById(R.id.type_two_ll);
        mTeam_pay_ll = findViewById(R.id.team_pay_ll);
        mTeam_determine_tv = findViewById(R.id.team_determine_tv);
        mPresell_pay_ll = findViewById(R.id.presell_pay_ll);
        mSelect_spec_ll = findViewById(R.id.select_spec_ll);
        mRv = findViewById(R.id.goods_spec_rv);
        mGoodsIv = findViewById(R.id.goods_spec_icon);
        mGoodsSpecPrice = findViewById(R.id.goods_spec_price);
        mSpecTv = findViewById(R.id.spec_tv);
        mGoods_count_reduce = findViewById(R.id.goods_count_reduce);
        mGoods_count = findViewById(R.id.goods_count);
        mGoods_count_add = findViewById(R.id.goods_count_add);
        // Listeners are attached only after every view above is bound, since initEvent
        // dereferences them.
        initEvent();
    }

    @Override
    public void onClick(View v) {
        // Each purchase path below checks that a spec is chosen and that isOutStock is false
        // before dismissing, and then calls mOnSpecClickListener directly, so a listener must be
        // set before any buy button is pressed.
        switch (v.getId()){
            case R.id.goods_spec_ok:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }
                if (isOutStock()){
                    ToastUtils.showShort("商品库存不足");
                    return;
                }
                dismiss();
                // In TYPE_2 the confirm button adds to the bag; in the other modes it buys with
                // type 0 rather than a promotion constant.
                if(mSelectSpecDialogButtonStatus == SelectSpecDialogButtonStatus.TYPE_2){
                    mOnSpecClickListener.onBagsNow(mGoodsSpecBean.getId(),mCurrentCount);
                }else {
                    mOnSpecClickListener.onBuyNow(0,mGoodsSpecBean.getId(),mCurrentCount);
                }
                break;
            case R.id.bag_ll:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }
                if (isOutStock()){
                    ToastUtils.showShort("商品库存不足");
                    return;
                }

                dismiss();
                mOnSpecClickListener.onBagsNow(mGoodsSpecBean.getId(),mCurrentCount);
                break;
            case R.id.buy_ll:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }
                if (isOutStock()){
                    ToastUtils.showShort("商品库存不足");
                    return;
                }
                dismiss();
                mOnSpecClickListener.onBuyNow(0,mGoodsSpecBean.getId(),mCurrentCount);
                break;
            case R.id.goods_count_reduce:

                // Never drops below 1; the minus icon switches to its highlighted image only while
                // the count is above 1.
                if(this.mCurrentCount > 1){
                    --this.mCurrentCount;
                }
                mGoods_count_reduce.setImageResource(mCurrentCount > 1 ? R.mipmap.icon_del_goods_h : R.mipmap.icon_del_goods_def);
                mGoods_count.setText(String.valueOf(this.mCurrentCount));
                break;
            case R.id.goods_count_add:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }

                // activity goods are capped by the smaller of buy limit and activity stock
                int maxCount = mActivityBean != null ? (mActivityBean.getBuy_limit()>mActivityBean.getGoods_num()?mActivityBean.getGoods_num():mActivityBean.getBuy_limit()) : mGoodsSpecBean.getStore_count();
                // Example: a buy limit of 3 and an activity stock of 2 give a cap of 2, so at
                // count 2 a tap only shows the limit toast. Without an activity the spec's
                // store_count is the cap.
                if (mCurrentCount < maxCount) {
                    mCurrentCount++;
                    mGoods_count.setText(String.valueOf(mCurrentCount));
                    mGoods_count_reduce.setImageResource(mCurrentCount > 1 ? R.mipmap.icon_del_goods_h : R.mipmap.icon_del_goods_def);
                } else {
                    if (mActivityBean != null){
                        Tos.showShortToastSafe("超出该商品单次购买数量上限");
                    } else{
                        Tos.showShortToastSafe("超出库存上限");
                    }
                }
                break;
            case R.id.team_pay_ll:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }
                if (isOutStock()){
                    ToastUtils.showShort("商品库存不足");
                    return;
                }
                dismiss();
                // Team purchase passes the team promotion constant as the type instead of 0.
                mOnSpecClickListener.onBuyNow(UCS.GOODS_PROM_TYPE_TEAM,mGoodsSpecBean.getId(),mCurrentCount);
                break;
            case R.id.presell_pay_ll:
                if(mGoodsSpecBean == null){
                    ToastUtils.showShort("请选择对应规格");
                    return;
                }
                if (isOutStock()){
                    ToastUtils.showShort("商品库存不足");
                    return;
                }
                dismiss();
                // Presell purchase passes the presell promotion constant as the type.
                mOnSpecClickListener.onBuyNow(UCS.GOODS_PROM_TYPE_PRESELL,mGoodsSpecBean.getId(),mCurrentCount);
                break;
        }
    }

    /**
     * True when an activity applies and the count exceeds its buy limit, or when the count exceeds
     * the spec's store_count. Because && binds tighter than ||, the stock test runs only when a
     * spec is set. Example: count 3 with a buy limit of 2 is out of stock even if store_count is
     * 100.
     */
    private boolean isOutStock() {
        boolean mGreatStock = false;
        if (mActivityBean != null){
            if (mCurrentCount > mActivityBean.getBuy_limit()){
                mGreatStock = true;
            }
        }

        return mGreatStock ||mGoodsSpecBean != null && mCurrentCount >mGoodsSpecBean.getStore_count();
    }

    private void initEvent() {
        mGoods_spec_ok.setOnClickListener(this);
        mType_two_ll.findViewById(R.id.bag_ll).setOnClickListener(this);
        mGoods_count_reduce.setOnClickListener(this);
        mGoods_count_add.setOnClickListener(this);
        findViewById(R.id.bag_ll).setOnClickListener(this);
        findViewById(R.id.buy_ll).setOnClickListener(this);
        mTeam_pay_ll.setOnClickListener(this);
        mPresell_pay_ll.setOnClickListener(this);
    }

    /**
     * Builds the display text and lookup key from the adapter's selections, then matches the key
     * to a goods_spec entry. For each group i, the first element of its selected set is a position
     * in that group's item list. Item names join with commas and item ids with underscores, so ids
     * 12 and 35 give the key "12_35". A group with nothing selected adds nothing to the key.
     * Requires setSpec to have built goodsSpecItemAdapter.
     */
    public void refereshSelectItem() {
        String mSpec = "";
        String mSpecId = "";
        for (int i = 0; i < goodsSpecItemAdapter.mtflList.size(); i++) {
            Set<Integer> selectedList = goodsSpecItemAdapter.mtflList.get(i).getSelectedList();
            // only the first selected item of each group counts
            for (Integer s : selectedList) {
                String mItem = mGoodsIBean.getGoodsSpecItem().get(i).getGoods_tpl_spec_item().get(s).getItem();
                String mItemId = mGoodsIBean.getGoodsSpecItem().get(i).getGoods_tpl_spec_item().get(s).getId() + "";
                mSpec = mSpec + (TextUtils.isEmpty(mSpec) ? "" : ",") + mItem;
                mSpecId = mSpecId + (TextUtils.isEmpty(mSpecId) ? "" : "_") + mItemId;
                break;
            }
        }
        mSpecTv.setText(mSpec);

        boolean hasSpec = false;
        // The first spec whose item_ids equal the key exactly wins; it becomes the current spec,
        // updates the image, notifies onSpecChoose and redraws the bottom bar.
        for (int j = 0; j < mGoodsIBean.getGoodsInfo().getGoods_spec().size(); j++) {
            GoodsIBean.GoodsInfoBean.GoodsSpecBean mGoodsSpecBean = mGoodsIBean.getGoodsInfo().getGoods_spec().get(j);
            if(mGoodsSpecBean.getItem_ids().equals(mSpecId)){
                this.mGoodsSpecBean = mGoodsSpecBean;
                hasSpec = true;
                GlideUtils.DisPlayImage(getContext(),this.mGoodsSpecBean.getSpec_img(),mGoodsIv,false);
                if (mOnSpecClickListener != null) {
                    mOnSpecClickListener.onSpecChoose(mSpec, this.mGoodsSpecBean.getSpec_img());
                }
                // The preview listener reads the field at tap time, so it shows whichever spec is
                // current then.
                mGoodsIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageInfo> imgs = new ArrayList<>();
                        ImageInfo mImageInfo = new ImageInfo();
                        mImageInfo.setOriginUrl(SelectSpecDialog.this.mGoodsSpecBean.getSpec_img());
                        mImageInfo.setThumbnailUrl(SelectSpecDialog.this.mGoodsSpecBean.getSpec_img());
                        imgs.add(mImageInfo);
                        ImagePreviewUtils.startPreview(SelectSpecDialog.this.mContext, 0, imgs);
                    }
                });
                initBottom();
                break;
            }
        }
        // With no match the spec is cleared but initBottom is not run, so the price and buttons
        // stay as last drawn while buy taps show the choose-spec toast.
        if (!hasSpec){
            this.mGoodsSpecBean = null;
        }
    }

    /**
     * Used when the product has only the default spec group; it picks the spec whose item_ids is
     * "1". Unlike refereshSelectItem, it neither notifies the listener nor redraws the bottom bar,
     * so the price and buttons come from the next initBottom, for example through setButtonStatus.
     */
    public void singSpec(){
        //找默认规格
        mSpecTv.setText("默认规格");
        boolean hasSpec = false;
        for (int j = 0; j < mGoodsIBean.getGoodsInfo().getGoods_spec().size(); j++) {
            GoodsIBean.GoodsInfoBean.GoodsSpecBean mGoodsSpecBean = mGoodsIBean.getGoodsInfo().getGoods_spec().get(j);
            if(mGoodsSpecBean.getItem_ids().equals("1")){
                this.mGoodsSpecBean = mGoodsSpecBean;
                hasSpec = true;
                GlideUtils.DisPlayImage(getContext(),this.mGoodsSpecBean.getSpec_img(),mGoodsIv,false);
                mGoodsIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageInfo> imgs = new ArrayList<>();
                        ImageInfo mImageInfo = new ImageInfo();
                        mImageInfo.setOriginUrl(SelectSpecDialog.this.mGoodsSpecBean.getSpec_img());
                        mImageInfo.setThumbnailUrl(SelectSpecDialog.this.mGoodsSpecBean.getSpec_img());
                        imgs.add(mImageInfo);
                        ImagePreviewUtils.startPreview(SelectSpecDialog.this.mContext, 0, imgs);
                    }
                });
                break;
            }
        }
        if (!hasSpec){
            this.mGoodsSpecBean = null;
        }
    }

    /**
     * Redraws the buttons and price for the current mode and spec. Requires
     * mSelectSpecDialogButtonStatus to be set, since a switch on a null enum throws
     * NullPointerException. resetBt first hides every button and makes team and presell clickable
     * again.
     */
    private void initBottom() {
        resetBt();
        switch (mSelectSpecDialogButtonStatus){
            case TYPE_1:
                mType_two_ll.setVisibility(View.VISIBLE);
                mGoods_spec_ok.setText("立即购买");
                mTeam_determine_tv.setText("立即购买");
                break;
            case TYPE_2:
            case TYPE_3:
                mGoods_spec_ok.setText("确定");
                mTeam_determine_tv.setText("确定");
                mGoods_spec_ok.setVisibility(View.VISIBLE);
                break;
        }
        // With no spec, shows the product-level price (vip_price when getUserVip() is 1, else
        // shop_price) and the product's main image, keeping the mode buttons set above.
        if(mGoodsSpecBean == null){
            String mGoodsPrice = UserInforSPUtils.getUserVip() == 1 ? mGoodsIBean.getGoodsInfo().getVip_price() : mGoodsIBean.getGoodsInfo().getShop_price();
            mGoodsSpecPrice.setText("¥" + mGoodsPrice);
            GlideUtils.DisPlayImage(getContext(),mGoodsIBean.getGoodsInfo().getOriginal_img(),mGoodsIv,false);
            mGoodsIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ImageInfo> imgs = new ArrayList<>();
                    ImageInfo mImageInfo = new ImageInfo();
                    mImageInfo.setOriginUrl(mGoodsIBean.getGoodsInfo().getOriginal_img());
                    mImageInfo.setThumbnailUrl(mGoodsIBean.getGoodsInfo().getOriginal_img());
                    imgs.add(mImageInfo);
                    ImagePreviewUtils.startPreview(SelectSpecDialog.this.mContext, 0, imgs);
                }
            });
        }else {
            // A spec is chosen, so the mode buttons set above are hidden again and each branch
            // below shows only the buttons its price kind allows.
            resetBt();
            // isActivityGoods also sets mActivityBean, which the price texts below read.
            if(isActivityGoods()){
                // A prom_type not listed here leaves every button hidden; SETTLEMENT leaves the
                // price text as it was.
                switch (mGoodsSpecBean.getProm_type()){
                    case UCS.GOODS_PROM_TYPE_SETTLEMENT:
                        mGoods_spec_ok.setVisibility(View.VISIBLE);
                        break;
                    case UCS.GOODS_PROM_TYPE_LIMITEDTIME:
                        mGoods_spec_ok.setVisibility(View.VISIBLE);
                        mGoodsSpecPrice.setText("秒杀价：¥"+mActivityBean.getPrice());
                        break;
                    case UCS.GOODS_PROM_TYPE_FORNEW:
                        mGoods_spec_ok.setVisibility(View.VISIBLE);
                        mGoodsSpecPrice.setText("¥"+mActivityBean.getPrice());
                        break;
                    case UCS.GOODS_PROM_TYPE_PRESELL:
                        // When is_full_payment is 0 the button shows the deposit; any other value
                        // shows the full activity price.
                        String mIsAll = mGoodsIBean.getActivityInfo().getIs_full_payment() == 0 ? "支付定金 ¥" + mActivityBean.getDeposit_price() : "支付金额 ¥" + mActivityBean.getPrice();
                        mPresell_pay_ll.setVisibility(View.VISIBLE);
                        mGoodsSpecPrice.setText("预售价：¥"+mActivityBean.getPrice());
                        ((TextView)mPresell_pay_ll.findViewById(R.id.presell_pay_deposit)).setText(mIsAll);
                        // In TYPE_2 the presell button is shown greyed and unclickable; resetBt
                        // undoes this on the next redraw.
                        if (mSelectSpecDialogButtonStatus == SelectSpecDialogButtonStatus.TYPE_2){
                            mPresell_pay_ll.setBackgroundResource(R.drawable.shape_goods_detail_buy_now_def);
                            mPresell_pay_ll.setClickable(false);
                        }
                        break;
                    case UCS.GOODS_PROM_TYPE_TEAM:
                        mGoodsSpecPrice.setText(mGoodsIBean.getActivityInfo().getNeeder() + "人拼团价：¥"+mActivityBean.getPrice());
                        mTeam_pay_ll.setVisibility(View.VISIBLE);
                        // Same TYPE_2 greying as presell, reset by resetBt on the next redraw.
                        if (mSelectSpecDialogButtonStatus == SelectSpecDialogButtonStatus.TYPE_2){
                            mTeam_pay_ll.setBackgroundResource(R.drawable.shape_goods_detail_buy_now_def);
                            mTeam_pay_ll.setClickable(false);
                        }
                        break;
                }
            }else {
                // The base price is the spec's vip or shop price, and a channel entry whose
                // item_id equals the spec id overrides it, with the last such entry winning.
                // Example: a shop price of 99 and a channel entry of 89 for this spec show ¥89.
                String mGoodsPrice = UserInforSPUtils.getUserVip()  == 1 ?  mGoodsSpecBean.getVip_price() : mGoodsSpecBean.getShop_price();
                if (this.mChannelGoodsPriceBean != null&&this.mChannelGoodsPriceBean.getResult()!=null){
                    for (int i = 0; i < this.mChannelGoodsPriceBean.getResult().size(); i++) {
                        if (mGoodsSpecBean.getId() == mChannelGoodsPriceBean.getResult().get(i).getItem_id()){
                            mGoodsPrice = mChannelGoodsPriceBean.getResult().get(i).getPrice();
                        }
                    }
                }
                mGoodsSpecPrice.setText("¥" + mGoodsPrice);
                if (mSelectSpecDialogButtonStatus == SelectSpecDialogButtonStatus.TYPE_1){
                    mType_two_ll.setVisibility(View.VISIBLE);
                }else {
                    mGoods_spec_ok.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Decides whether the chosen spec is sold through the product's activity and stores the
     * matching entry in mActivityBean. It clears mActivityBean first so an earlier spec's entry
     * never carries over. For a product whose prom_type is FORNEW, users with getHasConsum() not
     * 0, and vip users, take the regular path. When the activity lists goods but none matches and
     * store_count is below 1, it shows the sold-out toast and resets the count to 1.
     */
    private boolean isActivityGoods() {
        mActivityBean = null;
        if (mGoodsIBean.getActivityInfo() == null ||
          mGoodsIBean.getActivityInfo().getGoods() == null||
              mGoodsSpecBean == null) {
            return false;
        }
            if (mGoodsIBean.getGoodsInfo().getProm_type() == UCS.GOODS_PROM_TYPE_FORNEW){
                if(UserInforSPUtils.getHasConsum() != 0 || UserInforSPUtils.getUserVip() == 1){
                    return false;
                }
            }
            for (int i = 0; i < mGoodsIBean.getActivityInfo().getGoods().size(); i++) {
                if (mGoodsIBean.getActivityInfo().getGoods().get(i).getItem_id() == mGoodsSpecBean.getId()) {
                    mActivityBean = mGoodsIBean.getActivityInfo().getGoods().get(i);
                    return true;
                }
            }
        if(mGoodsSpecBean.getStore_count()<1){
            ToastUtils.showShort("该商品已售罄");
            mCurrentCount=1;
            mGoods_count.setText(String.valueOf(mCurrentCount));
        }
            return false;
    }

    /**
     * 对每一组rv 进行处理显示
     *
     * @param mGoodsIBean
     */
    public void setSpec(GoodsIBean mGoodsIBean) {
        // Only the first product is taken; later calls return at once.
        if (this.mGoodsIBean != null) {
            return;
        }
        this.mGoodsIBean = mGoodsIBean;
        mSelect_spec_ll.setVisibility(View.VISIBLE);
        mSpecTv.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);
        // A lone spec group with id 1 is treated as the default spec, so no selection list is
        // built and singSpec picks it. Any other shape gets a per-group list backed by the
        // adapter, which receives this dialog.
        if(mGoodsIBean.getGoodsSpecItem().size() == 1 && mGoodsIBean.getGoodsSpecItem().get(0).getId() == 1){
            singSpec();
        }else {
            goodsSpecItemAdapter = new GoodsSpecItemDialogAdapter(mGoodsIBean.getGoodsSpecItem(),this);
            mRv.setAdapter(goodsSpecItemAdapter);
        }
    }

    /**
     * TYPE_1 = 立即购买
     * TYPE_2 / TYPE_3 = 确定
     *
     * @param mSelectSpecDialogButtonStatus
     */
    public void setButtonStatus(SelectSpecDialogButtonStatus mSelectSpecDialogButtonStatus) {
        // initBottom reads mGoodsIBean and the bound views, so this must run after onCreate and
        // after setSpec.
        this.mSelectSpecDialogButtonStatus = mSelectSpecDialogButtonStatus;
        initBottom();
    }

    public void resetGoodsCount(){
        this.mCurrentCount = 1;
        mGoods_count_reduce.setImageResource(mCurrentCount > 1 ? R.mipmap.icon_del_goods_h : R.mipmap.icon_del_goods_def);
        mGoods_count.setText(String.valueOf(this.mCurrentCount));
    }

    /**
     * Hides every bottom button and gives team and presell their normal background and clickable
     * state, undoing the TYPE_2 greying; callers then show only what applies.
     */
    private void resetBt(){
        mGoods_spec_ok.setVisibility(View.GONE);
        mType_two_ll.setVisibility(View.GONE);
        mTeam_pay_ll.setVisibility(View.GONE);
        mTeam_pay_ll.setBackgroundResource(R.drawable.shape_goods_detail_buy_now);
        mTeam_pay_ll.setClickable(true);
        mPresell_pay_ll.setVisibility(View.GONE);
        mPresell_pay_ll.setBackgroundResource(R.drawable.shape_goods_detail_buy_now);
        mPresell_pay_ll.setClickable(true);
        ((TextView)mPresell_pay_ll.findViewById(R.id.presell_pay_deposit)).setTextColor(ContextCompat.getColor(getContext(),R.color.white));
    }

    public void setOnSpecClickListener(OnSpecClickListener mOnSpecClickListener) {
        this.mOnSpecClickListener = mOnSpecClickListener;
    }

    /**
     * onBuyNow's type is 0 from the confirm and buy buttons, or a UCS promotion constant from the
     * team or presell buttons. specId is the chosen goods_spec id and count is the chosen
     * quantity.
     */
    public interface OnSpecClickListener{
         void onSpecChoose(String spec, String specImg);
         void onBuyNow(int type,int specId,int count);
         void onBagsNow(int specId,int count);
    }
}
