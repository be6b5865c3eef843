// Stand-in for the effects SDK's RenderManager (a proprietary native renderer, not on Maven Central). It
// applies no effects: init checks what it can without the engine (the model dir and the licence file must
// exist) and answers 0 when they do, like the SDK's success code, else a negative code. The effect
// requests (sticker, composer nodes, node parameters, beauty intensity) are refused with RET_NOT_INIT
// until init has succeeded, and afterwards only kept. processBitmap draws the input picture as the frame.
package com.effectsar.labcv.effectsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;

public class RenderManager {
    public static final int RET_OK = 0;
    public static final int RET_INVALID_PARAM = -1;
    public static final int RET_NOT_INIT = -2;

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

    private String sticker;
    private final java.util.Set<String> composerNodes = new java.util.LinkedHashSet<>();
    private final java.util.Map<String, Float> nodeValues = new java.util.HashMap<>();
    private float beautyIntensity;

    public int setSticker(String path) {
        if (!initialized) {
            return RET_NOT_INIT;
        }
        sticker = path;
        return RET_OK;
    }

    public int appendComposerNodes(String[] nodes) {
        if (!initialized) {
            return RET_NOT_INIT;
        }
        java.util.Collections.addAll(composerNodes, nodes);
        return RET_OK;
    }

    public int removeComposerNodes(String[] nodes) {
        if (!initialized) {
            return RET_NOT_INIT;
        }
        composerNodes.removeAll(java.util.Arrays.asList(nodes));
        return RET_OK;
    }

    public int updateComposerNodes(String node, String key, float value) {
        if (!initialized) {
            return RET_NOT_INIT;
        }
        nodeValues.put(node + ":" + key, value);
        return RET_OK;
    }

    public int setBeautyIntensity(float intensity) {
        if (!initialized) {
            return RET_NOT_INIT;
        }
        beautyIntensity = intensity;
        return RET_OK;
    }

    public boolean useBuiltinSensor(boolean enable) {
        if (!initialized) {
            return false;
        }
        builtinSensor = enable;
        return true;
    }

    /** Renders input into output, centre-cropped to fill it; with no effects to apply, the picture is the frame. */
    public int processBitmap(Bitmap input, Bitmap output) {
        if (input == null || output == null) {
            return RET_INVALID_PARAM;
        }
        float scale = Math.max((float) output.getWidth() / input.getWidth(), (float) output.getHeight() / input.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((output.getWidth() - input.getWidth() * scale) / 2f, (output.getHeight() - input.getHeight() * scale) / 2f);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(input, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return RET_OK;
    }
}
