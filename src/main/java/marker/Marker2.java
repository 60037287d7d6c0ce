/*
 * Declares an empty marker interface annotated with ConnectionAnnotation.
 */
package marker;

import annotation.ConnectionAnnotation;

@ConnectionAnnotation
public interface Marker2 {
}
