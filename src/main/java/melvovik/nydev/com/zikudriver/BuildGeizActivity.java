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
 * Screen driven by five buttons through a chain of 0/1 flags: b1 load, b2 transform, b3 finish, b5
 * break, b1 eject, b2 finisher. The float flags only ever hold 0 or 1, so the == 1 checks are
 * exact, and all of them start at 0 except startReady.
 */
public class BuildGeizActivity extends AppCompatActivity {

    Animation anim;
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
    private AdView mAdView;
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
     * recreate() needs API 11 or later. Older devices get the same effect by finishing and
     * relaunching with the original intent.
     */
    public static void restartActivity(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    /**
     * Back does nothing, so this screen is only left through b4 or menu, the two paths that
     * release the players.
     */
    @Override
    public void onBackPressed() {
    }

    ImageView object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_geiz);
        //시작할 때 광고 표시
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin);
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin);
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // capsulePluginSound plays once at entry. When it ends, loadingSound loops from its start until b2 pauses it.
        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                performOnEnd();

                loadingSound.seekTo(0);
                loadingSound.start();
                loadingSound.setLooping(true);
            }
        });
        //최초 진입이므로 재생파트에서 시작
        capsulePluginSound.start();

        //절대적으로 startReady는 1이다
        //(capsule load loading)
        startReady=1;

        buttonClickSound = MediaPlayer.create(this, R.raw.topbuttonclick);

        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // startReady is 1 only at entry and is cleared here, so the load step runs once per
                // launch. After that, b1 only reacts once b5 has set breakerStartReady.
                if(startReady==1) //startReady는 capsule load에만 해당함
                {                                 //캡슐로드버튼 누를 때
                    ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    //똑딱
                    buttonClickSound.start();

                    // henshinReady arms the b2 transform branch.
                    henshinReady=1; //henshinReady은 음성신호인데, 0을 가질 때까지 loading phase 음성이 나옴
                    startReady=0;  //일단 로딩 실행이니까 0으로 만들어야 하지.

                }

                else if(breakerStartReady==1) //capsule eject 버튼 누를 때
                {

                    ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    object.startAnimation(anim);
                    //똑딱
                    buttonClickSound.start();

                    // breakerReady arms the b2 finisher branch. Its flag is cleared at once, so eject
                    // needs another b3 and b5 cycle to run again.
                    breakerReady=1; //breakerReady는 음성신호인데, 0을 가질 때까지 finish time loading phase 음성이 나옴
                    breakerStartReady=0;  //capsule eject 실행이니까 0으로 만들어야 하지.


                }

            }
        });
        //위에서 capsule load 혹은 load 버튼가 클릭되었다면
        //이제 startReady가 0임.

        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);

        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishReady is set by the first transform and never cleared, so the finish sound can
                // be started again on any later press.
                if (finishReady == 1) //finishReady는 b2로 변신한 뒤에만 1이지.
                //그리고 그게 아니면 capsule click음성 출력.
                {
                    // This replaces any listener set by an earlier press, so only one follow-up
                    // loop is started per completion of finishTimeSound.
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
                    // Arms b5. Before this, b5 only plays the capsule click.
                    breakReady = 1;
                }
                else
                    capsuleClickSound.start(); //(b3의 else문이야) capsule click 음성
            }
        });

        breakClickSound = MediaPlayer.create(this, R.raw.build_break_click);

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Break works once per finish press and hands control to the eject branch of b1
                // through breakerStartReady.
                if(breakReady==1)
                {
                    breakClickSound.start(); //break
                    breakReady = 0;
                    breakerStartReady=1;  //b1의 else문 구현을 위해서
                }
                else //breakReady가 1이 아니면
                    capsuleClickSound.start();
            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.build_henshin_geiz);
        breakerSound = MediaPlayer.create(this, R.raw.build_breaker_geiz);

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // henshinReady is tested first. Its branch clears it, so later presses fall through to
                // the breakerReady check.
                if(henshinReady==1) //henshinReady은 capsule load버튼을 누르는 순간 1이 되었지. 그리고 아래에서 loading phase 음성을 딱 끊어버릴 거야.
                {
                    ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);

                    capsulePluginSound.setOnCompletionListener(null);
                    // If b2 comes before capsulePluginSound has ended, loadingSound is not playing yet, and clearing capsulePluginSound's
                    // completion listener keeps the loop from starting afterwards.
                    if(loadingSound.isPlaying()){
                        try {
                            loadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start();
                    henshinReady=0;  //초기화 시켜야 하지.
                    finishReady=1;

                }
                else if(breakerReady==1) // finishTimeLoadingSound(finish time loading) 재생 중일 때
                {
                    ImageView object = findViewById(R.id.object);
                    anim= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    object.startAnimation(anim);



                    finishTimeSound.setOnCompletionListener(null);
                    // The pause leaves finishTimeLoadingSound at its current position. A later b3 press rewinds it
                    // with seekTo(0) before looping again.
                    if(finishTimeLoadingSound.isPlaying()){
                        try {
                            finishTimeLoadingSound.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    breakerSound.start();
                    breakerReady=0;
                }

            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The next screen is opened first and then all nine players are released. This
                // activity is finished, since its players are gone.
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

    public void openMain4Activity() {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
    }

    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }

    private void performOnEnd() {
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
