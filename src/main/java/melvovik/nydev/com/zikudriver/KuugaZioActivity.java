/*
 * Runs a button-driven sound and animation sequence on one screen, with a banner ad. onCreate
 * plays capsulePluginSound, whose completion starts a looping loadingSound, and then wires the
 * buttons. Their listeners pass control to one another through float flags: b1 arms b2, b2 plays
 * henshinSound and arms b3, b3 plays finishTimeSound and arms b5, b5 re-arms b1, and the second b1
 * press arms b2 to play breakerSound. b4 and menu start another activity, release all nine players
 * and finish.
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
 * Every flag test compares a float with 1, and every assignment writes 0 or 1, so the exact
 * equality checks hold.
 */
public class KuugaZioActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Once b4, menu or onDestroy has released these players, MediaPlayer rejects further calls on
     * them.
     */
    private MediaPlayer capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound, breakClickSound;
    /**
     * The flags default to 0 and only startReady is set in onCreate, so b1 is the only button that
     * acts at first.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    Animation anim;
    ImageView object;
    Button b1, b2, b3, b4, b5, menu;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuuga_zio);

        // The SDK is initialized before the banner request is built and loaded.
        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ロード＆再生※capsulePluginSound:capsuleplugin
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        // Only this player and loadingSound get an explicit STREAM_MUSIC stream; the other players
        // are created without one.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the opening sound ends, loadingSound loops until b2's first step detaches this
        // listener and pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                // seekTo(0) makes each start begin at the top, even if the player was paused
                // partway through before.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // b1 and b2 can be pressed while this sound still plays; b2 then removes the listener, so
        // the loop never starts.
        capsulePluginSound.start();
        //再生モードのチェック
        startReady = 1;

        //(Button)SE再生
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press arms b2 for henshinSound through henshinReady and disarms itself. Later presses
                // act only after b5 has set breakerStartReady, and then they arm b2 for breakerSound.
                if (startReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                } else {
                    if (breakerStartReady == 1) {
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
                // finishReady is set by the first b2 step and never cleared, so b3 can re-arm b5 any
                // number of times.
                if (finishReady == 1) {
                    // The listener is attached again on every press, replacing any earlier one, so
                    // the follow-on loop comes back after b2's breaker step has set it to null.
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
                    breakReady = 1;
                } else {
                    // Before the first b2 step, b3 only plays the capsule click and arms nothing.
                    capsuleClickSound.start();
                }
            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.kuuga_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // breakReady comes only from b3. Consuming it here and setting breakerStartReady lets b1 start
                // its second round.
                if(breakReady == 1) {
                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    // Out of order, b5 plays the click and leaves every flag as it was, so it
                    // cannot skip b3.
                    capsuleClickSound.start();
                }
            }
        });

        //変身ロード＆再生
        henshinSound = MediaPlayer.create(this, R.raw.kuuga_henshin_zio);
        breakerSound = MediaPlayer.create(this, R.raw.kuuga_breaker_zio);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // henshinReady can only be 1 before the first b2 press. breakerReady can only be
                // set after that press, through b3, b5 and b1, so at most one branch is live at a
                // time.
                if(henshinReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    //Animation Loading
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Detaching the listener keeps a still-playing capsulePluginSound from
                    // starting the loop after henshinSound begins.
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
                    henshinReady = 0;
                    // finishReady is never reset, so from here on b3 takes its sound path on every
                    // press.
                    finishReady = 1;
                } else {
                    if(breakerReady == 1) {
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);

                        // Same steps as the first branch, applied to the finishTime pair so its
                        // loop cannot restart under breakerSound.
                        finishTimeSound.setOnCompletionListener(null);
                        if(finishTimeLoadingSound.isPlaying()) {
                            try {
                                finishTimeLoadingSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        breakerSound.start();
                        // breakerStartReady stays 0, so another round needs b3 and then b5 before
                        // b1 acts again.
                        breakerReady = 0;
                    }
                }
            }
        });

        //Main4Activityに飛ぶ
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next activity is started first, then all nine players are released and this
                // activity finishes, so the new screen takes its place.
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
                // Same exit as b4, but it goes to MenuWatchActivity.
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

    @Override
    public void onBackPressed() {
        //戻るボタンを無効に
    }

    /**
     * recreate() exists only from HONEYCOMB on. Older releases finish the activity and relaunch it
     * with the same Intent, so either way a fresh instance runs onCreate.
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
     * The body is empty, so both completion listeners go straight on to their seek and start
     * calls.
     */
    private void performOnEnd(){};

    @Override
    protected void onDestroy() {
        // Frees the resources held by each player when the activity is torn down.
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
