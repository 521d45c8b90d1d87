/*
 * A process-wide factory, created with the first Application passed in. Later calls ignore their
 * argument and return that same instance. create builds only GroupViewModel and hands it
 * DeviceListManager's single instance.
 */
package factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.device2.DeviceListManager;
import devicegroup.GroupViewModel;

/**
 * Makes the group screens' view models with the device list they work on.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Volatile, so the double-checked locking below hands other threads a fully built factory.
     */
    private static volatile ViewModelFactory instance;

    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building a factory.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True for GroupViewModel and for any supertype of it, such as ViewModel itself, so asking
        // for either returns a GroupViewModel.
        if (modelClass.isAssignableFrom(GroupViewModel.class)) {
            return (T) new GroupViewModel(application, DeviceListManager.getInstance());
        }
        // Any other class fails at once with its name in the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
