/*
 * Runs a button-driven sound and animation screen. onCreate loads a banner ad, creates every
 * MediaPlayer, starts an intro clip that hands off to a looping clip, and wires six buttons whose
 * listeners share 0/1 float flags to decide what each press plays. A press only advances the
 * sequence when the flag set by the previous step is 1; otherwise it plays a click or does
 * nothing. The b4 and menu buttons open another activity, release every player and finish, and
 * onDestroy calls release on every player as well.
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

/**
 * This screen uses the same press chain, plus a form toggle on b6. shippuChangeReady and goretsuChangeReady choose
 * which form b6 switches to next. goretsu and shippu choose the finishing sound on b2, and exactly
 * one of the two is 1 at any time.
 */
public class GeizReviveActivity extends AppCompatActivity {
    /**
     * Intro clip started once in onCreate; its completion listener starts loadingSound until b2's
     * transform removes that listener.
     */
    private MediaPlayer capsulePluginSound;
    /**
     * Looping background clip after the intro, paused by the transform on b2.
     */
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer goretsuFinalAttackSound;
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    private MediaPlayer finishTimeLoadingSound;
    /**
     * Played by b5; each b5 press sets its completion listener to start finalLoopSound, and either
     * finishing branch of b2 clears that listener.
     */
    private MediaPlayer finalClickSound;
    private MediaPlayer shippuSpinSound;
    private MediaPlayer goretsuSpinSound;
    private MediaPlayer finalLoopSound;
    private MediaPlayer shippuFinalAttackSound;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    Button b6;
    Button menu;
    float unusedFlag;
    /**
     * Set to 1 in onCreate and cleared by the first b1 press, so the rotate2 branch for the
     * transform runs once per activity instance.
     */
    float startReady;
    /**
     * Set by b2's transform and never cleared, so b3 keeps working for the rest of the screen's
     * life.
     */
    float finishReady;
    /**
     * Set by b3 and by each finishing branch of b2, and consumed by b5.
     */
    float breakReady;
    /**
     * Set by b1 after b5 and consumed by either finishing branch of b2.
     */
    float breakerReady;
    /**
     * Set by the first b1 press and consumed by b2's transform.
     */
    float henshinReady;
    /**
     * Set by b5 and consumed by the next b1 press.
     */
    float breakerStartReady;
    /**
     * Zero until b2's transform sets it, which keeps b6 inert before then.
     */
    float shippuChangeReady;
    float goretsuChangeReady;
    float goretsu;
    float shippu;
    ImageView object;
    Animation anim;
    private AdView mAdView;

    /**
     * The back key has no effect here; the b4 and menu buttons are the on-screen ways out, and
     * both release the players before finishing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * From API level 11 (HONEYCOMB) on, this uses recreate; on older levels it finishes the
     * activity and starts a new one from the same intent.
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

    /**
     * The listeners use players created further down in this method, which is sound because clicks
     * are only handled after onCreate returns and every field is set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geiz_revive);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        //演出音の再生
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        // Routes the intro through the media volume stream, like loadingSound below.
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //ローディング音の再生 演出音に続くようにする
        loadingSound = MediaPlayer.create(this, R.raw.geiz_revive_loop);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //演出音が終わった後の処理を設定する
        capsulePluginSound.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    // 再生が完了したときの処理
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        //次の音楽をループ再生する
                        loadingSound.seekTo(0);
                        loadingSound.start();
                        loadingSound.setLooping(true);

                    }
                });


        //最初はstartReadyとgoretsuを1にする
        capsulePluginSound.start();
        // goretsu starts at 1, so the first finish plays goretsuFinalAttackSound. b6 stays inert until b2's transform
        // sets shippuChangeReady.
        startReady = 1;
        goretsu = 1;


        //clickの設定
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);
        Button b1 = findViewById(R.id.b1);

        b1.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {

                // The first press (startReady) arms the transform on b2. A press after b5 (breakerStartReady)
                // arms the finishing move.
                if (startReady == 1) {

                    // Each press looks the ImageView up again and loads a new rotate2 animation
                    // into anim, so anim only holds the most recent one.
                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;

                } else if (breakerStartReady == 1) {

                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;

                }
            }


        });

        //音設定
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        // Played by b3; b3 sets its completion listener and b5 clears it.
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);

        //フィニッシュタイムのループ音
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        // b3 stays a plain click until the transform has set finishReady.
        Button b3 = findViewById(R.id.b3);

        b3.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                //finishReadyが1なら音を再生してループ音に繋ぐ
                if (finishReady == 1) {
                    // finishReady is never cleared, so each press replays finishTimeSound and sets breakReady again.
                    // The completion listener is replaced each time, so finishTimeLoadingSound starts once per
                    // completed finishTimeSound.
                    finishTimeSound.setOnCompletionListener(
                            new MediaPlayer.OnCompletionListener() {
                                // 再生が完了したときの処理
                                public void onCompletion(MediaPlayer mp) {
                                    performOnEnd();
                                    //次の音楽をループ再生する
                                    finishTimeLoadingSound.seekTo(0);
                                    finishTimeLoadingSound.start();
                                    finishTimeLoadingSound.setLooping(true);
                                }
                            });
                    finishTimeSound.start();

                    // Setting breakReady after start means b5 is usable at once, even while
                    // finishTimeSound is still playing.
                    breakReady = 1;
                } else {
                    capsuleClickSound.start();
                }

            }


        });

        // Short clip on b5 that leads into finalLoopSound.
        finalClickSound = MediaPlayer.create(this, R.raw.revive_click_final);
        // finalLoopSound takes over from finishTimeLoadingSound as the background loop once finalClickSound ends. Either finishing branch
        // of b2 pauses it.
        finalLoopSound = MediaPlayer.create(this, R.raw.revive_final_loop);

        Button b5 = findViewById(R.id.b5);

        //クリックされた時のアクション設定
        b5.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                // breakReady is set by b3 and also by each finishing move on b2. So after the first
                // finish the cycle is b5, b1, b2 without pressing b3 again.
                if (breakReady == 1) {

                    // The listener is attached before start, so the end of this press's clip
                    // always hands off to finalLoopSound.
                    finalClickSound.setOnCompletionListener(
                            new MediaPlayer.OnCompletionListener() {
                                // 再生が完了したときの処理
                                public void onCompletion(MediaPlayer mp) {
                                    performOnEnd();
                                    //次の音楽をループ再生する
                                    finalLoopSound.seekTo(0);
                                    finalLoopSound.start();
                                    finalLoopSound.setLooping(true);
                                }
                            });

                    // Without clearing this, a finishTimeSound still playing when b5 is pressed
                    // would, on completion, start finishTimeLoadingSound over finalClickSound and
                    // finalLoopSound.
                    finishTimeSound.setOnCompletionListener(null);
                    // finishTimeLoadingSound is paused so finalClickSound and then finalLoopSound do not play over the finish time loop. On
                    // this screen b5, not b2, stops finishTimeLoadingSound.
                    if (finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    finalClickSound.start();
                    // Clearing breakReady means a second b5 press before b1 only plays
                    // capsuleClickSound.
                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    capsuleClickSound.start();
                }
            }
        });


        //変身アクション設定
        //音設定
        //変身後のやつ
        henshinSound = MediaPlayer.create(this, R.raw.revive_goretsu_henshin);
        //撃破アクション設定
        goretsuFinalAttackSound = MediaPlayer.create(this, R.raw.goretsu_final_atk);

        shippuFinalAttackSound = MediaPlayer.create(this, R.raw.shippu_final_atk);


        // Trace from a fresh start: b1 sets henshinReady; b2 clears it and sets finishReady and
        // shippuChangeReady; b3 sets breakReady; b5 clears it and sets breakerStartReady; b1
        // clears that and sets breakerReady; b2 with goretsu 1 plays goretsuFinalAttackSound,
        // clears breakerReady and sets breakReady.
        Button b2 = findViewById(R.id.b2);

        //クリックされた時のアクション設定
        b2.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                //henshinReadyが1ならloadingSoundを止めて変身音を再生する
                //loadingSoundはcapsulePluginSoundからの繋ぎ
                if (henshinReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    // If the transform comes before the intro ends, the intro's completion would
                    // otherwise start loadingSound on top of henshinSound.
                    capsulePluginSound.setOnCompletionListener(null);
                    // Pausing only when isPlaying is true avoids calling pause while the intro is
                    // still running and loadingSound has not started; any exception from pause is
                    // logged and the transform carries on.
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
                    // From here b6 can switch to the shippu form.
                    shippuChangeReady = 1;
                } else if (breakerReady == 1) {
                    // The finishing sound follows the current form: goretsu plays goretsuFinalAttackSound, shippu
                    // plays shippuFinalAttackSound. Both branches set breakReady so b5 can start the next round
                    // directly.
                    if (goretsu == 1) {
                        ImageView object = findViewById(R.id.object);
                        //アニメーション設定
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);
                        // Clearing the listener keeps a finalClickSound still playing from
                        // starting finalLoopSound after the attack has begun.
                        finalClickSound.setOnCompletionListener(null);
                        if (finalLoopSound.isPlaying()) {
                            try {
                                finalLoopSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        goretsuFinalAttackSound.start();
                        breakerReady = 0;
                        breakReady = 1;
                    } else if (shippu == 1) {
                        ImageView object = findViewById(R.id.object);
                        //アニメーション設定
                        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                        object.startAnimation(anim);
                        finalClickSound.setOnCompletionListener(null);
                        if (finalLoopSound.isPlaying()) {
                            try {
                                finalLoopSound.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        shippuFinalAttackSound.start();
                        breakerReady = 0;
                        breakReady = 1;
                    }
                }

            }
        });


        //形態フォームチェンジ
        shippuSpinSound = MediaPlayer.create(this, R.raw.revive_shippu_spin);
        // Played by b6 when it switches back to the goretsu form; shippuSpinSound plays on the
        // switch to shippu.
        goretsuSpinSound = MediaPlayer.create(this, R.raw.revive_goretsu_spin);

        Button b6 = findViewById(R.id.b6);

        // Each press flips the form, from shippuChangeReady to the shippu image and sound, or from goretsuChangeReady
        // back to goretsu. goretsu and shippu flip with it, so b2's next finish matches the image
        // shown.
        b6.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                // The two flags alternate, so presses go shippu, goretsu, shippu and so on, and
                // each press plays its spin sound and swaps the background image; the rotate
                // animations on b1 and b2 are not touched.
                if (shippuChangeReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    object.setBackgroundResource(R.drawable.geiz_revive_shippu);
                    shippuSpinSound.start();
                    shippuChangeReady = 0;
                    goretsuChangeReady = 1;
                    goretsu = 0;
                    shippu = 1;
                } else if (goretsuChangeReady == 1) {
                    ImageView object = findViewById(R.id.object);
                    object.setBackgroundResource(R.drawable.geiz_revive_goretsu);
                    goretsuSpinSound.start();
                    shippuChangeReady = 1;
                    goretsuChangeReady = 0;
                    shippu = 0;
                    goretsu = 1;
                }
            }
        });


        // Starts Main4Activity first, then releases all thirteen players and finishes this
        // activity.
        Button b4 = findViewById(R.id.b4);

        //クリックされた時のアクション設定
        b4.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                openMain4Activity();
                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                goretsuFinalAttackSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                finalClickSound.release();
                shippuSpinSound.release();
                goretsuSpinSound.release();
                finalLoopSound.release();
                shippuFinalAttackSound.release();
                finish();
            }
        });

        // The local b4 now refers to the menu button; its listener does the same as b4's but opens
        // MenuWatch2Activity.
        b4 = findViewById(R.id.menu);

        //クリックされた時のアクション設定
        b4.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                openMenuWatch2Activity();
                capsulePluginSound.release();
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                goretsuFinalAttackSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                finalClickSound.release();
                shippuSpinSound.release();
                goretsuSpinSound.release();
                finalLoopSound.release();
                shippuFinalAttackSound.release();
                finish();
            }
        });
    }


    //再生完了時に呼ばれる(処理なし)
    private void performOnEnd() {

    }

    /**
     * Only starts the activity; the b4 listener does the release and finish.
     */
    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    /**
     * Only starts the activity; the menu listener does the release and finish.
     */
    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }

    /**
     * Runs on every destruction, including after b4 or menu have already released the players, so
     * each player gets release called on it a second time in that case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        capsulePluginSound.release();
        loadingSound.release();
        buttonClickSound.release();
        henshinSound.release();
        goretsuFinalAttackSound.release();
        finishTimeSound.release();
        capsuleClickSound.release();
        finishTimeLoadingSound.release();
        finalClickSound.release();
        shippuSpinSound.release();
        goretsuSpinSound.release();
        finalLoopSound.release();
        shippuFinalAttackSound.release();
    }

}
