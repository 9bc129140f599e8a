/*
 * Binds the activity_appointment layout: a container, a TextView appointmentTime, an OK button and
 * a Spinner statusYy. inflate produces the tree, and bind resolves the four ids in declaration
 * order, returning the binding only if all exist.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ActivityAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAppointment;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Spinner statusYy;

  private ActivityAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAppointment, @NonNull TextView appointmentTime,
      @NonNull Button btnOk, @NonNull Spinner statusYy) {
    this.rootView = rootView;
    this.activityAppointment = activityAppointment;
    this.appointmentTime = appointmentTime;
    this.btnOk = btnOk;
    this.statusYy = statusYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; addView then
    // attaches only when attachToParent is true, and throws if that parent is null.
    View root = inflater.inflate(R.layout.activity_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so a break carries the right name to the
    // throw; for example, a missing status_yy yields a message ending in statusYy after the first
    // three views were found.
    missingId: {
      missingId = "activityAppointment";
      LinearLayout activityAppointment = rootView.findViewById(R.id.activity_appointment);
      if (activityAppointment == null) {
        break missingId;
      }

      missingId = "appointmentTime";
      TextView appointmentTime = rootView.findViewById(R.id.appointment_time);
      if (appointmentTime == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "statusYy";
      Spinner statusYy = rootView.findViewById(R.id.status_yy);
      if (statusYy == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; activityAppointment may be that same view if its id
      // is on the root.
      return new ActivityAppointmentBinding((LinearLayout) rootView, activityAppointment,
          appointmentTime, btnOk, statusYy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
