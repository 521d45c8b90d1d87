/*
 * Gives typed access to the four child views of the alarm-open dialog: a title, the content text,
 * a divider line and the understand button. inflate builds the view tree from
 * event_alarm_open_dialog and passes it to bind. bind checks each child in order and throws for
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class EventAlarmOpenDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmOpenContent;

  @NonNull
  public final TextView alarmOpenTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView understand;

  public EventAlarmOpenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmOpenContent, @NonNull TextView alarmOpenTitle, @NonNull View line,
      @NonNull TextView understand) {
    this.rootView = rootView;
    this.alarmOpenContent = alarmOpenContent;
    this.alarmOpenTitle = alarmOpenTitle;
    this.line = line;
    this.understand = understand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventAlarmOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventAlarmOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added by hand below and only when attachToParent is
    // set. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.event_alarm_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventAlarmOpenDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null jumps out of the block, so id names the view that failed. For
    // example, if only understand is missing, the first three lookups pass and the message reports
    // understand's resource name.
    missingId: {
      id = R.id.alarm_open_content;
      TextView alarmOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmOpenContent == null) {
        break missingId;
      }

      id = R.id.alarm_open_title;
      TextView alarmOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmOpenTitle == null) {
        break missingId;
      }

      // The divider id is taken from a different package's R class than the other ids.
      id = com.hm.base.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.understand;
      TextView understand = ViewBindings.findChildViewById(rootView, id);
      if (understand == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
      return new EventAlarmOpenDialogBinding((ConstraintLayout) rootView, alarmOpenContent,
          alarmOpenTitle, line, understand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
