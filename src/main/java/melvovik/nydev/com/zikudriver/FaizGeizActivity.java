/*
 * Plays a button-driven sound sequence with spinning-image feedback. Opening the screen requests a
 * banner ad, plays a plug-in clip, and loops a loading clip once the plug-in clip ends. Float
 * flags holding 0 or 1 let the buttons fire only in the order b1, b2, b3, b5, b1, b2. On the first
 * pass b2 plays the henshin clip; on the second it plays the breaker clip. The b4 and menu buttons
 * each open another activity, release every player and finish this one.
 */
package melvovik.nydev.com.zikudriver;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

public class FaizGeizActivity extends AppCompatActivity {
    Button b1,b2,b3,b4,b5,menu;
    private AdView mAdView;
    /**
     * All nine players are built in onCreate and used across the click handlers; they are released
     * on leaving through b4 or menu and again in onDestroy.
     */
    private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound;
    ImageView object;
    Animation anim;
    /**
     * Each flag holds 0 or 1 and is compared with == 1, so float precision never affects the
     * checks; a handler clears the flag it consumes and sets the next one.
     */
    float unusedFlag,startReady,finishReady,breakReady,breakerReady,henshinReady,breakerStartReady;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faiz_geiz);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Starts the loading clip from position 0 with looping on once the plug-in clip finishes;
        // it keeps repeating until the henshin branch of b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        capsulePluginSound.start();

        // startReady is set once here and cleared by the first b1 press, so the henshin path
        // through b1 runs only once per screen.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);

        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A b1 press spins the image with rotate2 and clicks. It either arms henshin
                // (first press) or arms the breaker (after b5 set breakerStartReady); otherwise it
                // has no effect.
                if(startReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    buttonClickSound.start();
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
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishReady stays 1 once henshin has played, so b3 can repeat the finish clip
                // any number of times, and each repeat sets breakReady again; before henshin, b3
                // just plays the capsule click.
                if(finishReady == 1){
                    // A new listener replaces the old one on every press; seekTo(0) makes the
                    // finish-time loop start from the beginning even if a breaker press left it
                    // paused partway.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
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
                    capsuleClickSound.start();
                }
            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.faiz_break_click);

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b5 works only right after b3: it plays the break click, clears breakReady and
                // sets breakerStartReady so b1 can arm the breaker.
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

        henshinSound = MediaPlayer.create(this, R.raw.faiz_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.faiz_breaker_geiz);

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(henshinReady == 1){
                    ImageView img_object= findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    // With the plug-in listener gone, a henshin press made while the plug-in clip
                    // is still playing stops the loading loop from ever starting; a pause failure
                    // is only printed.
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
                    // Clears the finish-time listener so its loop cannot begin during the breaker
                    // clip; clearing breakerReady makes another breaker require b3, b5 and b1
                    // first.
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try{finishTimeLoadingSound.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    breakerSound.start();
                    breakerReady = 0;
                }
            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen starts before the players are freed, and finish() keeps this one
                // off the back stack.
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
                // The menu button opens MenuWatch2Activity and otherwise repeats the b4 teardown.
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
     * Back presses are swallowed, leaving b4 and menu as this screen's only calls to finish().
     */
    @Override
    public void onBackPressed(){
    }
    public void openMain4Activity(){
        Intent myIntent = new Intent(FaizGeizActivity.this, Main4Activity.class);
        FaizGeizActivity.this.startActivity(myIntent);
    }
    public void openMenuWatch2Activity(){
        Intent myIntent = new Intent(FaizGeizActivity.this, MenuWatch2Activity.class);
        FaizGeizActivity.this.startActivity(myIntent);
    }

    /**
     * Frees every player as the activity is destroyed.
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
