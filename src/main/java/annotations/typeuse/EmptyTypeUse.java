/*
 * Annotation with no elements for type uses and type parameters, kept at runtime and itself
 * annotated with F_2 given an empty array.
 */
package annotations.typeuse;

import j6.F_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2(value = {})
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface EmptyTypeUse {
}
