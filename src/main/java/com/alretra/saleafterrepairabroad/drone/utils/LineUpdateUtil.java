/*
 * Turns one FirmwareRemoteBean that holds a firmware list per component into a list of
 * per-component FirmwareRemoteBean entries for online update. getFirmwareRemoteList calls
 * obtFirmwareRemoteBean once for each of seven components in a fixed order: remote stick, remote
 * Wi-Fi, repeater, gimbal, TOF, video and flight control. Components whose list is null or empty
 * are skipped. Each entry is tagged with a device type, 1 for the two remote-side components and 2
 * for the five aircraft-side ones. The helper also writes the component name, the source bean's
 * key and the device type into every FirmwareBean of its list, so the input's FirmwareBean objects
 * are changed in place.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 联线更新信息 算法
 */

public class LineUpdateUtil {

    /**
     * 获取整个所有联线版本号信息 去更新  normal mode
     */
    public static List<FirmwareRemoteBean> getFirmwareRemoteList(FirmwareRemoteBean bean){
        // Never returns null: a null input, or a bean whose component lists are all null or empty,
        // yields an empty list.
        List<FirmwareRemoteBean> mFirmwareRemoteBeans = new ArrayList<>();

        if (bean == null) {
            return mFirmwareRemoteBeans;
        }
        FirmwareRemoteBean remoteBean;

        //遥控器 操作端
        remoteBean = obtFirmwareRemoteBean(bean.getRemoteStick(),
                bean.getKey(),
                "RemoteStick", 1);
        // The order of these calls sets the order of the result; a skipped component just makes
        // the list shorter.
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //wifi 控制端
        remoteBean = obtFirmwareRemoteBean(bean.getRemoteWifi(),
                bean.getKey(),
                "RemoteWifi", 1);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //中转器
        remoteBean = obtFirmwareRemoteBean(bean.getPlaneRepeater(),
                bean.getKey(),
                "PlaneRepeater", 2);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //云台
        remoteBean = obtFirmwareRemoteBean(bean.getPlaneGimbal(),
                bean.getKey(),
                "PlaneGimbal", 2);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //TOF
        remoteBean = obtFirmwareRemoteBean(bean.getTOFNo1(),
                bean.getKey(),
                "TOFNo1", 2);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //视频
        remoteBean = obtFirmwareRemoteBean(bean.getPlaneVideo(),
                bean.getKey(),
                "PlaneVideo", 2);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        //飞行控制器(飞机)
        remoteBean = obtFirmwareRemoteBean(bean.getPlaneFlyControl(),
                bean.getKey(),
                "PlaneFlyControl", 2);
        if (remoteBean != null)
            mFirmwareRemoteBeans.add(remoteBean);

        return mFirmwareRemoteBeans;
    }

    /**
     * Builds one entry for a component, or returns null when its list is null or empty;
     * softwareName and devType come from the caller.
     */
    private static FirmwareRemoteBean obtFirmwareRemoteBean(List<FirmwareBean> bean,String key,String softwareName,int devType){
        FirmwareRemoteBean mFirmwareRemoteBean = null;
        if (bean == null) {
            return null;
        }
        if (!bean.isEmpty()) {
            mFirmwareRemoteBean = new FirmwareRemoteBean(softwareName);
            // The entry's key is the component name; the source bean's key goes into each
            // FirmwareBean's mode name instead.
            mFirmwareRemoteBean.setKey(softwareName);
            mFirmwareRemoteBean.setDevType(devType);
            // The same list argument is handed both to the current-firmware setter and, below, to
            // the matching component setter.
            mFirmwareRemoteBean.setCurrentFirmwareBean(bean);

            for (FirmwareBean firmwareBean : bean) {
                firmwareBean.setSoftwareName(softwareName);
                firmwareBean.setModeName(key);
                firmwareBean.setDevType(devType);
            }

            // Cases must match the literal names passed by getFirmwareRemoteList; an unmatched
            // name leaves every component slot unset but the entry is still returned.
            switch (softwareName) {
                case "RemoteStick":
                    mFirmwareRemoteBean.setRemoteStick(bean);
                    break;
                case "RemoteWifi":
                    mFirmwareRemoteBean.setRemoteWifi(bean);
                    break;
                case "PlaneRepeater":
                    mFirmwareRemoteBean.setPlaneRepeater(bean);
                    break;
                case "PlaneGimbal":
                    mFirmwareRemoteBean.setPlaneGimbal(bean);
                    break;
                case "TOFNo1":
                    mFirmwareRemoteBean.setTOFNo1(bean);
                    break;
                case "PlaneVideo":
                    mFirmwareRemoteBean.setPlaneVideo(bean);
                    break;
                case "PlaneFlyControl":
                    mFirmwareRemoteBean.setPlaneFlyControl(bean);
                    break;
            }

        }

        return mFirmwareRemoteBean;
    }

}
