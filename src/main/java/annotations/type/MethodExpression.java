/*
 * Declares a repeatable, runtime-retained annotation for methods and constructors that pairs
 * method names and expression strings with a boolean result.
 */
package annotations.type;

import j6.A_2;
import j6.c_2;
import j6.p_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@c_2(qualifier = TypeAnnotation.class)
@p_2
@Documented
@Repeatable(MethodExpression.MethodExpressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodExpression {
    // None of methods, result or expression has a default, so every use must supply all three.
    @A_2("value")
    String[] methods();
    boolean result();
    String[] expression();

    // Java wraps two or more MethodExpression uses on one member in this container, so the
    // container has to match its documented status, runtime retention and method and constructor
    // targets.
    @c_2(qualifier = TypeAnnotation.class)
    @p_2
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodExpressions {
        MethodExpression[] value();
    }
}
