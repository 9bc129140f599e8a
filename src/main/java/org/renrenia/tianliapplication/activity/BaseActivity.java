/*
 * Gives activity subclasses a title bar setup, one lazily built loading dialog and one reused
 * toast. The dialog and its label are created together on the first dialog call and kept for the
 * life of the activity, so later calls only change the text or show and hide it.
 */
package org.renrenia.tianliapplication.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.renrenia.tianliapplication.R;

/**
 * Shared title bar, loading dialog and toast for the activities. The dialog is the one
 * BaseFragment builds: dialog_loading in the xlg_loading_dialog style.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog dialog;
    private TextView loadingText;
    private Toast mToast;

    /**
     * Sets the title of the included title bar; showBack shows its back arrow, which closes the
     * screen.
     */
    public void setTitle(boolean showBack, String title) {
        // The current content view must include views with ids tv_title and img_back, or these
        // lookups give null and the next lines fail.
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        tv_title.setText(title);
        if (showBack) {
            img_back.setVisibility(View.VISIBLE);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            img_back.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        if (dialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            loadingText = dialogView.findViewById(R.id.xlg_loading_text);
            dialog = new Dialog(this, R.style.xlg_loading_dialog);
            // A touch outside closes the dialog, so dismissDialog may find it already hidden.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(dialogView);
        }
    }

    /**
     * Shows whatever text the loading label last had, which is the layout's own text on first use.
     */
    protected void showDialog() {
        initDialog();
        dialog.show();
    }

    protected void showDialog(String text) {
        initDialog();
        loadingText.setText(text);
        dialog.show();
    }

    /**
     * Creates the dialog if needed but does not show it.
     */
    protected void setDialogtext(String text) {
        initDialog();
        loadingText.setText(text);
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void Showtosat(String tosatString) {
        // Reusing one Toast updates the message in place instead of queueing a new toast for each
        // call.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), tosatString, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(tosatString);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
