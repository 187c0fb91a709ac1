/*
 * Checks that the app's launcher activity is the hub and that its three buttons open the belt, the
 * Geiz watch menu and the Zio2 capsule screen.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {

    @Test
    public void theLauncherIsTheHub() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this fails if another
        // activity holds that entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main4Activity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void hubButtonsOpenTheBeltTheGeizMenuAndZio2() {
        Main4Activity hub = SoundBoard.open(Main4Activity.class);
        hub.findViewById(R.id.b1).performClick();
        assertEquals("Main3Activity", SoundBoard.next(hub));
        hub.findViewById(R.id.b2).performClick();
        assertEquals("MenuWatch2Activity", SoundBoard.next(hub));
        hub.findViewById(R.id.b3).performClick();
        assertEquals("Zio2CapsuleActivity", SoundBoard.next(hub));
    }
}
