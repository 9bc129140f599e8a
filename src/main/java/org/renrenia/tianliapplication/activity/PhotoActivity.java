/*
 * Shows a swipeable gallery of the ImgUrl list passed in the "bundle" extra, starting at the
 * "current" extra. onCreate builds one page per entry up front: entries whose URL contains ".mp4"
 * become VideoView pages, and the rest become image pages loaded with Glide. The adapter only adds
 * and removes these prebuilt views. One MediaController is moved to whichever video page is
 * selected, and the other videos are paused.
 */
package org.renrenia.tianliapplication.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.bean.ImgUrl;

public class PhotoActivity extends BaseActivity {

    private ViewPager viewpager;
    /**
     * Pages in the same order as imgs, so one position indexes both lists.
     */
    private List<View> viewList;
    private List<ImgUrl> imgs;
    private MediaController controller;
    private TextView tv_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        setTitle(true, "查看照片");
        tv_num = findViewById(R.id.tv_num);
        viewpager = findViewById(R.id.viewpager);
        // Defaults to 0 when the caller passes no position.
        int currentInt = getIntent().getIntExtra("current", 0);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        imgs = (List<ImgUrl>) bundle.getSerializable("imgs");

        viewList = new ArrayList<>();
        controller = new MediaController(this);
        for (int i = 0; i < imgs.size(); i++) {
            // A case-sensitive substring test anywhere in the URL decides between video and image.
            if (imgs.get(i).img_url.contains(".mp4")) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_viod, null, false);
                VideoView video = inflate.findViewById(R.id.video);
                video.setVideoPath(imgs.get(i).img_url);
                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Closes the dialog that is shown when the first page is a video. Playback
                        // starts as soon as the video is prepared, if its page is the one shown.
                        dismissDialog();
                        // Identity check against the page shown, so videos that finish preparing
                        // off-screen do not start.
                        if (viewList.get(viewpager.getCurrentItem()) == inflate) {
                            mp.start();
                        }
                    }
                });
                video.requestFocus();
                controller.show();
                viewList.add(inflate);
            } else {
                View inflate = LayoutInflater.from(this).inflate(R.layout.ivewpager_img_item, null);
                ImageView imageView = inflate.findViewById(R.id.item_img);
                Button btn = inflate.findViewById(R.id.btn_look_bigimg);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setVisibility(View.GONE);
                        // The button's tag carries the full URL set below, and the button is
                        // hidden once tapped.
                        Glide.with(PhotoActivity.this).load(view.getTag().toString()).into(imageView);
                    }
                });

                // Entries whose URL contains "http" show small_img_url first, with a button to
                // load the full img_url; other entries are loaded straight from img_url and get no
                // button.
                if (imgs.get(i).img_url.contains("http")) {
                    btn.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imgs.get(i).small_img_url).into(imageView);
                } else {
                    btn.setVisibility(View.GONE);
                    Glide.with(this).load(imgs.get(i).img_url).into(imageView);
                }

                btn.setTag(imgs.get(i).img_url);
                viewList.add(inflate);

            }
        }

        viewpager.setAdapter(adapter);

        // The counter is 1-based: position 0 of 5 pages shows "1/5".
        tv_num.setText((currentInt + 1) + "/" + viewList.size());

        viewpager.setCurrentItem(currentInt);


        // When opening on a video, the controller is bound to it and the dialog stays up until
        // onPrepared closes it.
        if (imgs.get(currentInt).img_url.contains(".mp4")) {
            VideoView video = viewList.get(currentInt).findViewById(R.id.video);
            controller.setMediaPlayer(video);
            video.setMediaController(controller);
            controller.show();
            showDialog();
        }


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_num.setText((position+1)+"/"+viewList.size());
                // A video left behind is paused; the one shown plays.
                for (View page : viewList) {
                    VideoView other = page.findViewById(R.id.video);
                    if (other != null) {
                        other.pause();
                    }
                }
                // The shared controller is bound to the newly selected video before that video
                // starts.
                if (imgs.get(position).img_url.contains(".mp4")) {
                    VideoView video = viewList.get(position).findViewById(R.id.video);
                    controller.setMediaPlayer(video);
                    video.setMediaController(controller);
                    controller.show();
                    video.start();
                }else{
                    // Image pages drop the controller's views and hide it, so no video controls
                    // stay over an image.
                    controller.removeAllViews();
                    controller.hide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Created with the activity, before onCreate fills viewList; its methods read the list only
     * after setAdapter, when the list is built.
     */
    PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object returned by instantiateItem is the view itself, so identity
            // decides.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in viewList and instantiateItem adds it again.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

}
