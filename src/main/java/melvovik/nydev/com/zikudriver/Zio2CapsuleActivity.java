/*
 * Shows a capsule screen where one button, b1, advances through four presses. The first plays a
 * click, the second shows the slid capsule with a click, and the third shows the split capsule
 * with the split sound. The fourth opens the belt screen and releases this screen's three players.
 * Flags are stepped in onCreate's listener, starting from capsuleReady. The same players are
 * released again in onDestroy.
 */
package melvovik.nydev.com.zikudriver;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Zio2CapsuleActivity extends AppCompatActivity {
    /**
     * Step flags for b1. At most one is 1 at a time, moving from capsuleReady to slideReady, splitReady and
     * beltReady. After the last step all are 0, and further presses fall through to the empty branch.
     */
    float capsuleReady,slideReady,splitReady,beltReady;
    ImageView object;
    Button b1;
    private AdView mAdView;

    private MediaPlayer zio2CapsuleClickSound;
    private MediaPlayer capsuleClickSound;

    private MediaPlayer splitSound;

    /**
     * Returning without calling super keeps Back from closing the capsule screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zio2_capsule);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Gets the ad view from the layout.
        mAdView = this.findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        //initial(my OWN initial) values of each click
        capsuleReady=1;

        //declare of sound

            zio2CapsuleClickSound = MediaPlayer.create(Zio2CapsuleActivity.this, R.raw.zio2capsuleclick);


        // Three players are created up front so each press can start its sound at once; each one
        // is used by exactly one step.
        capsuleClickSound = MediaPlayer.create(Zio2CapsuleActivity.this, R.raw.capsuleclick);

        splitSound = MediaPlayer.create(Zio2CapsuleActivity.this, R.raw.zio2split);


        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener()
                                      {
                                          @Override
                                          public void onClick(View v) {
                                              // Trace: press 1 plays the capsule click, press 2
                                              // sets the slide image, press 3 sets the split
                                              // image, press 4 opens the belt screen. A fifth
                                              // press finds every flag at 0 and returns.
                                              if (capsuleReady == 1) {
                                                  zio2CapsuleClickSound.start();
                                                  capsuleReady = 0;
                                                  slideReady = 1;

                                              } else if (slideReady == 1) {
                                                  ImageView object = findViewById(R.id.object);
                                                  object.setBackgroundResource(R.drawable.zio2_capsule_slide);
                                                  capsuleClickSound.start();
                                                  // Each branch writes all earlier flags explicitly,
                                                  // so the else-if chain cannot land in an earlier
                                                  // branch again.
                                                  capsuleReady = 0;
                                                  slideReady = 0;
                                                  splitReady = 1;
                                              } else if (splitReady == 1) {
                                                  ImageView object = findViewById(R.id.object);
                                                  object.setBackgroundResource(R.drawable.zio2_spilt_capsule);
                                                  splitSound.start();
                                                  capsuleReady = 0;
                                                  slideReady = 0;
                                                  splitReady = 0;
                                                  beltReady = 1;
                                              } else if (beltReady == 1) {
                                                  // The belt screen is started before the players are
                                                  // released. This activity is not finished here, so
                                                  // it stays beneath the belt screen until the system
                                                  // destroys it.
                                                  openZio2BeltActivity();
                                                  zio2CapsuleClickSound.release();
                                                  capsuleClickSound.release();
                                                  splitSound.release();
                                                  capsuleReady = 0;
                                                  slideReady = 0;
                                                  splitReady = 0;
                                                  // With every flag at 0, later presses take the empty
                                                  // branch and do not touch the released players.
                                                  beltReady = 0;
                                              } else {
                                                  return;
                                              }
                                          }
                                      }


        );
    }

    /**
     * Recreates the given activity: recreate() on Honeycomb and later, or finish and restart with
     * its own Intent otherwise.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * Opens Zio2BeltActivity with an explicit Intent carrying no extras.
     */
    public void openZio2BeltActivity(){
        Intent intent = new Intent(this, Zio2BeltActivity.class);
        startActivity(intent);
    }

    /**
     * Frees the three sound players once the superclass teardown has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        zio2CapsuleClickSound.release();
        capsuleClickSound.release();
        splitSound.release();
    }

}
