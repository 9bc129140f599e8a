package org.renrenia.tianliapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.databinding.DialogHintBinding;

/**
 * Yes/no dialog with a message. Both buttons go to the caller's listener, which tells them apart
 * by R.id.dialog_ok / R.id.dialog_no and dismisses the dialog itself. pos is a spare slot where a
 * caller keeps the list row the dialog was opened for.
 */
public class HintDialog extends Dialog {
    private int pos;

    public HintDialog(Context context, String message, View.OnClickListener listener) {
        super(context, R.style.xlg_loading_dialog);
        DialogHintBinding binding = DialogHintBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogContent.setText(message);
        binding.dialogOk.setOnClickListener(listener);
        binding.dialogNo.setOnClickListener(listener);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
