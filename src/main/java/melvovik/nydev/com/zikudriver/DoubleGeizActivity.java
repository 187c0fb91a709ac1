/*
 * Plays a button-ordered sound and rotation sequence, gating each button on float flags that are
 * either 0 or 1. onCreate starts a plug-in sound whose completion begins a looping loading sound,
 * then registers handlers that read and pass on the flags. The cycle runs b1, b2, b3, b5, then b1
 * again and b2 again for the breaker stage. The nine MediaPlayers are built in onCreate and shared
 * by the handlers; b4 and menu release them, open another screen and finish this one.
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

public class DoubleGeizActivity extends AppCompatActivity {
    /**
     * These players are shared across the handlers below; each is created once in onCreate and
     * released in the exit handlers and onDestroy.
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
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    Button menu;

    ImageView object;
    float unusedFlag;
    /**
     * The flags default to 0, so no handler path but b1's first is open until a press sets another
     * flag.
     */
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinReady;
    float breakerStartReady;

    /* The Animation class used to rotate the object */
    Animation anim;
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_geiz);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // The ad view is loaded once during creation and is not used again.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(this,R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this,R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);


        // When the plug-in sound finishes, the loading sound restarts from position 0 and loops
        // until b2's first branch pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });

        // Started only after the listener is attached, so its end starts the loop unless b2 has
        // cleared the listener.
        capsulePluginSound.start();


        // startReady is never set back to 1, so b1's first branch can run only once per activity
        // instance.
        startReady =1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked before breakerStartReady, so the opening press always takes this path. The second
                // path needs b5 first.
                if(startReady==1) {
                    // Both branches give the same rotate2 animation and click; only the flag they
                    // set differs.
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);

                    buttonClickSound.start();

                    henshinReady = 1;
                    startReady=0;
                }
                else if(breakerStartReady==1){
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);

                    buttonClickSound.start();

                    // Traced: b1, b2, b3, b5 leave breakerStartReady 1 and startReady 0, so this
                    // press sets breakerReady to 1 for b2.
                    breakerReady = 1;
                    breakerStartReady=0;
                }
            }

        });


        // capsuleClickSound is the fallback click for both b3 and b5 when their flag is 0.
        capsuleClickSound = MediaPlayer.create(this,R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this,R.raw.geizfinishtimeloading);
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishReady stays 1 after b2, so repeated presses register the listener again and
                // reset breakReady to 1.
                if(finishReady==1){

                    // The completion listener is attached just before start, so when the
                    // finish-time sound ends, the second loop plays from its start. b2's breaker
                    // branch later removes it.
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
                    breakReady=1;
                }

                else{

                    // Until b2's first branch sets finishReady, b3 only plays this click.
                    capsuleClickSound.start();
                }


            }
        });

        breakClickSound = MediaPlayer.create(this,R.raw.double_break_click);
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // breakReady is cleared so b5 acts once per b3 press. Setting breakerStartReady opens b1's second
                // branch.
                if(breakReady==1){

                    breakClickSound.start();

                    breakReady=0;
                    breakerStartReady=1;
                }

                else{

                    // With breakReady 0, meaning no b3 since the last b5, b5 only clicks.
                    capsuleClickSound.start();
                }
            }
        });


        henshinSound = MediaPlayer.create(this,R.raw.double_henshin_geiz);
        breakerSound = MediaPlayer.create(this,R.raw.double_breaker_geiz);
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // henshinReady comes from b1's first press and breakerReady from the press after b5. If both
                // are 1, only the henshinReady branch runs.
                if(henshinReady==1){

                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Removing the listener keeps the loading loop from starting afterward if the
                    // plug-in sound is still playing at this press.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Stops the loading loop so it does not overlap the henshin sound. An
                    // exception is printed and henshinSound still plays.
                    if(loadingSound.isPlaying()){
                        try{
                            loadingSound.pause();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                    henshinSound.start();

                    // henshinReady 0 keeps a second b2 press out of this branch; finishReady 1 is
                    // what gives b3 its finish-time path.
                    henshinReady=0;
                    finishReady=1;
                }
                else if(breakerReady==1){
                    ImageView object = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // Without this, a finish-time sound still playing would start its loop on
                    // completion, over the breaker sound.
                    finishTimeSound.setOnCompletionListener(null);
                    // Pausing the second loop keeps it from overlapping the breaker sound. A
                    // failure is printed and breakerSound still starts.
                    if(finishTimeLoadingSound.isPlaying()){
                        try{
                            finishTimeLoadingSound.pause();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }



                    breakerSound.start();

                    // No further flag is set, so b2 stays silent until b1 sets one again. Since
                    // finishReady stays 1, b3, b5, b1 and b2 can repeat this stage.
                    breakerReady=0;

                }

            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen starts before the players are released and finish() ends this
                // one, so none of this screen's sounds keep playing.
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
            public void onClick(View view) {
                // Same exit steps as b4, but it opens the second menu screen.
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
     * On API 11 and above, recreate() rebuilds the activity. On older versions, the same Intent is
     * restarted after finish(). This class never calls it.
     */
    public static void restartActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
        }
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
    public void onBackPressed() {
        //do nothing
    }
    /**
     * Invoked by both completion listeners before their loop starts; with an empty body, it has no
     * effect.
     */
    private void performOnEnd() {
    }


    @Override
    protected void onDestroy() {
        // Releases every player on destroy, covering exits other than b4 and menu.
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
