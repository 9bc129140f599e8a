/*
 * Shared base for the app's fragments: a loading dialog built once in `onCreate`, with show and
 * dismiss helpers, and a single reused toast for short messages.
 */
package org.renrenia.tianliapplication.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.renrenia.tianliapplication.R;

public class BaseFragment extends Fragment {

    Dialog dialog;
    private View dialogView;
    private TextView loadingText;
    Toast mToast;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //dialog
        dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_loading, null);
        loadingText = (TextView) dialogView
                .findViewById(R.id.xlg_loading_text);
        // Because it is built in `onCreate`, `showDialog` is only usable after that. A touch
        // outside the dialog closes it but does not cancel any request.
        dialog = new Dialog(getActivity(), R.style.xlg_loading_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
    }

    protected void showDialog() {
        dialog.show();
    }

    protected void dismissDialog() {
        // This guard lets a response call dismiss even when the dialog was never shown or was
        // already closed by a touch.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void Showtosat(String tosatString) {

        // One toast is kept and only its text is updated, so quick messages replace each other
        // instead of queueing. It uses the application context.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity().getApplicationContext(), tosatString,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tosatString);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
