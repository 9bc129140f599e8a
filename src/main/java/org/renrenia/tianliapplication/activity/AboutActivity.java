/*
 * Shows the About screen. It inflates the view binding, makes the shared top bar's back arrow
 * visible so that it closes the screen, and sets the title. Two rows each open a web page through
 * WebActivity.toWebActivity.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.renrenia.tianliapplication.databinding.ActivityAboutBinding;

public class AboutActivity extends AppCompatActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setContentView, because its root view becomes the
        // screen's content.
        binding=ActivityAboutBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        binding.inTop.imgBack.setVisibility(View.VISIBLE);
        binding.inTop.tvTitle.setText("关于");
        binding.inTop.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each agreement row passes its own page address to WebActivity, which is launched on top
        // of this screen.
        binding.linearLayoutCompat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toWebActivity(AboutActivity.this,"https://erp.example/activity/useragree.html");
            }
        });
        binding.llPrivacyagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.toWebActivity(AboutActivity.this,"https://erp.example/activity/privacyagree.html");
            }
        });

    }
}
