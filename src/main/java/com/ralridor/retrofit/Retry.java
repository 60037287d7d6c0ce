/*
 * Runtime-retained method annotation carrying a max count, which is 3 unless the annotation sets
 * it.
 */
package com.ralridor.retrofit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Retry {
    int max() default 3;
}
