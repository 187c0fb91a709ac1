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
 * Kiva/Geiz sound screen. It starts a plug-in sound that hands off to a looping standby sound,
 * then moves through button presses using a chain of 0/1 flags.
 */
public class KabutoZioActivity extends AppCompatActivity {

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
    float value1, value2, value3, value4, value5, value6, value7;
    Animation anim;
    ImageView object;
    private AdView mAdView;

    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen.
    }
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
        setContentView(R.layout.activity_kabuto_zio);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);
        mp1.setAudioStreamType (AudioManager.STREAM_MUSIC);
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.henshinloading);
        mp2.setAudioStreamType (AudioManager.STREAM_MUSIC);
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
        value2=1;
        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button btn1 = (Button) findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        mp8 = MediaPlayer.create(this, R.raw.finishtimeloading);
        Button btn3 = (Button) findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value3 == 1){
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
                    mp7.start();
                }
            }
        });
        mp9 = MediaPlayer.create(this, R.raw.kabuto_break_click);
        Button btn5 = (Button) findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value4 == 1){
                    mp9.start();
                    value4 = 0;
                    value7 = 1;
                } else{
                    mp7.start();
                }
            }
        });
        mp4 = MediaPlayer.create(this, R.raw.kabuto_henshin_zio);
        mp5 = MediaPlayer.create(this, R.raw.kabuto_breaker_zio);
        Button btn2 = (Button) findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value6 == 1){
                    ImageView imageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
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
    private void performOnEnd(){

    }
    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }
    public void openMenuWatchActivity(){
        Intent intent = new Intent(this, MenuWatchActivity.class);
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
