/*
 * Runs a button-press sound sequence on one screen. onCreate loads an ad banner, creates every
 * MediaPlayer from raw resources, starts the opening clip and wires the button listeners. The b1,
 * b2, b3 and b5 listeners share the float flags declared below: each press tests its own flag,
 * plays a clip, may rotate the object image, then sets the flag for the next step. Presses out of
 * turn do nothing, or play a capsule click on b3 and b5. Completion listeners chain a one-shot
 * clip into a looping one that a later b2 press pauses. b4 and menu release the players and leave
 * for another activity.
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

// File: melvovik/nydev/com/zikudriver/RyukiZioActivity.java
public class RyukiZioActivity extends AppCompatActivity {
    ImageView object;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    /**
     * anim holds whichever animation was loaded last; every animated branch in b1 and b2 loads a
     * fresh one from resources and overwrites it.
     */
    Animation anim;
    Button menu;
    /**
     * Each player is created once in onCreate and never recreated; the b4 and menu handlers
     * release them, and so does onDestroy.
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
    float unusedFlag;
    /**
     * Sequence flags. Each is only ever 0 or 1, and all start at 0 except startReady, which
     * onCreate sets. The presses run b1, b2, b3, b5, b1, b2. Each press consumes its own flag and
     * sets the next: startReady, henshinReady, finishReady, breakReady, breakerStartReady, breakerReady.
     */
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinReady;
    float breakerStartReady;

    /**
     * On HONEYCOMB or later, act is recreated in place; on older versions it is finished and a new
     * instance is started from the Intent that launched it.
     */
    public static void restartActivity(Activity act){
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            act.recreate();
        else{
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    // Back navigation is intentionally disabled on this screen
    @Override
    public void onBackPressed(){

    }

    /**
     * The banner is declared in the layout; onCreate looks it up and sends it a single request
     * built with default settings.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ryuki_zio);
        // The ads SDK is initialized with the app id before the banner issues its first request.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // MediaPlayer.create returns a player already prepared from the raw resource, so start can
        // follow directly; STREAM_MUSIC ties it to the media volume.
        capsulePluginSound = MediaPlayer.create(this,R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadingSound = MediaPlayer.create(this,R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // When the opening clip ends, loadingSound is rewound, started and set to loop, and it
        // keeps looping until the henshin branch of b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            performOnEnd();
                                            loadingSound.seekTo(0);
                                            loadingSound.start();
                                            loadingSound.setLooping(true);
                                        }
                                    }
        );
        // startReady is set right after playback begins, so b1 responds while capsulePluginSound is still
        // playing.
        capsulePluginSound.start();
        startReady = 1;
        // buttonClickSound is shared by both b1 branches and exists before the listener that plays
        // it is registered.
        buttonClickSound = MediaPlayer.create(this,R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // startReady is set only once, in onCreate, so this branch runs for the first b1
                // press alone. Later presses fall through to the breakerStartReady check.
                if(startReady == 1){
                    // The image is looked up on every press into a local that shadows the object
                    // field.
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    // henshinReady opens the first b2 branch, and clearing startReady means this
                    // branch cannot run again while the activity lives.
                    henshinReady = 1;
                    startReady = 0;
                }
                else{
                    // Reached only after b5 has set breakerStartReady. It arms the breaker step on b2.
                    if(breakerStartReady == 1){
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                        object.startAnimation(anim);
                        buttonClickSound.start();
                        // breakerReady opens the second b2 branch. Clearing breakerStartReady
                        // keeps further b1 presses silent until b3 and then b5 arm it again.
                        breakerReady = 1;
                        breakerStartReady = 0;
                    }
                }
            }
        });
        // capsuleClickSound is the fallback clip for b3 and b5 pressed before their step.
        // finishTimeSound and finishTimeLoadingSound form the one-shot and loop pair that b3 uses.
        capsuleClickSound = MediaPlayer.create(this,R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this,R.raw.finishtimeloading);
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // finishReady is never cleared in this activity. Every later b3 press replays finishTimeSound,
                // registers the listener again and sets breakReady again.
                if(finishReady == 1){
                    // When finishTimeSound ends, finishTimeLoadingSound loops from its start until the breaker step on b2 pauses
                    // it.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        performOnEnd();
                                                        finishTimeLoadingSound.seekTo(0);
                                                        finishTimeLoadingSound.start();
                                                        finishTimeLoadingSound.setLooping(true);
                                                    }
                                                }
                    );
                    // breakReady is set as soon as playback starts, so b5 need not wait for
                    // finishTimeSound to end.
                    finishTimeSound.start();
                    breakReady = 1;
                }
                else{
                    // Reached while finishReady is still 0, that is, before the henshin branch of
                    // b2 has run.
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(this,R.raw.ryuki_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // breakReady comes only from b3. Consuming it and setting breakerStartReady passes
                // the next step to b1; a press at any other time gives the capsule click.
                if(breakReady == 1){
                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                }
                else{
                    capsuleClickSound.start();
                }
            }
        });
        // henshinSound plays on the first b2 step and breakerSound on the second.
        henshinSound = MediaPlayer.create(this,R.raw.ryuki_henshin_zio);
        breakerSound = MediaPlayer.create(this,R.raw.ryuki_breaker_zio);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // henshinReady is tested first. Once it is cleared here, later b2 presses can only
                // reach the breakerReady branch.
                if(henshinReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    // Dropping the listener matters when b2 is pressed while the opening clip is
                    // still playing: otherwise its completion would start the loading loop after
                    // henshinSound has begun.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Stops the loop started after capsulePluginSound. Nothing in this activity resumes it.
                    if (loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    // finishReady arms b3 and is left set, which lets the b3, b5, b1, b2 part of
                    // the sequence run again.
                    finishReady = 1;
                }
                else{
                    if(breakerReady == 1){
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);
                        // Same guard for the finish step: if finishTimeSound is still playing, its
                        // completion would otherwise start finishTimeLoadingSound over
                        // breakerSound.
                        finishTimeSound.setOnCompletionListener(null);
                        // Pauses the loop that began when finishTimeSound finished.
                        if (finishTimeLoadingSound.isPlaying()) {
                            try {
                                finishTimeLoadingSound.pause();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        breakerSound.start();
                        // Only breakerReady is cleared. finishReady stays 1, so a new b3 press
                        // starts the finish step again.
                        breakerReady = 0;
                    }
                }
            }
        });
        // Starts Main4Activity, then releases all nine players before finishing, so no clip keeps
        // playing after leaving this screen.
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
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
        // Same exit path as b4, but it opens MenuWatchActivity.
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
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

    // Hook called when a sound finishes, before the looping sound starts
    private void performOnEnd(){

    }

    /**
     * Uses an explicit Intent. The caller finishes this activity itself, so it does not stay on
     * the back stack.
     */
    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    /**
     * Opens MenuWatchActivity the same way; only the menu handler calls it.
     */
    public void openMenuWatchActivity() {
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    /**
     * Releases all nine players when the system destroys the activity, which also follows the
     * finish calls in b4 and menu.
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
