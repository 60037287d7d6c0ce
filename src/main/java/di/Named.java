/*
 * Declares a javax.inject qualifier carrying one string, so injection keys tagged with different
 * strings stay distinct.
 */
package di;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    String value() default "";
}
