/*
 * Declares a marker annotation with no members, kept only in source for both Java and Kotlin.
 */
package com.torrelia.care.viewer.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface SourceMarkerTwo {
}
