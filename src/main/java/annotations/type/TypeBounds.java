/*
 * Declares a runtime-retained annotation with no elements for type uses and type parameters, whose
 * @F_2 lists TypeAnnotation and TypeQualifier and whose @G_2 lists I's explicit lower and upper
 * bound constants.
 */
package annotations.type;

import j6.F_2;
import j6.G_2;
import j6.I;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2({TypeAnnotation.class, TypeQualifier.class})
@G_2({I.EXPLICIT_LOWER_BOUND, I.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBounds {
}
