/*
 * Annotation with no elements, limited to type declarations, documented in generated docs and
 * visible to reflection at runtime.
 */
package annotations.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface TypeOnlyMarker {
}
