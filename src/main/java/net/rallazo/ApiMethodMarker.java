/*
 * Runtime-retained method annotation with no elements; SkipCallbackMarker implements it directly.
 */
package net.rallazo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiMethodMarker {
}
