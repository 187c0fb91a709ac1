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
 * Screen that steps through a fixed button order: b1, b2, b3, b5, b1, b2. Each press unlocks the
 * next step by setting a flag. b4 and the menu button leave the screen.
 */
public class FaizZioActivity extends AppCompatActivity {
    //AdMob用の変数
    private AdView mAdView;

    //本体
    ImageView object;
    //音関係
    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;
    private MediaPlayer mp4;
    private MediaPlayer mp5;
    private MediaPlayer mp6;
    private MediaPlayer mp7;
    private MediaPlayer mp8;
    private MediaPlayer mp9;

    /**
     * These are step flags. This class only ever assigns them 0.0f or 1.0f, so the == 1.0f checks
     * are exact. All start at 0.0f except value2, which onCreate sets.
     */
    float value1;
    float value2;
    float value3;
    float value4;
    float value5;
    float value6;
    float value7;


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
        setContentView(R.layout.activity_faiz_zio);

        //ADMOB
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");//アプリで最初の広告ユニットを作成してから出現した文字列
        mAdView = (AdView) findViewById(R.id.adView);//広告を出したい場所
        AdRequest adRequest = new AdRequest.Builder().build();//「AdRequest」の変数をインスタンス化と広告リクエストを設定する→設定が終わってから広告をロードする
        mAdView.loadAd(adRequest);//広告をロードすること

        mp1 = new MediaPlayer();//インスタンス化のみ！！！！！！
        mp1 = MediaPlayer.create(this, R.raw.capsuleplugin);//メディアプレイヤーを作成と音ファイルを接続
        mp1.setAudioStreamType(AudioManager.STREAM_MUSIC);//ストリームタイプを指定
        mp2 = new MediaPlayer();
        mp2 = MediaPlayer.create(this, R.raw.henshinloading);//henshinloading
        mp2.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // When the plug-in sound ends, the loading sound restarts from zero and loops until b2
        // pauses it.
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//capsuleplugin音楽が終わったら、音楽2をループ再生する
            public void onCompletion(MediaPlayer player) {
                performOnEnd();

                mp2.seekTo(0);//シークバーを0秒にリセットする
                mp2.start();//音楽を再生する
                mp2.setLooping(true);//再生を繰り返す
            }
        });
        mp1.start();//音楽1を再生する

        // Arms the first step. Without it b1 does nothing and no later step can be reached.
        value2 = 1.0f;
        //各ボタンのPLAY.IDをして、ボタンが押される場合、音を出す。
        mp3 = MediaPlayer.create(this, R.raw.topbuttonclick);//「topbuttonclick」を設定する。
        Button btn1 = findViewById(R.id.b1);
        btn1.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // The first b1 press unlocks b2 through value6 and locks itself. A later press
                // works only after b5 has set value7.
                if (value2 == 1.0f) {
                    ImageView objimageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objimageView.startAnimation(anim);//●●imageViewを動かす。     ←ここの「anim」の変数はanimation(アニメーション)を表す。

                    //ドライバーが押される場合の音メディアファイルをここに入れる
                    mp3.start();//●●音楽3を再生する

                    value6 = 1.0f;
                    value2 = 0.0f;
                } else if (value7 == 1.0f) {
                    ImageView objimageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objimageView.startAnimation(anim);
                    mp3.start();
                    value5 = 1.0f;
                    value7 = 0.0f;
                }


            }
        });
        mp7 = MediaPlayer.create(this, R.raw.capsuleclick);//まだ押せないボタンが押された時の「capsuleclick」の音を設定する。
        mp6 = MediaPlayer.create(this, R.raw.finishtime);
        mp8 = MediaPlayer.create(this, R.raw.finishtimeloading);

        Button btn3 = findViewById(R.id.b3);
        btn3.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // Nothing here clears value3. After the first b2 step, b3 can be pressed again and
                // again, each time re-arming value4.
                if (value3 == 1.0f) {

                    // Each press replaces the previous listener, so one finish-time loop starts
                    // per completion.
                    mp6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//finishtime音楽が終わったら、音楽8をループ再生する
                        public void onCompletion(MediaPlayer player) {
                            performOnEnd();

                            mp8.seekTo(0);
                            mp8.start();//●●音楽8を再生する
                            mp8.setLooping(true);//再生を繰り返す
                        }
                    });
                    mp6.start();//音楽6を再生する
                    value4 = 1.0f;
                }
                else{
                    mp7.start();
                }

            }
        });

        //b5ボタンの音を設定する
        mp9 = MediaPlayer.create(this, R.raw.faiz_break_click);//「faiz_break_click」を設定する。
        Button btn5 = findViewById(R.id.b5);
        btn5.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // b5 consumes value4, so a second b5 press needs another b3 press first.
                if (value4 == 1.0f) {
                    mp9.start();//●●音楽9を再生する
                    value4 = 0.0f;
                    value7 = 1.0f;
                }
                else{
                    mp7.start();
                }

            }
        });
        mp4 = MediaPlayer.create(this, R.raw.faiz_henshin_zio);
        mp5 = MediaPlayer.create(this, R.raw.faiz_breaker_zio);

        Button btn2 = findViewById(R.id.b2);
        btn2.setOnClickListener(new View.OnClickListener() {//ボタンが押された時の処理
            @Override
            public void onClick(View v) {
                // First b2 step: pauses the loading loop so the henshin sound plays alone, then
                // unlocks b3.
                if (value6 == 1.0f) {
                    ImageView objimageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objimageView.startAnimation(anim);
                    mp1.setOnCompletionListener(null);
                    // pause is called only while playing. If mp1 has not finished yet, mp2 is not
                    // playing and the pause is skipped.
                    if (mp2.isPlaying()) {//音楽2を一時停止する。
                        try {
                            mp2.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mp4.start();//音楽4を再生する
                    value6 = 0.0f;
                    value3 = 1.0f;
                }
                else if(value5 == 1.0f) {
                    ImageView objimageView = (ImageView) findViewById(R.id.object);
                    anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objimageView.startAnimation(anim);
                    mp6.setOnCompletionListener(null);
                    if (mp8.isPlaying()) {//音楽8を一時停止する。
                        try {
                            mp8.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mp5.start();//音楽5を再生する
                    value5 = 0.0f;
                }

            }
        });

        Button btn4 = findViewById(R.id.b4);
        btn4.setOnClickListener(new View.OnClickListener() {//ボタンを押されると、「openMain4Activity」という方法を呼び出す
                    public void onClick(View v) {
                        // The new screen starts first, then all nine players are released. None of
                        // them may be started again on this instance.
                        openMain4Activity();//ボタンを押されると、画面遷移する→これで画面遷移することができる。
                        mp1.release();//mp1、つまりcapsulepluginの音(音楽1)を解放する。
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

        Button btn6 = findViewById(R.id.menu);
        btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openMenuWatchActivity();
                mp1.release();//mp1、つまりcapsulepluginの音(音楽1)を解放する。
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

    public static void restartActivity(Activity act) {
        // recreate exists from API 11 (HONEYCOMB). Older versions finish the activity and start it
        // again with the same Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            Intent intent = act.getIntent();//このアクティビティを終了して、同じactivityを再度起動する
            act.finish();//アクティビティ終了
            act.startActivity(intent);//再起動する
        }
    }

    //関数1:画面遷移
    public void openMain4Activity() {//メイン画面に戻る(openMain4Activity)
        Intent intent3 = new Intent(this, Main4Activity.class);
        startActivity(intent3);
    }

    public void openMenuWatchActivity() {
        Intent intent = new Intent(this, MenuWatchActivity.class);
        startActivity(intent);
    }
    //関数2:終了完了
    private void performOnEnd() {}

    /**
     * The back key is consumed. The shown ways off this screen are b4 and the menu button, and
     * both release the players.
     */
    @Override
    public void onBackPressed(){
        //戻るボタンを無効にする

    }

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
