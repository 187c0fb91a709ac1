/*
 * Runs one screen that shows a banner ad and drives a sound-and-animation sequence from five
 * buttons. onCreate builds every MediaPlayer and click listener once. From then on the handlers
 * share the float step flags: each press checks one flag, plays a sound and arms the next button.
 * Two background loops start from completion listeners. The plug-in sound starts loadingSound, and
 * each armed b3 press makes finishTimeSound start finishTimeLoadingSound; b2 removes the matching
 * listener and pauses the loop. Leaving through b4 or menu starts the next activity, releases all
 * nine players and finishes, while the back key is swallowed.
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
 * Walks one fixed button order: b1, b2, b3, b5, b1, b2. After the first pass finishReady stays 1, so
 * the b3, b5, b1, b2 steps can repeat. b4 and menu leave the screen.
 */
public class GhostGeizActivity extends AppCompatActivity {

    Button b1,b2,b3,b4,b5,menu;
    private AdView mAdView;
    /**
     * Each player is created once in onCreate and released in the b4 and menu handlers and in
     * onDestroy, so a new player needs adding to all three places.
     */
    private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound;
    ImageView object;
    Animation anim;
    /**
     * These fields start at 0 and the handlers only ever store 0 or 1, so the exact == 1 checks
     * hold. Worked pass: startReady 1, then b1 sets henshinReady, b2 sets finishReady, b3 sets
     * breakReady, b5 sets breakerStartReady, b1 sets breakerReady and b2 clears it.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghost_geiz);
        // The SDK is initialised before the AdView below sends its request.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //Loop
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // start song
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        // Started here, the plug-in clip plays on opening the screen and hands over to the loop
        // with no button press.
        capsulePluginSound.start();

        // the value fields act as step flags for the button sequence
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);


        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first b1 press arms b2 for the transformation step. Later presses do nothing
                // until b5 sets breakerStartReady.
                if(startReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    buttonClickSound.start();
                    // henshinReady is the flag that b2's first branch checks. Nothing sets
                    // startReady back to 1, so this branch runs only once.
                    henshinReady = 1;
                    startReady = 0;
                }
                else if(breakerStartReady==1){
                    ImageView img_object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady=0;
                }
            }
        });


        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        //finish time
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b2 sets finishReady and nothing clears it. From then on every b3 press replays the
                // finish-time sound and re-arms b5; before that, b3 only clicks.
                if(finishReady == 1){
                    // The listener is attached again on every armed press because b2's breaker
                    // branch sets it to null. Without this, later rounds would play the
                    // finish-time sound but never start its loop.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            // The loop starts from its beginning because b2 may have paused it
                            // part-way through.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // This arms b5. If b5 has not used the previous value it still sees 1, so
                    // repeated b3 presses do not stack.
                    breakReady=1;

                }
                else{
                    capsuleClickSound.start();
                }
            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.ghost_break_click);

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A b5 press uses up breakReady, so each b3 press allows one break step; otherwise
                // b5 plays the same capsule click as an unarmed b3.
                if(breakReady == 1){


                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                }
                else{
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.ghost_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.ghost_breaker_geiz);


        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(henshinReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    // Removing the listener stops the loop from starting later if b2 is pressed
                    // while the plug-in clip is still playing. The pause below covers the case
                    // where the loop is already running.
                    capsulePluginSound.setOnCompletionListener(null);
                    if(loadingSound.isPlaying()){
                        try{loadingSound.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;

                }else if(breakerReady==1){
                    ImageView img_object = findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    // The finish-time pair follows the same pattern: drop the listener so an
                    // unfinished finish-time clip cannot restart the loop, then pause the loop if
                    // it is playing.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try{finishTimeLoadingSound.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    breakerSound.start();
                    // finishReady stays 1, so b3 can begin the next round.
                    breakerReady = 0;

                }
            }
        });



        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next activity is started first, then all nine players are released so no
                // clip keeps sounding into the new screen, and only then is this one finished.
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
                // This exit matches b4 but opens MenuWatch2Activity.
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

    private void performOnEnd() {

    }

    /**
     * With no body and no call to super, the back key does nothing, so this screen can only be
     * left through b4 or menu.
     */
    @Override
    public void onBackPressed(){

    }
    /**
     * From Honeycomb up this uses recreate(); on older API levels it finishes the activity and
     * starts it again with the intent that launched it.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }
    public void openMain4Activity(){
        Intent myIntent = new Intent(GhostGeizActivity.this, Main4Activity.class);
        GhostGeizActivity.this.startActivity(myIntent);

    }
    public void openMenuWatch2Activity(){
        Intent myIntent = new Intent(GhostGeizActivity.this, MenuWatch2Activity.class);
        GhostGeizActivity.this.startActivity(myIntent);
    }



    /**
     * This releases all nine players when the activity is destroyed, which also covers exits other
     * than b4 and menu.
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
