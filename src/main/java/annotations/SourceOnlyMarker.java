/*
 * Declares an argument-free marker annotation that is kept only in source, and whose empty target
 * list allows no direct placement on declarations.
 */
package annotations;

import qualifiers.AnnotationArgs;
import qualifiers.MarkerAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@AnnotationArgs({})
@Target({})
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface SourceOnlyMarker {}
