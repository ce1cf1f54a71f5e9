/*
 * Builds a one-column option picker over a list with fixed colors and text size, and passes the
 * chosen positions on to the caller's OnOptionsSelect. The short overload always shows the picker.
 * The long one can return it unshown, so the caller calls show() later. The picker is placed
 * inside the view with id rl in the activity's window, so the activity's layout must contain that
 * view.
 */
package com.cm.shop.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;

import java.util.List;

public class OptionPickerUtils {



    /**
     * Delegates with isShow set to true, so the picker appears as soon as it is built.
     */
    public <T> OptionsPickerView OptionPicker(BaseActivity context, List<T> list, OnOptionsSelect onOptionsSelect) {


        return OptionPicker(context, list, true, onOptionsSelect);


    }

    public <T> OptionsPickerView OptionPicker(BaseActivity context, List<T> list, boolean isShow, OnOptionsSelect onOptionsSelectCls) {
        OptionsPickerView optionsPickerViewCls = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                if (onOptionsSelectCls != null) {
                    // A null callback is allowed; the selection is then dropped.
                    onOptionsSelectCls.onOptionsSelect(options1, option2, options3, v);

                }


            }
        })

                .setContentTextSize(20)
                // 列分割线色值
                .setDividerColor(Color.BLACK)
                // 设置选中项文字颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 1)
                .setBgColor( -1)
                .setCancelColor(Color.parseColor("#808080"))
                .setSubmitColor(Color.parseColor("#BA2F52"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(R.id.rl))
                .build();


        // The whole list becomes the single column of choices.
        optionsPickerViewCls.setPicker(list);

        // With isShow false the built picker is only returned, and nothing appears until the
        // caller shows it.
        if (isShow) {
            optionsPickerViewCls.show();
        }
        return optionsPickerViewCls;

    }

    public interface OnOptionsSelect {


        /**
         * options1：一级控件的选中位置
         * options2：二级控件的选中位置
         * options3：三级控件的选中位置
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);


    }


}
