/*
 * Runs a sound-and-animation screen whose buttons must be pressed in a set order, tracked by float
 * flags that hold only 0 or 1. onCreate plays a plug-in sound that hands off to a looping loading
 * sound, then wires five buttons whose handlers each test a flag set by an earlier press. b1 opens
 * b2's first stage, b2 opens b3, b3 opens b5, b5 reopens b1, and b1 then opens b2's second stage.
 * All MediaPlayers are created in onCreate and shared by the handlers; b4 and menu release them
 * before opening another screen and finishing.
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

public class DenoZioActivity extends AppCompatActivity {
    /**
     * Each player is created once in onCreate and reused on every press; the b4 and menu handlers
     * and onDestroy are where they are released.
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
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    Button menu;

    ImageView object;
    float unusedFlag;
    /**
     * The ready flags start at 0 as Java field defaults, so at launch only startReady, set to 1 in
     * onCreate, opens a path.
     */
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinReady;
    float breakerStartReady;

    /* The Animation class used to rotate the object */
    Animation anim;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deno_zio);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // The banner is requested once here; no other code in the class touches mAdView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(this,R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this,R.raw.henshinloading);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // When the plug-in sound ends, the loading sound is rewound and looped until b2's first
        // branch pauses it. seekTo(0) makes each start play from the beginning rather than from
        // where a pause left it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // The listener is set before start, so the end of this sound triggers the loop unless b2
        // clears the listener first.
        capsulePluginSound.start();


        // Only b1's first branch is open at start. startReady is never set back to 1, so that branch
        // runs once.
        startReady =1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // startReady is tested first, so the first press always lands here. The second branch
                // opens only after b5 sets breakerStartReady.
                if(startReady==1) {
                    // Both b1 branches play the same rotate2 animation and click sound; they
                    // differ only in which flag they pass on.
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);

                    buttonClickSound.start();

                    henshinReady = 1;
                    startReady=0;
                }
                else if(breakerStartReady==1){
                ImageView object = findViewById(R.id.object);
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                object.startAnimation(anim);

                buttonClickSound.start();

                // Worked sequence: after b1, b2, b3 and b5, the flags are startReady 0,
                // henshinReady 0, finishReady 1, breakReady 0 and breakerStartReady 1. That lets
                // this branch run, and it leaves breakerReady 1 for b2's breaker path.
                breakerReady = 1;
                breakerStartReady=0;
            }
            }

        });


        // capsuleClickSound is shared by b3 and b5 as the fallback sound when their flag is not
        // set.
        capsuleClickSound = MediaPlayer.create(this,R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this,R.raw.finishtimeloading);
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishReady is never cleared after b2, so later presses register the listener again
                // and set breakReady again.
                if(finishReady==1){

                    // The listener is attached just before start, so the end of the finish-time
                    // sound starts the second loop from its beginning. b2's breaker branch clears
                    // the listener again.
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
                    breakReady=1;
                }

                else{

                    // Before b2's first branch has run, finishReady is 0 and b3 only plays the
                    // capsule click.
                    capsuleClickSound.start();
                }


            }
        });


        breakClickSound = MediaPlayer.create(this,R.raw.deno_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing breakReady limits b5 to one use per b3 press. breakerStartReady hands control to b1's
                // second branch.
                if(breakReady==1){

                    breakClickSound.start();

                    breakReady=0;
                    breakerStartReady=1;
                }

                else{

                    // Without an earlier b3 press, or on a second press after breakReady was
                    // cleared, b5 only clicks.
                    capsuleClickSound.start();
                }
            }
        });


        henshinSound = MediaPlayer.create(this,R.raw.deno_henshin_zio);
        breakerSound = MediaPlayer.create(this,R.raw.deno_breaker_zio);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first branch follows b1's first press; the second follows b1's press after
                // b5. henshinReady wins if both flags are set.
                if(henshinReady==1){

                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Clearing the listener keeps the loading loop from starting later if the
                    // plug-in sound is still playing when b2 is pressed.
                    capsulePluginSound.setOnCompletionListener(null);
                    // The running loop is paused so it does not play over the transformation
                    // sound. A failure is printed and henshinSound still starts.
                    if(loadingSound.isPlaying()){
                        try{
                            loadingSound.pause();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                    henshinSound.start();

                    // Clearing henshinReady makes a repeated b2 press skip this branch.
                    // finishReady is what moves b3 off its fallback click.
                    henshinReady=0;
                    finishReady=1;
                }
                else if(breakerReady==1){
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // A finish-time sound still playing would otherwise start its loop on
                    // completion, over the breaker sound.
                    finishTimeSound.setOnCompletionListener(null);
                    // Pauses the second loop before the breaker sound. A failure is printed and
                    // breakerSound still starts.
                    if(finishTimeLoadingSound.isPlaying()){
                        try{
                            finishTimeLoadingSound.pause();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }



                    breakerSound.start();

                    // No new flag is set here, so b2 stays silent until b1 sets one again. Because
                    // finishReady stays 1, pressing b3, b5, b1 and then b2 repeats the breaker
                    // stage.
                    breakerReady=0;

                }

            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen is started before the players are released and finish() closes
                // this one, so no sound from here keeps playing behind it.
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
            public void onClick(View view) {
                // Same exit sequence as b4, but it opens the menu screen.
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
     * On API 11 and above, recreate() rebuilds the activity in place. On older versions, the same
     * Intent is relaunched after finish(). Nothing in this class calls it.
     */
    public static void restartActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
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
    @Override
    public void onBackPressed() {
        //do nothing
    }
    /**
     * Called from each completion listener before its loop starts; with no body, it adds no step.
     */
    private void performOnEnd() {
    }


    @Override
    protected void onDestroy() {
        // Releases every player when the activity is destroyed, which also covers the screen
        // closing without b4 or menu.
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
