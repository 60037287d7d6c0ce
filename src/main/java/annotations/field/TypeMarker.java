/*
 * Annotation with no elements, kept at runtime and placed only on type declarations such as
 * classes, interfaces and enums.
 */
package annotations.field;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface TypeMarker {
}
