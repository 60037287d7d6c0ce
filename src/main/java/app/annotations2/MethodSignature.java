/*
 * Declares an annotation kept at runtime for type uses and type parameters. It holds three arrays:
 * class names, method names and ints. Its AnnotationArgs names NotRepeatableMethodMarker.
 */
package app.annotations2;

import qualifiers.AnnotationArgs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArgs(NotRepeatableMethodMarker.class)
@java.lang.annotation.Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface MethodSignature {
  String[] className();
  String[] methodName();
  int[] params();
}
