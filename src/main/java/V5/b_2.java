package V5;

import j6.F_2;
import j6.G_2;
import j6.I;
import j6.e_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2(a_2.class)
@G_2({I.EXPLICIT_LOWER_BOUND, I.EXPLICIT_UPPER_BOUND})
@e_2(I.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface b_2 {
}
