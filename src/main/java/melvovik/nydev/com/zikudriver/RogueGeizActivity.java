/*
 * Plays a button-driven sequence of sounds and rotation animations, with an ad banner loaded when
 * the screen opens. onCreate starts a plug-in clip, whose end starts a looping loading clip, and
 * then registers a listener for each button. Those listeners read and write shared float flags, so
 * the presses form a chain: b1, b2, b3, b5, then b1 and b2 again. A press whose flag is not set
 * plays only a click or does nothing. b4 and menu each start another activity, release the nine
 * players and finish, and onDestroy releases them as well.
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

public class RogueGeizActivity extends AppCompatActivity {
    Button b1, b2, b3, b4, b5;
    Animation anim;
    /**
     * Every flag is either 0 or 1 and starts at 0. unusedFlag is never read.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    Button menu;
    ImageView object;

    private AdView mAdView;
    /**
     * All nine players are built in onCreate and replayed on later presses instead of being
     * recreated.
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound, breakClickSound;

    /**
     * With an empty body the back key has no effect; the screen is left through b4 or menu, which
     * free the players before finishing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Restarts act: on API 11 (Honeycomb) and later recreate() rebuilds it, and on older releases
     * it is finished and started again with the intent that launched it.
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
        setContentView(R.layout.activity_rogue_geiz);
        // The ads SDK is initialized first, then a default ad request is built and loaded into the
        // banner.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);;
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Registering this before start() below means the listener is ready when the plug-in clip
        // finishes.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // task to do after finished
                performOnEnd();
                // The loop starts from the beginning, and setLooping makes it repeat until b2
                // pauses it.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        capsulePluginSound.start();
        // Arms b1 for the first press; startReady is set to 1 nowhere else.
        startReady = 1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first press b1 arms henshin on b2 and disarms itself; later presses count
                // only once b5 has set breakerStartReady.
                if(startReady == 1){
                    ImageView image = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    image.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                }else{
                    // Second pass: after b5 has set breakerStartReady, b1 sets breakerReady so b2 plays its second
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
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);
        // b3 plays just a click until henshin sets finishReady, and after that it plays finish
        // time and arms b5.
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finishReady == 1){
                    // A fresh listener is set on each press, which puts one back after b2's
                    // breaker branch cleared it.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // task to do after finished
                            performOnEnd();
                            // The rewind matters because b2 can pause this loop midway; without it
                            // the next finish-time completion would continue from the paused spot.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // finishReady stays 1 once set, so every later press of b3 rearms b5.
                    breakReady=1;
                }else{
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(this, R.raw.rogue_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b5 uses up breakReady, so each b3 press yields one break click and further b5
                // presses only click.
                if(breakReady == 1){
                    breakClickSound.start();
                    breakReady=0;
                    breakerStartReady = 1;
                }else{
                    capsuleClickSound.start();
                }
            }
        });
        henshinSound = MediaPlayer.create(this, R.raw.rogue_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.rogue_breaker_geiz);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because henshinReady is tested first, the breaker branch is reached only after
                // henshin has played and reset it.
                if(henshinReady == 1){
                    ImageView image = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    image.startAnimation(anim);
                    // Removing the listener keeps a plug-in clip that is still playing from
                    // launching the loading loop after henshin starts.
                    capsulePluginSound.setOnCompletionListener(null);
                    // The loop is paused only when it is playing, and any player-state exception
                    // is caught so henshin still plays.
                    if (loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    // finishReady stays 1 from here on, giving b3 its finish-time path.
                    finishReady = 1;
                }else{
                    if(breakerReady == 1){
                        ImageView image = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                        image.startAnimation(anim);
                        // Mirrors the henshin branch: the finish-time listener is removed so its
                        // loop cannot restart, and the loop is paused if it is active.
                        finishTimeSound.setOnCompletionListener(null);
                        if (finishTimeLoadingSound.isPlaying()) {
                            try {
                                finishTimeLoadingSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        breakerSound.start();
                        // Another breaker now requires b3, b5 and b1 to be pressed again in that
                        // order.
                        breakerReady = 0;
                    }
                }
            }
        });
        // Launches Main4Activity, releases all players and finishes this activity so it is not on
        // the back stack.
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
        // Has the same teardown as b4 but launches MenuWatch2Activity instead.
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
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
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }
    public void openMenuWatch2Activity(){
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {
    }

    @Override
    protected void onDestroy() {
        // Releases every player whenever the activity is destroyed, including destruction by the
        // system with no button pressed.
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
