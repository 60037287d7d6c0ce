/*
 * Declares a runtime-retained annotation for type uses and type parameters with an optional array
 * of strings.
 */
package annotations.type;

import j6.F_2;
import j6.h_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2({})
@h_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeAnnotation {
    // The empty-array default lets the annotation be written bare, with no arguments at all.
    String[] value() default {};
}
