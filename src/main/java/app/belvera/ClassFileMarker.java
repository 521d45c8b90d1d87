/*
 * Marker annotation with no members whose Java CLASS and Kotlin BINARY retention keep it in
 * compiled class files but not at runtime.
 */
package app.belvera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@Retention(value = RetentionPolicy.CLASS)
public @interface ClassFileMarker {
}
