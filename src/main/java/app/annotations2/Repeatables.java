/*
 * Declares an annotation with no elements that is kept at runtime for type uses and type
 * parameters. It is tagged MarkerAnnotation, its AnnotationArgs names Aliases and Flags, and
 * BoundKinds lists both explicit lower and upper bounds.
 */
package app.annotations2;

import qualifiers.AnnotationArgs;
import qualifiers.BoundKinds;
import qualifiers.MarkerAnnotation;
import qualifiers.TypeBoundKind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArgs({Aliases.class, Flags.class})
@BoundKinds({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@MarkerAnnotation
@java.lang.annotation.Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Repeatables {
}
