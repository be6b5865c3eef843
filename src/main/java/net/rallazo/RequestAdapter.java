package net.rallazo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Turns a CancelableCall of R into the return type T of an interface method.
 */
public interface RequestAdapter<R, T> {
    Type responseType();

    T adapt(CancelableCall<R> call);

    abstract class AdapterFactory {
        /**
         * Returns a call adapter for interface methods that return {@code returnType}, or null if it
         * cannot be handled by this factory.
         */
        @Nullable
        public abstract RequestAdapter get(Type returnType, Annotation[] annotations);
    }
}
