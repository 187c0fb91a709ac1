package melvovik.nydev.com.zikudriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Test helper: knows every player the app creates, and which sound a tap starts. */
final class SoundBoard {

    /** The watches of both menus: button id, capsule sound, and the armor name that its screens start with. */
    static final String[][] WATCHES = {{"agito", "agito_capsule", "Agito"}, {"blade", "blade_capsule", "Blade"},
        {"build", "build_capsule", "Build"}, {"deno", "deno_capsule", "Deno"}, {"w", "double_capsule", "Double"},
        {"drive", "drive_capsule", "Drive"}, {"exaid", "exaid_capsule", "Exaid"}, {"faiz", "faiz_capsule", "Faiz"},
        {"fourze", "fourze_capsule", "Fourze"}, {"gaim", "gaim_capsule", "Gaim"},
        {"ghost", "ghost_capsule", "Ghost"}, {"hibiki", "hibiki_capsule", "Hibiki"},
        {"kabuto", "kabuto_capsule", "Kabuto"}, {"kiva", "kiva_capsule", "Kiva"}, {"kuuga", "kuuga_capsule", "Kuuga"},
        {"ooo", "ooo_capsule", "Oz"}, {"rogue", "rogue_capsule", "Rogue"}, {"ryuki", "ryuki_capsule", "Ryuki"},
        {"snipe", "snipe_capsule", "Snipe"}, {"wizard", "wizard_capsule", "Wizard"}};

    private final List<MediaPlayer> players = new ArrayList<>();

    /** Each sound lasts a minute, and ends only through pass(); the phone's decoder is the host's part. */
    SoundBoard() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Ends every sound that does not loop, as time would on the phone; their listeners run. */
    void pass() {
        for (MediaPlayer p : new ArrayList<>(players)) {
            if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED && !p.isLooping()) {
                shadowOf(p).invokeCompletionListener();
            }
        }
    }

    /** Taps these views one after another, with no time passing between them. */
    static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
    }

    /** Taps the view with this id name after a pass; names the sounds the tap started. */
    String press(Activity screen, String id) {
        return press(screen, screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    /** Taps the view after a pass and names the sounds the tap started, comma-separated. */
    String press(Activity screen, int id) {
        pass();
        Map<MediaPlayer, ShadowMediaPlayer.State> before = new IdentityHashMap<>();
        for (MediaPlayer p : players) {
            before.put(p, shadowOf(p).getState());
        }
        View view = screen.findViewById(id);
        view.performClick();
        List<String> started = new ArrayList<>();
        for (MediaPlayer p : players) {
            if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED
                    && before.get(p) != ShadowMediaPlayer.State.STARTED) {
                started.add(name(p));
            }
        }
        return String.join(",", started);
    }

    /** The sounds now looping. */
    String loops() {
        List<String> looping = new ArrayList<>();
        for (MediaPlayer p : players) {
            if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED && p.isLooping()) {
                looping.add(name(p));
            }
        }
        return String.join(",", looping);
    }

    /** The sounds whose players are not yet released. */
    String held() {
        List<String> held = new ArrayList<>();
        for (MediaPlayer p : players) {
            if (shadowOf(p).getSourceResId() != 0 && shadowOf(p).getState() != ShadowMediaPlayer.State.END) {
                held.add(name(p));
            }
        }
        return String.join(",", held);
    }

    /** The player of the sound with this name. */
    MediaPlayer player(String sound) {
        for (MediaPlayer p : players) {
            if (shadowOf(p).getSourceResId() != 0 && name(p).equals(sound)) {
                return p;
            }
        }
        throw new AssertionError("no player for " + sound);
    }

    static String name(MediaPlayer p) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(p).getSourceResId());
    }

    /** The image resource that the belt view `object` shows. */
    static int image(Activity screen) {
        return shadowOf(screen.findViewById(R.id.object).getBackground()).getCreatedFromResId();
    }

    /** The screen the activity started last, or null. */
    static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }
}
