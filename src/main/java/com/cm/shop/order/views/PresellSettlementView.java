/*
 * Shows the deposit, the balance, the balance payment time and the delivery mode of a presell
 * order at checkout. The constructor binds the four text views, and setPresellSettlement fills
 * them from strings in one call.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cm.shop.R;

public class PresellSettlementView extends FrameLayout {

    private TextView presellDeposit;
    private TextView presellPayment;
    private TextView presellPaymentTime;
    private TextView modeOfDistribution;

    public PresellSettlementView(Context context) {
        super(context);
        initPresellSettlementView();
    }

    public PresellSettlementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPresellSettlementView();
    }

    public PresellSettlementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresellSettlementView();
    }

    private void initPresellSettlementView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.presell_settlement, this);
        presellDeposit = view_root.findViewById(R.id.presell_deposit);
        presellPayment = view_root.findViewById(R.id.presell_payment);
        presellPaymentTime = view_root.findViewById(R.id.presell_payment_time);
        modeOfDistribution = view_root.findViewById(R.id.mode_of_distribution);
    }

    /**
     * deposit and payment are prefixed with the price_rmb string resource: for example, a deposit
     * of "50" shows that prefix followed by 50. PaymentTime gets a fixed suffix saying when
     * balance payment opens and that goods ship within five days of it.
     */
    public void setPresellSettlement(String deposit, String payment, String PaymentTime, String Distribution, String user) {
        presellDeposit.setText(getResources().getString(R.string.price_rmb) + deposit);
        presellPayment.setText(getResources().getString(R.string.price_rmb) + payment);
        presellPaymentTime.setText(PaymentTime + " 开始支付尾款\n完成尾款支付5天内发货");
        // Distribution is shown exactly as given, with no label added.
        modeOfDistribution.setText(Distribution);
    }

    /**
     * Returns a constant and reads no view or field.
     */
    public String getPresellSettlementUserNote() {
        return "";
    }
}
