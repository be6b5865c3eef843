/*
 * Reports one of three face-check outcomes: face found at a path, none, or check unavailable.
 */
package com.luck.lib.camerax.listener;

public interface OnCheckFaceResultListener {

    void onHaveFace(String path);

    void onNoFace();

    void onDetectFaceUnavailable();
}
