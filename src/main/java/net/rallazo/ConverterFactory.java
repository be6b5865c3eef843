/*
 * Supplies the default converters. Request bodies that are already a RequestBody pass through.
 * Response bodies may be returned raw, read fully, or closed and mapped to Void or Unit. Any other
 * type gets null, so another factory can handle it.
 */
package net.rallazo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import kotlin.Unit;
import retrofit2.http.Streaming;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Built-in converters for request bodies, response bodies, Void and Unit.
 */
public final class ConverterFactory extends Converter.Factory {

    /**
     * Set to false once Unit cannot be loaded, so later lookups skip the try block.
     */
    public boolean checkForUnit = true;

    @Nullable
    @Override
    public Converter<?, RequestBody> getRequestConverter(Type type, Annotation[] annotations,
                                                        Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> rawType = ConverterUtils.getRawType(type);
        // Any RequestBody subtype is passed through unchanged; other types get null so another
        // factory can handle them.
        if (RequestBody.class.isAssignableFrom(rawType)) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> getResponseConverter(Type type, Annotation[] annotations,
                                                           Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // A @Streaming method gets the body back unread and still open; any other method has
            // it read fully and closed.
            return ConverterUtils.hasAnnotation(annotations, Streaming.class) ? RawResponseConverter.INSTANCE : ResponseBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            // For a Void type the body is discarded and closed, and null is returned.
            return VoidResponseConverter.INSTANCE;
        } else if (checkForUnit) {
            try {
                // Referencing Unit.class is what raises NoClassDefFoundError when the Kotlin
                // standard library is absent.
                if (type == Unit.class) {
                    return UnitResponseConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                // If class Unit was not found, just return null
                this.checkForUnit = false;
            }
        }
        return null;
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }

    public static final class RawResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final RawResponseConverter INSTANCE = new RawResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class ResponseBodyConverter implements Converter<ResponseBody, Object> {
        public static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

        @Override
        public Object convert(ResponseBody value) {
            try {
                // The finally block closes the body even when read throws.
                return ConverterUtils.read(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Override
        public Void convert(ResponseBody value) {
            value.close();
            return null;
        }
    }

    public static final class UnitResponseConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // The body is closed unread, and the shared Unit instance is returned.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }
}
