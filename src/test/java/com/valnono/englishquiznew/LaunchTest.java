/*
 * Starts the app the way a launcher does. It asks the package manager for the package's launch
 * intent, loads the activity class named there and builds it with that intent. It then checks the
 * labels of the four menu buttons and that the app's database file has been copied under the files
 * directory. Because the class comes from the manifest, the test follows whichever activity is
 * declared as the launcher.
 */
package com.valnono.englishquiznew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Starts the app as a device's launcher would: the activity the manifest names for MAIN/LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsMenuAndCopiesDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("Grammar", ((Button) menu.findViewById(R.id.option1)).getText().toString());
        assertEquals("Vocabulary", ((Button) menu.findViewById(R.id.option2)).getText().toString());
        assertEquals("Idioms", ((Button) menu.findViewById(R.id.option3)).getText().toString());
        assertEquals("All categories", ((Button) menu.findViewById(R.id.option4)).getText().toString());
        // The copy is expected under getFilesDir()/databases, named by the app_db string.
        assertTrue(new File(context.getFilesDir(), "databases/" + context.getString(R.string.app_db)).isFile());
    }
}
