/*
 * Plays a fixed sequence of sound clips and image rotations driven by button presses, and loads a
 * banner ad when created. onCreate creates nine MediaPlayers, starts the plug-in clip, whose
 * completion loops a loading clip, and wires six buttons that share float readiness flags held at
 * 1.0f or 0.0f. Presses take effect only in the order b1, b2, b3, b5, b1, b2, each clearing its
 * own flag and setting the next. Out of turn, b3 and b5 play a fallback click while b1 and b2
 * ignore the press. b4 and menu start another activity, release all players and finish.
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

public class DriveGeizActivity extends AppCompatActivity {

    /**
     * Each readiness flag is tested with == 1.0f and only ever assigned 1 or 0, working as a
     * boolean; onCreate sets just startReady, so the rest begin at 0.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    Button b1,b2,b3,b4,b5,menu;
    ImageView object;
    Animation anim;
    /**
     * The nine players belong to this activity: created in onCreate, released by the b4 and menu
     * handlers and again in onDestroy.
     */
    private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound;
    private AdView mAdView;




    /**
     * The back key is ignored, so within this class the exits are b4 and menu, both of which
     * release the players before finishing.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_geiz);

        // Initialises the ads SDK ahead of the banner request below.
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        capsulePluginSound = MediaPlayer.create(this,R.raw.capsuleplugin);
        // Only these two players get the music stream set explicitly; the others keep the default.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this,R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // When the plug-in clip finishes, the loading clip is rewound and looped, running until
        // b2's henshin branch pauses it or the player is released.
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

        // Arms b1's first branch; nothing here resets startReady to 1, so that branch runs once
        // per instance.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this,R.raw.topbuttonclick);
        Button b1=findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First press plays rotate2 and the click, sets henshinReady to arm b2 and clears
                // startReady, so later presses go to the second branch.
                if (startReady == 1.0f){

                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady=1.0f;
                    startReady=0.0f;

                }
                else if (breakerStartReady == 1.0f){

                    // Only reachable once b5 has set breakerStartReady; same effect, but it arms
                    // b2's breaker branch.
                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady=1.0f;
                    breakerStartReady=0.0f;
                }


            }
        });

        // Fallback click used by b3 and b5 when their flag is not set.
        capsuleClickSound = MediaPlayer.create(this,R.raw.capsuleclick);

        finishTimeSound = MediaPlayer.create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this,R.raw.geizfinishtimeloading);

        Button b3=findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishReady is set by b2 and not reset here, so each later press lands in this branch
                // and arms b5 again.
                if (finishReady == 1.0f){


                    // Each armed press installs a fresh listener, replacing the old one; when the
                    // clip ends, the finish-time loading clip rewinds and loops until b2's breaker
                    // branch pauses it.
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
                    // Arms b5 immediately, without waiting for the clip to end.
                    breakReady=1.0f;


                }



                else {

                    capsuleClickSound.start();
                }



            }
        });

        breakClickSound = MediaPlayer.create(this,R.raw.drive_break_click);

        Button b5=findViewById(R.id.b5);
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing breakReady allows one effective press; breakerStartReady passes control
                // back to b1's second branch.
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

        henshinSound = MediaPlayer.create(this,R.raw.drive_henshin_geiz);
        breakerSound = MediaPlayer.create(this,R.raw.drive_breaker_geiz);
        Button b2=findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs once after b1's first press: stops the loading loop, plays henshinSound and
                // sets finishReady to arm b3.
                if (henshinReady == 1.0f){

                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    // Without detaching this listener, a plug-in clip still playing would start
                    // the loading loop over henshinSound when it ends.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Pause is guarded and exceptions are only printed, so henshinSound still plays even if
                    // pausing fails.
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

                    // By the time this runs henshinReady is 0, since finishReady, required by b3,
                    // is set only in the henshin branch.
                    ImageView img = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    // Detaching the finish-time listener stops it from starting the finish-time
                    // loop over breakerSound if that clip has not ended yet.
                    finishTimeSound.setOnCompletionListener(null);
                    // Same guard for the loop begun by finishTimeSound's completion; finishTimeLoadingSound may not be playing
                    // yet while finishTimeSound is still running.
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    breakerSound.start();
                    // After this neither b1 nor b2 is armed, but finishReady stays 1, so b3, b5,
                    // b1, b2 can replay the breaker clip.
                    breakerReady=0.0f;
                }



            }
        });

        Button b4 = findViewById(R.id.b4);

        b4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the next activity first, then releases every player and finishes;
                // onDestroy calls release on these players again.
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
                // Same exit as b4, but to MenuWatch2Activity.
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
     * Static helper that recreates the activity with recreate() on API 11 and above, otherwise
     * finishes it and restarts it with its launching intent.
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
     * Explicit intent with no extras; the calling handler releases the players and finishes
     * afterwards.
     */
    public void openMain4Activity(){

        Intent myIntent = new Intent(this, Main4Activity.class);
        this.startActivity(myIntent);
    }

    public void openMenuWatch2Activity(){

        Intent myIntent = new Intent(this, MenuWatch2Activity.class);
        this.startActivity(myIntent);
    }

    /**
     * Releases all nine players, covering exits that do not go through b4 or menu.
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
