/*
 * Runs a screen of sound clips and spin animations from five buttons that share 0/1 float flags as
 * a small state machine. Opening the screen plays a plug-in clip, and when that clip ends a
 * standby track loops. b1 arms the henshin, b2 pauses the standby loop and plays the henshin clip,
 * and b3 plays a finish clip that hands over to a finish loop. b5 then arms the breaker, which b1
 * and b2 complete; presses out of order do nothing on b1 and b2 and click on b3 and b5. All nine
 * players come from onCreate and are released in onDestroy and by the two exit buttons.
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

public class WizardZioActivity extends AppCompatActivity {
    /**
     * Reused by b1 and b2, which each load a new rotate animation into it and start it on the
     * object image.
     */
    Animation spinAnimation;
    Button transformButton;
    Button henshinButton;
    // State flags of the henshin / finish / break sequence (1 = set, 0 = cleared)
    float unusedFlag;
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float breakerStartReady;
    float henshinReady;

    private AdView mAdView;

    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;


    Button finishButton;
    Button breakButton;
    Button exitButton;
    Button menu;
    ImageView transformImage;


    /**
     * API 11 (Honeycomb) and later rebuild the activity with recreate(); earlier versions finish
     * it and start it again from its own intent, keeping its extras.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        }else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_zio);

        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // MediaPlayer.create gives null if a resource cannot be prepared, so each raw resource
        // here must be present and playable, or the following call on the player throws.
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the plug-in clip completes, loadingSound is rewound to 0, started and set to loop,
        // so the standby track repeats until b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();

                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);

            }
        });
        capsulePluginSound.start();
        // This is the only place startReady is set, so the first branch of b1 can fire just
        // once per screen instance.
        startReady = 1;


        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button btn1 = findViewById(R.id.b1);
        // b1 arms a stage: first startReady becomes henshinReady, and later, after b5,
        // breakerStartReady becomes breakerReady. With neither flag set the press is silent.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startReady is tested before breakerStartReady; the two are never set together, so the
                // order only matters if a new path sets both.
                if (startReady == 1){
                    final ImageView object = findViewById(R.id.object);
                    spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(spinAnimation);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;

                }
                else if (breakerStartReady == 1){
                    final ImageView object = findViewById(R.id.object);
                    spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(spinAnimation);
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
        // b3 clicks until the henshin sets finishReady. From then on it attaches a completion
        // listener that starts the finish loop once the finish clip ends, plays the clip, and sets
        // breakReady for b5.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishReady is never cleared in this class, so after the first henshin every b3
                // press replays the finish sound and sets breakReady again.
                if (finishReady == 1) {

                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();

                            // seekTo(0) makes the loop start from the top rather than from where a
                            // breaker press last paused it.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);

                        }
                    });

                    finishTimeSound.start();
                    breakReady = 1;
                }
                else {
                    capsuleClickSound.start();
                }
            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.wizard_break_click);
        Button btn5 = findViewById(R.id.b5);
        // b5 turns breakReady into breakerStartReady, sending the next b1 press down its breaker
        // branch. Example: b1, b2, b3, b5, b1, b2 gives click, henshin, finish, break click,
        // click, breaker.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (breakReady == 1) {
                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                }
                else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.wizard_henshin_zio);

        breakerSound = MediaPlayer.create(this, R.raw.wizard_breaker_zio);

        Button btn2 = findViewById(R.id.b2);
        // b2 completes whichever stage b1 armed. Removing the plug-in listener stops the standby
        // loop from starting later if the opening clip is still playing when the henshin begins.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (henshinReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(spinAnimation);
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause is skipped when the loop is not playing, and an exception from it is
                    // printed only, so the henshin clip and flag updates still run.
                    if (loadingSound.isPlaying()) {
                        try {

                            // if already there's something playing, pause it
                            loadingSound.pause();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;
                }
                else if (breakerReady == 1) {
                    final ImageView object = findViewById(R.id.object);
                    spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(spinAnimation);
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {

                            // if already there's something playing, pause it
                            finishTimeLoadingSound.pause();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    // From here b5 can only be re-armed by another b3 press, which the still-set
                    // finishReady permits.
                    breakerReady = 0;

                }
            }
        });

        Button btn4 = findViewById(R.id.b4);
        // Starts Main4Activity, then releases the players before finish() so their clips stop when
        // the next screen opens.
        btn4.setOnClickListener(new View.OnClickListener() {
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

        Button menuButton = findViewById(R.id.menu);
        // Follows b4's exit sequence but opens MenuWatchActivity.
        menuButton.setOnClickListener(new View.OnClickListener() {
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

    private void performOnEnd() {
    }

    /**
     * Since back is ignored, this screen's own ways out are b4 and the menu button.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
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
     * Releases all players on destruction, covering cases where the system ends the screen without
     * either exit button.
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
