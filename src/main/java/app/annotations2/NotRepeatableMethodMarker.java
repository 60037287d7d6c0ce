/*
 * Declares an annotation with no elements that is kept at runtime for type uses and type
 * parameters. It carries ScopeMarker and MarkerAnnotation, names no classes in AnnotationArgs, and
 * lists explicit lower and upper bounds in BoundKinds. MethodSignature names it.
 */
package app.annotations2;

import qualifiers.AnnotationArgs;
import qualifiers.BoundKinds;
import qualifiers.MarkerAnnotation;
import qualifiers.TypeBoundKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArgs({})
@qualifiers.ScopeMarker
@MarkerAnnotation
@BoundKinds({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NotRepeatableMethodMarker {
}
