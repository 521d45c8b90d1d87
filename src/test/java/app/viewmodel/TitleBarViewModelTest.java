/*
 * Attaches one property callback to both a TitleBarViewModel and a TitleStatus, then sets each
 * one's right text color once. It checks that the callback saw BR.rightTextColor twice, in call
 * order, with no other ids.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;

import com.torrelia.framwork.bean.TitleStatus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import binding.BR;

/** Title bar models: a new right text color is told to the views bound to it under its own property id. */
public class TitleBarViewModelTest {

    @Test
    public void rightTextColorChangeNotifiesItsProperty() {
        List<Integer> changed = new ArrayList<>();
        // One shared callback records every id from both observables, so an extra notification, or
        // one under a different id such as _all, shows up in the list.
        Observable.OnPropertyChangedCallback bound = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        };
        TitleBarViewModel model = new TitleBarViewModel();
        TitleStatus status = new TitleStatus();
        model.addOnPropertyChangedCallback(bound);
        status.addOnPropertyChangedCallback(bound);
        model.setRightTextColor(0xFF4A90E2);
        status.setRightTextColor(0xFF999999);
        // The model is set first, so its id comes first; any further notification from either
        // object makes the list longer and fails the check.
        assertEquals(Arrays.asList(BR.rightTextColor, BR.rightTextColor), changed);
    }
}
