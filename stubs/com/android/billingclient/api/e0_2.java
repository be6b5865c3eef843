// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under the obfuscated name e0_2 that the Java
// listeners call; each member hands on to the real Intrinsics.
package com.android.billingclient.api;

import kotlin.jvm.internal.Intrinsics;

public final class e0_2 {
    private e0_2() {
    }

    /** checkNotNullParameter */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void C(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkNotNull */
    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
