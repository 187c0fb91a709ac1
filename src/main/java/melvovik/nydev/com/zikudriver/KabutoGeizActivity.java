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
 * Same five-button sequence as the other belt screen, with its own sounds and layout. Unset float
 * flags default to 0, so only b1 responds at first.
 */
public class KabutoGeizActivity extends AppCompatActivity {
    private MediaPlayer capsulePluginSound;
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;
    Button b1, b2, b3, b4, b5;
    /**
     * Flag order: value2 opens the first b1, value6 the first b2, value3 b3, value4 b5, value7 the
     * second b1 and value5 the second b2.
     */
    float value1, value2, value3, value4, value5, value6, value7;
    Animation anim;
    ImageView object;
    Button menu;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kabuto_geiz);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Media Player

        capsulePluginSound = new MediaPlayer();
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = new MediaPlayer();
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // After the plug-in sound, the loading loop restarts from zero and repeats until the first
        // b2 press pauses it.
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

        // Without this, b1 would never open the sequence.
        value2 = 1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);

        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (value2 == 1) {
                    final ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    value6 = 1;
                    value2 = 0;
                }
                else if (value7 == 1) {
                    final ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    value5 = 1;
                    value7 = 0;
                }
            }
        });

        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        ((Button) findViewById(R.id.b3)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // value3 stays 1 once set, so b3 keeps replaying the finish sound after the first
                // b2.
                if (value3 == 1){

                    // Each press installs a new listener in place of the old one, so the loop
                    // starts once after each finish sound.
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
                    value4 = 1;
                }

                else {
                    capsuleClickSound.start();
                }

            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.kabuto_break_click);

        ((Button) findViewById(R.id.b5)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Consumes value4, so each b5 hit needs another b3 first; otherwise the click
                // plays.
                if (value4 == 1){
                    breakClickSound.start();
                    value4=0;
                    value7 = 1;
                }

                else {
                    capsuleClickSound.start();
                }
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.kabuto_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.kabuto_breaker_geiz);

        ((Button) findViewById(R.id.b2)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (value6 == 1) {
                    final ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    capsulePluginSound.setOnCompletionListener(null);
                    // Checks isPlaying before pausing. The catch keeps an exception from stopping
                    // the sound started next.
                    if(loadingSound.isPlaying()){
                        try {
                            loadingSound.pause();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    value6 = 0;
                    value3 = 1;
                }
                else if (value5 == 1) {
                    final ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()){
                        try {
                            finishTimeLoadingSound.pause();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    value5 = 0;
                }
            }
        });

        ((Button) findViewById(R.id.b4)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next screen opens before the nine players are released. After release they
                // cannot be started again.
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

        ((Button) findViewById(R.id.menu)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes to MenuWatch2Activity, then frees every player, as the b4 handler does.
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

    public static void restartActivity(Activity act)
    {
        // recreate is available from API level 11. Below that the screen is finished and started
        // again from its own intent.
        if (Build.VERSION.SDK_INT >=11)
        {
            act.recreate();
        } else
        {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    public void openMain4Activity()
    {
        Intent open_Main4Activity = new Intent(this, Main4Activity.class);
        startActivity(open_Main4Activity);
    }

    public void openMenuWatch2Activity()
    {
        Intent open_MenuWatch2Activity = new Intent(this, MenuWatch2Activity.class);
        startActivity(open_MenuWatch2Activity);
    }

    @Override
    public void onBackPressed(){
        // Not calling **super**, disables back button in current screen.
    }

    /**
     * Empty hook called just before either loop starts.
     */
    private void performOnEnd(){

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
