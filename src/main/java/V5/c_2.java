/*
 * Runtime-retained marker annotation for type uses and type parameters; its @F_2 list is empty, so
 * the chain from b_2 through a_2 ends here, and it carries @h_2.
 */
package V5;

import j6.F_2;
import j6.h_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2({})
@h_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface c_2 {
}
