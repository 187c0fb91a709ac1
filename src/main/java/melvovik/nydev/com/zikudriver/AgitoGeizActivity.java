/*
 * Runs a sequence of sound effects and rotation animations driven by five buttons, and loads a
 * banner ad on start. Float flags form a state machine: startReady arms b1, b1 arms b2 through
 * henshinReady, b2 arms b3 through finishReady, b3 arms b5 through breakReady, and b5 arms a
 * second b1 press through breakerStartReady, which in turn arms the breaker branch of b2. Two
 * waiting loops, loadingSound and finishTimeLoadingSound, start from completion listeners and are
 * paused by b2, which also clears the matching listener. The b4 and menu buttons open another
 * activity, release all nine players and finish.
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

public class AgitoGeizActivity extends AppCompatActivity {
    /**
     * Banner view that gets one ad request in onCreate.
     */
    private com.google.android.gms.ads.AdView mAdView;
    Button menu, b1, b2, b3, b4, b5;
    ImageView object;
    Animation anim;
    /**
     * Only 0 and 1 are ever assigned, so the float == 1 tests are exact. Every flag except startReady
     * starts at the field default of 0.
     */
    float unusedFlag,finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    float startReady;

    /**
     * All nine are created in onCreate, before any button can be pressed, and are released in the
     * b4 and menu handlers and in onDestroy.
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound, breakClickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agito_geiz);

        // Initializes the ads SDK with this app id before the banner sends its first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 장착음이 끝나면 대기 루프 재생
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                performOnEnd();
                // Rewinds before starting so the loop begins at its first sample; setLooping then
                // keeps the clip repeating until b2 pauses it.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // The wait loop begins only when this sound completes. A b2 press before then finds loadingSound
        // not playing and clears this listener, so the loop does not start afterwards.
        capsulePluginSound.start();

        // Arms b1 for its first press only, since nothing sets startReady back to 1.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.topbuttonclick);

        // The first press starts the henshin round. A later press counts only after b5 has set
        // breakerStartReady, and any other press does nothing, not even the click sound.
        this.findViewById(R.id.b1).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startReady == 1) {
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    // b2 takes its henshin branch on its next press.
                    henshinReady = 1;
                    startReady = 0;
                } else if(breakerStartReady == 1 ){
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    // b2 takes its breaker branch on its next press.
                    breakerReady = 1;
                    breakerStartReady = 0;


                }}
        });
        //캡슐 클릭
        capsuleClickSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.geizfinishtimeloading);

        // Until b2 has set finishReady, this only plays the capsule click; after that it plays the
        // finish sound, whose completion starts the finish loop.
        this.findViewById(R.id.b3).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishReady == 1) {
                    // Replaces any listener from an earlier press, so each completion starts finishTimeLoadingSound
                    // once.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            performOnEnd();
                            // Rewinds because b2's breaker branch may have paused this loop
                            // mid-clip in an earlier round, so each round starts it from the
                            // beginning.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // finishReady is never cleared, so each later b3 press replays the finish sound and
                    // re-arms b5.
                    breakReady = 1;
                } else {
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.agito_break_click);

        //Geiz 브레이크 버튼
        this.findViewById(R.id.b5).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until b3 has set breakReady, this only plays the capsule click; a break press
                // uses up breakReady, so a second break needs another b3 press first.
                if (breakReady == 1) {
                    breakClickSound.start();
                    // Starts the second round, where b1 checks breakerStartReady instead of startReady.
                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.agito_henshin_geiz);
        breakerSound = MediaPlayer.create(AgitoGeizActivity.this, R.raw.agito_breaker_geiz);

        // henshinReady is cleared before b5 can arm the breaker round, so at most one branch is
        // live; a press with neither flag set does nothing.
        this.findViewById(R.id.b2).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (henshinReady == 1) {
                    ImageView object = findViewById(R.id.object); //로딩 서클 애니
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // If the plug-in sound is still playing, clearing its listener stops its
                    // completion from starting the wait loop over the henshin sound.
                    capsulePluginSound.setOnCompletionListener(null);
                    //대기 루프 멈추기
                    if (loadingSound.isPlaying()) {
                        // pause throws IllegalStateException when the player is in an invalid
                        // state; catching it lets the henshin sound and the flag changes still
                        // run.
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
                    // If the finish sound is still playing, clearing its listener stops its
                    // completion from starting the finish loop over the breaker sound.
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

                    // breakerStartReady was already cleared by b1, so another breaker needs b3, b5
                    // and b1 again; finishReady stays 1 throughout.
                    breakerReady = 0;
                }

            }
        });

        // Starts the next activity first, then releases every player and finishes this one.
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

        // Same exit as b4, but it opens MenuWatch2Activity.
        this.findViewById(R.id.menu).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMenuWatch2Activity();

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
     * On API 11 and later, recreates the given activity in place; on older releases it finishes it
     * and starts it again with the intent it was launched with.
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
     * Not calling super keeps the activity open on Back, so b4 and menu are the exits, and both
     * release the players before finishing.
     */
    @Override
    public void onBackPressed() {
        // 안되게 할때 : 아무 작업도 하지 않음
    }

    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }

    /**
     * Empty hook run at the start of each completion listener, before a loop is started.
     */
    private void performOnEnd() {

    }

    /**
     * Releases all nine players when the activity is destroyed, whatever path led there.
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
