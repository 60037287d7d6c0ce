/*
 * Annotation kept at runtime for fields and methods, holding one required string that reflection
 * can read while the program runs.
 */
package annotations.field;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.FIELD, ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface FieldMethodName {
    String value();
}
