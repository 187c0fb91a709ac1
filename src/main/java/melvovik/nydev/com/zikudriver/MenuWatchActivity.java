/*
 * Plays a short sound clip when one of 23 buttons is tapped and, once that clip has played out,
 * opens the screen paired with that button and closes this menu. onCreate first loads a banner ad,
 * then for each button creates a MediaPlayer from a raw resource and attaches a click listener
 * that arms a completion callback on that player and starts it. The completion callback is where
 * all navigation happens: it asks for the paired activity through one of the open methods,
 * releases every player, and calls finish(), after which onDestroy runs its own release pass over
 * the same players. Back presses are swallowed, so the menu ends only through a completed clip or
 * when the system destroys it. A static helper restarts any given activity, choosing recreate() or
 * a finish-and-relaunch by platform version.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MenuWatchActivity extends AppCompatActivity {

    Button agito;
    Button blade;
    Button build;
    Button deno;
    Button w;
    Button drive;
    Button exaid;
    Button faiz;
    Button fourze;
    Button gaim;
    Button ghost;
    Button hibiki;
    Button kabuto;
    Button kiva;
    Button kuuga;
    Button ooo;
    Button rogue;
    Button ryuki;
    Button snipe;
    Button wizard;
    Button decade;
    Button trinity;
    Button grandzio;

    /**
     * One player per button, each created once in onCreate from its own raw clip and held for the
     * life of this instance. Every completion callback and onDestroy release all 23 of them, so
     * after the first clip finishes none of these players can be started again.
     */
    private MediaPlayer agitoCapsuleSound;
    private MediaPlayer bladeCapsuleSound;
    private MediaPlayer buildCapsuleSound;
    private MediaPlayer denoCapsuleSound;
    private MediaPlayer doubleCapsuleSound;
    private MediaPlayer driveCapsuleSound;
    private MediaPlayer exaidCapsuleSound;
    private MediaPlayer faizCapsuleSound;
    private MediaPlayer fourzeCapsuleSound;
    private MediaPlayer gaimCapsuleSound;
    private MediaPlayer ghostCapsuleSound;
    private MediaPlayer hibikiCapsuleSound;
    private MediaPlayer kabutoCapsuleSound;
    private MediaPlayer kivaCapsuleSound;
    private MediaPlayer kuugaCapsuleSound;
    private MediaPlayer oooCapsuleSound;
    private MediaPlayer rogueCapsuleSound;
    private MediaPlayer ryukiCapsuleSound;
    private MediaPlayer snipeCapsuleSound;
    private MediaPlayer wizardCapsuleSound;
    private MediaPlayer decadeCapsuleSound;
    private MediaPlayer grandCapsuleSound;
    private MediaPlayer trinityCapsuleSound;

    /**
     * Banner ad view from activity_menu_watch. It is looked up and given its one ad request in
     * onCreate, and nothing else in this class touches it.
     */
    private AdView mAdView;


    /**
     * Setup runs in a fixed pattern: ad first, then 23 blocks that each create a player, find its
     * button and attach a listener that arms and starts that player. Every player field must be
     * assigned before any completion callback can run, because each callback releases all of them.
     * Clicks are delivered only after onCreate returns, so by then all 23 fields hold players.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise the lookups
        // of adView and the button ids return null.
        setContentView(R.layout.activity_menu_watch);

        // The Mobile Ads SDK is initialised with the app id before the first ad request is built
        // and sent on the next lines.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        // A default request with no targeting or extras. loadAd fetches the ad asynchronously, so
        // onCreate goes straight on to setting up the buttons without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // MediaPlayer.create loads and prepares the clip in one call, so the click handler can
        // call start() directly without a separate prepare() step.
        agitoCapsuleSound = MediaPlayer.create(this, R.raw.agito_capsule);
        // The button and the player are paired by sitting in the same block: tapping R.id.agito
        // plays agito_capsule, and its callback opens AgitoZioActivity.
        Button agitoButton = findViewById(R.id.agito);

        // A tap does not navigate by itself. It only arms the completion callback and starts
        // playback, so the screen change waits until the whole clip has played.
        agitoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the listener on each tap replaces any listener from an earlier tap on
                // this button. However many times the button is tapped, this player holds exactly
                // one completion callback.
                agitoCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The callback runs its steps in a fixed order: the empty hook, then the
                        // startActivity request, then the release of all 23 players, then
                        // finish(). startActivity only queues the launch, so releasing players and
                        // finishing this activity afterwards still lets AgitoZioActivity come up.
                        performOnEnd();
                        openAgitoZioActivity();
                        // Every player is released here, not just this one. If a second button was
                        // tapped and its clip is still sounding, that release stops it, and its
                        // own completion callback never fires. So when clips overlap, the first
                        // one to finish decides which screen opens.
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        // finish() removes this menu from the back stack, so leaving
                        // AgitoZioActivity does not return here. It also leads to onDestroy, which
                        // releases the same 23 players again in the same order.
                        finish();
                    }
                });
                // Per the MediaPlayer state rules, start() has no effect on a player that is
                // already playing. A double tap therefore neither restarts nor layers the clip; it
                // only re-installs the listener.
                agitoCapsuleSound.start();
            }
        });


        // The same create-then-bind pattern repeats for blade_capsule and R.id.blade. Adding a
        // button means adding a player field, a block like this one, an open method, and a release
        // line in each of the 24 release lists (23 callbacks plus onDestroy).
        bladeCapsuleSound = MediaPlayer.create(this, R.raw.blade_capsule);
        Button bladeButton = findViewById(R.id.blade);

        // The listener is attached to the local bladeButton found just above. The Button fields
        // declared at the top of the class are not the views wired here.
        bladeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous callback reads bladeCapsuleSound through the enclosing instance
                // rather than from a captured copy. It acts on whatever player the field refers to
                // when the clip ends.
                bladeCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // This button leads to BladeZioActivity. The releases below run in the
                        // same order as in every other callback, agito first and trinity last.
                        openBladeZioActivity();
                        agitoCapsuleSound.release();
                        // This callback's own player is released along with the others. Because
                        // the callback only runs once playback has completed, this release does
                        // not cut off any of blade_capsule.
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Playback starts only after the listener is installed, so the callback is in
                // place even if the clip is very short.
                bladeCapsuleSound.start();
            }
        });


        // build_capsule backs the button R.id.build. Once that clip ends, the callback leads to
        // BuildZioActivity.
        buildCapsuleSound = MediaPlayer.create(this, R.raw.build_capsule);
        Button buildButton = findViewById(R.id.build);

        // As in every block, the click handler captures nothing from onCreate's locals. It reaches
        // the player only through the field assigned on the line above the button lookup.
        buildButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCompletion receives the finished player as mp, which here is buildCapsuleSound
                // itself. The body never reads mp and works on the fields directly.
                buildCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // openBuildZioActivity builds an explicit intent for BuildZioActivity. The
                        // menu stays alive until the finish() at the end of this callback.
                        openBuildZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // If a different clip is already playing when this button is tapped, both play at
                // once. Each player is separate, and nothing here stops or pauses the others
                // before starting.
                buildCapsuleSound.start();
            }
        });


        // deno_capsule is bound to R.id.deno and leads to DenoZioActivity.
        denoCapsuleSound = MediaPlayer.create(this, R.raw.deno_capsule);
        Button denoButton = findViewById(R.id.deno);

        // The click handler stays attached for the life of the view. It is never removed, so taps
        // keep reaching it until the activity goes away.
        denoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player was created on the main thread in onCreate, so its completion event
                // is delivered on that thread's looper. That is why this callback can call
                // startActivity and finish() directly.
                denoCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Navigation for the deno button goes to DenoZioActivity, through the same
                        // hook, open, release and finish() sequence as every other block.
                        openDenoZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // As with the other buttons, only this player is started. The other 22 players
                // stay prepared and idle until they are released.
                denoCapsuleSound.start();
            }
        });

        // The button with id R.id.w drives the player named double, not w. Tapping it plays
        // double_capsule and its callback opens DoubleZioActivity.
        doubleCapsuleSound = MediaPlayer.create(this, R.raw.double_capsule);
        // The local is named after the button id (wButton), while the field and resource it pairs
        // with are named double.
        Button wButton = findViewById(R.id.w);

        wButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Naming mismatches aside, the callback body is identical to the other blocks
                // except for the open method it calls.
                doubleCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // The target here is DoubleZioActivity, which follows the player name
                        // rather than the button id.
                        openDoubleZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // double_capsule starts after its callback is armed, just as in every other block.
                doubleCapsuleSound.start();
            }
        });


        // drive_capsule, R.id.drive and DriveZioActivity make up this block's three pieces.
        driveCapsuleSound = MediaPlayer.create(this, R.raw.drive_capsule);
        Button driveButton = findViewById(R.id.drive);

        driveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: tap Drive, then tap Faiz while Drive's clip is still playing. If
                // Drive's clip ends first, this callback opens DriveZioActivity and its release of
                // faizCapsuleSound cuts Faiz's clip short, so Faiz's callback never runs.
                driveCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The empty hook goes first so that anything added to it later happens
                        // before the next screen is requested and before any player is released.
                        performOnEnd();
                        openDriveZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // A tap on Drive therefore produces no visible change until the clip has finished.
                // Until then the only feedback is the sound.
                driveCapsuleSound.start();
            }
        });


        // exaid_capsule is bound to R.id.exaid and ends in ExaidZioActivity.
        exaidCapsuleSound = MediaPlayer.create(this, R.raw.exaid_capsule);
        Button exaidButton = findViewById(R.id.exaid);

        exaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap allocates a new anonymous listener, and the player drops the previous
                // one. Listener objects do not pile up across repeated taps.
                exaidCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // The callback opens ExaidZioActivity. The intent carries no extras, so
                        // that screen receives nothing about which clip was played.
                        openExaidZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // exaid_capsule is started here from the state MediaPlayer.create left it in,
                // which allows a start without further setup.
                exaidCapsuleSound.start();
            }
        });


        // faiz_capsule is bound to R.id.faiz and leads to FaizZioActivity.
        faizCapsuleSound = MediaPlayer.create(this, R.raw.faiz_capsule);
        Button faizButton = findViewById(R.id.faiz);

        faizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even when several players finish close together, completion events are handled
                // one at a time on the main thread, so this body never runs in parallel with
                // another callback.
                faizCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // The callback opens FaizZioActivity, then releases all players, and only
                        // then finishes the menu.
                        openFaizZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting faiz_capsule leaves every other player in whatever state it was already
                // in.
                faizCapsuleSound.start();
            }
        });


        // fourze_capsule is bound to R.id.fourze and leads to FourzeZioActivity.
        fourzeCapsuleSound = MediaPlayer.create(this, R.raw.fourze_capsule);
        Button fourzeButton = findViewById(R.id.fourze);

        fourzeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is installed at tap time rather than once in onCreate. A player
                // that is never tapped never receives a completion callback.
                fourzeCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of fourze_capsule opens FourzeZioActivity.
                        openFourzeZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // The clip plays once; looping is never enabled on these players, so a completion
                // event follows each full play.
                fourzeCapsuleSound.start();
            }
        });


        // gaim_capsule is bound to R.id.gaim and leads to GaimZioActivity.
        gaimCapsuleSound = MediaPlayer.create(this, R.raw.gaim_capsule);
        Button gaimButton = findViewById(R.id.gaim);

        gaimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires once, when the player reaches the end of the clip. It has no
                // repeat, so it leads to one launch and one finish() for each completed clip.
                gaimCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of gaim_capsule opens GaimZioActivity.
                        openGaimZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting gaim_capsule is this handler's last step, so nothing else runs after
                // playback begins.
                gaimCapsuleSound.start();
            }
        });


        // ghost_capsule is bound to R.id.ghost and leads to GhostZioActivity.
        ghostCapsuleSound = MediaPlayer.create(this, R.raw.ghost_capsule);
        Button ghostButton = findViewById(R.id.ghost);

        ghostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in every block, the listener is installed on this block's own player.
                // Finishing any other clip never opens GhostZioActivity.
                ghostCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of ghost_capsule opens GhostZioActivity.
                        openGhostZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Once ghost_capsule starts, the menu waits for its end before anything else
                // happens, because Back is ignored.
                ghostCapsuleSound.start();
            }
        });


        // hibiki_capsule is bound to R.id.hibiki and leads to HibikiZioActivity.
        hibikiCapsuleSound = MediaPlayer.create(this, R.raw.hibiki_capsule);
        Button hibikiButton = findViewById(R.id.hibiki);

        hibikiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is attached again on every tap, so a tap made after the player was
                // released by another callback would act on a released player.
                hibikiCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of hibiki_capsule opens HibikiZioActivity.
                        openHibikiZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting hibiki_capsule makes this player the one whose completion will drive
                // navigation, unless another clip ends first.
                hibikiCapsuleSound.start();
            }
        });


        // kabuto_capsule is bound to R.id.kabuto and leads to KabutoZioActivity.
        kabutoCapsuleSound = MediaPlayer.create(this, R.raw.kabuto_capsule);
        Button kabutoButton = findViewById(R.id.kabuto);

        kabutoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's body is the same as the other blocks except for its open call,
                // which is what routes this button to its own screen.
                kabutoCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of kabuto_capsule opens KabutoZioActivity.
                        openKabutoZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting kabuto_capsule here begins the single clip that gates navigation for
                // this button.
                kabutoCapsuleSound.start();
            }
        });


        // kiva_capsule is bound to R.id.kiva and leads to KivaZioActivity.
        kivaCapsuleSound = MediaPlayer.create(this, R.raw.kiva_capsule);
        Button kivaButton = findViewById(R.id.kiva);

        kivaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is tied to kivaCapsuleSound only. The completion of any other
                // player runs that player's own callback instead.
                kivaCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of kiva_capsule opens KivaZioActivity.
                        openKivaZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting kiva_capsule gives no immediate navigation; the screen change comes
                // from the callback once the clip ends.
                kivaCapsuleSound.start();
            }
        });


        // kuuga_capsule is bound to R.id.kuuga and leads to KuugaZioActivity.
        kuugaCapsuleSound = MediaPlayer.create(this, R.raw.kuuga_capsule);
        Button kuugaButton = findViewById(R.id.kuuga);

        kuugaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arm-then-start order matches the other blocks, so the callback cannot be
                // missed even for a clip that ends almost at once.
                kuugaCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of kuuga_capsule opens KuugaZioActivity.
                        openKuugaZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting kuuga_capsule is this handler's last step.
                kuugaCapsuleSound.start();
            }
        });



        // ooo_capsule is bound to R.id.ooo, but its callback opens OzZioActivity through
        // openOzZioActivity. The open method is named after its target class, not after the
        // button.
        oooCapsuleSound = MediaPlayer.create(this, R.raw.ooo_capsule);
        Button oooButton = findViewById(R.id.ooo);

        oooButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apart from the open call, this callback is identical to the other blocks.
                oooCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of ooo_capsule opens OzZioActivity.
                        openOzZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting ooo_capsule leaves the other players as they were.
                oooCapsuleSound.start();
            }
        });


        // rogue_capsule is bound to R.id.rogue and leads to RogueZioActivity.
        rogueCapsuleSound = MediaPlayer.create(this, R.raw.rogue_capsule);
        Button rogueButton = findViewById(R.id.rogue);

        rogueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on rogueCapsuleSound.
                rogueCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of rogue_capsule opens RogueZioActivity.
                        openRogueZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting rogue_capsule is this handler's last step.
                rogueCapsuleSound.start();
            }
        });


        // ryuki_capsule is bound to R.id.ryuki and leads to RyukiZioActivity.
        ryukiCapsuleSound = MediaPlayer.create(this, R.raw.ryuki_capsule);
        Button ryukiButton = findViewById(R.id.ryuki);

        ryukiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on ryukiCapsuleSound.
                ryukiCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of ryuki_capsule opens RyukiZioActivity.
                        openRyukiZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting ryuki_capsule is this handler's last step.
                ryukiCapsuleSound.start();
            }
        });


        // snipe_capsule is bound to R.id.snipe and leads to SnipeZioActivity.
        snipeCapsuleSound = MediaPlayer.create(this, R.raw.snipe_capsule);
        Button snipeButton = findViewById(R.id.snipe);

        snipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on snipeCapsuleSound.
                snipeCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of snipe_capsule opens SnipeZioActivity.
                        openSnipeZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting snipe_capsule is this handler's last step.
                snipeCapsuleSound.start();
            }
        });


        // wizard_capsule is bound to R.id.wizard and leads to WizardZioActivity.
        wizardCapsuleSound = MediaPlayer.create(this, R.raw.wizard_capsule);
        Button wizardButton = findViewById(R.id.wizard);

        wizardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on wizardCapsuleSound.
                wizardCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of wizard_capsule opens WizardZioActivity.
                        openWizardZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting wizard_capsule is this handler's last step.
                wizardCapsuleSound.start();
            }
        });


        // From this block on, the raw resource names drop the underscore: decadecapsule,
        // grandcapsule and trinitycapsule. The decade target is DecadeActivity, without the
        // ZioActivity suffix most earlier targets carry.
        decadeCapsuleSound = MediaPlayer.create(this, R.raw.decadecapsule);
        Button decadeButton = findViewById(R.id.decade);

        decadeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on decadeCapsuleSound.
                decadeCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of decadecapsule opens DecadeActivity.
                        openDecadeActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting decadecapsule is this handler's last step.
                decadeCapsuleSound.start();
            }
        });

        // The player field here is grandCapsuleSound, loaded from grandcapsule.
        grandCapsuleSound = MediaPlayer.create(this, R.raw.grandcapsule);
        // The button id is R.id.grandzio, while the local and the player drop the zio part. The
        // callback still opens GrandZioActivity.
        Button grandButton = findViewById(R.id.grandzio);

        grandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on grandCapsuleSound.
                grandCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of grandcapsule opens GrandZioActivity.
                        openGrandZioActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting grandcapsule is this handler's last step.
                grandCapsuleSound.start();
            }
        });

        // This is the last block: trinitycapsule plays for R.id.trinity and leads to
        // TrinityActivity. It has to come after every other player is created, like the rest, only
        // in the sense that all fields are set before onCreate returns.
        trinityCapsuleSound = MediaPlayer.create(this, R.raw.trinitycapsule);
        Button trinityButton = findViewById(R.id.trinity);

        trinityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback for this button is installed on trinityCapsuleSound.
                trinityCapsuleSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener()  {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        performOnEnd();
                        // Completion of trinitycapsule opens TrinityActivity.
                        openTrinityActivity();
                        agitoCapsuleSound.release();
                        bladeCapsuleSound.release();
                        buildCapsuleSound.release();
                        denoCapsuleSound.release();
                        doubleCapsuleSound.release();
                        driveCapsuleSound.release();
                        exaidCapsuleSound.release();
                        faizCapsuleSound.release();
                        fourzeCapsuleSound.release();
                        gaimCapsuleSound.release();
                        ghostCapsuleSound.release();
                        hibikiCapsuleSound.release();
                        kabutoCapsuleSound.release();
                        kivaCapsuleSound.release();
                        kuugaCapsuleSound.release();
                        oooCapsuleSound.release();
                        rogueCapsuleSound.release();
                        ryukiCapsuleSound.release();
                        snipeCapsuleSound.release();
                        wizardCapsuleSound.release();
                        decadeCapsuleSound.release();
                        grandCapsuleSound.release();
                        trinityCapsuleSound.release();
                        finish();
                    }
                });
                // Starting trinitycapsule is this handler's last step.
                trinityCapsuleSound.start();
            }
        });
    }

    /**
     * Called first by all 23 completion callbacks, ahead of the startActivity request. With an
     * empty body it changes no state and adds nothing to the sequence.
     */
    private void performOnEnd(){
    }

    /**
     * Restarts the given activity. On Honeycomb (API 11) and later, recreate() tears it down and
     * builds a new instance. Below that level it finishes the activity and launches it again from
     * the intent that first started it.
     */
    public static void restartActivity(Activity activity) {
        // recreate() exists only from API 11, which is why the version check guards the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            // The intent is read before finish() so the relaunch uses the same action, component
            // and extras that started the original instance.
            Intent intent = activity.getIntent();
            // finish() followed by startActivity gives a new instance on the stack in place of the
            // finished one. Unlike recreate(), saved instance state is not handed over this way.
            activity.finish();
            activity.startActivity(intent);
        }
    }


    /**
     * Each open method below builds an explicit intent with no extras or flags and does not finish
     * this activity; the completion callback that calls it does, after releasing the players.
     */
    public void openAgitoZioActivity(){
        // Called from the agito button's completion callback. The launch takes effect after that
        // callback has also released the players and finished this menu.
        Intent intent = new Intent(this, AgitoZioActivity.class);
        startActivity(intent);
    }

    public void openBladeZioActivity(){
        // Called from the blade button's completion callback.
        Intent intent = new Intent(this, BladeZioActivity.class);
        startActivity(intent);
    }

    public void openBuildZioActivity(){
        // Called from the build button's completion callback.
        Intent intent = new Intent(this, BuildZioActivity.class);
        startActivity(intent);
    }

    public void openDenoZioActivity(){
        // Called from the deno button's completion callback.
        Intent intent = new Intent(this, DenoZioActivity.class);
        startActivity(intent);
    }

    public void openDoubleZioActivity(){
        // Called from the completion callback of the button with id R.id.w, which plays
        // double_capsule.
        Intent intent = new Intent(this, DoubleZioActivity.class);
        startActivity(intent);
    }

    public void openDriveZioActivity(){
        // Called from the drive button's completion callback.
        Intent intent = new Intent(this, DriveZioActivity.class);
        startActivity(intent);
    }

    public void openExaidZioActivity(){
        // Called from the exaid button's completion callback.
        Intent intent = new Intent(this, ExaidZioActivity.class);
        startActivity(intent);
    }

    public void openFaizZioActivity(){
        // Called from the faiz button's completion callback.
        Intent intent = new Intent(this, FaizZioActivity.class);
        startActivity(intent);
    }

    public void openFourzeZioActivity(){
        // Called from the fourze button's completion callback.
        Intent intent = new Intent(this, FourzeZioActivity.class);
        startActivity(intent);
    }
    public void openGaimZioActivity(){
        // Called from the gaim button's completion callback.
        Intent intent = new Intent(this, GaimZioActivity.class);
        startActivity(intent);
    }

    public void openGhostZioActivity(){
        // Called from the ghost button's completion callback.
        Intent intent = new Intent(this, GhostZioActivity.class);
        startActivity(intent);
    }

    public void openHibikiZioActivity(){
        // Called from the hibiki button's completion callback.
        Intent intent = new Intent(this, HibikiZioActivity.class);
        startActivity(intent);
    }
    public void openKabutoZioActivity(){
        // Called from the kabuto button's completion callback.
        Intent intent = new Intent(this, KabutoZioActivity.class);
        startActivity(intent);
    }

    public void openKivaZioActivity(){
        // Called from the kiva button's completion callback.
        Intent intent = new Intent(this, KivaZioActivity.class);
        startActivity(intent);
    }
    public void openKuugaZioActivity(){
        // Called from the kuuga button's completion callback.
        Intent intent = new Intent(this, KuugaZioActivity.class);
        startActivity(intent);
    }

    public void openOzZioActivity(){
        // Called from the ooo button's completion callback, even though the target class is named
        // Oz.
        Intent intent = new Intent(this, OzZioActivity.class);
        startActivity(intent);
    }
    public void openRogueZioActivity(){
        // Called from the rogue button's completion callback.
        Intent intent = new Intent(this, RogueZioActivity.class);
        startActivity(intent);
    }

    public void openRyukiZioActivity(){
        // Called from the ryuki button's completion callback.
        Intent intent = new Intent(this, RyukiZioActivity.class);
        startActivity(intent);
    }

    public void openSnipeZioActivity(){
        // Called from the snipe button's completion callback.
        Intent intent = new Intent(this, SnipeZioActivity.class);
        startActivity(intent);
    }
    public void openWizardZioActivity(){
        // Called from the wizard button's completion callback.
        Intent intent = new Intent(this, WizardZioActivity.class);
        startActivity(intent);
    }

    public void openDecadeActivity(){
        // Called from the decade button's completion callback. Its target is DecadeActivity rather
        // than a ZioActivity class.
        Intent intent = new Intent(this, DecadeActivity.class);
        startActivity(intent);
    }
    public void openGrandZioActivity(){
        // Called from the completion callback of the button with id R.id.grandzio.
        Intent intent = new Intent(this, GrandZioActivity.class);
        startActivity(intent);
    }

    public void openTrinityActivity(){
        // Called from the trinity button's completion callback. Its target is TrinityActivity.
        Intent intent = new Intent(this, TrinityActivity.class);
        startActivity(intent);
    }

    /**
     * Because super.onBackPressed() is never called, the default finish on Back never happens.
     * While a clip is playing the user cannot leave, and the players stay alive until a completion
     * callback or onDestroy releases them.
     */
    @Override
    public void onBackPressed() {
        // don't allow Back press
    }

    /**
     * Runs after a completion callback calls finish(), and also whenever the system destroys the
     * menu. If the system then rebuilds the menu, the new instance's onCreate creates a fresh set
     * of 23 players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This release list matches the completion callbacks' lists in order and count, 23 players
        // from agito to trinity. In the finish() path the players have already been released once
        // by the callback.
        agitoCapsuleSound.release();
        bladeCapsuleSound.release();
        buildCapsuleSound.release();
        denoCapsuleSound.release();
        doubleCapsuleSound.release();
        driveCapsuleSound.release();
        exaidCapsuleSound.release();
        faizCapsuleSound.release();
        fourzeCapsuleSound.release();
        gaimCapsuleSound.release();
        ghostCapsuleSound.release();
        hibikiCapsuleSound.release();
        kabutoCapsuleSound.release();
        kivaCapsuleSound.release();
        kuugaCapsuleSound.release();
        oooCapsuleSound.release();
        rogueCapsuleSound.release();
        ryukiCapsuleSound.release();
        snipeCapsuleSound.release();
        wizardCapsuleSound.release();
        decadeCapsuleSound.release();
        grandCapsuleSound.release();
        trinityCapsuleSound.release();
    }
}
