/*
 * Runs a belt screen as a small state machine: float flags holding 0 or 1 decide what each press
 * of b1, b2 and b3 does to one animated image and a set of sounds. On creation a slot-in sound
 * plays, and when it ends a standby sound loops. The main sequence is b1 then b2 for the henshin,
 * then b3, b1 and b2 for the time-break. b3's completion listener starts a second loop, and b2
 * stops whichever loop is running. All eight players are created in onCreate and released by the
 * b4 handler, which moves to Main4Activity, and again in onDestroy.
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

public class Zio2BeltActivity extends AppCompatActivity {
    /**
     * Step flags used as booleans: each one the handlers read is only ever compared with 1. b1
     * sets henshinReady and breakerReady, b2 sets finishReady, and b3 sets breakerStartReady.
     */
    float unusedFlag,startReady,finishReady,breakerStartReady,breakerReady,henshinReady;
    ImageView object;
    Animation anim;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    private AdView mAdView;
    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
        return;
    }


    /**
     * Uses recreate() on Honeycomb and later; on older versions it finishes the activity and
     * starts it again with the same Intent.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zio2_belt);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Gets the ad view from the layout.
        mAdView = this.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);


        // Both players are set to the music stream before either is started. That way the slot-in
        // sound and its looping follow-up use the same volume control.
        capsulePluginSound  = MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2slotin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadingSound  = MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2henshinloop);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Once the slot-in sound ends, loop the henshin standby sound.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            // Runs only if the slot-in sound plays to its end before b2 removes this listener at
            // the henshin step.
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                // Rewinding before start makes the standby loop begin from the start of the clip.
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);

            }
        });
        // startReady is set as soon as playback begins, so b1 is accepted while the slot-in sound is
        // still playing.
        capsulePluginSound.start();
        startReady=1;

        // One click player is shared by both b1 branches.
        buttonClickSound=MediaPlayer.create(Zio2BeltActivity.this, R.raw.topbuttonclick);

        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The first b1 press arms b2 for the henshin step. A second press, after b3, arms
                // b2 for the time-break step. startReady is cleared on the first press, so the breakerStartReady
                // branch is only reached later. In any other state the press does nothing.
                if (startReady==1)
                {
                    // The same rotate2 animation and click mark both arming presses, so the user
                    // sees one gesture for either step.
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady=1;
                    startReady=0;

                }
                else if (breakerStartReady==1)
                {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady=1;
                    breakerStartReady=0;

                }
                else
                {
                    return;
                }

            }}
        );
        capsuleClickSound = MediaPlayer.create(Zio2BeltActivity.this, R.raw.capsuleclick);
        finishTimeSound  = MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2finishtimecapsule);
        finishTimeLoadingSound=MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2finishtimeloading);
        // Reads finishReady, which only b2's henshin branch sets.
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // finishReady stays 1 after the henshin step. Each later b3 press therefore plays the
                // finish sound again and sets breakerStartReady. Before the henshin step, b3 only gives a
                // click.
                if (finishReady==1)
                {
                    // The listener is attached again on every finish press. Each attachment
                    // replaces the previous one, so only one loop start is queued.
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
                    // Set at once, not on completion, so the time-break b1 press is accepted while
                    // the finish sound is still playing.
                    breakerStartReady=1;

                }
                else {
                    capsuleClickSound.start();
                }
            }
        });


        henshinSound=MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2henshin);

        breakerSound=MediaPlayer.create(Zio2BeltActivity.this, R.raw.zio2timebreak);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Trace: b1 sets henshinReady; b2 clears it and sets finishReady; b3 sets
                // breakerStartReady; b1 moves that to breakerReady; b2 clears breakerReady. After
                // that only b3 can re-arm the time-break path.
                if (henshinReady==1)
                {
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    ImageView object = findViewById(R.id.object);
                    object.startAnimation(anim);
                    // Clearing the listener matters because b1 can be pressed during the slot-in
                    // sound. Without this, the standby loop would start on top of the henshin
                    // sound once the slot-in sound ended.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Pauses only if the loop is actually playing. The try/catch logs any state
                    // exception from pause instead of letting the click crash.
                    if(loadingSound.isPlaying()){
                        try{
                            loadingSound.pause();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    // Swaps the image to the henshin belt picture; nothing later on this screen
                    // changes it back.
                    object.setBackgroundResource(R.drawable.zio2_belt_2018);
                    henshinReady=0;
                    // finishReady is never cleared, so every later b3 press takes the finish
                    // branch.
                    finishReady=1;

                }

                else if (breakerReady==1)
                {
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    ImageView object = findViewById(R.id.object);
                    object.startAnimation(anim);
                    // Same reason as the henshin step: if b2 comes before the finish sound ends,
                    // the finish loading loop must not start after the time-break sound.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try{
                            finishTimeLoadingSound.pause();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    breakerReady=0;

                }
                else
                {
                    return;
                }

            }}
        );
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Starts the next screen first, then frees all eight players and finishes this
                // activity.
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
    }

    /**
     * Starts Main4Activity with an explicit Intent and no extras.
     */
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    /**
     * Returns immediately. Both completion listeners call it before starting their loops, so it
     * adds no behaviour to them.
     */
    private void performOnEnd() {
        return;
    }

    /**
     * Releases the same eight players as the b4 handler, after the superclass teardown.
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
    }

}
