package com.torrelia.care.viewer.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import meta.KotlinRetention;

/**
 * Marker annotation kept only in source; it is absent from class files.
 */
@Retention(RetentionPolicy.SOURCE)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface SourceMarkerTwo {
}
