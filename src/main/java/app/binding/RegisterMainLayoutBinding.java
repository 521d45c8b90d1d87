/*
 * Holds typed references to register_main_layout, under a LinearLayout root. It exposes two title
 * TextViews, a tab indicator, a FrameLayout, a ViewPager, and an included title bar as its own
 * TitleLayoutBinding. inflate adds the root to the parent only on request and then calls bind.
 * bind looks up six ids in a fixed order and throws NullPointerException naming the first missing
 * one. The included title bar is bound by TitleLayoutBinding.bind before the ViewPager is looked
 * up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.TitleLayoutBinding;
import com.sqcom.shangqing.R;

public final class RegisterMainLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final TextView titleEmailTv;

    @NonNull
    public final TextView titlePhoneTv;

    @NonNull
    public final View tabIndicator;

    /**
     * Nested binding, so the title bar's child views are reached through this object.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The parameter order puts titleEmailTv before mainLayout, matching bind's call rather than
     * the field order.
     */
    public RegisterMainLayoutBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView titleEmailTv, @NonNull FrameLayout mainLayout,
                                     @NonNull TextView titlePhoneTv, @NonNull View tabIndicator,
                                     @NonNull TitleLayoutBinding titleLayout,
                                     @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleEmailTv = titleEmailTv;
        this.mainLayout = mainLayout;
        this.titlePhoneTv = titlePhoneTv;
        this.tabIndicator = tabIndicator;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. parent is used for layout params and then, only if
        // attachToParent is true, for addView, so it must be non-null in that case.
        View root = inflater.inflate(R.layout.register_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterMainLayoutBinding bind(@NonNull View rootView) {
        // id follows each lookup so the error path names the first absent view. For example, it
        // names tab_indicator when the two TextViews and main_layout exist but tab_indicator does
        // not.
        int id;
        id = R.id.email_register_tv;
        TextView titleEmailTv = ViewBindings.findChildViewById(rootView, R.id.email_register_tv);
        if (titleEmailTv != null) {
            id = R.id.main_layout;
            FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
            if (mainLayout != null) {
                id = R.id.phone_register_tv;
                TextView titlePhoneTv = ViewBindings.findChildViewById(rootView, R.id.phone_register_tv);
                if (titlePhoneTv != null) {
                    id = R.id.tab_indicator;
                    View tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tab_indicator);
                    if (tabIndicator != null) {
                        id = R.id.title_layout;
                        View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                        if (titleLayout != null) {
                            // Binding the included view here means any exception from
                            // TitleLayoutBinding.bind propagates before viewPager is looked up.
                            TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);
                            id = R.id.viewPager;
                            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
                            if (viewPager != null) {
                                // The cast requires a LinearLayout root.
                                return new RegisterMainLayoutBinding((LinearLayout) rootView,
                                        titleEmailTv, mainLayout, titlePhoneTv, tabIndicator,
                                        binding_titleLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
