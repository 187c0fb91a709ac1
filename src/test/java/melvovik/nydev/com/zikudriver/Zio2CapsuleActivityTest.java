/*
 * Presses b1 on the capsule screen again and again, checking the sound and image each time. The
 * first three presses return sounds and switch to the slide image and then the split image. The
 * fourth press returns an empty result and starts Zio2BeltActivity. A fifth press also returns an
 * empty result and starts nothing.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Zio2CapsuleActivityTest {

    @Test
    public void fourPressesOpenTheCapsuleThenTheBelt() {
        SoundBoard board = new SoundBoard();
        Zio2CapsuleActivity capsule = SoundBoard.open(Zio2CapsuleActivity.class);
        assertEquals("zio2capsuleclick", board.press(capsule, R.id.b1));
        assertEquals("capsuleclick", board.press(capsule, R.id.b1));
        assertEquals(R.drawable.zio2_capsule_slide, SoundBoard.image(capsule));
        assertEquals("zio2split", board.press(capsule, R.id.b1));
        assertEquals(R.drawable.zio2_spilt_capsule, SoundBoard.image(capsule));
        // Showing the split image does not yet open the belt; the press that follows does.
        assertNull(SoundBoard.next(capsule));
        assertEquals("", board.press(capsule, R.id.b1));
        assertEquals("Zio2BeltActivity", SoundBoard.next(capsule));
        assertEquals("", board.press(capsule, R.id.b1));
        assertNull(SoundBoard.next(capsule));
    }
}
