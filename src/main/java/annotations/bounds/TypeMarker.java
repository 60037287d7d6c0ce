/*
 * Declares a documented, runtime-retained annotation with no elements for type uses and type
 * parameters, whose @F_2 meta-annotation references TypeNonNull.
 */
package annotations.bounds;

import j6.F_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2(TypeNonNull.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeMarker {
}
