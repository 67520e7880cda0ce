/*
 * Shows single-choice wheel pickers for choosing a test system, test type, flight device, remote,
 * version or configuration file. Each public method builds a SinglePicker over a list of strings
 * and passes it to initPicker with a fixed title. The strings are either names taken from
 * ParameterBean lists in Constants or the list the caller supplies. initPicker applies one shared
 * style, starts on the first item with wrap-around off, attaches the caller's listener and shows
 * the picker. The chosen item reaches the caller only through that listener, as a String.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

import android.app.Activity;

import com.briverel.hubsanlib.base.BaseColor;
import com.briverel.hubsanlib.commonwidget.finder.wheelfinder.picker.SinglePicker;
import com.briverel.hubsanlib.commonwidget.finder.wheelfinder.widget.WheelView;
import com.alretra.saleafterrepairabroad.drone.bean.ParameterBean;

import java.util.ArrayList;

/**
 * describe：选项弹出框
 */
public class SelectorUtils {

    /**
     * 选择测试系统
     */
    public static void showSystemTestList(Activity activity, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        // Only each bean's name is shown, so the listener receives the name string, not the
        // ParameterBean.
        ArrayList<ParameterBean> data = Constants.getSystemTestListData();
        ArrayList<String> mListData = new ArrayList<>();
        for (ParameterBean bean : data) {
            mListData.add(bean.getName());
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, mListData);
        initPicker(picker, "选择测试系统", onItemPickListener, true);
    }

    /**
     * 选择测试类型
     */
    public static void showTestTypeList(Activity activity, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        ArrayList<ParameterBean> data = Constants.getTestTypeListData();
        ArrayList<String> mListData = new ArrayList<>();
        for (ParameterBean bean : data) {
            mListData.add(bean.getName());
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, mListData);
        initPicker(picker, "选择测试类型", onItemPickListener, true);
    }

    /**
     * 选择设备
     */
    public static void showDeviceList(Activity activity, ArrayList<String> mData, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        // Items appear in the caller's list order, and the first one is preselected.
        SinglePicker<String> picker = new SinglePicker<>(activity, mData);
        initPicker(picker, "选择飞行设备", onItemPickListener, true);
    }

    /**
     * 选择遥控器
     */
    public static void showRemoteList(Activity activity, ArrayList<String> mData, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, mData);
        initPicker(picker, "选择遥控器", onItemPickListener, true);
    }

    /**
     * 选择版本
     */
    public static void showVersionList(Activity activity, ArrayList<String> mData, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, mData);
        initPicker(picker, "选择版本", onItemPickListener, true);
    }

    /**
     * 选择文档
     */
    public static void showFileNameList(Activity activity, ArrayList<String> mData, SinglePicker.OnItemPickListener<String> onItemPickListener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, mData);
        initPicker(picker, "请选择配置文件", onItemPickListener, true);
    }


    /**
     * 初始化 弹框
     */
    private static void initPicker(SinglePicker<String> picker,  String title, SinglePicker.OnItemPickListener<String> onItemPickListener, boolean showFlag) {
        picker.setDividerVisible(true);
        // Stops the wheel from wrapping from the last item back to the first.
        picker.setCycleDisable(true);
        // Index 0 is preselected, so confirming without scrolling picks the first item.
        picker.setSelectedIndex(0);
        picker.setTitleText(title);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setTitleTextColor(BaseColor.color_title);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTopLineColor(BaseColor.color_line);
        picker.setSubmitTextColor(BaseColor.color_title);
        picker.setCancelTextColor(BaseColor.color_weaken);
        picker.setTextColor(BaseColor.color_title);
        // The divider spans the full width (ratio 1.0), with thickness 2 and the line colour.
        picker.setDividerConfig(new WheelView.DividerConfig()
                .setRatio((float) (1.0 ))
                .setVisible(true)
                .setThick(2.0f)
                .setColor(BaseColor.color_line));

        // The listener is attached after all styling and before show, so the caller's callback
        // handles the pick.
        picker.setOnItemPickListener(onItemPickListener);

        if (showFlag)
            picker.show();

    }
}
