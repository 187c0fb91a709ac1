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

public class SnipeZioActivity extends AppCompatActivity {
    Button b1,b2,b3,b4,b5,menu;
    private AdView mAdView;
    private MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6,mp7,mp8,mp9;
    ImageView object;
    Animation anim;
    float value1,value2,value3,value4,value5,value6,value7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snipe_zio);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.henshinloading);
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                mp2.seekTo(0);
                mp2.start();
                mp2.setLooping(true);
            }
        });
        mp1.start();

        value2 = 1;

        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);

        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value2 == 1){
                    ImageView img_object= (ImageView) findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    img_object.startAnimation(anim);
                    mp3.start();
                    value6 = 1;
                    value2 = 0;
                }
                else if(value7==1){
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
        mp6 = MediaPlayer.create(this, R.raw.finishtime);
        mp8 = MediaPlayer.create(this, R.raw.finishtimeloading);

        ((Button) findViewById(R.id.b3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value3 == 1){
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

        mp9 = MediaPlayer.create(this, R.raw.snipe_break_click);

        ((Button) findViewById(R.id.b5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        mp4 = MediaPlayer.create(this, R.raw.snipe_henshin_zio);
        mp5 = MediaPlayer.create(this, R.raw.snipe_breaker_zio);

        ((Button) findViewById(R.id.b2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value6 == 1){
                    ImageView img_object= (ImageView) findViewById(R.id.object);
                    anim=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    img_object.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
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

    private void performOnEnd() {
    }

    @Override
    public void onBackPressed(){
    }
    public void openMain4Activity(){
        Intent myIntent = new Intent(SnipeZioActivity.this, Main4Activity.class);
        SnipeZioActivity.this.startActivity(myIntent);
    }
    public void openMenuWatchActivity(){
        Intent myIntent = new Intent(SnipeZioActivity.this, MenuWatchActivity.class);
        SnipeZioActivity.this.startActivity(myIntent);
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
