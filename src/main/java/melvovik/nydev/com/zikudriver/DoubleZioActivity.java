/*
 * Runs a button-driven sequence of sound clips and image rotations on one screen, and requests a
 * banner ad at start. onCreate builds nine MediaPlayers, starts the plug-in clip (whose completion
 * loops a loading clip) and wires six buttons whose handlers share float flags set to 1.0f or
 * 0.0f. The flags force the order b1, b2, b3, b5, b1, b2: each armed press clears its own flag and
 * sets the next one. An out-of-turn press plays a fallback click on b3 or b5 and does nothing on
 * b1 or b2. b4 and menu open another activity, release every player and finish.
 */
package melvovik.nydev.com.zikudriver;

import android.annotation.TargetApi;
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

public class DoubleZioActivity extends AppCompatActivity {

    /**
     * Readiness flags are compared with == 1.0f and assigned only 1 or 0, so each acts as a
     * boolean; onCreate sets only startReady, so the others start at the float default 0.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    Button b1,b2,b3,b4,b5,menu;
    ImageView object;
    Animation anim;
    /**
     * All nine players are created in onCreate and owned by this activity; both navigation buttons
     * and onDestroy call release on each of them.
     */
    private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound;
    private AdView mAdView;



    /**
     * The empty override swallows the back key, so within this class the screen is left through b4
     * or menu, which release the players before finishing.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_zio);

        // The ads SDK is initialised before the banner below issues its request.
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        capsulePluginSound = MediaPlayer.create(this,R.raw.capsuleplugin);
        // Only the plug-in and loading players are put on the music stream explicitly; the rest
        // keep their default stream.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this,R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // When the plug-in clip ends, the loading clip is rewound and set looping, so it repeats
        // until b2's henshin branch pauses it or the player is released.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });


        capsulePluginSound.start();

        // Arms only b1's first branch; nothing here sets startReady back to 1, so that branch
        // fires once per activity instance.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this,R.raw.topbuttonclick);
        Button b1=findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First press plays rotate2 and the click, arms b2 through henshinReady and clears
                // startReady, so later b1 presses fall through to the second branch.
                if (startReady == 1.0f){

                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady=1.0f;
                    startReady=0.0f;

                }
                else if (breakerStartReady == 1.0f){

                    // Reached only after b5 sets breakerStartReady; same animation and click, but
                    // it arms b2's breaker branch instead.
                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady=1.0f;
                    breakerStartReady=0.0f;
                }


            }
        });

        // Shared fallback click, played by b3 and b5 when their flag is not set.
        capsuleClickSound = MediaPlayer.create(this,R.raw.capsuleclick);

        finishTimeSound = MediaPlayer.create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this,R.raw.finishtimeloading);

        Button b3=findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishReady is set by b2 and never cleared here, so every later press takes this
                // branch and re-arms b5.
                if (finishReady == 1.0f){


                    // A new listener is attached on every armed press and replaces the previous
                    // one; on completion the finish-time loading clip rewinds and loops until b2's
                    // breaker branch pauses it.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });

                    finishTimeSound.start();
                    // b5 is armed as soon as the clip starts, without waiting for it to end.
                    breakReady=1.0f;


                }



                else {

                    capsuleClickSound.start();
                }



            }
        });

        breakClickSound = MediaPlayer.create(this,R.raw.double_break_click);

        Button b5=findViewById(R.id.b5);
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One effective press per arming: breakReady is cleared and breakerStartReady
                // hands the sequence back to b1's second branch.
                if (breakReady == 1.0f){

                    breakClickSound.start();
                    breakReady=0.0f;
                    breakerStartReady=1.0f;
                }

                else {

                    capsuleClickSound.start();
                }



            }
        });

        henshinSound = MediaPlayer.create(this,R.raw.double_henshin_zio);
        breakerSound = MediaPlayer.create(this,R.raw.double_breaker_zio);
        Button b2=findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After b1's first press henshinReady is 1, so this branch runs once, stops the
                // loading loop and arms b3 through finishReady.
                if (henshinReady == 1.0f){

                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    // Dropping the plug-in listener keeps it from starting the loading loop later,
                    // over henshinSound, if b2 is pressed before the plug-in clip has finished.
                    capsulePluginSound.setOnCompletionListener(null);
                    // The pause is guarded and any exception is only logged, so henshinSound still starts
                    // if the pause fails.
                    if (loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start();

                    henshinReady=0.0f;
                    finishReady=1.0f;
                }

                else if (breakerReady == 1.0f){

                    // henshinReady is already 0 here, because finishReady, which b3 needs, is set
                    // only in the henshin branch above.
                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    // Detaching the finish-time listener keeps it from starting the finish-time
                    // loop over breakerSound if that clip is still playing.
                    finishTimeSound.setOnCompletionListener(null);
                    // Same guard for the loop started by finishTimeSound's completion; finishTimeLoadingSound may not be playing
                    // yet if finishTimeSound is still running.
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    breakerSound.start();
                    // After this neither b1 nor b2 is armed, but finishReady stays 1, so pressing
                    // b3, b5, b1, b2 again replays the breaker clip.
                    breakerReady=0.0f;
                }



            }
        });

        Button b4 = findViewById(R.id.b4);

        b4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next activity is started before the players are released and finish() is
                // called; onDestroy later calls release on the same players again.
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

        Button menu = findViewById(R.id.menu);

        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same exit as b4, but to MenuWatchActivity.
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
     * Static helper: on API 11 and above it calls recreate(), otherwise it finishes the activity
     * and starts its own launching intent again.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            act.recreate() ;
        } else {
            Intent intent=act.getIntent();
            act.finish();
            act.startActivity(intent);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void performOnEnd() {

    }


    /**
     * Plain explicit intent with no extras; the caller releases the players and finishes
     * afterwards.
     */
    public void openMain4Activity(){

        Intent myIntent = new Intent(this, Main4Activity.class);
        this.startActivity(myIntent);
    }

    public void openMenuWatchActivity(){

        Intent myIntent = new Intent(this, MenuWatchActivity.class);
        this.startActivity(myIntent);
    }

    /**
     * Releases all nine players, which also covers exits that do not pass through b4 or menu.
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
