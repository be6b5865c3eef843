/*
 * A singleton ApiMethodMarker instance for code that needs an annotation object. It matches the
 * annotation contract: any ApiMethodMarker is equal, and the hash is 0 because there are no
 * elements.
 */
package net.rallazo;

import java.lang.annotation.Annotation;

public final class SkipCallbackMarker implements ApiMethodMarker {

    public static final SkipCallbackMarker INSTANCE = new SkipCallbackMarker();

    @Override
    public Class<? extends Annotation> annotationType() {
        return ApiMethodMarker.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiMethodMarker;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Produces "@net.rallazo.ApiMethodMarker()", the usual annotation string form.
        return "@" + ApiMethodMarker.class.getName() + "()";
    }
}
