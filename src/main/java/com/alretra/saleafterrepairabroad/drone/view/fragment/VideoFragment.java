/*
 * Base fragment for video screens: onCreate takes the host activity as a VideoFragmentListener,
 * and the other hooks are empty, so subclasses override only the ones they need.
 */
package com.alretra.saleafterrepairabroad.drone.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.csk.hbsdrone.picDetection.TargetPosition;
import com.alretra.saleafterrepairabroad.drone.bean.ParkPosition;

/**
 * 媒体Fragment基类
 */
public class VideoFragment extends Fragment {
    /**
     * Set in onCreate from the host activity, and null before that.
     */
    public VideoFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to implement VideoFragmentListener; any other
        // activity throws ClassCastException here.
        listener = (VideoFragmentListener) getActivity();
    }

    public void isPlayVideo() {

    }


    public void stopThread() {
    }

    public void parkInit() {
    }

    public void stopPark() {
    }

    /**
     * 高清摄像机显示大小初始化
     *
     * @param width         摄像机实际宽
     * @param height        摄像机实际高
     * @param screenHeight  屏幕画幅高度
     * @param navigationBar 底部导航栏大小
     * @param statusBar     顶部状态栏大小
     */
    public void gzInit(int width, int height, int screenHeight, int navigationBar, int statusBar) {

    }

    /**
     * Callbacks the host activity receives; the time and position updates carry a duration in
     * milliseconds as a boxed Long.
     */
    public interface VideoFragmentListener {

        void screeUpdateTime(Long durationInMillis);
        void updateParkPosition(ParkPosition parkPosition, Long durationInMillis);

        void updateGZTagPosition(TargetPosition targetPosition, Long durationInMillis);

        void fingerDrawEnable(Boolean enable);

        void fingerDrawEnableAndClean(Boolean enable);
    }
}
