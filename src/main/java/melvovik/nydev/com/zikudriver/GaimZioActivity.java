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
 * The float fields other than unusedFlag act as on/off flags and only ever hold 0 or 1, so the
 * exact == 1 tests hold. The presses run in a chain: b1 arms b2, b2 arms b3, b3 arms b5, b5 arms b1 again,
 * and that second b1 press arms the finishing branch of b2.
 */
public class GaimZioActivity extends AppCompatActivity {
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
    float unusedFlag;
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinReady;
    float breakerStartReady;
    ImageView object;
    Animation anim;
    private AdView mAdView;

    /**
     * Back is ignored, so this screen is left only through b4 or menu, the two handlers that
     * release the players.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * recreate() exists from API 11. Older devices get the same effect by finishing and restarting
     * with the activity's own intent.
     */
    public static void restartActivity( Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            activity.recreate();
        }else{
            Intent intent=activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaim_zio);

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);




        //演出音の再生
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        //ローディング音の再生 演出音に続くようにする
        loadingSound = MediaPlayer.create(this, R.raw.henshinloading);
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


        //最初はstartReadyだけ1にする
        capsulePluginSound.start();
        // At start only b1 has an effect. b3 and b5 fall back to the click sound capsuleClickSound, and b2 does
        // nothing.
        startReady=1;

        //clickの設定
        buttonClickSound=MediaPlayer.create(this,R.raw.topbuttonclick);
        Button b1=findViewById(R.id.b1);

        b1.setOnClickListener(new Button.OnClickListener(){
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {

                // The first press (startReady) arms the transform on b2 through henshinReady. A press after
                // b5 (breakerStartReady) arms the finishing move on b2 through breakerReady. Any other press plays
                // nothing.
                if(startReady==1){

                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    henshinReady=1;
                    startReady=0;

                }else if(breakerStartReady==1){

                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady=1;
                    breakerStartReady=0;

                }
            }


        });

        //音設定
        capsuleClickSound= MediaPlayer.create(this, R.raw.capsuleclick);
        finishTimeSound=MediaPlayer.create(this,R.raw.finishtime);

        //フィニッシュタイムのループ音
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading);

        Button b3=findViewById(R.id.b3);

        b3.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                //finishReadyが1なら音を再生してループ音に繋ぐ
                if(finishReady ==1) {
                    // finishReady is never cleared, so after the transform every press replays finishTimeSound and
                    // sets breakReady again. Setting the listener replaces the previous one, so finishTimeLoadingSound
                    // starts once per completed finishTimeSound.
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

                    breakReady =1;
                }else{
                    capsuleClickSound.start();
                }

            }


        });

        breakClickSound= MediaPlayer.create(this, R.raw.gaim_break_click);


        Button b5=findViewById(R.id.b5);

        //クリックされた時のアクション設定
        b5.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                // breakReady comes only from b3. Using it up sets breakerStartReady so the next b1 press arms the
                // finish. finishTimeLoadingSound keeps looping here and is paused only in b2's breakerReady branch.
                if (breakReady==1){
                    breakClickSound.start();
                    breakReady =0;
                    breakerStartReady=1;
                }else{
                    capsuleClickSound.start();
                }
            }
        });




        //変身アクション設定
        //音設定
        //変身後のやつ
        henshinSound= MediaPlayer.create(this, R.raw.gaim_henshin_zio);
        //撃破アクション設定
        breakerSound= MediaPlayer.create(this, R.raw.gaim_breaker_zio);

        Button b2=findViewById(R.id.b2);

        //クリックされた時のアクション設定
        b2.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                //henshinReadyが1ならloadingSoundを止めて変身音を再生する
                //loadingSoundはcapsulePluginSoundからの繋ぎ
                if(henshinReady ==1) {
                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    capsulePluginSound.setOnCompletionListener(null);
                    // The standby loop is paused so it does not overlap the transform sound. The
                    // catch covers pause() throwing on a player in the wrong state.
                    if(loadingSound.isPlaying()) {
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start();
                    henshinReady =0;
                    // Arms b3 for the finish time sound.
                    finishReady =1;
                }else if(breakerReady==1) {

                    ImageView object = findViewById(R.id.object);
                    //アニメーション設定
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);
                    finishTimeSound.setOnCompletionListener(null);
                    if(finishTimeLoadingSound.isPlaying()) {
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With breakerReady cleared, another finishing move needs b3, b5 and b1 again.
                    breakerSound.start();
                    breakerReady =0;
                }

            }
        });


        Button b4=findViewById(R.id.b4);

        //クリックされた時のアクション設定
        b4.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
            public void onClick(View v) {
                // The next screen is started first, then all nine players are released, since this
                // activity has no other exit.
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

        // The b4 variable is reused for the menu button. The listener already set on the b4 view
        // stays attached.
        b4=findViewById(R.id.menu);

        //クリックされた時のアクション設定
        b4.setOnClickListener(new Button.OnClickListener() {
            //ボタンがクリックされた時のアクション設定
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

    //再生完了時に呼ばれる(処理なし)
    private void performOnEnd() {

    }

    public void openMain4Activity(){
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatchActivity(){
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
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
