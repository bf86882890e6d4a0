/*
 * Shows single-column wheel pickers from the bigkoo pickerview library, built on the Context given
 * to the constructor, and reports the confirmed choice through one of two callback interfaces.
 * Each overload builds the picker, shows it, loads the list and preselects the first row. The
 * selection lambda uses only options1, the index in the first column, and looks the text up in the
 * same list that was passed in.
 */
package com.jy.logistics.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 单级选项选择器
 */
public class PickerViewUtil {
    private  Context context;
    public PickerViewUtil(Context context){
        this.context = context;
    }
    public void showOptionPickerView(String title, final List<String> optionPickerList,final PositionCallBack CallBack) {
        OptionsPickerView opv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = optionPickerList.get(options1) ;
            // Reports the chosen text and its index, so picking the third entry gives
            // optionPickerList.get(2) and 2.
            CallBack.execEvent(tx,options1);
        })
                .setContentTextSize(21)
                .setTitleText(title)
                .build();
        opv.show();
        opv.setPicker(optionPickerList);//一级选择器
        opv.setSelectOptions(0);
    }
    public void showOptionPickerView(String title, final List<String> optionPickerList,final List<String> listId,final IdCallBack CallBack) {
        OptionsPickerView opv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // listId is read at the same index as the labels, so it must run parallel to
            // optionPickerList and be at least as long.
            CallBack.execEvent(optionPickerList.get(options1),listId.get(options1));
        })
                .setContentTextSize(21)
                .setTitleText(title)
                .build();
        opv.show();
        opv.setPicker(optionPickerList);//一级选择器
        opv.setSelectOptions(0);
    }
    //可设置对话框模式
    public void showOptionPickerView(String title, final List<String> optionPickerList,final Boolean isShowPop, final PositionCallBack CallBack) {
        // Only this overload passes isShowPop to isDialog; the other two keep the builder's
        // default display mode.
        OptionsPickerView opv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            CallBack.execEvent(optionPickerList.get(options1),options1);
        })
                .setContentTextSize(21)
                .setTitleText(title)
                .isDialog(isShowPop)//设置对话框模式
                .build();
        opv.show();
        opv.setPicker(optionPickerList);//一级选择器
        opv.setSelectOptions(0);
    }
    public interface IdCallBack {
        void execEvent(String value,String id);
    }
    public interface PositionCallBack {
        void execEvent(String value,int position);
    }
}
