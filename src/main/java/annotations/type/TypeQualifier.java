/*
 * Declares a runtime-retained annotation for type uses and type parameters holding one required
 * string.
 */
package annotations.type;

import j6.F_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2(TypeAnnotation.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeQualifier {
    // Because the element is called value, a use may pass the string alone without writing the
    // element name.
    String value();
}
