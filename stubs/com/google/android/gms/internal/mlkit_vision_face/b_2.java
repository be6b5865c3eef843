// Stand-in for ML Kit face detection's internal toString helper factory (obfuscated b_2): b(name) starts
// a dd_2 that prints name{key=value, ...}.
package com.google.android.gms.internal.mlkit_vision_face;

public final class b_2 {
    private b_2() {
    }

    public static dd_2 b(String className) {
        return new dd_2(className);
    }
}
