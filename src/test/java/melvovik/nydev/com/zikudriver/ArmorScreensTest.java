/*
 * Checks every armor screen against one button script by replaying it and comparing the sounds
 * each tap starts with an expected trace string. walk builds that string from the screen's sound
 * names and run performs the taps through SoundBoard, so the two must list the steps in the same
 * order. quick taps faster than the sounds end, then checks that no loop survives and that
 * destroying the screen releases every player.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArmorScreensTest {

    /**
     * Twenty armor names. Each one has a Zio and a Geiz screen named by prefix; for example, Agito
     * gives AgitoZioActivity and AgitoGeizActivity.
     */
    private static final String[] ARMORS = {"Agito", "Blade", "Build", "Deno", "Double", "Drive", "Exaid",
        "Faiz", "Fourze", "Gaim", "Ghost", "Hibiki", "Kabuto", "Kiva", "Kuuga", "Oz", "Rogue", "Ryuki",
        "Snipe", "Wizard"};

    @Test
    public void everyArmorScreenWalksItsSequenceWithItsOwnSounds() throws Exception {
        for (String armor : ARMORS) {
            walk(armor + "ZioActivity", sound(armor), "zio", "henshinloading", "finishtimeloading",
                    "MenuWatchActivity");
            // Geiz screens use their own loading loops and return to the second watch menu.
            walk(armor + "GeizActivity", sound(armor), "geiz", "geizloadinghenshin", "geizfinishtimeloading",
                    "MenuWatch2Activity");
        }
        walk("DecadeActivity", "decade", "zio", "henshinloading", "finishtimeloading", "MenuWatchActivity");
        // Trinity follows the Zio script: with name trinity and rider zio it expects
        // trinity_henshin_zio, trinity_break_click and trinity_breaker_zio.
        walk("TrinityActivity", "trinity", "zio", "henshinloading", "finishtimeloading", "MenuWatchActivity");
        // GrandZio plays different sounds at the same steps, so its trace is built directly.
        assertEquals("GrandZioActivity", trace("grandload", "grandhenshin", "grandload", "grandfinclick",
                "grandtimebreak", "MenuWatchActivity"), run("GrandZioActivity"));
    }

    @Test
    public void everyArmorScreenStopsItsLoopsOnQuickTapsAndReleasesItsPlayersWhenDestroyed() throws Exception {
        for (String armor : ARMORS) {
            quick(armor + "ZioActivity");
            quick(armor + "GeizActivity");
        }
        quick("DecadeActivity");
        quick("TrinityActivity");
        quick("GrandZioActivity");
    }

    /** b1, b2 before the plug-in sound ends, then b3, b5, b1, b2 before the finish sound ends; then the screen goes. */
    private static void quick(String screen) throws Exception {
        SoundBoard board = new SoundBoard();
        // Built through a controller so that the test can destroy the screen itself.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type(screen)).setup();
        SoundBoard.tap(controller.get(), R.id.b1, R.id.b2);
        board.pass();
        // b2 removed the plug-in listener before the plug-in sound ended, so pass must start no
        // loop.
        assertEquals(screen, "", board.loops());
        SoundBoard.tap(controller.get(), R.id.b3, R.id.b5, R.id.b1, R.id.b2);
        board.pass();
        // b3 set the finish listener again, but b5, b1 and b2 cleared it before pass ended the
        // finish sound.
        assertEquals(screen, "", board.loops());
        controller.destroy();
        assertEquals(screen, "", board.held());
    }

    private static Class<? extends Activity> type(String screen) throws Exception {
        // Looks the screen up by class name, so a missing screen fails with
        // ClassNotFoundException.
        return Class.forName("melvovik.nydev.com.zikudriver." + screen).asSubclass(Activity.class);
    }

    private static String sound(String armor) {
        // Sound names are the armor name in lower case, except Oz, whose sounds use ooo; for
        // example, Exaid gives exaid and Oz gives ooo.
        return armor.equals("Oz") ? "ooo" : armor.toLowerCase();
    }

    private static void walk(String screen, String name, String rider, String loop, String finishLoop, String menu)
            throws Exception {
        String expected = trace(loop, name + "_henshin_" + rider, finishLoop, name + "_break_click",
                name + "_breaker_" + rider, menu);
        assertEquals(screen, expected, run(screen));
    }

    private static String trace(String loop, String henshin, String finishLoop, String breakClick, String breaker,
            String menu) {
        // Matches run step by step: the three out-of-turn taps, the loop after the plug-in ends, a
        // second b1 that starts nothing, and the empty loops after each b2.
        return "b2: b5:capsuleclick b3:capsuleclick loop:" + loop + " b1:topbuttonclick b1: b2:" + henshin
                + " loop: b3:finishtime loop:" + finishLoop + " b5:" + breakClick + " b1:topbuttonclick b2:" + breaker
                + " loop: b3:finishtime b4:Main4Activity menu:" + menu;
    }

    /** Taps b2, b5 and b3 out of turn, then b1 twice, b2, b3, b5, b1, b2, b3 again, b4; then menu on a new screen. */
    private static String run(String screen) throws Exception {
        Class<? extends Activity> type = type(screen);
        SoundBoard board = new SoundBoard();
        Activity armor = SoundBoard.open(type);
        StringBuilder trace = new StringBuilder();
        trace.append("b2:").append(board.press(armor, R.id.b2));
        trace.append(" b5:").append(board.press(armor, R.id.b5));
        trace.append(" b3:").append(board.press(armor, R.id.b3));
        trace.append(" loop:").append(board.loops());
        trace.append(" b1:").append(board.press(armor, R.id.b1));
        trace.append(" b1:").append(board.press(armor, R.id.b1));
        trace.append(" b2:").append(board.press(armor, R.id.b2));
        trace.append(" loop:").append(board.loops());
        trace.append(" b3:").append(board.press(armor, R.id.b3));
        // Ends the finish sound so that its loading loop is running before it is read.
        board.pass();
        trace.append(" loop:").append(board.loops());
        trace.append(" b5:").append(board.press(armor, R.id.b5));
        trace.append(" b1:").append(board.press(armor, R.id.b1));
        trace.append(" b2:").append(board.press(armor, R.id.b2));
        trace.append(" loop:").append(board.loops());
        trace.append(" b3:").append(board.press(armor, R.id.b3));
        // Clicked directly rather than through press, because the result checked is the next
        // screen's name, not a sound.
        armor.findViewById(R.id.b4).performClick();
        assertTrue(screen, armor.isFinishing());
        trace.append(" b4:").append(SoundBoard.next(armor));
        // A fresh screen is opened because the first one has finished.
        Activity again = SoundBoard.open(type);
        again.findViewById(R.id.menu).performClick();
        assertTrue(screen, again.isFinishing());
        trace.append(" menu:").append(SoundBoard.next(again));
        return trace.toString();
    }
}
