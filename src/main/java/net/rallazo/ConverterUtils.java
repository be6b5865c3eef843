/*
 * Static helpers for converters: getRawType reduces a reflected Type to its Class, hasAnnotation
 * checks an annotation array for one kind, and read copies a response body into memory. The
 * methods share no state and need no call order.
 */
package net.rallazo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Type and body helpers for the converters.
 */
public final class ConverterUtils {
    private ConverterUtils() {
    }

    /** The class a declared type stands for: List for List<String>, Object for a type variable. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            // An array of the component's raw class, so List<String>[] gives List[]; the
            // zero-length array is built only to get its class.
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard maps to its first upper bound: ? extends Number gives Number, and plain ?
            // gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    /**
     * True at the first element that is an instance of annotationClass; an empty array gives
     * false.
     */
    public static boolean hasAnnotation(Annotation[] annotations, Class<? extends Annotation> annotationClass) {
        for (Annotation annotation : annotations) {
            if (annotationClass.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** Reads the whole body into memory, so the copy stays readable after the response is closed. */
    public static ResponseBody read(ResponseBody body) {
        try {
            Buffer buffer = new Buffer();
            body.source().readAll(buffer);
            // Keeps the original content type and length, while the source itself is now fully
            // read.
            return ResponseBody.create(buffer, body.contentType(), body.contentLength());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
