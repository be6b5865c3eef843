package net.rallazo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/**
 * Turns a value of F into a T: a request body from a parameter, a result from a response body.
 */
public interface Converter<F, T> {
    @Nullable
    T convert(F value) throws IOException;

    /**
     * Makes converters by type. Null means the factory has none for the type, so another is asked.
     */
    abstract class Factory {
        @Nullable
        public Converter<?, RequestBody> getRequestConverter(Type type, Annotation[] annotations,
                                                             Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        @Nullable
        public Converter<ResponseBody, ?> getResponseConverter(Type type, Annotation[] annotations,
                                                               Retrofit retrofit) {
            return null;
        }
    }
}
