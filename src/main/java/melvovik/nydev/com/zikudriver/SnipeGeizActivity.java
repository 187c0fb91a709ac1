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

// File: melvovik/nydev/com/zikudriver/SnipeGeizActivity.java
public class SnipeGeizActivity extends AppCompatActivity {
    ImageView object;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    Animation anim;
    Button menu;
    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;
    private MediaPlayer mp4;
    private MediaPlayer mp5;
    private MediaPlayer mp6;
    private MediaPlayer mp7;
    private MediaPlayer mp8;
    private MediaPlayer mp9;
    float idle;
    /**
     * Sequence flags. Each is only ever 0 or 1, and all start at 0 except henshinReady, which
     * onCreate sets. The presses run b1, b2, b3, b5, b1, b2. Each press consumes its own flag and
     * sets the next: henshinReady, henshinDone, finishReady, breakReady, breakDone, breakerReady.
     */
    float henshinReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinDone;
    float breakDone;

    public static void restartActivity(Activity act){
        // recreate() exists from API 11 (Honeycomb). On older devices the activity is finished and
        // relaunched with its own intent.
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
            act.recreate();
        else{
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    // Back navigation is intentionally disabled on this screen
    @Override
    public void onBackPressed(){

    }

    private AdView mAdView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snipe_geiz);
        // Ads are initialized with the app id before the banner request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView2 = (AdView) findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this,R.raw.capsuleplugin);
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this,R.raw.geizloadinghenshin);
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The loop waits for the plug-in sound to finish. seekTo(0) makes it start from its
        // beginning each time it is started here.
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            performOnEnd();
                                            mp2.seekTo(0);
                                            mp2.start();
                                            mp2.setLooping(true);
                                        }
                                    }
        );
        // henshinReady is set right after playback begins, so b1 responds while mp1 is still
        // playing.
        mp1.start();
        henshinReady = 1;
        mp3 = MediaPlayer.create(this,R.raw.topbuttonclick);
        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // henshinReady is set only once, in onCreate, so this branch runs for the first b1
                // press alone. Later presses fall through to the breakDone check.
                if(henshinReady == 1){
                    ImageView object = (ImageView)findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    mp3.start();
                    henshinDone = 1;
                    henshinReady = 0;
                }
                else{
                    // Reached only after b5 has set breakDone. It arms the breaker step on b2.
                    if(breakDone == 1){
                        ImageView object = (ImageView)findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                        object.startAnimation(anim);
                        mp3.start();
                        breakerReady = 1;
                        breakDone = 0;
                    }
                }
            }
        });
        mp7 = MediaPlayer.create(this,R.raw.capsuleclick);
        mp6 = MediaPlayer.create(this,R.raw.finishtime);
        mp8 = MediaPlayer.create(this,R.raw.geizfinishtimeloading);
        ((Button)findViewById(R.id.b3)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // finishReady is never cleared in this activity. Every later b3 press replays mp6,
                // registers the listener again and sets breakReady again.
                if(finishReady == 1){
                    // When mp6 ends, mp8 loops from its start until the breaker step on b2 pauses
                    // it.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                        performOnEnd();
                                                        mp8.seekTo(0);
                                                        mp8.start();
                                                        mp8.setLooping(true);
                                                    }
                                                }
                    );
                    mp6.start();
                    breakReady = 1;
                }
                else{
                    // With no finish step armed, b3 only plays the plain click.
                    mp7.start();
                }
            }
        });
        mp9 = MediaPlayer.create(this,R.raw.snipe_break_click);
        ((Button)findViewById(R.id.b5)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(breakReady == 1){
                    mp9.start();
                    breakReady = 0;
                    breakDone = 1;
                }
                else{
                    // With no break step armed, b5 only plays the plain click.
                    mp7.start();
                }
            }
        });
        mp4 = MediaPlayer.create(this,R.raw.snipe_henshin_geiz);
        mp5 = MediaPlayer.create(this,R.raw.snipe_breaker_geiz);
        ((Button)findViewById(R.id.b2)).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // henshinDone is tested first. Once it is cleared here, later b2 presses can only
                // reach the breakerReady branch.
                if(henshinDone == 1) {
                    ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
                    // Stops the loop started after mp1. Nothing in this activity resumes it.
                    if (mp2.isPlaying()) {
                        try {
                            mp2.pause();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mp4.start();
                    henshinDone = 0;
                    finishReady = 1;
                }
                else{
                    if(breakerReady == 1){
                        ImageView object = (ImageView) findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);
                        mp6.setOnCompletionListener(null);
                        // Pauses the loop that began when mp6 finished.
                        if (mp8.isPlaying()) {
                            try {
                                mp8.pause();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mp5.start();
                        breakerReady = 0;
                    }
                }
            }
        });
        ((Button)findViewById(R.id.b4)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The next screen is started before the nine players are released. Released
                // players free their native resources and cannot be started again.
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
        ((Button)findViewById(R.id.menu)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                openMenuWatch2Activity();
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

    // Hook called when a sound finishes, before the looping sound starts
    private void performOnEnd(){

    }

    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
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
