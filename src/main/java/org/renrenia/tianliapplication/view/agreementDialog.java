package org.renrenia.tianliapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.databinding.DialogAgreementBinding;

/**
 * User agreement dialog shown on first start. Cancel only closes it; the confirm button runs the
 * caller's listener. Touching outside does not close it.
 */
public class agreementDialog extends Dialog {
    private DialogAgreementBinding binding;

    public agreementDialog(Context context) {
        super(context, R.style.xlg_loading_dialog);
        binding = DialogAgreementBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        binding.dialogTitle.setText(title);
    }

    public void setOnConfirmClick(View.OnClickListener listener) {
        binding.btnOk.setOnClickListener(listener);
    }
}
