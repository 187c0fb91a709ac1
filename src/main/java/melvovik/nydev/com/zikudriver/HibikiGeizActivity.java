/*
 * Runs a sound-toy screen where five buttons step through a fixed sequence of sound clips and
 * image rotations while a banner ad loads. onCreate creates nine MediaPlayer objects and attaches
 * click handlers that read and write shared float flags, so each button does its main action only
 * after an earlier press has armed it. Two looping background sounds are started by completion
 * listeners and paused by b2. b4 and menu open another activity, release every player and finish;
 * onDestroy also releases them, and the back key is ignored.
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

public class HibikiGeizActivity extends AppCompatActivity {
Button b1,b2,b3,b4,b5, menu;
        /**
         * Each player is created once in onCreate and is never re-created. The players are
         * released by the b4 and menu handlers and again in onDestroy.
         */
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
 * Flag order: b1 moves startReady to henshinReady, b2 moves henshinReady to finishReady, b3 moves finishReady to breakReady, b5
 * moves breakReady to breakerStartReady, b1 moves breakerStartReady to breakerReady, and b2 clears breakerReady. unusedFlag is not read.
 */
float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
/**
 * Holds the last rotation loaded by a b1 or b2 press. The handlers find the image through a local
 * variable of the same name, not through this field.
 */
Animation anim;
ImageView object;

/**
 * The banner view from the layout; it is given one ad request in onCreate.
 */
private AdView mAdView;
        @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hibiki_geiz);

            // Initializes the ads library with the app id before the banner below asks for its
            // first ad.
            MobileAds.initialize(this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Plays once as soon as the screen opens; its end is what starts the loadingSound
            // loop.
            capsulePluginSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.capsuleplugin );
            capsulePluginSound.setAudioStreamType( AudioManager.STREAM_MUSIC );



            loadingSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.geizloadinghenshin );
            loadingSound.setAudioStreamType( AudioManager.STREAM_MUSIC );




            // This listener only fires if capsulePluginSound finishes while it is still attached.
            // If b2 is pressed during the plug-in sound, the listener is removed and the loop
            // never starts.
            capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    performOnEnd();
                    // seekTo(0) makes each start begin at the top of the clip, even if the player
                    // was paused partway through.
                    loadingSound.seekTo(0);
                    loadingSound.start();
                    loadingSound.setLooping(true);

                }

            });


            capsulePluginSound.start();

            // Java float fields start at 0, so after this line startReady is the only armed flag.
            startReady = 1;

            buttonClickSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.topbuttonclick );


            findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This branch clears startReady before b5 can ever set breakerStartReady, so both branches
                    // can never be eligible together.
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



            // A short fallback click that b3 and b5 play when they are pressed before they are
            // armed.
            capsuleClickSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.capsuleclick );

            finishTimeSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.finishtime );

            // A player separate from loadingSound, so the two loops keep their own position and
            // looping state.
            finishTimeLoadingSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.geizfinishtimeloading );

            findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // finishReady is armed by b2 and not reset in this file. From then on, every press
                    // plays the finish sound and re-arms b5.
                    if(finishReady == 1) {

                        // Setting the completion listener again on each press replaces the old
                        // one. The finishTimeLoadingSound loop is started once per finish sound, not once per press
                        // so far.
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

                        // breakReady is set when the button is pressed, not when the finish sound
                        // ends, so b5 can be used at once.
                        breakReady = 1;
                    }
                    else {

                        capsuleClickSound.start();
                    }



                }
            });



            // Plays on the armed b5 press. The unarmed press plays the shared capsuleClickSound
            // instead.
            breakClickSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.hibiki_break_click );

            findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // breakReady is cleared, so one b3 press allows one break sound. Setting breakerStartReady
                    // lets b1 start the second half of the sequence.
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



            henshinSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.hibiki_henshin_geiz );

            breakerSound = MediaPlayer.create(HibikiGeizActivity.this, R.raw.hibiki_breaker_geiz );

            findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The henshin branch is checked first. After b1 then b2, henshinReady is 0 and
                    // finishReady is 1, so this branch cannot run again and a later press can only
                    // reach the breaker branch.
                    if(henshinReady == 1) {
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                        object.startAnimation(anim);
                        // Removing the listener stops a plug-in sound that is still playing from
                        // starting the loading loop over the henshin sound.
                        capsulePluginSound.setOnCompletionListener(null);
                        // Once the loop is paused it stays silent, because nothing in this file
                        // starts loadingSound again.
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
                        ImageView object = findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate3);
                        object.startAnimation(anim);
                        // Stops a finish sound that is still playing from starting the
                        // finishTimeLoadingSound loop after the breaker sound begins.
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


            // Leaves for Main4Activity; each player is released so that its audio resources are
            // freed before the activity closes.
            findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The next activity is opened first, then the players are freed. None is
                    // recreated here, so this activity is finished.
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





            // Works like the b4 handler, but the next screen is MenuWatch2Activity.
            findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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




        /**
         * On API 11 or later, recreate() rebuilds this activity in place. On older versions the
         * activity finishes and starts again with the same intent.
         */
        public  static void restartActivity(Activity act){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                act.recreate() ;
            } else {
                act.finish();
                act.startActivity(act.getIntent());
            }
        }

/**
 * An explicit intent that opens Main4Activity on top of this activity, which the b4 handler then
 * finishes.
 */
public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
        }

public void openMenuWatch2Activity(){
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
        }

/**
 * Both completion listeners call this before they start a loop. Its body is empty, so the call has
 * no effect.
 */
private void performOnEnd() {
        }

/**
 * The empty override stops the back key from closing the screen. The only ways out are the b4 and
 * menu buttons.
 */
@Override
public void onBackPressed(){
        }




/**
 * Releases all nine players when the activity is destroyed, including when it is destroyed after
 * b4 or menu has run.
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
