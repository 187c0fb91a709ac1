/*
 * Runs a button-driven sound and animation screen as a chain of steps, each gated by a float flag
 * that an earlier press sets to 1f. Opening the screen plays a plug-in sound, then loops a loading
 * sound. b1 spins the image and arms b2, whose first press pauses that loop and plays the henshin
 * sound, which unlocks b3. Each b3 press plays a finish sound that then loops its own track and
 * arms b5. b5 arms a second b1 spin, after which b2 pauses the finish loop and plays the breaker
 * sound. b4 and menu open other screens after releasing all nine players, and onDestroy also
 * releases them.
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

public class BladeGeizActivity extends AppCompatActivity {
    /**
     * All are looked up in onCreate. b1 and b2 carry the two spin steps, b3 and b5 the finish and
     * break steps, and b4 and menu leave the screen.
     */
    Button b1, b3, b5, b4, b2;
    Button menu;
    ImageView rotatingImage;
    /**
     * Fields default to 0f, so only startReady (set in onCreate) is armed at first; every
     * other step stays inert until an earlier press sets its flag to 1f.
     */
    float startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    /**
     * Each player is built once in onCreate with MediaPlayer.create and kept for the life of the
     * screen; every press calls start() on that same instance.
     */
    private MediaPlayer breakClickSound, capsulePluginSound, loadingSound, buttonClickSound, henshinSound, breakerSound, finishTimeSound, capsuleClickSound, finishTimeLoadingSound;
    private AdView mAdView;
    /**
     * Replaced by a freshly loaded Animation on every spin press, so only the most recent one is
     * kept.
     */
    Animation rotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blade_geiz);

        // Mobile Ads is initialized with the app id before the banner request is built and loaded
        // into the layout's AdView.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer. create(this,R.raw.capsuleplugin);  // ロードする効果音のファイル名を指定
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);   // stream typeを設定

        loadingSound = MediaPlayer. create(this,R.raw.geizloadinghenshin);  // ロードする効果音のファイル名を指定
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);   // stream typeを設定



        // The loading loop is chained to the end of the plug-in sound, so it begins only after the
        // opening sound finishes. The henshin branch of b2 removes this listener so that a late
        // completion cannot restart the loop.
        capsulePluginSound.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp){
                        performOnEnd();  // onCompletionListenerで再生終了を検知して行う処理
                        // Rewinding first makes the loop start from the top; setLooping(true) then
                        // keeps it repeating until b2 pauses it.
                        loadingSound.seekTo(0);
                        loadingSound.start();
                        loadingSound.setLooping(true);
                    }});

        // The completion listener is attached before playback starts, so it is already in place
        // when the sound ends. startReady is armed right after, so b1 responds from the start.
        capsulePluginSound.start();
        startReady = 1f;

        // Shared click sound for both b1 branches.
        buttonClickSound = MediaPlayer. create(this,R.raw.topbuttonclick);

        b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // startReady is tested first, so the break branch is reachable only after the
                // opening spin has used it up.
                if (startReady == 1f) {
                    ImageView imageView = findViewById(R.id.object);
                    rotateAnimation
                            = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(rotateAnimation);


                    buttonClickSound.start();
                    // Trades startReady for henshinReady, so this branch runs once and makes the
                    // next b2 press the henshin step.
                    henshinReady = 1f;
                    startReady = 0f;


                }else if (breakerStartReady == 1f) {
                    ImageView imageView = findViewById(R.id.object);
                    rotateAnimation
                            = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(rotateAnimation);


                    buttonClickSound.start();
                    // Second spin of a round: turns the armed break into breakerReady for b2 and
                    // clears itself. When neither flag is set, b1 does nothing until b5 re-arms
                    // it.
                    breakerReady = 1f;
                    breakerStartReady = 0f;



                }

            }
        });

        // capsuleClickSound is also the fallback click for b3 and b5 when their steps are not yet
        // armed.
        capsuleClickSound = MediaPlayer. create(this,R.raw.capsuleclick);
        finishTimeSound = MediaPlayer. create(this,R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer. create(this,R.raw.geizfinishtimeloading);
        b3 = findViewById(R.id.b3);
        b3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // finishReady is never cleared, so every press after the first henshin replays
                // the finish-time sound and re-arms breakReady; before that, b3 only clicks.
                if (finishReady == 1f) {
                    // The listener is attached again on every press because the breaker branch of
                    // b2 sets it to null; without this, the finish loop would not restart on later
                    // rounds.
                    finishTimeSound.setOnCompletionListener(
                            new MediaPlayer.OnCompletionListener(){
                                @Override
                                public void onCompletion(MediaPlayer mp){
                                    performOnEnd();  // onCompletionListenerで再生終了を検知して行う処理
                                    // Rewinding before start means a track paused midway by b2
                                    // starts over from its beginning.
                                    finishTimeLoadingSound.seekTo(0);
                                    finishTimeLoadingSound.start();
                                    finishTimeLoadingSound.setLooping(true);
                                }});

                    finishTimeSound.start();
                    // breakReady is simply set to 1f, so several b3 presses in a row still arm
                    // only one b5 break.
                    breakReady = 1f;

                } else {
                    capsuleClickSound.start();

                }

            }
        });
        // Created just before b5 is wired; when no break is armed, b5 falls back to
        // capsuleClickSound, which was built above.
        breakClickSound = MediaPlayer. create(this,R.raw.blade_break_click);
        b5 = findViewById(R.id.b5);
        b5.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // One finish-time press allows one break; breakReady is cleared here, and b3
                // must be pressed again to arm another break.
                if (breakReady == 1f) {
                    breakClickSound.start();
                    breakReady = 0f;
                    // breakerStartReady hands the chain back to b1 for its second spin.
                    breakerStartReady = 1f;



                } else {
                    capsuleClickSound.start();

                }

            }
        });

        henshinSound = MediaPlayer. create(this,R.raw.blade_henshin_geiz);
        breakerSound = MediaPlayer. create(this,R.raw.blade_breaker_geiz);
        b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // henshinReady is tested first, so the first b2 press after the opening spin always
                // plays the henshin sound, even if a break is also armed.
                if (henshinReady == 1f) {
                    ImageView imageView = findViewById(R.id.object);
                    rotateAnimation
                            = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(rotateAnimation);


                    // Dropping the plug-in listener stops a plug-in sound that is still playing
                    // from starting the loading loop after the henshin sound begins.
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause() is tried only while the loop is playing. Any exception it throws is
                    // printed, and the henshin sound still starts.
                    if (loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    henshinSound.start();
                    henshinReady = 0f;
                    // finishReady is set here and never cleared, which unlocks b3 for the rest of
                    // the screen's life.
                    finishReady = 1f;

                }else if (breakerReady == 1f ) {
                    ImageView imageView = findViewById(R.id.object);
                    rotateAnimation
                            = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(rotateAnimation);

                    // Clearing the listener keeps a finish sound that is still playing from
                    // restarting the finish loop over the breaker sound; b3 attaches it again on
                    // its next press.
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    breakerSound.start();
                    // Only breakerReady is cleared. Because finishReady stays set, pressing b3,
                    // b5, b1 and then b2 plays the breaker sound again.
                    breakerReady = 0f;



                }

            }
        });

        b4 = findViewById(R.id.b4);
        b4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The next screen is started, then every player is released and this activity
                // finishes, so its sounds stop once the user leaves.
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
        menu = findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Same exit sequence as b4, but it opens MenuWatch2Activity.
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
     * Both completion listeners call this before restarting their loop; its body does nothing.
     */
    private void performOnEnd() {};
    @Override
    public void onBackPressed(){
        // Not calling **super**, disables back button in current screen.
    }
    /**
     * Restarts the given activity: recreate() on Honeycomb and later, otherwise finish it and
     * start it again with its own intent.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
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
        // Releases all nine players when the screen is destroyed, which also covers exits that do
        // not go through b4 or menu.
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
