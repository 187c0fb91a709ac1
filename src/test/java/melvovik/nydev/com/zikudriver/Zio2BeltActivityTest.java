/*
 * Drives the belt screen through one full cycle with a SoundBoard: slot-in, the three-button
 * transform, the finish and the time break, and then the b4 exit. After each press it checks the
 * sound returned, the running loop and the image. A second instance, built through an
 * ActivityController, then tests fast taps and destruction.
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
public class Zio2BeltActivityTest {

    @Test
    public void beltSlotsInTransformsFinishesAndBreaks() {
        SoundBoard board = new SoundBoard();
        // The slot-in sound must already be playing right after the screen opens, before any
        // press.
        Zio2BeltActivity belt = SoundBoard.open(Zio2BeltActivity.class);
        assertTrue(board.player("zio2slotin").isPlaying());
        assertEquals("capsuleclick", board.press(belt, R.id.b3));
        assertEquals("zio2henshinloop", board.loops());
        assertEquals("topbuttonclick", board.press(belt, R.id.b1));
        assertEquals("zio2henshin", board.press(belt, R.id.b2));
        assertEquals("", board.loops());
        // The image is checked once the transform sound has played, and at that point no loop is
        // running.
        assertEquals(R.drawable.zio2_belt_2018, SoundBoard.image(belt));
        assertEquals("zio2finishtimecapsule", board.press(belt, R.id.b3));
        // The loading loop is asserted only after board.pass(), not at the finish press itself.
        board.pass();
        assertEquals("zio2finishtimeloading", board.loops());
        assertEquals("topbuttonclick", board.press(belt, R.id.b1));
        assertEquals("zio2timebreak", board.press(belt, R.id.b2));
        assertEquals("", board.loops());
        belt.findViewById(R.id.b4).performClick();
        // The same click both starts Main4Activity and finishes the belt, as checked next.
        assertEquals("Main4Activity", SoundBoard.next(belt));
        assertTrue(belt.isFinishing());

        // Quick taps, before the slot-in and the finish sounds end, leave no loop; destroying releases the players.
        ActivityController<Zio2BeltActivity> quick = Robolectric.buildActivity(Zio2BeltActivity.class).setup();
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
