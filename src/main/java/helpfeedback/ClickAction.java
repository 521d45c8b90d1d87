/*
 * Inflates its binding and sets itself as the binding's helper, so the layout's click handlers
 * call onClick with the tapped view. onClick tells the rows apart by comparing that view with the
 * binding's feedbackLayout and contactLayout.
 */
package helpfeedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.TestUtils;

import app.binding.HelpAndFeedbackFragmentBinding;
import app.common.ToastUtil;

/**
 * The help and feedback page that HelpAndFeedbackActivity hosts: its binding hands both rows'
 * clicks to onClick. The feedback row offers to mail the app's logs, the contact row opens a mail
 * to the service address.
 */
public class ClickAction extends Fragment {
    private HelpAndFeedbackFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = HelpAndFeedbackFragmentBinding.inflate(inflater, container, false);
        binding.setHelper(this);
        return binding.getRoot();
    }

    public void onClick(View view) {
        // Drops clicks that arrive with no binding or no activity; this is also why
        // requireActivity below cannot throw.
        if (binding == null || getActivity() == null) {
            return;
        }
        // An identity comparison, so only this binding's own views match; any other view does
        // nothing.
        if (view == binding.feedbackLayout) {
            TestUtils.INSTANCE.showFeedbackDialog(requireActivity());
        } else if (view == binding.contactLayout) {
            // ACTION_SENDTO with a mailto: URI is answered only by apps that handle mail
            // addresses. The address comes from a string resource.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.service_email)));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app for mailto:, startActivity throws, and the address is shown in a
                // toast instead.
                ToastUtil.show(getString(R.string.service_email));
            }
        }
    }
}
