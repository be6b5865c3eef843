// Stand-in for the effects SDK's RenderManager (a proprietary native renderer, not on Maven Central). It
// renders nothing: init checks what it can without the engine (the model dir and the licence file must
// exist) and answers 0 when they do, like the SDK's success code, else a negative code.
package com.effectsar.labcv.effectsdk;

import android.content.Context;

import java.io.File;

public class RenderManager {
    public static final int RET_OK = 0;
    public static final int RET_INVALID_PARAM = -1;

    private boolean initialized;
    private boolean builtinSensor;

    public int init(Context context, String modelDir, String licensePath, boolean strictCheck, boolean onlineLicense, int glVersion) {
        if (context == null || modelDir == null || licensePath == null
                || !new File(modelDir).isDirectory() || !new File(licensePath).isFile()) {
            initialized = false;
            return RET_INVALID_PARAM;
        }
        initialized = true;
        return RET_OK;
    }

    public boolean useBuiltinSensor(boolean enable) {
        if (!initialized) {
            return false;
        }
        builtinSensor = enable;
        return true;
    }
}
