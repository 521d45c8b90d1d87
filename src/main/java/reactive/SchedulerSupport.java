package reactive;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the method or type uses the specified scheduler for its execution.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
public @interface SchedulerSupport {
	/** The name for computation scheduler. */
	String COMPUTATION = "io.reactivex:computation";
	/** The name of the IO scheduler. */
	String IO = "io.reactivex:io";
	/** The name of the new-thread scheduler. */
	String NEW_THREAD = "io.reactivex:new-thread";
	/** The name of the trampoline scheduler. */
	String TRAMPOLINE = "io.reactivex:trampoline";
	/** The name of the single scheduler. */
	String SINGLE = "io.reactivex:single";

	/** Indicate that the method doesn't use a Scheduler. */
	String NONE = "none";
	/** Indicate that the method uses a custom scheduler. */
	String CUSTOM = "custom";
	/**
	 * Returns the name of the scheduler used.
	 * @return the name of the scheduler used
	 */
	String value();
}
