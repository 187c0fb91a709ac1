/*
 * Walks the main belt screen through transform, finish and break, checking each tap's sound, the
 * loops left running and the belt image, then the b4 and menu exits. A quick run taps before the
 * plug-in and finish sounds end and expects no loop, and destroying the screen must release every
 * player.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    @Test
    public void beltTransformsFinishesAndBreaks() {
        SoundBoard board = new SoundBoard();
        Main3Activity belt = SoundBoard.open(Main3Activity.class);
        // The plug-in sound is already playing right after setup.
        assertTrue(board.player("capsuleplugin").isPlaying());
        // Out of turn, b3 plays the capsule click; the pass inside press ended the plug-in sound,
        // which started the loading loop.
        assertEquals("capsuleclick", board.press(belt, R.id.b3));
        assertEquals("henshinloading", board.loops());
        assertEquals("topbuttonclick", board.press(belt, R.id.b1));
        assertEquals("spinhenshincomplete", board.press(belt, R.id.b2));
        // The henshin tap stops the loading loop.
        assertEquals("", board.loops());
        // After the henshin, the belt shows the plain driver image.
        assertEquals(R.drawable.zio_driver_with_capsule_2018_plain, SoundBoard.image(belt));
        assertEquals("finishtime", board.press(belt, R.id.b3));
        board.pass();
        assertEquals("finishtimeloading", board.loops());
        assertEquals("topbuttonclick", board.press(belt, R.id.b1));
        assertEquals("spintimebreak", board.press(belt, R.id.b2));
        assertEquals("", board.loops());
        belt.findViewById(R.id.b4).performClick();
        assertEquals("Main4Activity", SoundBoard.next(belt));
        assertTrue(belt.isFinishing());
        Main3Activity again = SoundBoard.open(Main3Activity.class);
        again.findViewById(R.id.menu).performClick();
        assertEquals("MenuWatchActivity", SoundBoard.next(again));
        assertTrue(again.isFinishing());

        // Quick taps, before the plug-in and the finish sounds end, leave no loop; destroying releases the players.
        ActivityController<Main3Activity> quick = Robolectric.buildActivity(Main3Activity.class).setup();
        // b1 and b2 before the plug-in ends leave no loading loop after pass.
        SoundBoard.tap(quick.get(), R.id.b1, R.id.b2);
        board.pass();
        assertEquals("", board.loops());
        SoundBoard.tap(quick.get(), R.id.b3, R.id.b1, R.id.b2);
        board.pass();
        assertEquals("", board.loops());
        quick.destroy();
        assertEquals("", board.held());
    }
}
