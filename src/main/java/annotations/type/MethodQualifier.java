/*
 * Declares an annotation for methods and constructors with two required string arrays; with no
 * @Retention it keeps the default CLASS retention, so reflection cannot read it.
 */
package annotations.type;

import j6.A_2;
import j6.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@x(qualifier = TypeAnnotation.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodQualifier {
    String[] value();

    @A_2("value")
    String[] methods();
}
