/*
 * Binds an inflated item_ordersh layout, a LinearLayout root with three TextViews, so callers read
 * serverWorkerBz, serverWorkerName and serverWorkerTime as fields. inflate builds the tree and
 * delegates to bind, which checks the three ids in that order and throws on the first one absent.
 */
package org.renrenia.tianliapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.renrenia.tianliapplication.R;

public final class ItemOrdershBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serverWorkerBz;

  @NonNull
  public final TextView serverWorkerName;

  @NonNull
  public final TextView serverWorkerTime;

  /**
   * Only bind calls this, so the three fields are set only when all were found.
   */
  private ItemOrdershBinding(@NonNull LinearLayout rootView, @NonNull TextView serverWorkerBz,
      @NonNull TextView serverWorkerName, @NonNull TextView serverWorkerTime) {
    this.rootView = rootView;
    this.serverWorkerBz = serverWorkerBz;
    this.serverWorkerName = serverWorkerName;
    this.serverWorkerTime = serverWorkerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdershBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdershBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With false, the caller must add
    // getRoot() itself.
    View root = inflater.inflate(R.layout.item_ordersh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdershBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Breaking out leaves missingId naming the failed lookup; views after it are not searched.
    missingId: {
      id = R.id.server_worker_bz;
      missingId = "serverWorkerBz";
      TextView serverWorkerBz = rootView.findViewById(id);
      if (serverWorkerBz == null) {
        break missingId;
      }

      id = R.id.server_worker_name;
      missingId = "serverWorkerName";
      TextView serverWorkerName = rootView.findViewById(id);
      if (serverWorkerName == null) {
        break missingId;
      }

      id = R.id.server_worker_time;
      missingId = "serverWorkerTime";
      TextView serverWorkerTime = rootView.findViewById(id);
      if (serverWorkerTime == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast.
      return new ItemOrdershBinding((LinearLayout) rootView, serverWorkerBz, serverWorkerName,
          serverWorkerTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
