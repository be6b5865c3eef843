// Stand-in for ML Kit face detection's internal toString helper (obfuscated dd_2): b adds an int value,
// c an object value (arrays print their elements), and toString gives name{key=value, ...}.
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.Arrays;

public final class dd_2 {
    private final StringBuilder text;
    private boolean first = true;

    dd_2(String className) {
        text = new StringBuilder(className).append('{');
    }

    public dd_2 b(String name, int value) {
        return c(name, value);
    }

    public dd_2 c(String name, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        String shown = value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value);
        text.append(name).append('=').append(shown);
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
