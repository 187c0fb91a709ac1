/*
 * Checks that each watch in the Geiz menu plays its capsule sound and opens the matching Geiz
 * screen only after that sound ends, and that revive opens its screen at once.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuWatch2ActivityTest {

    @Test
    public void eachWatchPlaysItsCapsuleThenOpensItsGeizScreen() {
        for (String[] watch : SoundBoard.WATCHES) {
            SoundBoard board = new SoundBoard();
            MenuWatch2Activity menu = SoundBoard.open(MenuWatch2Activity.class);
            // The button is found by its id name, watch[0], and must start watch[1]'s capsule
            // sound; for example, w starts double_capsule.
            assertEquals(watch[0], watch[1], board.press(menu, watch[0]));
            // No screen opens while the capsule sound still plays.
            assertNull(watch[0], SoundBoard.next(menu));
            board.pass();
            // Ending the sound opens the screen, so w leads to DoubleGeizActivity, and the menu
            // finishes.
            assertEquals(watch[0], watch[2] + "GeizActivity", SoundBoard.next(menu));
            assertTrue(watch[0], menu.isFinishing());
        }
    }

    @Test
    public void reviveOpensTheReviveScreenAtOnce() {
        SoundBoard board = new SoundBoard();
        MenuWatch2Activity menu = SoundBoard.open(MenuWatch2Activity.class);
        // revive starts no sound.
        assertEquals("", board.press(menu, R.id.revive));
        assertEquals("GeizReviveActivity", SoundBoard.next(menu));
        assertTrue(menu.isFinishing());
    }
}
