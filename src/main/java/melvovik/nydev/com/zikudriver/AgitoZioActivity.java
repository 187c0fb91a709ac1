/*
 * Plays a button-driven sequence of sound effects and rotating-circle animations, and loads a
 * banner ad on start. Float flags chain the buttons in order: b1 sets henshinReady for b2, b2 sets
 * finishReady for b3, b3 sets breakReady for b5, and b5 sets breakerStartReady for a second b1
 * press, which enables b2's breaker branch. The wait loop starts when the capsule plug-in sound
 * completes, and the finish loop starts when the finish sound completes; b2 pauses whichever loop
 * belongs to its branch. The b4 and menu buttons start another activity, release every player and
 * finish.
 */
package melvovik.nydev.com.zikudriver;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AgitoZioActivity extends AppCompatActivity {
    /**
     * Banner view that receives a single ad request in onCreate.
     */
    private com.google.android.gms.ads.AdView mAdView;
    Button menu, b1, b2, b3, b4, b5;
    ImageView object;
    Animation anim;
    /**
     * Only 0 and 1 are ever assigned, so the float == 1 tests are exact. Every flag except startReady
     * starts at 0.
     */
    float unusedFlag,finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    float startReady;

    /**
     * Created in onCreate before any click can arrive, and released by the b4 and menu handlers
     * and by onDestroy.
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound, breakClickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agito_zio);

        // Sets up the ads SDK with this app id before the banner requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 장착음이 끝나면 대기 루프 재생
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                performOnEnd();
                // seekTo(0) starts the wait loop from its beginning, and setLooping keeps it
                // repeating until b2 pauses it.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // The wait loop starts only when this sound completes. A b2 press before then clears
        // this listener, so the loop does not start afterwards.
        capsulePluginSound.start();

        // Arms b1 for its first press only, since startReady is never set back to 1.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.topbuttonclick);

        // A first press opens the henshin round. After that, a press acts only once b5 has set
        // breakerStartReady; otherwise it is silent.
        this.findViewById(R.id.b1).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startReady == 1) {
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    // Lets b2 take its henshin branch next.
                    henshinReady = 1;
                    startReady = 0;
                } else if(breakerStartReady == 1 ){
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    // Lets b2 take its breaker branch next.
                    breakerReady = 1;
                    breakerStartReady = 0;


                }}
        });
        //캡슐 클릭
        capsuleClickSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.finishtimeloading);

        // Before finishReady is set by b2, this just plays the capsule click; afterwards it plays
        // the finish sound and, on completion, the finish loop.
        this.findViewById(R.id.b3).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishReady == 1) {
                    // Replaces any earlier listener, so each completion starts finishTimeLoadingSound once.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            performOnEnd();
                            // The loop may have been paused mid-clip by b2 in an earlier breaker
                            // round, so rewinding makes each round start it from the beginning.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // finishReady stays 1, so later b3 presses replay the finish sound and re-arm b5.
                    breakReady = 1;
                } else {
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.agito_break_click);

        //Zio 브레이크 버튼
        this.findViewById(R.id.b5).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without breakReady from b3 this only plays the capsule click; a break press
                // clears breakReady, so each break needs a fresh b3 press.
                if (breakReady == 1) {
                    breakClickSound.start();
                    // Moves to the second round, where b1 checks breakerStartReady.
                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.agito_henshin_zio);
        breakerSound = MediaPlayer.create(AgitoZioActivity.this, R.raw.agito_breaker_zio);

        // By the time b5 can arm the breaker round, henshinReady is already 0, so only one branch
        // can run; with neither flag set a press is ignored.
        this.findViewById(R.id.b2).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (henshinReady == 1) {
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Removes the plug-in listener so that, if that sound is still playing, its
                    // end does not start the wait loop over the henshin sound.
                    capsulePluginSound.setOnCompletionListener(null);
                    //대기 루프 멈추기
                    if (loadingSound.isPlaying()) {
                        // pause can throw IllegalStateException in an invalid player state; the
                        // catch lets the henshin sound and flag updates go ahead.
                        try {
                            loadingSound.pause();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Setting finishReady lets b3 start the finish sequence.
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;

                } else if (breakerReady == 1) {
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // Removes the finish-sound listener so that, if that sound is still playing,
                    // its end does not start the finish loop over the breaker sound.
                    finishTimeSound.setOnCompletionListener(null);
                    //대기 루프 멈추기
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    breakerSound.start();

                    // Since b1 already cleared breakerStartReady, repeating the breaker takes b3,
                    // b5 and b1 again, while finishReady remains 1.
                    breakerReady = 0;
                }

            }
        });

        // Opens the next activity, then releases every player and finishes this one.
        this.findViewById(R.id.b4).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain4Activity();

                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                breakerSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                breakClickSound.release();
                finish();

            }
        });

        // Same exit as b4, except it opens MenuWatchActivity.
        this.findViewById(R.id.menu).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMenuWatchActivity();

                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                breakerSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                breakClickSound.release();
                finish();

            }
        });
    }


    /**
     * Uses recreate on API 11 and above; below that it finishes the activity and relaunches it
     * with its original intent.
     */
    public static void restartActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * Without a call to super, Back leaves this activity in place; leaving goes through b4 or
     * menu, which release the players first.
     */
    @Override
    public void onBackPressed() {
        // 안되게 할때 : 아무 작업도 하지 않음
    }

    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatchActivity() {
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    /**
     * Empty hook run first in each completion listener, before the loop starts.
     */
    private void performOnEnd() {

    }

    /**
     * Releases all nine players when the activity is destroyed, by whatever route.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        capsulePluginSound.release();
        loadingSound.release();
        buttonClickSound.release();
        henshinSound.release();
        breakerSound.release();
        finishTimeSound.release();
        capsuleClickSound.release();
        finishTimeLoadingSound.release();
        breakClickSound.release();
    }
}
