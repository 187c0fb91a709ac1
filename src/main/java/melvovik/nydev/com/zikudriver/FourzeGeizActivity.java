/*
 * Drives a tap sequence of sounds and rotate animations on one screen after loading an AdMob ad
 * view. onCreate plays capsulePluginSound and, when it ends, loops loadingSound. Five buttons then
 * hand control on through float step flags: b1 arms henshinReady for b2, b2 arms finishReady for
 * b3, b3 arms breakReady for b5, b5 arms breakerStartReady for b1, and b1 then arms breakerReady
 * so b2 plays breakerSound. b4 and menu open another activity, release the nine MediaPlayers and
 * finish, and onDestroy releases them once more.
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
 * Every flag and player is an instance field, and onCreate ignores savedInstanceState, so a new
 * instance always restarts at the b1 step.
 */
public class FourzeGeizActivity extends AppCompatActivity {
    //AdMob用の変数
    private AdView mAdView;

    //本体
    ImageView object;
    //音関係
    private MediaPlayer capsulePluginSound;
    /**
     * Starts looping when capsulePluginSound completes. The first b2 step pauses it and detaches
     * that listener, so it is not restarted here.
     */
    private MediaPlayer loadingSound;
    private MediaPlayer buttonClickSound;
    private MediaPlayer henshinSound;
    private MediaPlayer breakerSound;
    /**
     * Each b3 step gives it a new completion listener, and the breaker step of b2 removes it.
     */
    private MediaPlayer finishTimeSound;
    private MediaPlayer capsuleClickSound;
    /**
     * Loops after finishTimeSound ends. Once the breaker step of b2 pauses it, only a new b3 step
     * can start it again.
     */
    private MediaPlayer finishTimeLoadingSound;
    private MediaPlayer breakClickSound;

    /**
     * Step flags. This class only ever assigns them 0.0f or 1.0f, so the == 1.0f checks are exact.
     * All start at 0.0f except startReady.
     */
    float unusedFlag;
    /**
     * onCreate sets it and the first b1 press clears it; no code sets it again.
     */
    float startReady;
    float finishReady;
    float breakReady;
    float breakerReady;
    float henshinReady;
    /**
     * b5 sets it and the next b1 press converts it into breakerReady.
     */
    float breakerStartReady;


    //ボタン
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;

    Button menu;
    //animation
    Animation anim;//アニメーション用の変数を作成。

    @Override
    protected void onCreate(Bundle savedInstanceState) {//Bundle(束)はKeyと対応の複数個のデータが格納される。KeyはString类、valueはint,boolean,Bundleなどの型のデータがある。
        super.onCreate(savedInstanceState);
        // setContentView has to run before the findViewById lookups below, which would otherwise
        // return null.
        setContentView(R.layout.activity_fourze_geiz);

        //ADMOB
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");//アプリで最初の広告ユニットを作成してから出現した文字列
        mAdView = findViewById(R.id.adView);//広告を出したい場所
        AdRequest adRequest = new AdRequest.Builder().build();//「AdRequest」の変数をインスタンス化と広告リクエストを設定する→設定が終わってから広告をロードする
        // The ad request runs asynchronously, so the player setup continues without waiting.
        mAdView.loadAd(adRequest);//広告をロードすること

        // create gives back a prepared player, so start needs no prepare call.
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);//メディアプレイヤーを作成と音ファイルを接続
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);//ストリームタイプを指定
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);//geizloadinghenshin
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The listener is attached before start so the clip's end is caught; b2 detaches it later.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//capsuleplugin音楽が終わったら、loadingSoundをループ再生する
            public void onCompletion(MediaPlayer player) {
                performOnEnd();

                loadingSound.seekTo(0);//シークバーを0秒にリセットする
                loadingSound.start();//音楽を再生する
                loadingSound.setLooping(true);//再生を繰り返す
            }
        });
        // Playback begins at creation, before the user presses anything.
        capsulePluginSound.start();//capsulePluginSoundを再生する

        // Example: b1, b2, b3, b5, b1, b2 walks through startReady, henshinReady, finishReady,
        // breakReady, breakerStartReady and breakerReady, ending on breakerSound. b3 or b5 pressed
        // early plays capsuleClickSound.
        startReady = 1.0f;
        //各ボタンのPLAY.IDをして、ボタンが押される場合、音を出す。
        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);//「topbuttonclick」を設定する。
        Button btn1 = findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // The first b1 press unlocks b2 through henshinReady and locks itself. A later press
                // needs breakerStartReady from b5.
                if (startReady == 1.0f) {
                    // A fresh lookup runs on each press, and anim keeps only the most recent
                    // animation.
                    ImageView objimageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objimageView.startAnimation(anim);//●●imageViewを動かす。     ←ここの「anim」の変数はanimation(アニメーション)を表す。

                    //ドライバーが押される場合の音メディアファイルをここに入れる
                    buttonClickSound.start();//●●buttonClickSoundを再生する

                    henshinReady = 1.0f;
                    startReady = 0.0f;
                } else if (breakerStartReady == 1.0f) {
                    // This branch can run only once startReady is 0, since the first test wins.
                    ImageView objimageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objimageView.startAnimation(anim);
                    buttonClickSound.start();
                    breakerReady = 1.0f;
                    breakerStartReady = 0.0f;
                }


            }
        });
        // Used as the locked-button clip by b3 and b5; b1 and b2 stay silent when locked.
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);//まだ押せないボタンが押された時の「capsuleclick」の音を設定する。
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        Button btn3 = findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // Nothing here clears finishReady, so b3 can be repeated after the first b2 step, each
                // time re-arming breakReady.
                if (finishReady == 1.0f) {

                    // Re-attaching here on each b3 press brings back the loop that the b2 breaker
                    // step removed.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//finishtime音楽が終わったら、finishTimeLoadingSoundをループ再生する
                        public void onCompletion(MediaPlayer player) {
                            performOnEnd();

                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();//●●finishTimeLoadingSoundを再生する
                            finishTimeLoadingSound.setLooping(true);//再生を繰り返す
                        }
                    });
                    finishTimeSound.start();//finishTimeSoundを再生する
                    // Armed immediately, so b5 can be pressed while finishTimeSound is still
                    // playing.
                    breakReady = 1.0f;
                }
                else{
                    capsuleClickSound.start();
                }

            }
        });

        //b5ボタンの音を設定する
        breakClickSound = MediaPlayer.create(this, R.raw.fourze_break_click);//「fourze_break_click」を設定する。
        Button btn5 = findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // b5 consumes breakReady, so pressing it again needs another b3 press.
                if (breakReady == 1.0f) {
                    breakClickSound.start();//●●breakClickSoundを再生する
                    breakReady = 0.0f;
                    // The next b1 press now takes its second branch.
                    breakerStartReady = 1.0f;
                }
                else{
                    capsuleClickSound.start();
                }

            }
        });
        henshinSound = MediaPlayer.create(this, R.raw.fourze_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.fourze_breaker_geiz);

        Button btn2 = findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // Because henshinReady is checked first and cleared below, later presses reach the
                // breakerReady branch.
                if (henshinReady == 1.0f) {
                    ImageView objimageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objimageView.startAnimation(anim);
                    // Without this, loadingSound could start on top of henshinSound when
                    // capsulePluginSound is still playing at the press.
                    capsulePluginSound.setOnCompletionListener(null);
                    // pause is called only while playing. If capsulePluginSound has not finished, loadingSound is not
                    // playing and the pause is skipped.
                    if (loadingSound.isPlaying()) {//loadingSoundを一時停止する。
                        // pause can throw IllegalStateException. The exception is printed and the
                        // flow continues to henshinSound.
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    henshinSound.start();//henshinSoundを再生する
                    henshinReady = 0.0f;
                    // finishReady opens b3 and is never cleared afterwards.
                    finishReady = 1.0f;
                }
                else if(breakerReady == 1.0f) {
                    ImageView objimageView = findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objimageView.startAnimation(anim);
                    // Removing the listener stops finishTimeLoadingSound from starting over
                    // breakerSound if finishTimeSound is still playing.
                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()) {//finishTimeLoadingSoundを一時停止する。
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    breakerSound.start();//breakerSoundを再生する
                    // Nothing is armed after this step, so the next breakerSound needs b3, b5 and
                    // b1 first.
                    breakerReady = 0.0f;
                }

            }
        });

        // Both exit buttons start the next screen, release every player and then finish.
        Button btn4 = findViewById(R.id.b4);
        btn4.setOnClickListener(new View.OnClickListener() {//ボタンを押されると、「openMain4Activity」という方法を呼び出す
            public void onClick(View v) {
                openMain4Activity();//ボタンを押されると、画面遷移する→これで画面遷移することができる。
                capsulePluginSound.release();//capsulePluginSound、つまりcapsulepluginの音を解放する。
                loadingSound.release();
                buttonClickSound.release();
                henshinSound.release();
                breakerSound.release();
                finishTimeSound.release();
                capsuleClickSound.release();
                finishTimeLoadingSound.release();
                breakClickSound.release();
                // After finish, Back on the new screen skips this one, and onDestroy later
                // releases each player again.
                finish();
            }
        });

        // This button exits like b4 but opens MenuWatch2Activity.
        Button btn6 = findViewById(R.id.menu);
        btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openMenuWatch2Activity();
                capsulePluginSound.release();//capsulePluginSound、つまりcapsulepluginの音を解放する。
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
     * recreate, on API 11 and later, makes a new instance whose onCreate resets all flags. Older
     * versions finish and restart with the current intent.
     */
    public static void restartActivity(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            // The intent is captured before finish so the same target and extras are relaunched.
            Intent intent = act.getIntent();//このアクティビティを終了して、同じactivityを再度起動する
            act.finish();//アクティビティ終了
            act.startActivity(intent);//再起動する
        }
    }

    //関数1:画面遷移
    public void openMain4Activity() {//メイン画面に戻る(openMain4Activity)
        // This explicit intent targets Main4Activity and carries no extras.
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }
    //関数2:終了完了
    private void performOnEnd() {}

    @Override
    public void onBackPressed(){
        //戻るボタンを無効にする

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all nine players, including any that b4 or menu already released.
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
