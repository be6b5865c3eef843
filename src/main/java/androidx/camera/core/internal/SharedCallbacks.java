package androidx.camera.core.internal;

import json.JsonValueParser;

import android.content.Context;
import android.util.JsonReader;
import android.widget.ImageView;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import kotlin.jvm.internal.Intrinsics;
import com.luck.lib.camerax.CameraImageEngine;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.nio.charset.Charset;

import media.EventStoreUtils;

import data.Payload;

/**
 * One type serving several callback interfaces. The field kind changes behaviour only in apply; every
 * other method ignores it.
 */
public final class SharedCallbacks implements EventStoreUtils.QueryFunction, versioninfo.VersionComponents.ValueExtractor, JsonValueParser.Parser, transport.ValueTransformer, mapping.ObjectMapping, CameraImageEngine {
    public static final SharedCallbacks b = new SharedCallbacks(0);
    public static final SharedCallbacks c = new SharedCallbacks(1);
    public final int kind;
    /**
     * No shared instance uses kind 2, so the throwing branch of apply is reached only through an
     * instance made with new SharedCallbacks(2).
     */
    public static final SharedCallbacks d = new SharedCallbacks(3);
    public static final SharedCallbacks e = new SharedCallbacks(4);
    public static final SharedCallbacks f = new SharedCallbacks(5);
    public static final SharedCallbacks g = new SharedCallbacks(6);
    public static final SharedCallbacks imageEngine = new SharedCallbacks(7);

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 2 treats its input as a Throwable and never returns: it always throws a
        // StoreTimeoutException with that throwable as the cause.
        switch (this.kind) {
            case 2:
                Throwable th = (Throwable) obj;
                transport.DataFormat format = EventStoreUtils.dataFormat;
                throw new failures.StoreTimeoutException("Timed out while trying to open db.", th);
            default:
                // Every kind other than 2 expects a Payload, and any other input fails with
                // ClassCastException. The encoded text comes back as UTF-8 bytes.
                return encoding.PayloadEncoding.jsonEncoder.encode((Payload) obj).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public String extract(Object obj) {
        String installerPackageName = ((Context) obj).getPackageManager().getInstallerPackageName(((Context) obj).getPackageName());
        // A null installer package name yields an empty string, so callers never get null here.
        // Spaces and slashes become underscores (what the registrar's hidden helper did), as in a version value.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override // com.luck.lib.camerax.CameraImageEngine
    public void loadImage(Context context, String str, ImageView imageView) {
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        Glide.with(imageView.getContext()).load(str).into(imageView);
    }

    @Override // json.JsonValueParser.Parser
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonValueParser.read(jsonReader);
    }
}
