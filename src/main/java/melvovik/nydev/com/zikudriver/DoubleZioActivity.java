package melvovik.nydev.com.zikudriver;

import android.annotation.TargetApi;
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
 * Screen that plays a fixed chain of sounds and animations as the buttons are pressed in order:
 * b1, b2, b3, b5, then b1 and b2 again. Each step arms the next one through the flag fields.
 */
public class DoubleZioActivity extends AppCompatActivity {

    /**
     * These floats are used as on/off flags. Only 0.0f and 1.0f are ever assigned, so the == 1.0f
     * tests are exact. Fields not set start at 0.
     */
    float value1,value2,value3,value4,value5,value6,value7;
    Button b1,b2,b3,b4,b5,menu;
    ImageView object;
    Animation anim;
    private MediaPlayer mp1,mp2,mp3,mp4,mp5,mp6,mp7,mp8,mp9;
    private AdView mAdView;



    /**
     * Back is swallowed, so the screen is left only through b4 or menu, the two paths that release
     * the players.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_zio);

        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this,R.raw.capsuleplugin);
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this,R.raw.henshinloading);
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // When the plug-in sound ends, the second track is rewound and looped until b2 pauses it.
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                mp2.seekTo(0);
                mp2.start();
                mp2.setLooping(true);
            }
        });


        mp1.start();

        // Arms b1 as the first step; every other button starts disarmed.
        value2 = 1;

        mp3 = MediaPlayer.create(this,R.raw.topbuttonclick);
        Button b1=(Button) findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first pass arms b2's first branch. The second pass, reachable only after b5,
                // arms b2's second branch.
                if (value2 == 1.0f){

                    ImageView img = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    mp3.start();
                    value6=1.0f;
                    value2=0.0f;

                }
                else if (value7 == 1.0f){

                    ImageView img = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate2);
                    img.startAnimation(anim);
                    mp3.start();
                    value5=1.0f;
                    value7=0.0f;
                }


            }
        });

        mp7 = MediaPlayer.create(this,R.raw.capsuleclick);

        mp6 = MediaPlayer.create(this,R.raw.finishtime);
        mp8 = MediaPlayer.create(this,R.raw.finishtimeloading);

        Button b3=(Button) findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // value3 is set by b2 and never cleared here, so every later press takes this
                // branch and re-arms b5.
                if (value3 == 1.0f){


                    // A player holds one completion listener, so setting it on each press replaces
                    // the earlier one rather than stacking hand-offs.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            mp8.seekTo(0);
                            mp8.start();
                            mp8.setLooping(true);
                        }
                    });

                    mp6.start();
                    value4=1.0f;


                }



                else {

                    // Out-of-order presses only play the click sound.
                    mp7.start();
                }



            }
        });

        mp9 = MediaPlayer.create(this,R.raw.double_break_click);

        Button b5=(Button) findViewById(R.id.b5);
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears its own flag so b5 fires once per b3 press, then arms b1's second branch.
                if (value4 == 1.0f){

                    mp9.start();
                    value4=0.0f;
                    value7=1.0f;
                }

                else {

                    mp7.start();
                }



            }
        });

        mp4 = MediaPlayer.create(this,R.raw.double_henshin_zio);
        mp5 = MediaPlayer.create(this,R.raw.double_breaker_zio);
        Button b2=(Button) findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (value6 == 1.0f){

                    ImageView img = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    mp1.setOnCompletionListener(null);
                    // The pause is guarded and any exception is only logged, so mp4 still starts
                    // if the pause fails.
                    if (mp2.isPlaying()) {
                        try {
                            mp2.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mp4.start();

                    value6=0.0f;
                    value3=1.0f;
                }

                else if (value5 == 1.0f){

                    ImageView img = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.rotate3);
                    img.startAnimation(anim);

                    mp6.setOnCompletionListener(null);
                    // Same guard for the loop started by mp6's completion; mp8 may not be playing
                    // yet if mp6 is still running.
                    if (mp8.isPlaying()) {
                        try {
                            mp8.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mp5.start();
                    value5=0.0f;
                }



            }
        });

        Button b4 = (Button) findViewById(R.id.b4);

        b4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next screen is started first, then all nine players are released; none of
                // them may be used after this.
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

        Button menu = (Button) findViewById(R.id.menu);

        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same order as b4, but it leads to the menu screen.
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

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void restartActivity(Activity act){
        // recreate() exists only from Honeycomb on; older systems fall back to finishing and
        // relaunching with the same intent.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            act.recreate() ;
        } else {
            Intent intent=act.getIntent();
            act.finish();
            act.startActivity(intent);
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void performOnEnd() {

    }


    public void openMain4Activity(){

        Intent myIntent = new Intent(this, Main4Activity.class);
        this.startActivity(myIntent);
    }

    public void openMenuWatchActivity(){

        Intent myIntent = new Intent(this, MenuWatchActivity.class);
        this.startActivity(myIntent);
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
