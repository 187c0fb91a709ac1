/*
 * Opens every activity declared in the manifest except the hub, presses back on each, and requires
 * that none of them start finishing.
 */
package melvovik.nydev.com.zikudriver;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backDoesNothingOnEveryScreenButTheHub() throws Exception {
        new SoundBoard(); // lets the screens create their players
        Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES lists each declared activity, so a new screen is checked without any
        // change to this test.
        ActivityInfo[] screens = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : screens) {
            // The hub is the only screen where back is not checked.
            if (info.name.endsWith(".Main4Activity")) {
                continue;
            }
            Activity screen = SoundBoard.open(Class.forName(info.name).asSubclass(Activity.class));
            screen.onBackPressed();
            assertFalse(info.name, screen.isFinishing());
        }
    }
}
