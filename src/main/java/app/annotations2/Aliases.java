/*
 * Declares an annotation kept at runtime for type uses and type parameters. It holds a string
 * array, and its AnnotationArgs names NotRepeatableMarker.
 */
package app.annotations2;

import qualifiers.AnnotationArgs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArgs(NotRepeatableMarker.class)
@java.lang.annotation.Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Aliases {
  String[] value();
}
