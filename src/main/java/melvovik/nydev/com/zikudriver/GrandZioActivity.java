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
 * This screen is driven by five buttons. The order of presses is tracked in float flags that all
 * start at 0 and are only ever compared with 1.
 */
public class GrandZioActivity extends AppCompatActivity {

    Button b1,b2,b3,b4,b5, menu;
    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;
    /**
     * The flags move the press sequence along: b1 sets henshinReady, b2 sets finishReady, b3 sets breakReady, b5
     * sets breakerStartReady, b1 sets breakerReady, and b2 clears breakerReady. unusedFlag is not read here.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    Animation anim;
    ImageView object;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grand_zio);

        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(GrandZioActivity.this, R.raw.capsuleplugin );
        capsulePluginSound.setAudioStreamType( AudioManager.STREAM_MUSIC );



        loadingSound = MediaPlayer.create(GrandZioActivity.this, R.raw.grandload );
        loadingSound.setAudioStreamType( AudioManager.STREAM_MUSIC );




        // When the plug-in sound ends, the loadingSound loop starts from its beginning and repeats until
        // the first armed b2 press pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);

            }

        });


        capsulePluginSound.start();

        // This arms only the first b1 branch. Until the chain moves on, b2 does nothing and b3 and
        // b5 only play the capsuleClickSound click.
        startReady = 1;

        buttonClickSound = MediaPlayer.create(GrandZioActivity.this, R.raw.topbuttonclick );


        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // startReady is cleared here before b5 can set breakerStartReady, so the two branches never
                // qualify at the same time.
                if(startReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    henshinReady = 1;
                    startReady = 0;

                }
                else if(breakerStartReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();

                    breakerReady = 1;
                    breakerStartReady = 0;
                }


            }
        });



        capsuleClickSound = MediaPlayer.create(GrandZioActivity.this, R.raw.capsuleclick );

        finishTimeSound = MediaPlayer.create(GrandZioActivity.this, R.raw.finishtime );

        finishTimeLoadingSound = MediaPlayer.create(GrandZioActivity.this, R.raw.grandload );

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishReady is set by b2 and never cleared in this file, so every later press replays
                // finishTimeSound and re-arms b5.
                if(finishReady == 1) {

                    // A MediaPlayer keeps a single completion listener, so each repeat press
                    // replaces this listener instead of adding another.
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

                    breakReady = 1;
                }
                else {

                    capsuleClickSound.start();
                }



            }
        });



        breakClickSound = MediaPlayer.create(GrandZioActivity.this, R.raw.grandfinclick );

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing breakReady lets one b3 press allow exactly one breakClickSound sound. breakerStartReady hands the
                // next step back to b1.
                if(breakReady == 1) {

                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                }
                else {
                    capsuleClickSound.start();
                }



            }
        });



        henshinSound = MediaPlayer.create(GrandZioActivity.this, R.raw.grandhenshin );

        breakerSound = MediaPlayer.create(GrandZioActivity.this, R.raw.grandtimebreak );

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(henshinReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    object.startAnimation(anim);
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause() throws IllegalStateException in some player states. The exception is
                    // only logged, so henshinSound still plays.
                    if (loadingSound.isPlaying()) {

                        try {
                            loadingSound.pause();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }



                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;
                }
                else if(breakerReady == 1) {
                    // This pauses the finishTimeLoadingSound loop that b3's finish sound started. Once breakerReady is
                    // cleared, b2 does nothing until b3, b5 and b1 are pressed again.
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                    object.startAnimation(anim);
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()) {

                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }



                    breakerSound.start();
                    breakerReady = 0;
                }


            }
        });


        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next screen is started before all nine players are freed. None of them is
                // created again here, so this activity is finished.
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




    /**
     * recreate() exists only from API 11 (HONEYCOMB). On older devices, finish() followed by a
     * restart with the same Intent gives a fresh instance.
     */
    public  static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            act.recreate() ;
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatchActivity(){
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    /**
     * This is called just before each loop starts. Its body is empty, so it has no effect.
     */
    private void performOnEnd() {
    }

    /**
     * This empty override makes the back key do nothing. b4 and menu are the only exits handled on
     * this screen.
     */
    @Override
    public void onBackPressed(){
    }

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
