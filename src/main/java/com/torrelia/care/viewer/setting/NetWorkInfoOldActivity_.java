/*
 * AndroidAnnotations subclass that binds the @ViewById fields of NetWorkInfoOldActivity and offers
 * intent builders for starting it. onCreate makes this instance's OnViewChangedNotifier the active
 * one, registers the activity as its listener, runs the parent onCreate and then restores the
 * previous notifier. Each setContentView override calls the parent and then notifies, which runs
 * onViewChanged to look up every annotated view by id. A class-keyed map backs the BeanHolder
 * interface.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torrelia.care.viewer.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import app.track.PageTrack;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

@PageTrack
public final class NetWorkInfoOldActivity_ extends NetWorkInfoOldActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The notifier that init_ registers this activity with; it is active only during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key. putBean with an existing key replaces the old bean, and
     * getBean returns null for a missing key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is active at the moment, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast: the bean stored under the key is returned as the requested type.
        return (T) beans_.get(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged find views through the HasViews interface.
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The notifier has to be active while init_ registers and the parent
        // onCreate runs, and the previous one is restored afterwards so that other classes keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after each content-view change and resets every field from the current layout, so
        // an id missing from that layout leaves its field null.
        wired_rl = hasViews.internalFindViewById(R.id.wired_rl);
        wifi_ssid_rl = hasViews.internalFindViewById(R.id.wifi_ssid_rl);
        wifi_signal_rl = hasViews.internalFindViewById(R.id.wifi_signal_rl);
        network_type_tv = hasViews.internalFindViewById(R.id.network_type_tv);
        wifi_ssid_tv = hasViews.internalFindViewById(R.id.wifi_ssid_tv);
        wifi_signal_tv = hasViews.internalFindViewById(R.id.wifi_signal_tv);
        ip_address_tv = hasViews.internalFindViewById(R.id.ip_address_tv);
        mac_address_tv = hasViews.internalFindViewById(R.id.mac_address_tv);
        wired_line = hasViews.internalFindViewById(R.id.wired_line);
        wifi_ssid_line = hasViews.internalFindViewById(R.id.wifi_ssid_line);
        wifi_signal_line = hasViews.internalFindViewById(R.id.wifi_signal_line);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent sets the layout first, so the notification's lookups see the new views. The
        // two overloads below follow the same order.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry points, one per starting context: a plain Context, a framework Fragment or an
     * AndroidX Fragment.
     */
    public static NetWorkInfoOldActivity_.IntentBuilder intent(Context context) {
        return new NetWorkInfoOldActivity_.IntentBuilder(context);
    }

    public static NetWorkInfoOldActivity_.IntentBuilder intent(Fragment fragment) {
        return new NetWorkInfoOldActivity_.IntentBuilder(fragment);
    }
    public static NetWorkInfoOldActivity_.IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new NetWorkInfoOldActivity_.IntentBuilder(fragment);
    }
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        /**
         * The constructor sets at most one of the two fragment fields, and startForResult checks
         * them in a fixed order.
         */
        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, NetWorkInfoOldActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment is expected to be
            // attached when the builder is created.
            super(fragment.getActivity(), NetWorkInfoOldActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NetWorkInfoOldActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
