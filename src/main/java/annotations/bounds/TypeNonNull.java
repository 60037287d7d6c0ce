/*
 * Declares a documented, runtime-retained annotation with no elements for type uses and type
 * parameters, carrying @F_2 with an empty class array plus @h_2 and @q_2.
 */
package annotations.bounds;

import j6.F_2;
import j6.h_2;
import j6.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2({})
@h_2
@q_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeNonNull {

}
