/*
 * Drives the app for Robolectric tests of home: the constructor launches MainActivity to resumed
 * and keeps its NavController, and loggedIn() types the seeded credentials on the login screen and
 * waits until HomeHostFragment is the current destination with a view. The other helpers read the
 * fragment the nav host is showing, find fragments or views by type, and open screens from home.
 * Waits go through waitFor, which idles the main looper between checks so that posted navigation
 * and network callbacks run on the test thread.
 */
package com.global.imac.global360.ui.feature.home;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.global.imac.global360.R;
import com.global.imac.global360.ui.feature.MainActivity;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.util.Constants;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The app started from its launcher and logged in as the seeded user, as its users reach home. */
final class HomeScreen {
    final MainActivity activity;
    final NavController nav;

    HomeScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Logs in as the seeded user, whose profile counts as loaded incomplete (no reminder). */
    static HomeScreen loggedIn() {
        // The flag is static and is set before the activity is built, so it is already in place
        // when the app starts; nothing here sets it back.
        Constants.CARGO_PERFIL_DATA_INCOMPLETA = true;
        HomeScreen screen = new HomeScreen();
        View login = screen.current().requireView();
        ((EditText) login.findViewById(R.id.etUsuario)).setText("maria.lopez@global360.mx");
        ((EditText) login.findViewById(R.id.etContrasena)).setText("Clave.2024");
        // The login answer arrives asynchronously, so the click alone does not reach home;
        // waitForHome polls until it does.
        login.findViewById(R.id.btnLogin).performClick();
        screen.waitForHome();
        return screen;
    }

    void waitForHome() {
        waitFor(() -> current() instanceof HomeHostFragment && current().getView() != null);
    }

    /** Back from the screen that home opened. */
    void back() {
        nav.popBackStack();
        waitForHome();
    }

    static void waitFor(BooleanSupplier condition) {
        // Runs at most 1500 rounds, each idling the looper and then sleeping 10 ms while the
        // condition is still false. A condition that never holds fails the assert below after
        // roughly 15 s of sleeping instead of hanging.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination the NavController is showing; it can
        // be null before the first destination is set.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Shows the account's pages, as the account dialog does. */
    void account(String account) {
        // Calls the home fragment's handler directly instead of tapping the dialog, then idles
        // once so the navigation it posts runs. home() throws ClassCastException if home is not
        // the current destination.
        home().onClickItem(account);
        ShadowLooper.idleMainLooper();
    }

    HomeHostFragment home() {
        return (HomeHostFragment) current();
    }

    int destination() {
        return nav.getCurrentDestination().getId();
    }

    <T extends Fragment> T shown(Class<T> type) {
        waitFor(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /** The first fragment of the type, among these and their children. */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            // Only added fragments are asked for their children, because a fragment that is not
            // attached has no child manager to ask. A matching fragment without a view is passed
            // over, while its children are still searched.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The view model that the destinations of the root graph share. */
    <T extends ViewModel> T graphViewModel(Class<T> type) {
        // Scoping the provider to the back stack entry of the graph R.id.navigation, with the
        // app's own factory, returns the same instance the graph's destinations receive; the graph
        // must be on the back stack.
        return new ViewModelProvider(nav.getViewModelStoreOwner(R.id.navigation),
                Application360.getApplication360().getAppComponent().viewModelFactory()).get(type);
    }

    <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void pressPositive() {
        // The first idle lets the dialog finish showing before it is fetched; the second runs what
        // the click posts.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
