/*
 * Shows a menu of twenty sound buttons, one revive button and a banner ad. Each sound button plays
 * its own preloaded clip, and only when that clip completes does it open a matching activity,
 * release all twenty players and finish this screen. The revive button does the same at once, with
 * no sound. Every player is created in onCreate and held in a field that all listeners share, so
 * the first leave path to run frees every player, including one another tap may still be playing.
 * Back presses are swallowed, so the screen is left through a button or by the system, and
 * onDestroy releases the players as well.
 */
package melvovik.nydev.com.zikudriver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MenuWatch2Activity extends AppCompatActivity {

    /**
     * Banner view taken from the layout. It gets one ad request in onCreate and is not touched
     * again by this class.
     */
    private AdView mAdView;

    /**
     * One player per clip, each built once in onCreate from a raw resource and shared by every
     * listener below. All twenty are released together by whichever listener leaves the screen,
     * and again in onDestroy. No player may be started after a leave path has run.
     */
    private MediaPlayer agitoCapsulePlayer;
    private MediaPlayer bladeCapsulePlayer;
    private MediaPlayer buildCapsulePlayer;
    private MediaPlayer denoCapsulePlayer;
    private MediaPlayer doubleCapsulePlayer;
    private MediaPlayer driveCapsulePlayer;
    private MediaPlayer exaidCapsulePlayer;
    private MediaPlayer faizCapsulePlayer;
    private MediaPlayer fourzeCapsulePlayer;
    private MediaPlayer gaimCapsulePlayer;
    private MediaPlayer ghostCapsulePlayer;
    private MediaPlayer hibikiCapsulePlayer;
    private MediaPlayer kabutoCapsulePlayer;
    private MediaPlayer kivaCapsulePlayer;
    private MediaPlayer kuugaCapsulePlayer;
    private MediaPlayer oooCapsulePlayer;
    private MediaPlayer rogueCapsulePlayer;
    private MediaPlayer ryukiCapsulePlayer;
    private MediaPlayer snipeCapsulePlayer;
    private MediaPlayer wizardCapsulePlayer;

    Button agito;
    Button ooo;
    Button build;
    Button deno;
    Button kuuga;
    Button exaid;
    Button revive;
    Button w;
    Button faiz;
    Button rogue;
    Button drive;
    Button gaim;
    Button ryuki;
    Button snipe;
    Button wizard;
    Button blade;
    Button hibiki;
    Button kabuto;
    Button kiva;
    Button fourze;
    Button ghost;

    /**
     * Builds the whole screen in a fixed order: content view, ads, then for each clip its player
     * followed by its click listener. Every player is created here, before onCreate returns and
     * any tap can arrive. So every listener can count on all twenty fields being set when it
     * releases them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain adView and the twenty-one button ids used below. findViewById
        // returns null for an id the layout lacks, and the chained setOnClickListener call would
        // then throw.
        setContentView(R.layout.activity_menu_watch2);

        // Initializes the ads SDK with the app id before the first ad request is built below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Looked up after setContentView, which must come first, because before it the view
        // hierarchy holds no adView to find.
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting. loadAd fetches in the background, so onCreate
        // carries on without waiting for the banner to fill.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // MediaPlayer.create prepares the clip synchronously and returns null if that fails. Each
        // field here must therefore end up non-null for the later start and release calls.
        agitoCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.agito_capsule);
        findViewById(R.id.agito).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The completion listener is set on each tap rather than once at creation. A later
                // tap replaces it with an equivalent listener, so repeated taps still leave just
                // one listener on the player.
                agitoCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // The callback parameter shadows the field of the same name. The player passes
                    // itself to the callback, so inside this method both names refer to the same
                    // object, and releasing through either has the same effect.
                    @Override
                    public void onCompletion(MediaPlayer agitoCapsulePlayer) {
                    performOnEnd();
                    // startActivity only queues the launch, so the releases after it still run
                    // inside this callback before the next screen appears. This activity is then
                    // finished, so it does not stay on the back stack with released players.
                    openAgitoGeizActivity();
                    // Releases all twenty players, not only the one that finished, because finish
                    // follows and this screen uses none of them again. A clip still playing from
                    // another tap is stopped by its release.
                    agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                // start plays from the current position. If the button is tapped again while the
                // clip plays, the player is already started, so the call has no effect and the
                // clip carries on without restarting.
                agitoCapsulePlayer.start();
            }
        });

        // Same shape as the agito block. If two clip buttons are tapped, both players run at once.
        // Whichever clip ends first runs its listener, and that listener's release list stops the
        // other clip part way through.
        bladeCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.blade_capsule);
        findViewById(R.id.blade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bladeCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer bladeCapsulePlayer) {
                        performOnEnd();
                        openBladeGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                bladeCapsulePlayer.start();
            }
        });

        // The build button plays build_capsule and leads to BuildGeizActivity. Clip and target are
        // tied together only by this block, so changing one button means editing its create call,
        // its player field and its open method together.
        buildCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.build_capsule);
        findViewById(R.id.build).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer buildCapsulePlayer) {
                        performOnEnd();
                        openBuildGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                buildCapsulePlayer.start();
            }
        });

        // Every completion listener repeats the full release list. Adding another player means
        // appending its release to each of these lists, to the revive handler and to onDestroy.
        // Otherwise that player is left unreleased when the screen is left.
        denoCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.deno_capsule);
        findViewById(R.id.deno).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                denoCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer denoCapsulePlayer) {
                        performOnEnd();
                        openDenoGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                denoCapsulePlayer.start();
            }
        });

        // The button with id w drives the double_capsule player and opens DoubleGeizActivity. Its
        // id and its player name differ, so search by id when tracing this button from the layout.
        doubleCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.double_capsule);
        findViewById(R.id.w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer doubleCapsulePlayer) {
                        performOnEnd();
                        openDoubleGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                doubleCapsulePlayer.start();
            }
        });

        // The release lists follow the field order, which is alphabetical by clip. The order does
        // not change the outcome, because each release call touches only its own player.
        driveCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.drive_capsule);
        findViewById(R.id.drive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driveCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer driveCapsulePlayer) {
                        performOnEnd();
                        openDriveGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                driveCapsulePlayer.start();
            }
        });

        // Apart from release by another leave path, nothing in this class pauses or stops a
        // player. So the tap leads to ExaidGeizActivity only after the full clip has played.
        exaidCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.exaid_capsule);
        findViewById(R.id.exaid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exaidCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer exaidCapsulePlayer) {
                        performOnEnd();
                        openExaidGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                exaidCapsulePlayer.start();
            }
        });

        // No lifecycle method here pauses the players. The faiz clip keeps playing if the app goes
        // to the background, and its completion can then start FaizGeizActivity while this screen
        // is out of view.
        faizCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.faiz_capsule);
        findViewById(R.id.faiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                faizCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer faizCapsulePlayer) {
                        performOnEnd();
                        openFaizGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                faizCapsulePlayer.start();
            }
        });

        // Each player is created once and never reset, so after its clip completes it stays in the
        // completed state. Here that does not matter, because its listener was set before start
        // and runs the release list on completion.
        fourzeCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.fourze_capsule);
        findViewById(R.id.fourze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourzeCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer fourzeCapsulePlayer) {
                        performOnEnd();
                        openFourzeGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                fourzeCapsulePlayer.start();
            }
        });

        // The gaim button plays gaim_capsule and then opens GaimGeizActivity, following the agito
        // pattern.
        gaimCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.gaim_capsule);
        findViewById(R.id.gaim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gaimCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer gaimCapsulePlayer) {
                        performOnEnd();
                        openGaimGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                gaimCapsulePlayer.start();
            }
        });

        // All twenty players are prepared up front in onCreate, so each clip holds its player
        // resources from the moment the screen appears until a leave path or onDestroy frees them.
        ghostCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.ghost_capsule);
        findViewById(R.id.ghost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ghostCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer ghostCapsulePlayer) {
                        performOnEnd();
                        openGhostGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                ghostCapsulePlayer.start();
            }
        });

        // The hibiki button plays hibiki_capsule and then opens HibikiGeizActivity through the
        // same complete, open, release and finish sequence.
        hibikiCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.hibiki_capsule);
        findViewById(R.id.hibiki).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hibikiCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer hibikiCapsulePlayer) {
                        performOnEnd();
                        openHibikiGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                hibikiCapsulePlayer.start();
            }
        });

        // The kabuto button plays kabuto_capsule and then opens KabutoGeizActivity.
        kabutoCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.kabuto_capsule);
        findViewById(R.id.kabuto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kabutoCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer kabutoCapsulePlayer) {
                        performOnEnd();
                        openKabutoGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                kabutoCapsulePlayer.start();
            }
        });

        // The kiva button plays kiva_capsule and then opens KivaGeizActivity.
        kivaCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.kiva_capsule);
        findViewById(R.id.kiva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kivaCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer kivaCapsulePlayer) {
                        performOnEnd();
                        openKivaGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                kivaCapsulePlayer.start();
            }
        });

        // The kuuga button plays kuuga_capsule and then opens KuugaGeizActivity.
        kuugaCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.kuuga_capsule);
        findViewById(R.id.kuuga).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuugaCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer kuugaCapsulePlayer) {
                        performOnEnd();
                        openKuugaGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                kuugaCapsulePlayer.start();
            }
        });

        // The ooo button plays ooo_capsule but opens OzGeizActivity through openOzGeizActivity, so
        // the target's name differs from the names of the button and the clip.
        oooCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.ooo_capsule);
        findViewById(R.id.ooo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oooCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer oooCapsulePlayer) {
                        performOnEnd();
                        openOzGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                oooCapsulePlayer.start();
            }
        });

        // The rogue button plays rogue_capsule and then opens RogueGeizActivity.
        rogueCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.rogue_capsule);
        findViewById(R.id.rogue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rogueCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer rogueCapsulePlayer) {
                        performOnEnd();
                        openRogueGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                rogueCapsulePlayer.start();
            }
        });

        // The ryuki button plays ryuki_capsule and then opens RyukiGeizActivity.
        ryukiCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.ryuki_capsule);
        findViewById(R.id.ryuki).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ryukiCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer ryukiCapsulePlayer) {
                        performOnEnd();
                        openRyukiGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                ryukiCapsulePlayer.start();
            }
        });

        // The snipe button plays snipe_capsule and then opens SnipeGeizActivity.
        snipeCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.snipe_capsule);
        findViewById(R.id.snipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snipeCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer snipeCapsulePlayer) {
                        performOnEnd();
                        openSnipeGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                snipeCapsulePlayer.start();
            }
        });

        // The wizard player is the last one created. Once this line runs, every field named in the
        // release lists holds a player.
        wizardCapsulePlayer = MediaPlayer.create(MenuWatch2Activity.this, R.raw.wizard_capsule);
        findViewById(R.id.wizard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wizardCapsulePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer wizardCapsulePlayer) {
                        performOnEnd();
                        openWizardGeizActivity();
                        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish(); }});
                wizardCapsulePlayer.start();
            }
        });

        // Unlike the clip buttons, revive has no player and waits for nothing. Its click handler
        // opens GeizReviveActivity and then releases every player and finishes, all in the same
        // call.
        findViewById(R.id.revive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGeizReviveActivity();
                // A clip already playing from an earlier tap is stopped by this release before it
                // can reach its end.
                agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release(); finish();
            }
        });
    }

    /**
     * Restarts the given activity. From API 11, recreate rebuilds it in place; older versions
     * finish it and start a new one from the intent it was launched with. The NewApi warning is
     * suppressed because recreate only exists from API 11, and the version check sends older
     * devices to the else branch. Being static, it acts on whatever activity is passed in.
     */
    @SuppressLint("NewApi")
    public static void restartActivity (Activity activity){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        }
        else {
            // finish only marks the activity to close, so the activity can still launch its
            // replacement on the next line using its own intent.
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
        // Returning without calling super is what blocks the default behaviour. Within the app,
        // this screen is left through its buttons, each of which starts another activity in place of
        // this one.
        return;
    }

    /**
     * Called first in every completion callback, before the next activity opens. Its body is
     * empty, so any work added here runs for all twenty clips at that same point.
     */
    private void performOnEnd() {
    }

    /**
     * Each open method starts its target with a plain explicit intent, with no extras or flags.
     * Their callers finish this activity once its players are released.
     */
    public void openAgitoGeizActivity() {
        // The new screen is started from this activity's own context, so it opens in the same
        // task.
        Intent intent = new Intent(this, AgitoGeizActivity.class);
        startActivity(intent);
    }

    public void openBladeGeizActivity() {
        Intent intent = new Intent(this, BladeGeizActivity.class);
        startActivity(intent);
    }

    public void openBuildGeizActivity() {
        Intent intent = new Intent(this, BuildGeizActivity.class);
        startActivity(intent);
    }

    public void openDenoGeizActivity() {
        Intent intent = new Intent(this, DenoGeizActivity.class);
        startActivity(intent);
    }

    public void openDoubleGeizActivity() {
        Intent intent = new Intent(this, DoubleGeizActivity.class);
        startActivity(intent);
    }

    public void openDriveGeizActivity() {
        Intent intent = new Intent(this, DriveGeizActivity.class);
        startActivity(intent);
    }

    public void openExaidGeizActivity() {
        Intent intent = new Intent(this, ExaidGeizActivity.class);
        startActivity(intent);
    }

    public void openFaizGeizActivity() {
        Intent intent = new Intent(this, FaizGeizActivity.class);
        startActivity(intent);
    }

    public void openFourzeGeizActivity() {
        Intent intent = new Intent(this, FourzeGeizActivity.class);
        startActivity(intent);
    }

    public void openGaimGeizActivity() {
        Intent intent = new Intent(this, GaimGeizActivity.class);
        startActivity(intent);
    }

    public void openGhostGeizActivity() {
        Intent intent = new Intent(this, GhostGeizActivity.class);
        startActivity(intent);
    }

    public void openHibikiGeizActivity() {
        Intent intent = new Intent(this, HibikiGeizActivity.class);
        startActivity(intent);
    }

    public void openKabutoGeizActivity() {
        Intent intent = new Intent(this, KabutoGeizActivity.class);
        startActivity(intent);
    }

    public void openKivaGeizActivity() {
        Intent intent = new Intent(this, KivaGeizActivity.class);
        startActivity(intent);
    }

    public void openKuugaGeizActivity() {
        Intent intent = new Intent(this, KuugaGeizActivity.class);
        startActivity(intent);
    }

    public void openOzGeizActivity() {
        Intent intent = new Intent(this, OzGeizActivity.class);
        startActivity(intent);
    }

    public void openRogueGeizActivity() {
        Intent intent = new Intent(this, RogueGeizActivity.class);
        startActivity(intent);
    }

    public void openRyukiGeizActivity() {
        Intent intent = new Intent(this, RyukiGeizActivity.class);
        startActivity(intent);
    }

    public void openSnipeGeizActivity() {
        Intent intent = new Intent(this, SnipeGeizActivity.class);
        startActivity(intent);
    }

    public void openWizardGeizActivity() {
        Intent intent = new Intent(this, WizardGeizActivity.class);
        startActivity(intent);
    }

    /**
     * Target of the revive button, which calls it straight from its click handler rather than
     * after a clip completes.
     */
    public void openGeizReviveActivity() {
        Intent intent = new Intent(this, GeizReviveActivity.class);
        startActivity(intent);
    }

    /**
     * Runs after a button path's finish, and also when the system destroys the screen for other
     * reasons, such as a configuration change. In that case onCreate builds a fresh set of
     * players, so the old set is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On the button paths these players were already released before finish, so each call here
        // reaches them a second time. On any other path this list is their only release.
        agitoCapsulePlayer.release(); bladeCapsulePlayer.release(); buildCapsulePlayer.release(); denoCapsulePlayer.release(); doubleCapsulePlayer.release(); driveCapsulePlayer.release(); exaidCapsulePlayer.release(); faizCapsulePlayer.release(); fourzeCapsulePlayer.release(); gaimCapsulePlayer.release(); ghostCapsulePlayer.release(); hibikiCapsulePlayer.release(); kabutoCapsulePlayer.release(); kivaCapsulePlayer.release(); kuugaCapsulePlayer.release(); oooCapsulePlayer.release(); rogueCapsulePlayer.release(); ryukiCapsulePlayer.release(); snipeCapsulePlayer.release(); wizardCapsulePlayer.release();
    }
}
