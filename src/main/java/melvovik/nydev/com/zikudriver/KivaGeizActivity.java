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

public class KivaGeizActivity extends AppCompatActivity {

    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;
    private MediaPlayer mp4;
    private MediaPlayer mp5;
    private MediaPlayer mp6;
    private MediaPlayer mp7;
    private MediaPlayer mp8;
    private MediaPlayer mp9;
    Button b1, b2, b3, b4, b5, menu;
    /**
     * The flags start at 0 and are only ever set to 0 or 1, so the == 1 tests are exact. A full
     * run arms them in the order value2, value6, value3, value4, value7, value5.
     */
    float value1, value2, value3, value4, value5, value6, value7;
    Animation anim;
    ImageView object;
    private AdView mAdView;

    /**
     * Since back does nothing, b4 and menu are the only ways out, and they are also where the
     * players get released.
     */
    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen.
    }
    /**
     * recreate() exists from API 11. Older devices get the same result by finishing and
     * relaunching with the same intent.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >=11){
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiva_geiz);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);
        mp1.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        mp2.setAudioStreamType (AudioManager.STREAM_MUSIC);
        // When the one-shot plug-in sound ends, the standby loop takes over. seekTo(0) makes the
        // loop start from its beginning.
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                performOnEnd();
                mp2.seekTo(0);
                mp2.start();
                mp2.setLooping(true);
            }
        });
        mp1.start();
        // This arms b1 for its first press. It is set right after playback starts, so a tap during
        // the plug-in sound already counts.
        value2=1;
        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button btn1 = (Button) findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first b1 press arms b2 for the henshin sound. A later press only works after
                // b5 has set value7, and then it arms b2 for the breaker sound.
                if (value2 == 1){
                    ImageView imageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    mp3.start();
                    value6 = 1;
                    value2 = 0;
                } else if (value7 == 1){
                    ImageView imageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    mp3.start();
                    value5 = 1;
                    value7 = 0;
                }
            }
        });
        mp7 = MediaPlayer.create(this, R.raw.capsuleclick);
        mp6 = MediaPlayer.create(this, R.raw.finishtime);
        mp8 = MediaPlayer.create(this, R.raw.geizfinishtimeloading);
        Button btn3 = (Button) findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // value3 is set only by the henshin branch of b2 and never cleared. From then on,
                // every b3 press replays finishtime and re-arms b5.
                if (value3 == 1){
                    // This follows the same hand-off as mp1. When finishtime ends, the Geiz
                    // loading sound loops until b2 pauses it.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            performOnEnd();
                            mp8.seekTo(0);
                            mp8.start();
                            mp8.setLooping(true);
                        }
                    });
                    mp6.start();
                    value4 = 1;
                } else {
                    // If b3 is pressed out of order, it only plays the capsule click.
                    mp7.start();
                }
            }
        });
        mp9 = MediaPlayer.create(this, R.raw.kiva_break_click);
        Button btn5 = (Button) findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // b5 works once per b3 press. It clears value4 and opens the second round of b1.
                if (value4 == 1){
                    mp9.start();
                    value4 = 0;
                    value7 = 1;
                } else{
                    mp7.start();
                }
            }
        });
        mp4 = MediaPlayer.create(this, R.raw.kiva_henshin_geiz);
        mp5 = MediaPlayer.create(this, R.raw.kiva_breaker_geiz);
        Button btn2 = (Button) findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value6 == 1){
                    ImageView imageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
                    // The standby loop is stopped before the henshin sound so the two do not
                    // overlap. If pause fails, the error is logged and the henshin sound still
                    // starts.
                    if (mp2.isPlaying()){
                        try{
                            mp2.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    mp4.start();
                    value6 = 0;
                    value3 = 1;
                } else if (value5 == 1){
                    ImageView imageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    mp6.setOnCompletionListener(null);
                    if (mp8.isPlaying()){
                        try{
                            mp8.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    mp5.start();
                    value5 = 0;
                }
            }
        });
        Button btn4 = (Button) findViewById(R.id.b4);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen is started first, then all nine players are released, which also
                // stops any looping sound. None of them can be started again after this.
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
        Button btnmenu = (Button) findViewById(R.id.menu);
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does the same teardown as b4, but leads to MenuWatch2Activity.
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
    private void performOnEnd(){

    }
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }
    public void openMenuWatch2Activity(){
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
