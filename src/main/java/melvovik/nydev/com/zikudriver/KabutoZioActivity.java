/*
 * Plays a transformation sound sequence driven by five buttons whose click listeners share a set
 * of 0/1 float flags. onCreate starts the capsule sound, whose completion listener hands off to a
 * looping loading sound. It then wires b1, b2, b3 and b5 so that a press does its full action only
 * when an earlier step has armed its flag; otherwise b3 and b5 play a plain click, and b1 and b2
 * do nothing. The full order is b1, b2, b3, b5, b1, b2, which plays click, henshin, finishtime,
 * break click, click and breaker. b4 and menu release every MediaPlayer and leave for another
 * screen.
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

public class KabutoZioActivity extends AppCompatActivity {

    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;
    Button b1, b2, b3, b4, b5, menu;
    /**
     * onCreate sets only startReady, so the other flags start at the float default of 0. b1 moves
     * startReady to henshinReady, or breakerStartReady to breakerReady. b2 clears either of those,
     * and its henshin branch sets finishReady. b3 sets breakReady, and b5 trades breakReady for
     * breakerStartReady.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    Animation anim;
    ImageView object;
    private AdView mAdView;

    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen.
    }
    /**
     * Calls recreate() where the API level has it; otherwise it finishes the activity and starts
     * it again with its own launch intent.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kabuto_zio);
        // The ad SDK is initialised before the banner in the layout is asked to load a request
        // built with default settings.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType (AudioManager.STREAM_MUSIC);
        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType (AudioManager.STREAM_MUSIC);
        // When the one-shot capsule sound ends, the loading sound starts from its beginning and
        // keeps looping until b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        capsulePluginSound.start();
        // startReady is set as soon as playback starts, so b1 and then b2 can be pressed before
        // the capsule sound ends. b2 covers that case by clearing the listener above.
        startReady=1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button btn1 = findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first successful press clears startReady, so the breaker branch can only run
                // on a later press, after b5 has set breakerStartReady. With neither flag set, the
                // press is ignored.
                if (startReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                } else if (breakerStartReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;
                }
            }
        });
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);
        Button btn3 = findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishReady is never cleared. Once henshin has played, each b3 press replays
                // finishtime, installs a fresh listener and sets breakReady again.
                if (finishReady == 1){
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            performOnEnd();
                            // seekTo(0) makes a loop that b2 paused earlier start over rather than
                            // resume from where it stopped.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    breakReady = 1;
                } else {
                    // Before henshin has played, b3 gives only the plain capsule click.
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(this, R.raw.kabuto_break_click);
        Button btn5 = findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each b3 press allows one b5 action, which arms the second round of b1.
                if (breakReady == 1){
                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                } else{
                    capsuleClickSound.start();
                }
            }
        });
        henshinSound = MediaPlayer.create(this, R.raw.kabuto_henshin_zio);
        breakerSound = MediaPlayer.create(this, R.raw.kabuto_breaker_zio);
        Button btn2 = findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (henshinReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    // Clearing the listener stops the loading loop from starting after henshin if
                    // the capsule sound is still playing. If the loop is already running, it is
                    // paused instead.
                    capsulePluginSound.setOnCompletionListener(null);
                    if (loadingSound.isPlaying()){
                        // MediaPlayer.pause throws IllegalStateException in a state that cannot
                        // pause; the trace is printed and henshin still plays.
                        try{
                            loadingSound.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;
                } else if (breakerReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()){
                        try{
                            finishTimeLoadingSound.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    breakerReady = 0;
                }
            }
        });
        Button btn4 = findViewById(R.id.b4);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen is started first, then the nine players are released and this
                // activity finishes; onDestroy runs its own release calls afterwards.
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
        Button btnmenu = findViewById(R.id.menu);
        btnmenu.setOnClickListener(new View.OnClickListener() {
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
    /**
     * Its body is empty, so the call at the start of each completion listener has no effect.
     */
    private void performOnEnd(){

    }
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }
    public void openMenuWatchActivity(){
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Frees the native playback resources of each player when the activity is destroyed.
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
