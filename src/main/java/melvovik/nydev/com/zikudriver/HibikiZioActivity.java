/*
 * Runs one sound-and-animation sequence screen. onCreate plays a plug-in clip whose completion
 * starts a looping standby clip, then wires five buttons whose click handlers share float flags
 * that are only ever 0 or 1. Each handler checks its flag, plays a MediaPlayer clip, clears its
 * own flag and arms the next one, so a button pressed out of turn does nothing or plays a plain
 * click. b4 and the menu button start another activity, release the nine players and finish;
 * onDestroy releases them too. Back presses are ignored.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HibikiZioActivity extends AppCompatActivity {
    /**
     * The nine players are created in onCreate from raw resources, and all of them are released
     * together when b4 or menu is pressed and in onDestroy.
     */
    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;
    Button b1, b2, b3, b4, b5;
    /**
     * Buttons work in order b1, b2, b3, b5, b1, b2. startReady arms the first b1, henshinReady the first b2,
     * finishReady b3, breakReady b5, breakerStartReady the second b1 and breakerReady the second b2.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    /**
     * Holds the rotation animation loaded most recently; each armed b1 or b2 press reloads it
     * before starting it on the object view.
     */
    Animation anim;
    ImageView object;
    Button menu;
    /**
     * Banner ad view from the layout, loaded once in onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hibiki_zio);

        // Initialises the ads library with the app ID string before the banner below requests an
        // ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        // Default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Media Player

        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        // Only this player and loadingSound are routed to the music stream; the other players keep
        // MediaPlayer's default stream.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the plug-in clip ends, the standby clip rewinds and loops until the first armed b2
        // press pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        capsulePluginSound.start();

        // Arms b1 for the first step; every other flag starts at the field default of 0.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);

        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // startReady is tested first, so the first press takes this branch. After b5 sets
                // breakerStartReady, startReady is already 0 and the second branch runs. Once both
                // are 0, a press plays nothing.
                if (startReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                }
                else if (breakerStartReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;
                }
            }
        });

        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // finishReady is never cleared, so after the first b2 press b3 replays the finish sound
                // every time.
                if (finishReady == 1){

                    // The listener is set again on each armed press; when the finish clip ends,
                    // the finish standby clip rewinds and loops until the second armed b2 press
                    // pauses it.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });

                    finishTimeSound.start();
                    breakReady =1;
                }

                else {
                    // Until the first b2 press sets finishReady, b3 gives only the capsule click.
                    capsuleClickSound.start();
                }

            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.hibiki_break_click);

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears breakReady, so b5 fires once per b3 press; other presses play only the click
                // sound.
                if (breakReady == 1){
                    breakClickSound.start();
                    breakReady =0;
                    // Arms the second b1 press, which in turn arms the breaker step on b2.
                    breakerStartReady=1;
                }

                else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.hibiki_henshin_zio);
        breakerSound = MediaPlayer.create(this, R.raw.hibiki_breaker_zio);

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // henshinReady is checked before breakerReady. In the shown flow the two are never
                // 1 together, because breakerReady comes only after b2 has already cleared
                // henshinReady.
                if (henshinReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // Detaching the listener keeps a plug-in clip that is still playing from
                    // starting the standby loop over the henshin clip.
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause is only called while the clip plays; any exception is logged so the
                    // henshin clip still starts.
                    if(loadingSound.isPlaying()){
                        try {
                            loadingSound.pause();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;
                }
                else if (breakerReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // Same guard for the finish clip: without it, its completion could start the
                    // finish loop over the breaker clip.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try {
                            finishTimeLoadingSound.pause();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    // No flag is set here, so after the breaker step b1 and b2 do nothing more.
                    breakerReady = 0;
                }
            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next screen is started, then every clip is released so none keeps playing,
                // and only then does this activity finish.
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

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same teardown as b4, but it opens the menu screen instead.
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
     * Static helper for any activity: on Honeycomb or later it recreates the activity in place; on
     * older versions it finishes it and starts it again with its original intent.
     */
    public static void restartActivity(Activity act)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            act.recreate();
        } else
        {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    public void openMain4Activity()
    {
        Intent open_Main4Activity = new Intent(this, Main4Activity.class);
        startActivity(open_Main4Activity);
    }

    public void openMenuWatchActivity()
    {
        Intent open_MenuWatchActivity = new Intent(this, MenuWatchActivity.class);
        startActivity(open_MenuWatchActivity);
    }

    @Override
    public void onBackPressed(){
        // Not calling **super**, disables back button in current screen.
    }

    /**
     * Called first in both completion listeners; its body is empty, so the listeners go straight
     * to starting their loop.
     */
    private void performOnEnd(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native resources held by all nine players when the activity is destroyed.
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
