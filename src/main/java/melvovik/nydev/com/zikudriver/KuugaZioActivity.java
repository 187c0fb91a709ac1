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
 * Screen that steps through a fixed button order: b1, b2, b3, b5, then b1 and b2 again. Each float
 * flag is only ever set to 0 or 1, so the exact == 1 tests hold, and each step arms the next one.
 */
public class KuugaZioActivity extends AppCompatActivity {

    private AdView mAdView;
    private MediaPlayer mp1, mp2, mp3, mp4, mp5, mp6, mp7, mp8, mp9;
    /**
     * The flags default to 0 and only value2 is set in onCreate, so b1 is the only button that
     * acts at first.
     */
    float value1, value2, value3, value4, value5, value6, value7;
    Animation anim;
    ImageView object;
    Button b1, b2, b3, b4, b5, menu;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuuga_zio);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ロード＆再生※mp1:capsuleplugin
        mp1 = new MediaPlayer();
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.henshinloading);
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // When the plug-in sound ends, the loading sound restarts from its beginning and loops
        // until b2 pauses it.
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();
                mp2.seekTo(0);
                mp2.start();
                mp2.setLooping(true);
            }
        });

        mp1.start();
        //再生モードのチェック
        value2 = 1;

        //(Button)SE再生
        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);
        ((Button) findViewById(R.id.b1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press arms b2 for mp4 through value6 and disarms itself. Later presses
                // act only after b5 has set value7, and then they arm b2 for mp5.
                if (value2 == 1) {
                    ImageView object = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    mp3.start();
                    value6 = 1;
                    value2 = 0;
                } else {
                    if (value7 == 1) {
                        ImageView object = (ImageView) findViewById(R.id.object);
                        //Animation Loading
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                        object.startAnimation(anim);

                        mp3.start();
                        value5 = 1;
                        value7 = 0;
                    }
                }
            }
        });
        mp7 = MediaPlayer.create(this, R.raw.capsuleclick);
        //TIMEロード＆再生
        mp6 = MediaPlayer.create(this, R.raw.finishtime);
        mp8 = MediaPlayer.create(this, R.raw.finishtimeloading);

        ((Button) findViewById(R.id.b3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value3 is set by the first b2 step and never cleared, so b3 can re-arm b5 any
                // number of times.
                if (value3 == 1) {
                    // A MediaPlayer keeps a single completion listener, so registering one on
                    // every press replaces the old one instead of stacking.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            performOnEnd();
                            mp8.seekTo(0);
                            mp8.start();
                            mp8.setLooping(true);
                        }
                    });

                    mp6.start();
                    value4 = 1;
                } else {
                    // Out of order, b3 and b5 only play the capsule click.
                    mp7.start();
                }
            }
        });

        mp9 = MediaPlayer.create(this, R.raw.kuuga_break_click);
        ((Button) findViewById(R.id.b5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value4 comes only from b3. Consuming it here and setting value7 lets b1 start
                // its second round.
                if(value4 == 1) {
                    mp9.start();
                    value4 = 0;
                    value7 = 1;
                } else {
                    mp7.start();
                }
            }
        });

        //変身ロード＆再生
        mp4 = MediaPlayer.create(this, R.raw.kuuga_henshin_zio);
        mp5 = MediaPlayer.create(this, R.raw.kuuga_breaker_zio);
        ((Button) findViewById(R.id.b2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(value6 == 1) {
                    ImageView object = (ImageView)findViewById(R.id.object);
                    //Animation Loading
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    mp1.setOnCompletionListener(null);
                    // pause is valid only while playing. The check and catch keep a state error
                    // from blocking mp4.
                    if(mp2.isPlaying()) {
                        try {
                            mp2.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mp4.start();
                    value6 = 0;
                    value3 = 1;
                } else {
                    if(value5 == 1) {
                        ImageView object = (ImageView) findViewById(R.id.object);
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);

                        mp6.setOnCompletionListener(null);
                        if(mp8.isPlaying()) {
                            try {
                                mp8.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        mp5.start();
                        value5 = 0;
                    }
                }
            }
        });

        //Main4Activityに飛ぶ
        ((Button) findViewById(R.id.b4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every player created in onCreate is released here and in the menu handler. A new
                // player must be added to both lists.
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

    /**
     * With back disabled, b4 and menu are the only exits, and both release the players.
     */
    @Override
    public void onBackPressed() {
        //戻るボタンを無効に
    }

    public static void restartActivity(Activity activity){
        // recreate exists from API 11. Before that, finishing and starting the same intent
        // relaunches with its extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatchActivity() {
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }

    /**
     * Empty hook that runs before each looping sound starts.
     */
    private void performOnEnd(){};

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
