/*
 * Starts MainActivity under Robolectric and checks two things. The application object Robolectric
 * created must be the one Application360 exposes statically. The navigation controller behind
 * nav_host_fragment must sit on the login destination right after setup.
 */
package com.global.imac.global360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.navigation.Navigation;

import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the app starts on its launcher activity and shows the graph's first destination. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnLogin() {
        // setup drives the activity through create, start and resume, so the navigation graph is
        // inflated before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), Application360.getApplication360());
        assertEquals(R.id.navigation_login, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
