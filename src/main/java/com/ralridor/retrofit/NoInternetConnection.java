/*
 * Marker annotation for methods, with no members, kept at runtime so it can be read through
 * reflection.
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
public @interface NoInternetConnection {
}
