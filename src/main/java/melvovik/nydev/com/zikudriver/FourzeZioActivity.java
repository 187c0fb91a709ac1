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
 * Runs one sequence of sounds and animations on five buttons. Each step is gated by a float flag
 * that only ever holds 0 or 1, so the == 1 tests compare exactly. Back press does nothing, so b4
 * and menu are the only exits, and both release every player.
 */
public class FourzeZioActivity extends AppCompatActivity {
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
	/**
	 * The steps run in this order: b1 opens henshin, b2 opens finish, b3 opens break, b5 opens
	 * breakerStart, b1 again opens breaker, and b2 again plays the breaker sound. Only
	 * startReady starts at 1, because float fields default to 0.
	 */
	float startReady;
	float finishReady;
    float breakReady;
	float breakerReady;
    float henshinReady;
	float breakerStartReady;
    private AdView mAdView; // AdView Banner Variable Declaration.

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fourze_zio); // Setting the Layout from "XML"

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"); // AdMob Initialized.

        mAdView = findViewById(R.id.adView); // AdView Init.
        AdRequest adRequest = new AdRequest.Builder().build(); // AdBanner Request.
        mAdView.loadAd(adRequest); // Ad Banner

        // MediaPlayer.create returns a prepared player, or null if the raw resource cannot be
        // loaded. The calls below need it to succeed.
        capsulePluginSound = MediaPlayer.create(this, R.raw.capsuleplugin); // Creating capsulePluginSound
        capsulePluginSound.setAudioStreamType(AudioManager.STREAM_MUSIC); // capsulePluginSound Attributes.
        loadingSound = MediaPlayer.create(this, R.raw.henshinloading); // Creating loadingSound.
        loadingSound.setAudioStreamType(AudioManager.STREAM_MUSIC); // loadingSound

        capsulePluginSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // Executed when Audio Track is Finished.
            @Override
            public void onCompletion(MediaPlayer mp) {

                // For Playing Loading Music.
                performOnEnd();
                // Rewinds so the loop always begins at the start of the track.
                loadingSound.seekTo(0);
                loadingSound.start();
                // The track then repeats until b2 pauses it or the player is released.
                loadingSound.setLooping(true);
            }
        });

        capsulePluginSound.start();
        startReady = 1;

        buttonClickSound = MediaPlayer.create(FourzeZioActivity.this, R.raw.topbuttonclick); // Top Switch Audio.

		// First Button for Start a Feature.
		findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// if startReady is = 1
				if (startReady == 1) {
					// For start rotating the object.
					ImageView objectView = findViewById(R.id.object);
					// A new Animation is loaded on every press and replaces the one kept in the
					// field.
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

        capsuleClickSound = MediaPlayer.create(this, R.raw.capsuleclick); // Object from capsuleClickSound.
        finishTimeSound = MediaPlayer.create(this, R.raw.finishtime); // Object from finishTimeSound.
        finishTimeLoadingSound = MediaPlayer.create(this, R.raw.finishtimeloading); // Object from finishTimeLoadingSound.

		// Third Button for the Finish Time Feature.
		findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// if finishReady is = 1
				if (finishReady == 1) {

                    // This is registered again on every press. setOnCompletionListener replaces
                    // the earlier listener, so only one runs per completion.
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

        breakClickSound = MediaPlayer.create(this, R.raw.fourze_break_click); // Object from breakClickSound

        // Functional Button for the Break Click.
        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This only opens after b3 has set breakReady. It is cleared here, so a second
                // press plays the capsule click until b3 is pressed again.
                if (breakReady == 1) {
                    breakClickSound.start();

                    breakReady = 0;
                    breakerStartReady = 1;
                } else {
                    capsuleClickSound.start();
                }

            }
        });

        henshinSound = MediaPlayer.create(this, R.raw.fourze_henshin_zio); // Object from henshinSound
        breakerSound = MediaPlayer.create(this, R.raw.fourze_breaker_zio); // Object from breakerSound.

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
                    // pause() runs only while the track is playing. The catch keeps the handler
                    // going if the player throws.
                    if (loadingSound.isPlaying()) { // if loadingSound is Playing.
                        try {
                            loadingSound.pause(); // This Music will Paused.
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    henshinSound.start(); // Henshin Music.
                    // finishReady opens b3. Clearing henshinReady makes this branch run once.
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
                    // Clearing this ends one round. Because finishReady stays 1, the round b3, b5,
                    // b1, b2 can repeat.
                    breakerReady = 0;
                }

            }
        });

        // Fourth Functional Button.
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Start Main Activity.
				openMain4Activity();
				// A released MediaPlayer cannot be started again. All nine players are released
				// here and in the menu handler, so any new player must be released in both.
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
		
		// Menu Button to Move to the MenuWatchActivity.
		findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openMenuWatchActivity();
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
	 * recreate() exists from API 11 (HONEYCOMB). Older devices get the same effect by finishing
	 * and starting again with the original Intent.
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
	
	// For Start Menu Watch Activity.
	public void openMenuWatchActivity() {
		Intent intent = new Intent(this, MenuWatchActivity.class);
		startActivity(intent);
	}

    /**
     * This is called on every intro and finish-time completion before the loop starts. Its body is
     * empty, so it adds no step.
     */
    private void performOnEnd() {
    }

    /**
     * super is not called, so the back key never closes this screen.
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
