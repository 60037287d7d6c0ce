/*
 * Declares an argument-free type annotation for type uses and type parameters, tagged as covering
 * both explicit lower and upper bounds.
 */
package annotations;

import qualifiers.AnnotationArgs;
import qualifiers.TypeBoundKinds;
import qualifiers.TypeBoundKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@TypeBoundKinds({TypeBoundKind.EXPLICIT_LOWER_BOUND, TypeBoundKind.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@AnnotationArgs({})
@Documented
public @interface ExplicitBoundsType {}
