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
 * Walks one fixed button order: b1, b2, b3, b5, b1, b2. value3 stays 1 after the first pass, so
 * b3, b5, b1, b2 can repeat. b4 and menu leave the screen.
 */
public class GhostZioActivity extends AppCompatActivity {

    Button b1,b2,b3,b4,b5,menu;
    private AdView mAdView;
    private MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6,mp7,mp8,mp9;
    ImageView object;
    Animation anim;
    /**
     * The step flags start at 0 and only ever take 0 or 1, so the float == 1 comparisons are
     * exact.
     */
    float value1,value2,value3,value4,value5,value6,value7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghost_zio);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //Loop
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.henshinloading);
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // start song
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Runs when the plug-in sound ends. seekTo(0) restarts the loading loop from its
                // beginning every time.
                performOnEnd();
                mp2.seekTo(0);
                mp2.start();
                mp2.setLooping(true);
            }
        });
        // Registering the listener first guarantees the loop follows the plug-in sound.
        mp1.start();

        // the value fields act as step flags for the button sequence
        value2 = 1;

        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);


        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first b1 press arms b2 for the transformation. After that, b1 waits for b5
                // to set value7.
                if(value2 == 1){
                    ImageView img_object= (ImageView) findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    mp3.start();
                    value6 = 1;
                    value2 = 0;
                }
                else if(value7==1){
                    // On the pass after b5, b1 arms b2 for the breaker sound instead.
                    ImageView img_object = (ImageView) findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    mp3.start();
                    value5 = 1;
                    value7=0;
                }
            }
        });


        mp7 = MediaPlayer.create(this, R.raw.capsuleclick);
        //finish time
        mp6 = MediaPlayer.create(this, R.raw.finishtime);
        mp8 = MediaPlayer.create(this, R.raw.finishtimeloading);

        ((Button) findViewById(R.id.b3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value3 is set by b2 and never cleared. Every later b3 press replays the
                // finish-time sound and re-arms b5; until then, b3 only clicks.
                if(value3 == 1){
                    // The listener is set before start so the finish-time loop follows. Each press
                    // replaces the listener registered earlier.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            mp8.seekTo(0);
                            mp8.start();
                            mp8.setLooping(true);
                        }
                    });
                    mp6.start();
                    value4=1;

                }
                else{
                    mp7.start();
                }
            }
        });

        mp9 = MediaPlayer.create(this, R.raw.ghost_break_click);

        ((Button) findViewById(R.id.b5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b5 advances only once per armed b3 press and otherwise plays the capsule click.
                if(value4 == 1){


                    mp9.start();
                    value4 = 0;
                    value7 = 1;
                }
                else{
                    mp7.start();
                }
            }
        });

        mp4 = MediaPlayer.create(this, R.raw.ghost_henshin_zio);
        mp5 = MediaPlayer.create(this, R.raw.ghost_breaker_zio);


        ((Button) findViewById(R.id.b2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value6 == 1){
                    ImageView img_object= (ImageView) findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
                    // The loading loop is paused only while it is playing, so the transformation
                    // sound plays alone. A failing pause is printed and does not stop the step.
                    if(mp2.isPlaying()){
                        try{mp2.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    mp4.start();
                    value6 = 0;
                    value3 = 1;

                }else if(value5==1){
                    ImageView img_object = (ImageView) findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    mp6.setOnCompletionListener(null);
                    // The finish-time loop is paused the same way before the breaker sound.
                    if(mp8.isPlaying()){
                        try{mp8.pause();}catch(Exception e){e.printStackTrace();}
                    }
                    mp5.start();
                    value5 = 0;

                }
            }
        });



        ((Button) findViewById(R.id.b4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Released players cannot be restarted, so this must stay their last use on this
                // screen. The menu button does the same.
                openMain4Activity();
                mp1.release();
                mp2.release();
                mp3.release();
                mp4.release();
                mp5.release();
                mp6.release();
                mp7.release();
                mp8.release();
                mp9.release();
                finish();
            }
        });

        ((Button) findViewById(R.id.menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuWatchActivity();
                mp1.release();
                mp2.release();
                mp3.release();
                mp4.release();
                mp5.release();
                mp6.release();
                mp7.release();
                mp8.release();
                mp9.release();
                finish();
            }
        });


    }

    /**
     * Called when the plug-in or finish-time sound ends, right before its loop starts. It has no
     * effect.
     */
    private void performOnEnd() {

    }

    /**
     * Back does nothing, leaving b4 and menu, which release the players, as the only exits.
     */
    @Override
    public void onBackPressed(){

    }
    public static void restartActivity(Activity act){
        // recreate() is available from API 11. Older versions finish and relaunch with the same
        // intent.
        if (Build.VERSION.SDK_INT >=11){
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



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp1.release();
        mp2.release();
        mp3.release();
        mp4.release();
        mp5.release();
        mp6.release();
        mp7.release();
        mp8.release();
        mp9.release();
    }

}
