package annotation;

import java.lang.annotation.Documented;

/**
 * Marks a model that implements Parcelable by hand (its own CREATOR and writeToParcel). It changes nothing
 * at build or run time.
 */
@Documented
public @interface ParcelableModel {
}
