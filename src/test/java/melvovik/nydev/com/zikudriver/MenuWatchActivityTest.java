/*
 * Checks that each watch in the Zio menu, along with decade, trinity and grandzio, plays its
 * capsule sound and opens its screen only once that sound ends.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuWatchActivityTest {

    @Test
    public void eachWatchPlaysItsCapsuleThenOpensItsZioScreen() {
        for (String[] watch : SoundBoard.WATCHES) {
            // Shares its watch list with the Geiz menu test; the screen name is the armor name
            // plus ZioActivity.
            check(watch[0], watch[1], watch[2] + "ZioActivity");
        }
        check("decade", "decadecapsule", "DecadeActivity");
        check("trinity", "trinitycapsule", "TrinityActivity");
        check("grandzio", "grandcapsule", "GrandZioActivity");
    }

    /**
     * Opens a fresh menu for each watch, since each check finishes the menu it used.
     */
    private static void check(String button, String capsule, String screen) {
        SoundBoard board = new SoundBoard();
        MenuWatchActivity menu = SoundBoard.open(MenuWatchActivity.class);
        assertEquals(button, capsule, board.press(menu, button));
        assertNull(button, SoundBoard.next(menu));
        board.pass();
        assertEquals(button, screen, SoundBoard.next(menu));
        assertTrue(button, menu.isFinishing());
    }
}
