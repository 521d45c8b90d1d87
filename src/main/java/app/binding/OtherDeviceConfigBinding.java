/*
 * Declares the data binding for the other device config layout. It exposes final references to the
 * layout's images, icons, switches, labels, text views, relative layouts, dividers, a seek bar, a
 * time view and one included layout binding. It declares no bindable variables, so its role is
 * typed access to those views. Inflation and binding go through ViewDataBinding.inflateInternal or
 * ViewDataBinding's static bind with the layout id, and the result is cast to this abstract type.
 * The overloads without a component use DataBindingUtil.getDefaultComponent and forward to the
 * deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.DevicePositionSelectLayoutBinding;

import com.torrelia.framwork.view.WhiteLightTimeView;
import com.sqcom.shangqing.R;

/**
 * Abstract, so the object callers receive is a subclass the data binding library supplies for this
 * layout id; this class only stores the views and adds no behaviour of its own.
 */
public abstract class OtherDeviceConfigBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ImageView imageEight;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    /**
     * A nested binding object rather than a View, so the included layout's views are reached
     * through that binding and not through fields of this class.
     */
    @NonNull
    public final DevicePositionSelectLayoutBinding includedLayout;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RelativeLayout layoutEight;

    @NonNull
    public final RelativeLayout layoutEighteen;

    @NonNull
    public final RelativeLayout layoutEleven;

    @NonNull
    public final RelativeLayout layoutFifteen;

    @NonNull
    public final RelativeLayout layoutFive;

    @NonNull
    public final RelativeLayout layoutFour;

    @NonNull
    public final RelativeLayout layoutFourteen;

    @NonNull
    public final RelativeLayout layoutNine;

    @NonNull
    public final RelativeLayout layoutOne;

    @NonNull
    public final RelativeLayout layoutSeven;

    @NonNull
    public final RelativeLayout layoutSeventeen;

    @NonNull
    public final RelativeLayout layoutSix;

    @NonNull
    public final RelativeLayout layoutTen;

    @NonNull
    public final RelativeLayout layoutThirteen;

    @NonNull
    public final RelativeLayout layoutThree;

    @NonNull
    public final RelativeLayout layoutTwelve;

    @NonNull
    public final RelativeLayout layoutTwo;

    @NonNull
    public final RelativeLayout layoutSixteen;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SwitchCompat switchEight;

    @NonNull
    public final SwitchCompat switchFive;

    @NonNull
    public final SwitchCompat switchFour;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchSeven;

    @NonNull
    public final SwitchCompat switchSix;

    @NonNull
    public final SwitchCompat switchThree;

    @NonNull
    public final SwitchCompat switchTwo;

    /**
     * Stored as given; this binding never configures the view or reads its state.
     */
    @NonNull
    public final WhiteLightTimeView timeView;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textNine;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textThree1;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Parameters follow an order unrelated to the field order. For example, imageOne, switchOne
     * and imageTwo come first, while divider appears only after labelThree and switchThree, so
     * callers must pass views in exactly this sequence or they land in the wrong fields.
     */
    public OtherDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageOne, SwitchCompat switchOne, ImageView imageTwo,
            RelativeLayout layoutOne, AppCompatTextView textOne, AppCompatTextView textTwo,
            SeekBar seekBar, AppCompatTextView textThree1, RelativeLayout layoutTwo,
            ImageView imageThree, DevicePositionSelectLayoutBinding includedLayout,
            TextView labelOne, SwitchCompat switchTwo, RelativeLayout layoutThree,
            ImageView imageFour, TextView labelTwo, RelativeLayout layoutFour,
            SwitchCompat switchThree, TextView labelThree, View divider,
            SwitchCompat switchFour, RelativeLayout layoutFive, SwitchCompat switchFive,
            AppCompatTextView textFour, ImageView imageFive, RelativeLayout layoutSix,
            AppCompatTextView textFive, RelativeLayout layoutSeven, AppCompatTextView textSix,
            SwitchCompat switchSix, AppCompatImageView iconOne, AppCompatImageView iconTwo,
            RelativeLayout layoutEight, AppCompatTextView textSeven, View dividerTwo,
            View dividerThree, ImageView imageSix, RelativeLayout layoutNine,
            TextView labelFour, TextView labelFive, AppCompatImageView iconThree,
            RelativeLayout layoutTen, RelativeLayout layoutEleven, SwitchCompat switchSeven,
            RelativeLayout layoutTwelve, SwitchCompat switchEight, AppCompatTextView textEight,
            ImageView imageSeven, RelativeLayout layoutThirteen, View dividerFour,
            TextView labelSix, TextView labelSeven, AppCompatImageView iconFour,
            RelativeLayout layoutFourteen, TextView labelEight, WhiteLightTimeView timeView,
            TextView labelNine, ImageView imageEight, TextView labelTen, TextView labelEleven,
            RelativeLayout layoutFifteen, RelativeLayout layoutSixteen,
            RelativeLayout layoutSeventeen, RelativeLayout layoutEighteen,
            AppCompatTextView textNine) {
        // Hands the component, root and observable field count to ViewDataBinding before any field
        // is set. The base class keeps the root, so there is no root field here.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments only copy references and check none of the arguments, so the non-null
        // annotations hold only when the caller supplies every view.
        this.divider = divider;
        this.dividerFour = dividerFour;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.imageEight = imageEight;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSeven = imageSeven;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.includedLayout = includedLayout;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelEight = labelEight;
        this.labelEleven = labelEleven;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelTen = labelTen;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.layoutEight = layoutEight;
        this.layoutEighteen = layoutEighteen;
        this.layoutEleven = layoutEleven;
        this.layoutFifteen = layoutFifteen;
        this.layoutFive = layoutFive;
        this.layoutFour = layoutFour;
        this.layoutFourteen = layoutFourteen;
        this.layoutNine = layoutNine;
        this.layoutOne = layoutOne;
        this.layoutSeven = layoutSeven;
        this.layoutSeventeen = layoutSeventeen;
        this.layoutSix = layoutSix;
        this.layoutTen = layoutTen;
        this.layoutThirteen = layoutThirteen;
        this.layoutThree = layoutThree;
        this.layoutTwelve = layoutTwelve;
        this.layoutTwo = layoutTwo;
        this.layoutSixteen = layoutSixteen;
        this.seekBar = seekBar;
        this.switchEight = switchEight;
        this.switchFive = switchFive;
        this.switchFour = switchFour;
        this.switchOne = switchOne;
        this.switchSeven = switchSeven;
        this.switchSix = switchSix;
        this.switchThree = switchThree;
        this.switchTwo = switchTwo;
        this.timeView = timeView;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textThree1 = textThree1;
        this.textTwo = textTwo;
    }

    @NonNull
    public static OtherDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which may be null, and forwards to the
        // component overload with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null root and no attaching, so the root gets no container layout
        // parameters. The cast requires the library to map this layout id to a subclass of this
        // class, otherwise it throws ClassCastException.
        return (OtherDeviceConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_device_config_main, null, false, component);
    }

    @NonNull
    public static OtherDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and only adds the default component before
        // forwarding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters. When attachToRoot is also true, the inflated
        // view is added to that root, and the binding still describes the inflated layout rather
        // than the root.
        return (OtherDeviceConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_device_config_main, root, attachToRoot, component);
    }

    public static OtherDeviceConfigBinding bind(@NonNull View view) {
        // Binds an existing view tree using DataBindingUtil's default component; nothing is
        // inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherDeviceConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first and the layout id last to ViewDataBinding's static bind. The
        // view must be the root of a tree inflated from this same layout id for the returned
        // binding to be castable to this type.
        return (OtherDeviceConfigBinding)bind(component, view, R.layout.other_device_config_main);
    }
}
