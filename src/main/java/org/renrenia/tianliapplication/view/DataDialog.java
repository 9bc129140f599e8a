package org.renrenia.tianliapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.databinding.DialogDataBinding;

/**
 * Date and time picker that writes its result into a TextView as "yyyy.MM.dd HH:mm", the pattern
 * the callers parse back. It starts at the time already in the TextView, or at now.
 */
public class DataDialog extends Dialog {
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public DataDialog(Context context, final TextView textView) {
        super(context, R.style.xlg_loading_dialog);
        final DialogDataBinding binding = DialogDataBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(textView.getText().toString()));
        } catch (ParseException e) {
            // Not a time yet (empty or a label): start at now.
        }
        binding.data.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        binding.time.setIs24HourView(true);
        binding.time.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        binding.time.setMinute(calendar.get(Calendar.MINUTE));

        binding.dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(binding.data.getYear(), binding.data.getMonth(), binding.data.getDayOfMonth(),
                        binding.time.getHour(), binding.time.getMinute());
                textView.setText(formatter.format(picked.getTime()));
                dismiss();
            }
        });
        binding.dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
