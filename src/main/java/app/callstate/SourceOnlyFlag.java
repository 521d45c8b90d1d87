package app.callstate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import retention.KotlinRetention;

/**
 * 仅在源码中保留的标志注解
 */
@Retention(RetentionPolicy.SOURCE)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface SourceOnlyFlag {
}
