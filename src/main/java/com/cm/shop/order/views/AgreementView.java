/*
 * Collects the buyer's consent to one or two agreements before an order is submitted. The
 * constructor inflates the layout and wires the user-agreement row. setAgreementStyle then decides
 * whether the presell row is shown and wired. isAgreeAgreement reads both checkbox flags to gate
 * submission and shows a toast when one is unticked. Both flags start false, so consent is refused
 * until the user taps, and each tap flips a flag and swaps its icon between the default and the
 * highlighted image.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.WebUrlactivity;

public class AgreementView extends FrameLayout {

    /**
     * Starts false and is flipped by each tap on the user-agreement row.
     */
    private boolean userAgreement;
    /**
     * Forced to true when the presell row is hidden, so the presell check cannot block an ordinary
     * order.
     */
    private boolean presellAgreement;

    private LinearLayout agreementsUserSelectRoot;
    private ImageView agreementsUserSelect;

    private ImageView agreementsPresellSelect;

    private LinearLayout agreementsPresellRoot;
    private TextView agreementsPresell;

    public AgreementView(Context context) {
        super(context);
        initAgreementView();
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAgreementView();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAgreementView();
    }

    /**
     * Defaults to false, so if setAgreementStyle is never called, only the user agreement is
     * checked.
     */
    private boolean mIsShowPresell;

    private void initAgreementView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.agreement, this);
        agreementsUserSelectRoot = view_root.findViewById(R.id.agreements_user_select_root);
        agreementsUserSelect = view_root.findViewById(R.id.agreements_user_select);
        agreementsPresellSelect = view_root.findViewById(R.id.agreements_presell_select);
        agreementsPresellRoot = view_root.findViewById(R.id.agreements_presell_root);
        agreementsPresell = view_root.findViewById(R.id.agreements_presell);

        agreementsUserSelectRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old value before the flag flips: for example, false
                // shows the highlighted image and then becomes true.
                if (userAgreement) {
                    agreementsUserSelect.setImageResource(R.mipmap.icon_choose_def);
                } else {
                    agreementsUserSelect.setImageResource(R.mipmap.icon_choose_h);
                }
                userAgreement = !userAgreement;
            }
        });
    }

    /**
     * Call this after construction, because the row views are bound only once initAgreementView
     * has run. Calling it again with true replaces the listeners but keeps the current flag.
     */
    public void setAgreementStyle(boolean isShowPresell) {
        mIsShowPresell = isShowPresell;
        if (isShowPresell) {
            agreementsPresellRoot.setVisibility(VISIBLE);
            agreementsPresellRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presellAgreement) {
                        agreementsPresellSelect.setImageResource(R.mipmap.icon_choose_def);
                    } else {
                        agreementsPresellSelect.setImageResource(R.mipmap.icon_choose_h);
                    }
                    presellAgreement = !presellAgreement;
                }
            });
            agreementsPresell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hosting context must be a BaseActivity, otherwise the cast when starting
                    // the activity throws ClassCastException.
                    Intent intent = new Intent(getContext(), WebUrlactivity.class);
                    intent.putExtra("title", "预售协议");
                    intent.putExtra("url", "https://h5.shop.example/AdvanceSaleAgreement.html");
                    ((BaseActivity) getContext()).startActivity(intent);
                }
            });
        } else {
            agreementsPresellRoot.setVisibility(GONE);
            presellAgreement = true;
        }
    }

    /**
     * The user agreement is checked first, so when both boxes are unticked only one toast appears
     * and the result is false.
     */
    public boolean isAgreeAgreement() {
        if (mIsShowPresell) {
            if (!userAgreement) {
                Tos.showShortToastSafe("请勾选相关协议哦~");
                return false;
            } else if (!presellAgreement) {
                Tos.showShortToastSafe("请勾选相关协议哦~");
                return false;
            } else {
                return true;
            }
        } else {
            if (!userAgreement) {
                Tos.showShortToastSafe("请勾选相关协议哦~");
                return false;
            } else {
                return true;
            }
        }
    }
}
