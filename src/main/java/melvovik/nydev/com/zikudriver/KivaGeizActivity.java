/*
 * Plays the capsule sound on start and hands off to a looping loading sound. The click listeners
 * on b1, b2, b3 and b5 read and write shared 0/1 flags, so each step fires only after the one
 * before it. b2 pauses whichever loop is running before it plays the henshin or breaker sound, and
 * b3 starts finishtime, which hands off to a second loop. b4 and menu release all nine
 * MediaPlayers and move to Main4Activity or MenuWatch2Activity. The sound resources differ from
 * KabutoZioActivity, but the flags and the order of presses are the same.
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

public class KivaGeizActivity extends AppCompatActivity {

    /**
     * Each player is created once in onCreate and then reused by the listeners, which start, pause
     * or seek it. Nothing here creates a player again, so after release() none of them can play.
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
    Button b1, b2, b3, b4, b5, menu;
    /**
     * The flags start at 0 and are only ever set to 0 or 1, so the == 1 tests are exact. A full
     * run arms them in the order startReady, henshinReady, finishReady, breakReady, breakerStartReady, breakerReady.
     */
    float unusedFlag, startReady, finishReady, breakReady, breakerReady, henshinReady, breakerStartReady;
    Animation anim;
    ImageView object;
    private AdView mAdView;

    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen.
    }
    /**
     * Where the API level allows, recreate() rebuilds the activity in place. Otherwise the
     * activity is finished and its original launch intent is started again.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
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
        // The ad SDK must be initialised before the banner found in the layout loads a default
        // request.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType (AudioManager.STREAM_MUSIC);
        // The loading loop is this screen's Geiz recording. It starts only from the capsule
        // sound's completion listener below.
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType (AudioManager.STREAM_MUSIC);
        // When the capsule sound ends, the loading sound is rewound to 0, started and set to loop.
        // It keeps playing until the henshin branch of b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                performOnEnd();
                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        // startReady is set just after playback begins, so b1 is live while the capsule sound is
        // still playing.
        capsulePluginSound.start();
        startReady=1;
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button btn1 = findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first b1 press arms b2 for the henshin sound. A later press only works after
                // b5 has set breakerStartReady, and then it arms b2 for the breaker sound.
                if (startReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;
                } else if (breakerStartReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    imageView.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;
                }
            }
        });
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        // This Geiz loop is started only by the listener that b3 attaches to finishTimeSound.
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);
        Button btn3 = findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishReady is set only by the henshin branch of b2 and never cleared. From then on,
                // every b3 press replays finishtime and re-arms b5.
                if (finishReady == 1){
                    // This follows the same hand-off as capsulePluginSound. When finishtime ends, the Geiz
                    // loading sound loops until b2 pauses it.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            performOnEnd();
                            // Rewinding first means a loop that b2 paused earlier starts from its
                            // beginning on the next round, rather than from the pause point.
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });
                    finishTimeSound.start();
                    breakReady = 1;
                } else {
                    // Until henshin has played, b3 falls back to the capsule click.
                    capsuleClickSound.start();
                }
            }
        });
        breakClickSound = MediaPlayer.create(this, R.raw.kiva_break_click);
        Button btn5 = findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // b5 works once per b3 press. It clears breakReady and opens the second round of b1.
                if (breakReady == 1){
                    breakClickSound.start();
                    breakReady = 0;
                    breakerStartReady = 1;
                } else{
                    // Outside its one armed press, b5 also gives the capsule click.
                    capsuleClickSound.start();
                }
            }
        });
        henshinSound = MediaPlayer.create(this, R.raw.kiva_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.kiva_breaker_geiz);
        Button btn2 = findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // henshinReady is tested first. It is cleared on use, so on later rounds the press
                // reaches the breaker branch only when b1 has set breakerReady.
                if (henshinReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    // If b2 comes before the capsule sound ends, clearing the listener keeps the
                    // loading loop from starting over the henshin sound. If the loop already runs,
                    // the pause below stops it.
                    capsulePluginSound.setOnCompletionListener(null);
                    if (loadingSound.isPlaying()){
                        // MediaPlayer.pause throws IllegalStateException in a state that cannot
                        // pause. It is caught so that henshin still plays.
                        try{
                            loadingSound.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();
                    henshinReady = 0;
                    finishReady = 1;
                } else if (breakerReady == 1){
                    ImageView imageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    imageView.startAnimation(anim);
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()){
                        try{
                            finishTimeLoadingSound.pause();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();
                    breakerReady = 0;
                }
            }
        });
        Button btn4 = findViewById(R.id.b4);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Main4Activity, releases the nine players and finishes this screen.
                // onDestroy then runs its own release calls.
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
        Button btnmenu = findViewById(R.id.menu);
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as b4, but the target is MenuWatch2Activity.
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
     * The completion listeners call this first, but its body is empty, so it has no effect.
     */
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
        // After the superclass teardown, each of the nine players is released to free its native
        // playback resources.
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
