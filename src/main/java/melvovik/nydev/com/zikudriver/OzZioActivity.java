/*
 * Runs a sound-and-animation sequence driven by five buttons and loads an ad banner at start.
 * onCreate starts the plug-in sound, whose completion starts a looping loading sound, and wires
 * each button to a click listener. The listeners share float flags that act as a state machine,
 * and the full order is b1, b2, b3, b5, b1, b2. Each step plays its sound and sets the flag the
 * next step checks; a button pressed out of order plays only a click or nothing. b4 and menu open
 * another screen, release all nine players and finish, and onDestroy releases them too.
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

public class OzZioActivity extends AppCompatActivity {
    Button b1, b2, b3, b4, b5;
    Animation anim;
    /**
     * The flags only ever hold 0 or 1 and start at 0. unusedFlag is never read.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    Button menu;
    ImageView object;

    private AdView mAdView;
    /**
     * Each player is created once in onCreate and reused for every later press.
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound, breakClickSound;

    /**
     * The empty body swallows the back key, so the screen stays open; the listeners that leave it
     * are b4 and menu, which release the players first.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Restarts the given activity: from API 11 (Honeycomb) recreate() rebuilds it in place, and on
     * older devices it finishes and relaunches with its own intent.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oz_zio);
        // The ads SDK is initialized before the banner request is built and loaded into the
        // adView.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);;
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The listener is attached before start() below, so it is in place when the plug-in clip
        // ends.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // task to do after finished
                performOnEnd();
                // Rewinding makes the loop begin at its first frame, and setLooping keeps it
                // repeating until b2 pauses it.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        capsulePluginSound.start();
        // Arms b1 for the first press; nothing else sets startReady to 1.
        startReady = 1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first pass sets henshinReady so b2 plays henshin, and clears startReady so
                // further b1 presses do nothing until b5 sets breakerStartReady.
                if(startReady == 1){
                    ImageView image = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    image.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                }else{
                    // Second pass: once b5 has set breakerStartReady, b1 sets breakerReady so b2 plays its second
                    // sound.
                    if (breakerStartReady == 1) {
                        ImageView image = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                        image.startAnimation(anim);
                        buttonClickSound.start();
                        breakerReady = 1;
                        breakerStartReady = 0;
                    }
                }
            }
        });
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);
        // Before henshin, finishReady is 0 and b3 only clicks; after it, b3 plays the finish-time
        // sound and arms b5.
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finishReady == 1){
                    // The listener is installed anew on every press, which also restores it after
                    // b2's breaker branch set it to null.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // task to do after finished
                            performOnEnd();
                            // b2 may have paused this loop partway through, so without the rewind
                            // a later finish-time completion would resume from that point.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // finishReady is never cleared, so each later press of b3 rearms b5.
                    breakReady=1;
                }else{
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(this, R.raw.ooo_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each b3 press allows exactly one break click; after it, b5 only clicks until b3
                // is pressed again.
                if(breakReady == 1){
                    breakClickSound.start();
                    breakReady=0;
                    breakerStartReady = 1;
                }else{
                    capsuleClickSound.start();
                }
            }
        });
        henshinSound = MediaPlayer.create(this, R.raw.ooo_henshin_zio);
        breakerSound = MediaPlayer.create(this, R.raw.ooo_breaker_zio);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // henshinReady is checked first, so the breaker branch can run only after henshin
                // has played and cleared it.
                if(henshinReady == 1){
                    ImageView image = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    image.startAnimation(anim);
                    // Clearing the listener stops a plug-in sound that is still playing from
                    // starting the loading loop once henshin has begun.
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause is called only while the loop plays, and the try block keeps a
                    // player-state error from blocking the henshin sound.
                    if (loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    // This unlocks b3's finish-time path for this cycle and every later one.
                    finishReady = 1;
                }else{
                    if(breakerReady == 1){
                        ImageView image = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                        image.startAnimation(anim);
                        // This follows the henshin pattern: the finish-time listener is dropped so
                        // it cannot restart its loop, and then the loop is paused if it is
                        // running.
                        finishTimeSound.setOnCompletionListener(null);
                        if (finishTimeLoadingSound.isPlaying()) {
                            try {
                                finishTimeLoadingSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        breakerSound.start();
                        // Clearing breakerReady means another breaker needs b3, b5 and b1 pressed
                        // again.
                        breakerReady = 0;
                    }
                }
            }
        });
        // Opens Main4Activity, frees every player and finishes, so this screen is not returned to.
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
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
        // Does the same teardown as b4 but opens MenuWatchActivity.
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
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
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }
    public void openMenuWatchActivity(){
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    private void performOnEnd() {
    }

    @Override
    protected void onDestroy() {
        // Frees the players on every destruction path, including when the system destroys the
        // activity without any button press.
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
