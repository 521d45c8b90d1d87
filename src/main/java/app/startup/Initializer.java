package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Implementations list the Initializer classes that must run first, with an empty list meaning
 * none, and create must return a non-null result.
 */
public interface Initializer<T> {
    /**
     * Defines the dependencies that this {@link Initializer} has on libraries that have
     * already been initialized. Dependencies are defined by providing the class of
     * another {@link Initializer}.
     *
     * @return the list of library class names that this library depends on
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();

    /**
     * Defines how to initialize this dependency.
     *
     * @param context The {@link Context}
     * @return developer provided custom result
     */
    @NonNull
    T create(@NonNull Context context);
}
