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
 * Runs the same five-button sequence with its own tracks and leaves to MenuWatch2Activity. The
 * flags only hold 0 or 1, so the == 1 tests are exact. Back press is ignored, so b4 and menu are
 * the only ways out, and both release all players.
 */
public class GaimGeizActivity extends AppCompatActivity {
	private MediaPlayer capsulePluginSound,loadingSound,buttonClickSound,henshinSound,breakerSound,finishTimeSound,capsuleClickSound,finishTimeLoadingSound,breakClickSound; // All Audio Variables.
	Animation animation;
	Button firstButton; // First Functional Button.
	Button secondButton; // Second Functional Button.
	Button thirdButton; // Third Functional Button.
	Button fourthButton; // Fourth Functional Button.
	Button fifthButton; // Fifth Functional Button.
	Button menuButton; // Menu Button.
	ImageView objectImage; // ImageView Object.
	float unusedFlag;
    private AdView mAdView; // AdView Banner Variable Declaration.
	/**
	 * The steps run in this order: b1 opens henshin, b2 opens finish, b3 opens break, b5 opens
	 * breakerStart, b1 again opens breaker, and b2 again plays the breaker sound.
	 * startReady is the only flag set to 1 at start; the others default to 0.
	 */
	float startReady;
	float finishReady;
    float breakReady;
	float breakerReady;
    float henshinReady;
	float breakerStartReady;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gaim_geiz); // Setting the Layout from "XML"

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"); // AdMob Initialized.

        mAdView = findViewById(R.id.adView); // AdView Init.
        AdRequest adRequest = new AdRequest.Builder().build(); // AdBanner Request.
        mAdView.loadAd(adRequest); // Ad Banner

        // MediaPlayer.create gives a prepared player, or null when the resource cannot be loaded.
        // The next call needs a non-null player.
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin); // Creating capsulePluginSound
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC); // capsulePluginSound Attributes.
        loadingSound = MediaPlayer.create(this, R.raw.geizloadinghenshin); // Creating loadingSound.
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC); // loadingSound

        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // Executed when Audio Track is Finished.
            @Override
            public void onCompletion(MediaPlayer mp) {

                // For Playing Loading Music.
                performOnEnd();
                // Rewinds so each loop begins at the start.
                loadingSound.seekTo(0);
                loadingSound.start();
                // The loop runs until b2 pauses it or the player is released.
                loadingSound.setLooping(true);
            }
        });

        capsulePluginSound.start();
        startReady = 1;

        buttonClickSound = MediaPlayer.create(GaimGeizActivity.this, R.raw.topbuttonclick); // Top Switch Audio.

		// First Button for Start a Feature.
		findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // if startReady is = 1
                if (startReady == 1) {
                    // For start rotating the object.
                    ImageView objectView = findViewById(R.id.object);
                    // Every press loads a new Animation into the field.
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objectView.startAnimation(animation);

                    buttonClickSound.start();
                    henshinReady = 1;
                    startReady = 0;

                } else if (breakerStartReady == 1) {

                    // For start rotating the object.
                    ImageView objectView = findViewById(R.id.object);
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate2);
                    objectView.startAnimation(animation);

                    buttonClickSound.start();
                    breakerReady = 1;
                    breakerStartReady = 0;

                }
            }
        });

		// Object from capsuleClickSound.
        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick);
        // Object from finishTimeSound.
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime);
        // Object from finishTimeLoadingSound
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.geizfinishtimeloading);

		// Third Button for the Finish Time Feature.
		findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// if finishReady is = 1
				if (finishReady == 1) {

                    // This is set on every press. The new listener replaces the old one, so one
                    // completion runs the loop once.
                    finishTimeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // Executed when Audio Track is Finished.
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                            // For Playing Loading Finish Time Music.
                            performOnEnd();
                            finishTimeLoadingSound.seekTo(0);
                            finishTimeLoadingSound.start();
                            finishTimeLoadingSound.setLooping(true);
                        }
                    });

                    finishTimeSound.start();
                    breakReady = 1;
				} else {
                    capsuleClickSound.start();
                }
			}
		});

        // Object from breakClickSound
        breakClickSound = MediaPlayer.create(this, R.raw.gaim_break_click);

        // Functional Button for the Break Click.
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This is only true after b3. Clearing it makes a repeated press fall back to the
                // capsule click.
                if (breakReady == 1) {
                    breakClickSound.start();

                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    capsuleClickSound.start();
                }

            }
        });

        // Object from henshinSound
		henshinSound = MediaPlayer.create(this, R.raw.gaim_henshin_geiz);
        // Object from breakerSound.
		breakerSound = MediaPlayer.create(this, R.raw.gaim_breaker_geiz);

        // Second Button for the Henshin / Breaker Feature.
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // if henshinReady is = 1
                if (henshinReady == 1) {
                    // For start rotating the object.
                    ImageView objectView = findViewById(R.id.object);
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objectView.startAnimation(animation);

                    capsulePluginSound.setOnCompletionListener(null);
                    // The loading loop is paused only while playing. Any exception is printed, and
                    // the henshin sound still starts.
                    if (loadingSound.isPlaying()) { // if loadingSound is Playing.
                        try {
                            loadingSound.pause(); // This Music will Paused.
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start(); // Henshin Music.
                    // This branch runs once. finishReady hands control to b3.
                    henshinReady = 0;
                    finishReady = 1;

                } else if (breakerReady == 1) {
                    // For start rotating the object.
                    ImageView objectView = findViewById(R.id.object);
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate3);
                    objectView.startAnimation(animation);

                    finishTimeSound.setOnCompletionListener(null);
                    if (finishTimeLoadingSound.isPlaying()) { // if finishTimeLoadingSound is Playing.
                        try {
                            finishTimeLoadingSound.pause(); // This Music will Paused.
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    breakerSound.start(); // Custom Finish Time Music.
                    // This ends one round. finishReady is still 1, so b3, b5, b1 and b2 can run
                    // the round again.
                    breakerReady = 0;
                }
            }
        });

        // Fourth Functional Button.
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openMain4Activity();
				// Released players cannot be reused. Both exit handlers release the same nine, so
				// a new player has to be released in both.
				capsulePluginSound.release(); // Releasing Audio Track from memory.
				loadingSound.release(); // Releasing Audio Track from memory.
				buttonClickSound.release(); // Releasing Audio Track from memory.
				henshinSound.release(); // Releasing Audio Track from memory.
				breakerSound.release(); // Releasing Audio Track from memory.
                finishTimeSound.release(); // Releasing Audio Track from memory.
                capsuleClickSound.release(); // Releasing Audio Track from memory.
                finishTimeLoadingSound.release(); // Releasing Audio Track from memory.
                breakClickSound.release(); // Releasing Audio Track from memory.
                finish();
            }
		});
		
		// Menu Button to Move to the MenuWatch2Activity.
		findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openMenuWatch2Activity();
				capsulePluginSound.release(); // Releasing Audio Track from memory.
				loadingSound.release(); // Releasing Audio Track from memory.
				buttonClickSound.release(); // Releasing Audio Track from memory.
				henshinSound.release(); // Releasing Audio Track from memory.
				breakerSound.release(); // Releasing Audio Track from memory.
                finishTimeSound.release(); // Releasing Audio Track from memory.
                capsuleClickSound.release(); // Releasing Audio Track from memory.
                finishTimeLoadingSound.release(); // Releasing Audio Track from memory.
                breakClickSound.release(); // Releasing Audio Track from memory.
                finish();
            }
		});
		
		
	}
	
	/**
	 * recreate() is available from API 11 (HONEYCOMB). Below that, the activity is finished and
	 * started again with its own Intent.
	 */
	public static void restartActivity(Activity activity){
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
	        activity.recreate();
	    }else{
	        activity.finish();
	        activity.startActivity(activity.getIntent());
	    }
	}
	
	// For Start Main Activity.
	public void openMain4Activity() {
		Intent intent = new Intent(this, Main4Activity.class);
		startActivity(intent);
	}
	
	// For Start Menu Watch 2 Activity.
	public void openMenuWatch2Activity() {
		Intent intent = new Intent(this, MenuWatch2Activity.class);
		startActivity(intent);
	}

    /**
     * This runs on each intro and finish-time completion, but its body is empty.
     */
    private void performOnEnd() {
    }

    /**
     * super is not called, so back presses are ignored.
     */
    @Override
    public void onBackPressed() {
        // Disabling BackPress Functional Button.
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
