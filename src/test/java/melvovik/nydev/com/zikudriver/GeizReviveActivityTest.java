/*
 * Walks the revive screen through its sequence in both forms, checking the sound each tap starts,
 * the loop left running and the belt image. b6 toggles between the goretsu and shippu forms, which
 * changes the spin sound, the image and the final attack that b2 plays. It ends with quick taps
 * and a destroy, checking the loops and the released players.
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
public class GeizReviveActivityTest {

    @Test
    public void formTogglePicksTheFinishingSound() {
        SoundBoard board = new SoundBoard();
        GeizReviveActivity revive = SoundBoard.open(GeizReviveActivity.class);
        // press passes first, so the opening sound has already ended and the revive loop is
        // running before b6; the tap itself starts nothing new.
        assertEquals("", board.press(revive, R.id.b6));
        assertEquals("geiz_revive_loop", board.loops());
        assertEquals("topbuttonclick", board.press(revive, R.id.b1));
        assertEquals("revive_goretsu_henshin", board.press(revive, R.id.b2));
        assertEquals("finishtime", board.press(revive, R.id.b3));
        board.pass();
        assertEquals("geizfinishtimeloading", board.loops());
        // After the finish loop, b5 plays the final click, and after a pass the final loop runs.
        assertEquals("revive_click_final", board.press(revive, R.id.b5));
        board.pass();
        assertEquals("revive_final_loop", board.loops());
        assertEquals("topbuttonclick", board.press(revive, R.id.b1));
        assertEquals("goretsu_final_atk", board.press(revive, R.id.b2));
        // Still in the goretsu form, so the image has not changed.
        assertEquals(R.drawable.geiz_revive_goretsu, SoundBoard.image(revive));

        // b6 now plays a spin sound and swaps to the shippu image, and b2's attack follows the
        // form.
        assertEquals("revive_shippu_spin", board.press(revive, R.id.b6));
        assertEquals(R.drawable.geiz_revive_shippu, SoundBoard.image(revive));
        assertEquals("revive_click_final", board.press(revive, R.id.b5));
        assertEquals("topbuttonclick", board.press(revive, R.id.b1));
        assertEquals("shippu_final_atk", board.press(revive, R.id.b2));

        assertEquals("revive_goretsu_spin", board.press(revive, R.id.b6));
        assertEquals(R.drawable.geiz_revive_goretsu, SoundBoard.image(revive));
        revive.findViewById(R.id.b4).performClick();
        assertEquals("Main4Activity", SoundBoard.next(revive));
        assertTrue(revive.isFinishing());
        GeizReviveActivity again = SoundBoard.open(GeizReviveActivity.class);
        again.findViewById(R.id.menu).performClick();
        assertEquals("MenuWatch2Activity", SoundBoard.next(again));
        assertTrue(again.isFinishing());

        // Quick taps, each before the sound that starts a loop ends, leave no loop; destroying releases the players.
        ActivityController<GeizReviveActivity> quick = Robolectric.buildActivity(GeizReviveActivity.class).setup();
        // b1 and b2 before the opening sound ends leave no loop after pass.
        SoundBoard.tap(quick.get(), R.id.b1, R.id.b2);
        board.pass();
        assertEquals("", board.loops());
        SoundBoard.tap(quick.get(), R.id.b3, R.id.b5);
        board.pass();
        // b3 then b5 leaves the final loop running after pass, while the taps below end with b2
        // and leave none.
        assertEquals("revive_final_loop", board.loops());
        SoundBoard.tap(quick.get(), R.id.b1, R.id.b2, R.id.b5, R.id.b1, R.id.b2);
        board.pass();
        assertEquals("", board.loops());
        quick.destroy();
        assertEquals("", board.held());
    }
}
