package manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A marker the SDK puts on a bean class beside {@code @Keep} (FenceInfoBean); it has no members and
 * nothing reads it at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface WhiteLightTimePeriodManager {
}
