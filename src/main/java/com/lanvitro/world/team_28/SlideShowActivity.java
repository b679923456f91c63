/*
 * Plays images in a ViewPager as a slide show driven by a SeekBar with a 0–100 range. Each change
 * in progress maps to a page, so the play timer, the next and previous buttons, and direct
 * dragging all change the slide through the same listener. Playing runs a CountDownTimer that adds
 * 1 to the progress every intervalPerImage ms, and onFinish chains a new timer until progress
 * reaches 100. Swipes on the pager are swallowed, and the timer is cancelled on pause and back and
 * restarted on resume while isPlay is set. The slides come from getData, chosen by the "index"
 * extra.
 */
package com.lanvitro.world.team_28;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanvitro.world.team_28.adapter.SlideShowAdapter;
import com.lanvitro.world.team_28.components.BaseActivity;
import com.lanvitro.world.team_28.components.DepthPageTransformer;
import com.lanvitro.world.team_28.components.ViewPagerScroller;
import com.lanvitro.world.team_28.components.ZoomOutPageTransformer;
import com.lanvitro.world.team_28.fragment.FragmentSlideShow;
import com.lanvitro.world.team_28.model.HomeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    /**
     * Serves both as the tick period and, multiplied by totalPage, as the length of each
     * countdown. With 3 pages, each timer lasts 750 ms and ticks every 250 ms.
     */
    private int intervalPerImage = 250; // ms
    private boolean autoRepeat = false;
    private boolean isPlay = false;
    private int counter = 1;
    private int position = 1;
    private long resumeFromMillis = 0;
    private int totalPage = 0;
    /**
     * Style 1 uses the default transition, 2 zooms out and 3 uses depth. Style 3 is also passed to
     * each slide fragment.
     */
    private int animationSlideStyle = 1;
    /**
     * One progress step is 1/100 of the bar, so with 3 pages a single press of next can leave the
     * page unchanged, for example going from progress 0 to 1.
     */
    private int jumpValue = 1;
    ProgressBar progressBar;
    CountDownTimer countDownTimer;
    ViewPager viewPager;
    ImageButton btnPlay, btnNext, btnPrevious;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        ImageView closeButton = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        position = getIntent().getIntExtra("index", 1);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlay) {
                    // Pausing only takes effect if a timer has been created. isPlay stays false
                    // afterwards, so the next press resumes playing.
                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }
                } else {
                    // Rewinds a finished show. Otherwise the first tick would see 100 and stop
                    // again at once when autoRepeat is off.
                    if (seekBar.getProgress() == 100)
                        seekBar.setProgress(0);
                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.pause_button));
                    // With no resume point stored, a countdown of full length starts; otherwise
                    // playback continues from the stored time minus one interval.
                    if (resumeFromMillis < 1) {
                        setupTimer(totalPage * intervalPerImage);
                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);
                    }

                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                SlideShowActivity.this.onSeekBarValueChange(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SeekBar keeps progress within 0–100, so presses at either end do nothing. The
                // change reaches onSeekBarValueChange through the listener above.
                seekBar.setProgress(seekBar.getProgress() + jumpValue);
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setProgress(seekBar.getProgress() - jumpValue);
            }
        });

        // The title is optional, and tvTitle is left unchanged when the extra is missing.
        if (getIntent().getStringExtra("title") != null) {
            TextView tvTitle = findViewById(R.id.tvTitle);
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        closeButton.setOnClickListener(v -> onBackPressed());

        setupViewPager();
        setupBanner();
    }

    private void onSeekBarValueChange(int progress) {
        // Maps progress to a page by proportion. With 3 pages, 0–33 gives page 0, 34–66 gives page
        // 1 and 67–100 gives page 2 or above. At 100 the result is 3, which the check below
        // rejects, so the last page stays shown.
        int page = (int) ((progress / (double) 100) * totalPage);
        if (page < totalPage) {
            viewPager.setCurrentItem(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause cancelled the timer but left isPlay set, so playback picks up again when the
        // screen returns.
        if (isPlay) {
            setupTimer(resumeFromMillis - intervalPerImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Returning true consumes every touch, so slides change only through the seek bar.
        viewPager.setOnTouchListener((view, motionEvent) -> true);
        try {
            // Replace the pager's scroller to control the slide speed
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e("TAG", "error of change scroller ", e);
        }
        if (animationSlideStyle == 2) {
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        } else if (animationSlideStyle == 3) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }
        progressBar = findViewById(R.id.progressBar);
        List<FragmentSlideShow> fragments = new ArrayList<>();
        List<HomeModel> list = getData();

        for (int i = 0; i < list.size(); i++) {
            fragments.add(new FragmentSlideShow(list.get(i), i, animationSlideStyle == 3));
        }

        SlideShowAdapter adapter = new SlideShowAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Used by the progress-to-page mapping and by the countdown lengths. It is 0 when getData
        // returns nothing.
        totalPage = fragments.size();
    }

    int pageIndex = 0;

    private void setupTimer(long milisec) {
        // Any earlier timer is cancelled, so only one countdown drives the progress at a time.
        isPlay = true;
        if (countDownTimer != null)
            countDownTimer.cancel();

        countDownTimer = new CountDownTimer(milisec, intervalPerImage) {
            @Override
            public void onTick(long l) {
                // At the end, autoRepeat jumps back to page 0 through the listener. Otherwise it
                // stops the timer and restores the play icon.
                if (seekBar.getProgress() == 100) {
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        countDownTimer.cancel();
                    }
                } else {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                }
            }

            @Override
            public void onFinish() {
                // With no pages the countdown has no length and no ticks, so it is not restarted.
                if (totalPage > 0)
                    setupTimer(totalPage * intervalPerImage);
            }
        };
        countDownTimer.start();

    }

    private List<HomeModel> getData() {

        List<HomeModel> list = new ArrayList<>();
        // Position 1 lists three asset slides; any other position yields an empty list, which
        // leaves totalPage at 0.
        switch (position) {
            case 1:
                list.add(new HomeModel("slides/slide1.png"));
                list.add(new HomeModel("slides/slide2.png"));
                list.add(new HomeModel("slides/slide3.png"));
                break;

        }

        return list;
    }

    @Override
    public void onBackPressed() {
        // Cancels the timer so that no more ticks update this screen's views after it closes.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onBackPressed();
    }
}
