/*
 * Drives a single screen with a banner ad and a five-button sequence of sounds and animations,
 * built entirely in onCreate. The click handlers talk to each other only through the shared float
 * flags: each press tests one flag, plays its clip and sets the flag of the next step. Background
 * loops start from completion listeners, loadingSound after the plug-in clip and
 * finishTimeLoadingSound after each armed finish-time clip. b2 detaches those listeners and pauses
 * the loops. b4 and menu open another activity, release the nine players and finish; the back key
 * is ignored.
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
 * Walks one fixed button order: b1, b2, b3, b5, b1, b2. finishReady stays 1 after the first pass, so
 * b3, b5, b1, b2 can repeat. b4 and menu leave the screen.
 */
public class GhostZioActivity extends AppCompatActivity {

    Button b1,b2,b3,b4,b5,menu;
    private AdView mAdView;
    /**
     * All nine players are made in onCreate and released in three places: the b4 handler, the menu
     * handler and onDestroy.
     */
    private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound;
    ImageView object;
    Animation anim;
    /**
     * Only 0 or 1 is ever stored in these fields, and they default to 0, so the == 1 tests compare
     * exact values. Example round: b1 (henshinReady), b2 (finishReady), b3 (breakReady), b5
     * (breakerStartReady), b1 (breakerReady), b2 (breakerReady back to 0).
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghost_zio);

        // Initialisation comes before the AdView's load request below.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //Loop
        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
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
        // Playback starts on opening the screen, so the loop follows without any press.
        capsulePluginSound.start();

        // the value fields act as step flags for the button sequence
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);


        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first b1 press arms b2 for the transformation. After that, b1 waits for b5
                // to set breakerStartReady.
                if(startReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    buttonClickSound.start();
                    // b2 acts on henshinReady. startReady is never reset, so the first branch
                    // fires only once.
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
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishReady is set by b2 and never cleared. Every later b3 press replays the
                // finish-time sound and re-arms b5; until then, b3 only clicks.
                if(finishReady == 1){
                    // The listener is attached again on each armed press because b2 clears it in
                    // its breaker branch. Without this, the loop would not come back in later
                    // rounds.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            // Rewinding matters because b2 may have paused the loop mid-way.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    // This arms b5. Pressing b3 again before b5 simply leaves the flag at 1.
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
                // This uses up one breakReady per press and arms b1's second branch. An unarmed b5
                // only clicks.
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

        henshinSound = MediaPlayer.create(this, R.raw.ghost_henshin_zio);
        breakerSound = MediaPlayer.create(this, R.raw.ghost_breaker_zio);


        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(henshinReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    // With the listener gone, a plug-in clip still playing when b2 is pressed
                    // cannot start the loop afterwards. The pause handles a loop that has already
                    // begun.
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
                    // The finish-time pair is handled the same way: clear the listener so the loop
                    // cannot restart, then pause the loop if it is playing.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try{finishTimeLoadingSound.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    breakerSound.start();
                    // finishReady is left at 1, so b3 can start another round.
                    breakerReady = 0;

                }
            }
        });



        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target activity is started, then every player is released so no clip carries
                // on into the next screen, and finish() closes this one.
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
                // This exit is the same as b4 but goes to MenuWatchActivity.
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
     * The override does not call super, so pressing back has no effect and only b4 or menu leave
     * the screen.
     */
    @Override
    public void onBackPressed(){

    }
    /**
     * On Honeycomb and later it calls recreate(); below that it finishes the activity and restarts
     * it from its own launch intent.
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
        Intent myIntent = new Intent(GhostZioActivity.this, Main4Activity.class);
        GhostZioActivity.this.startActivity(myIntent);

    }
    public void openMenuWatchActivity(){
        Intent myIntent = new Intent(GhostZioActivity.this, MenuWatchActivity.class);
        GhostZioActivity.this.startActivity(myIntent);
    }



    /**
     * This releases the nine players whenever the activity is destroyed, including exits that
     * bypass b4 and menu.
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
