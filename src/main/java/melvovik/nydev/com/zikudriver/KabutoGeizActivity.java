/*
 * Plays a six-press sound sequence with a rotating image and a banner ad. onCreate starts a
 * plug-in clip whose completion loops a standby clip, then binds five buttons. The click handlers
 * share 0-or-1 float flags, and each armed press plays its clip and hands the flag on to the next
 * step, so presses out of order are ignored or answered with a click. The b4 and menu buttons
 * release every player, open another screen and finish; onDestroy also releases the players, and
 * the back button does nothing.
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

public class KabutoGeizActivity extends AppCompatActivity {
    /**
     * Built in onCreate from raw resources; b4, menu and onDestroy each release the full set of
     * nine.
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
     * Flag order: startReady opens the first b1, henshinReady the first b2, finishReady b3, breakReady b5, breakerStartReady the
     * second b1 and breakerReady the second b2.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    /**
     * Last loaded rotation; reloaded on every armed b1 or b2 press.
     */
    Animation anim;
    ImageView object;
    Button menu;
    /**
     * Banner from the layout; one ad is requested in onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kabuto_geiz);

        // The ads library is initialised with the app ID before the banner's request below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        // Plain request with no targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Media Player

        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        // This player and loadingSound are the only ones set to the music stream; the rest use
        // MediaPlayer's default.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // On completion the standby clip restarts from position 0 and loops; the first armed b2
        // press removes this listener and pauses the loop.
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

        // Only startReady starts armed; the other flags stay at their default 0 until a handler
        // sets them.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);

        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // First press: startReady is 1, so this branch runs. After b5 has run, startReady
                // is 0 and breakerStartReady is 1, so the second branch runs. With both flags at 0
                // the press has no effect.
                if (startReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                }
                else if (breakerStartReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;
                }
            }
        });

        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // finishReady stays 1 once set, so b3 keeps replaying the finish sound after the first
                // b2.
                if (finishReady == 1){

                    // Re-registered on each armed press; once the finish clip completes, the
                    // finish standby clip rewinds and loops until the breaker step pauses it.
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
                    breakReady = 1;
                }

                else {
                    // b3 falls back to the capsule click while finishReady is still 0.
                    capsuleClickSound.start();
                }

            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.kabuto_break_click);

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Consumes breakReady, so each b5 hit needs another b3 first; otherwise the click
                // plays.
                if (breakReady == 1){
                    breakClickSound.start();
                    breakReady=0;
                    // Hands the sequence to the second b1 press.
                    breakerStartReady = 1;
                }

                else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.kabuto_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.kabuto_breaker_geiz);

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // henshinReady wins if both were set, but the breaker path only opens after this
                // branch has cleared henshinReady, so the two are never 1 at once.
                if (henshinReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // With the listener removed, a plug-in clip that has not yet finished can no
                    // longer start the standby loop over the henshin clip.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Pausing happens only while playing; an exception is printed and the henshin
                    // clip plays anyway.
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
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // Mirrors the henshin step: removing the listener stops a still-playing finish
                    // clip from starting its loop over the breaker clip.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try {
                            finishTimeLoadingSound.pause();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    // Nothing is armed after this, so further b1 and b2 presses are silent.
                    breakerReady = 0;
                }
            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the next screen, releases all players so no clip keeps sounding, then
                // finishes this one.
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
                // Same teardown as b4, but the target is the second menu screen.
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
     * Static helper: recreates the given activity on Honeycomb and later; on earlier versions it
     * finishes the activity and relaunches it with its own intent.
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

    public void openMenuWatch2Activity()
    {
        Intent open_MenuWatch2Activity = new Intent(this, MenuWatch2Activity.class);
        startActivity(open_MenuWatch2Activity);
    }

    @Override
    public void onBackPressed(){
        // Not calling **super**, disables back button in current screen.
    }

    /**
     * Runs at the start of each completion listener; with an empty body it changes nothing before
     * the loop starts.
     */
    private void performOnEnd(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native resources of all nine players as the activity is destroyed.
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
