/*
 * Runs a button-driven sound and animation sequence with a banner ad. A startup sound hands off to
 * a looping loadingSound. Float flags set to 0 or 1 pass control among b1, b2 and b3: b1 arms b2;
 * b2 pauses the loop, plays henshinSound, swaps the driver image and arms b3; b3 plays
 * finishTimeSound, loops its follow-on sound and re-arms b1, whose second press arms b2 for
 * breakerSound. b4 and menu start another activity, release all eight players and finish, while
 * the back key does nothing.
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

/**
 * The flags are floats, but they only ever hold 0 or 1, so comparing them with == 1 is exact.
 */
public class Main3Activity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * After release, any call on one of these players throws, so the exits release them only just
     * before finish().
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound;
    /**
     * Fields default to 0 and only startReady is set in onCreate, so only b1 acts at first.
     */
    float unusedFlag, startReady, finishReady, breakerStartReady, breakerReady, henshinReady;
    Animation anim;
    ImageView object;
    Button b1, b2, b3, b4, menu;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ロード＆再生※capsulePluginSound:capsuleplugin
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        // Only the startup and loading players are put on STREAM_MUSIC explicitly.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Hands off from the one-shot startup sound to an endless loading loop; b2 later removes
        // this hook.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                // Rewinding first means the loop starts from the beginning even after an earlier
                // pause.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // If b1 and b2 are pressed before this sound ends, b2 nulls the listener and loadingSound
        // is never started.
        capsulePluginSound.start();
        //再生モードのチェック
        startReady = 1;

        //(Button)SE再生
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second round needs breakerStartReady from b3. It then arms b2 for breakerSound through breakerReady.
                if(startReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                } else {
                    if(breakerStartReady == 1) {
                        ImageView object = findViewById(R.id.object);
                        //Animation Loading
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                        object.startAnimation(anim);

                        buttonClickSound.start();
                        breakerReady = 1;
                        breakerStartReady = 0;
                    }
                }
            }
        });
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        //TIMEロード＆再生
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishReady is set by the first b2 step and never cleared. Each press sets breakerStartReady
                // again, which re-arms b1.
                if(finishReady == 1) {
                    // Attaching the listener on each press restores the follow-on loop that b2's
                    // breaker step turned off.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });

                    finishTimeSound.start();
                    // b3 arms b1 directly, with no separate step between them, so b1 can start the
                    // second round right after this press.
                    breakerStartReady = 1;
                } else {
                    // Before finishReady is set, b3 only plays the capsule click.
                    capsuleClickSound.start();
                }
            }
        });

        //変身ロード＆再生
        henshinSound = MediaPlayer.create(this, R.raw.spinhenshincomplete);
        breakerSound = MediaPlayer.create(this, R.raw.spintimebreak);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // henshinReady is 1 only between the first b1 press and the first b2 press.
                // breakerReady needs b3, which needs finishReady from this branch, so the two
                // branches never overlap.
                if(henshinReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    //Animation Loading
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Removing the listener stops a startup sound that is still playing from later
                    // starting loadingSound over henshinSound.
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause is valid only while playing. The check and catch keep a state error
                    // from blocking henshinSound.
                    if(loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start();
                    // The image changes only here, and nothing in this class sets it back, so it
                    // stays for the life of this instance.
                    object.setBackgroundResource(R.drawable.zio_driver_with_capsule_2018_plain);
                    henshinReady = 0;
                    finishReady = 1;
                } else {
                    if(breakerReady == 1) {
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);

                        // Mirrors the first branch, so finishTimeLoadingSound cannot resume under
                        // breakerSound.
                        finishTimeSound.setOnCompletionListener(null);
                        if(finishTimeLoadingSound.isPlaying()) {
                            try {
                                finishTimeLoadingSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        breakerSound.start();
                        // Only breakerReady is cleared. Pressing b3 again sets breakerStartReady,
                        // so the b3, b1, b2 cycle can repeat any number of times.
                        breakerReady = 0;
                    }
                }
            }
        });

        //Main4Activityに飛ぶ
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next screen, releases all eight players, then finishes this activity.
                openMain4Activity();
                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                breakerSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                finish();
            }
        });

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as b4, with MenuWatchActivity as the target.
                openMenuWatchActivity();
                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                breakerSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        //戻るボタンを無効に
    }


    /**
     * Below HONEYCOMB, recreate() is not available, so the activity is finished and started again
     * from its own Intent.
     */
    public static void restartActivity(Activity activity){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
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
     * The body is empty, so the listeners that call it go straight to rewinding and starting their
     * loop.
     */
    private void performOnEnd(){};

    @Override
    protected void onDestroy() {
        // Frees the players' resources when the activity is destroyed.
        super.onDestroy();
        capsulePluginSound.release();
        loadingSound.release();
        buttonClickSound.release();
        henshinSound.release();
        breakerSound.release();
        finishTimeSound.release();
        capsuleClickSound.release();
        finishTimeLoadingSound.release();
    }
}
