/*
 * Annotation with no elements for type uses and type parameters, kept at runtime, documented, and
 * annotated with w_2 naming EmptyTypeUse.
 */
package annotations.typeuse;

import j6.w_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@w_2(value = EmptyTypeUse.class)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {
}
