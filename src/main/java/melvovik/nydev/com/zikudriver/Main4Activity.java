/*
 * Acts as a navigation screen. After loading a banner ad, it wires three buttons, and each one
 * starts one other screen through its own open method. This screen is not finished when it opens
 * another, so it stays beneath the screen it starts.
 */
package melvovik.nydev.com.zikudriver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The hub: b1 opens the Zi-O belt, b2 the Geiz watch menu and b3 the Zi-O II capsule.
 */
public class Main4Activity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        // The ads SDK is initialized with the application id before the banner is requested. The
        // request is built with the builder's defaults only, with no extra settings.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each listener only forwards to a public open method, so other callers can reuse the same
        // navigation.
        findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain3Activity();
            }
        });
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuWatch2Activity();
            }
        });
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openZio2CapsuleActivity();
            }
        });
    }

    /**
     * Each open method builds an explicit intent for one screen class and starts it with no extras
     * or flags.
     */
    public void openMain3Activity() {
        Intent intent = new Intent(this, Main3Activity.class);
        startActivity(intent);
    }

    public void openMenuWatch2Activity() {
        Intent intent = new Intent(this, MenuWatch2Activity.class);
        startActivity(intent);
    }

    public void openZio2CapsuleActivity() {
        Intent intent = new Intent(this, Zio2CapsuleActivity.class);
        startActivity(intent);
    }
}
