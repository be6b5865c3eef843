package com.luck.lib.camerax.listener;

/**
 * @desc：人脸识别结果回调
 */
public interface DetectFaceListener {

    /**
     * 人脸检测不可用，跳过流程
     */
    void onDetectUnavailable();
}
