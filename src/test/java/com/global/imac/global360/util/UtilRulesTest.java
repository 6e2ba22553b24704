/*
 * Pins down the behaviour of the static utility classes the screens depend on, one test per area.
 * The areas are strings and lists, number and date formatting, RxJava subscription helpers,
 * preferences, country detection, notification channels and deep-link arguments. Robolectric gives
 * context-bound helpers a real application, telephony shadow and main looper, and most assertions
 * are direct calls with literal inputs and expected outputs. The subscription test crosses threads
 * and has to pump the main looper until all three results arrive.
 */
package com.global.imac.global360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.global.imac.global360.R;
import com.global.imac.global360.data.model.dataclasses.OptionsDialog;
import com.global.imac.global360.ui.base.InternalDeepLink;
import com.global.imac.global360.ui.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The rules that the screens and view models rest on: texts, lists, dates, subscriptions, preferences, deep links. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void strings() throws Exception {
        // True only when the first value is non-blank and equals none of the excluded values after
        // it: "5" passes, "0" and "MX-BC" are excluded, and a single space counts as empty.
        assertTrue(StringsUtils.itIsNotEmptyNorIsIt("5", "0"));
        assertFalse(StringsUtils.itIsNotEmptyNorIsIt("0", "0"));
        assertFalse(StringsUtils.itIsNotEmptyNorIsIt("MX-BC", "0", "MX-BC"));
        assertFalse(StringsUtils.itIsNotEmptyNorIsIt(" ", "0"));
        // An empty string becomes "0"; getNotNullAndNotEmptyOf returns the first non-empty
        // argument, or null when there is none.
        assertEquals("0", StringsUtils.isNullThenZero(""));
        assertEquals("b", StringsUtils.getNotNullAndNotEmptyOf("", "b"));
        assertNull(StringsUtils.getNotNullAndNotEmptyOf("", (String) null));
        // The literal text null counts as empty, and two nulls compare equal while null and "a" do
        // not.
        assertTrue(StringsUtils.isEmptyOrContainsTextNull("null"));
        assertTrue(StringsUtils.equalsIgnoreCase(null, null));
        assertFalse(StringsUtils.equalsIgnoreCase(null, "a"));
        // Accents are reduced to base letters and punctuation is dropped; the file format is the
        // text after the last dot, lower-cased by cleanFileFormat.
        assertEquals("Jose Nunez", StringsUtils.cleanSpecials("José Núñez!"));
        assertEquals("jpg", StringsUtils.cleanFileFormat(StringsUtils.getFileFormat("foto.final.JPG")));
        // isNumber accepts a leading minus sign but not a decimal point.
        assertTrue(StringsUtils.isNumber("-12"));
        assertFalse(StringsUtils.isNumber("1.5"));
        // distinctByKey keeps the first element for each key, here the first character, so a2 is
        // dropped because a1 already claimed 'a'.
        assertEquals(Arrays.asList("a1", "b1"), Stream.of("a1", "a2", "b1")
                .filter(StringsUtils.distinctByKey(s -> s.charAt(0))).collect(Collectors.toList()));

        OptionsDialog first = new OptionsDialog("1", "uno");
        // checkArrayList returns the list's first element as the very same object, and for a null
        // list it still returns a non-null instance of the class given.
        assertSame(first, StringsUtils.checkArrayList(Arrays.asList(first, new OptionsDialog("2", "dos")), OptionsDialog.class));
        assertNotNull(StringsUtils.checkArrayList(null, ArrayList.class));
    }

    @Test
    public void listsAndNumbers() {
        List<String> list = Arrays.asList("a1", "b1", "a2");
        // The first and last matches are found in list order; a null list gives null instead of
        // throwing.
        assertEquals("a1", ListUtils.lookingForTheFirst(list, s -> s.startsWith("a")));
        assertEquals("a2", ListUtils.lookingForTheLast(list, s -> s.startsWith("a")));
        assertNull(ListUtils.lookingForTheFirst(null, s -> true));
        assertTrue(ListUtils.getListNoNull(null).isEmpty());
        // Unlike Arrays.asList, toArrayList returns a growable list, so add succeeds.
        List<String> grown = ListUtils.toArrayList("x");
        grown.add("y");
        assertEquals(2, grown.size());

        assertTrue(NumberUtil.isNumberFloat("9.5"));
        // Only a dot is accepted as the decimal separator.
        assertFalse(NumberUtil.isNumberFloat("9,5"));
        // formatDecimal rounds to the given number of decimals from either a double or its string,
        // so 85.456 becomes 85.46.
        assertEquals("85.46", NumberUtil.formatDecimal(85.456, 2).toString());
        assertEquals("85.46", NumberUtil.formatDecimal("85.456", 2).toString());
        // The ten-digit number passes and the nine-digit one fails.
        assertTrue(Constants.validateNumberForFlavor("6641234567"));
        assertFalse(Constants.validateNumberForFlavor("664123456"));
    }

    @Test
    public void dates() throws ParseException {
        // compareDates is true when the first timestamp is earlier than the second, even by one
        // second, and false when it is later.
        assertTrue(DateFormato.compareDates("2026-12-16 09:00:00", "2026-12-16 09:00:01"));
        assertFalse(DateFormato.compareDates("2026-12-16 09:00:00", "2026-12-15 23:59:59"));
        // A year-month-day date is rewritten as the day, the Spanish month name and the year;
        // input already in day/month/year form comes back unchanged.
        assertEquals("16 diciembre 2026", DateFormato.formatDateYearMonthDayToDayAndMonthYear("2026-12-16"));
        assertEquals("16/12/2026", DateFormato.formatDateYearMonthDayToDayAndMonthYear("16/12/2026"));
        // The current time is given as yyyy-MM-dd HH:mm:ss.
        assertTrue(DateFormato.getDateTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void subscriptionsRunOffTheMainThreadAndAnswerOnIt() throws InterruptedException {
        CompositeDisposable disposable = new CompositeDisposable();
        AtomicReference<Thread> workThread = new AtomicReference<>();
        List<Object> results = new ArrayList<>();
        // The Room variant runs the callable on a background thread and calls back on the main
        // looper with success true, no error and the value.
        DisposableUtils.addDisposableSingleInMainThreadForRoom(disposable, Single.fromCallable(() -> {
            workThread.set(Thread.currentThread());
            return 7;
        }), (success, error, result) -> results.add(success + " " + error + " " + result + " " + (Looper.myLooper() == Looper.getMainLooper())));
        // A failing web Single reaches the callback with success false, the exception's message as
        // the error and a null result.
        DisposableUtils.addDisposableSingleForAServiceWeb(disposable, Single.<String>error(new IOException("sin red")),
                (success, error, result) -> results.add(success + " " + error + " " + result));
        // The zip variant combines both results with the given function, so 2 and 3 give 5.
        DisposableUtils.addDisposableSingleZipInMainThreadForRoom(disposable, Single.just(2L), Single.just(3L), Long::sum,
                (success, error, result) -> results.add(success + " " + result));
        // Polls up to 500 times, 10 ms apart, idling the main looper so callbacks posted back from
        // worker threads run.
        for (int i = 0; i < 500 && results.size() < 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(results.toString(), results.containsAll(Arrays.asList("true null 7 true", "false sin red null", "true 5")));
        assertNotSame(Looper.getMainLooper().getThread(), workThread.get());
        // Each helper adds its subscription to the composite, giving three.
        assertEquals(3, disposable.size());
    }

    @Test
    public void preferencesRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        // An id saved through PreferencesChatManager is read back through PreferencesManager, so
        // both classes share the stored value.
        PreferencesChatManager.saveId360("360-7");
        assertEquals("360-7", PreferencesManager.getId360(context));
        assertFalse(PreferencesManager.getShowOnBoardingSinaloa(context));
        PreferencesManager.saveShowOnBoardingSinaloa(context, true);
        assertTrue(PreferencesManager.getShowOnBoardingSinaloa(context));
        // clearPreferences removes the id and returns the onboarding flag to its false default.
        PreferencesManager.clearPreferences(context);
        assertNull(PreferencesManager.getId360(context));
        assertFalse(PreferencesManager.getShowOnBoardingSinaloa(context));

        ConfigurationProfileUtils.initialization("360-8");
        assertEquals("360-8", ConfigurationProfileUtils.getInstance().getId360());
    }

    @Test
    public void countryAndNotificationChannel() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any network country is set, the country reported is MEXICO.
        assertEquals(CountryUtils.COUNTRY.MEXICO, CountryUtils.getInstance().getCountry());
        // Setting the network country ISO to gt makes the helpers report Guatemala, with GTM as
        // its three-letter code.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("gt");
        assertTrue(CountryUtils.isGuatemala());
        assertEquals("GTM", CountryUtils.getInstance().getCountry().getCodeCountry3());

        // Creating the notification also registers the 360_UPDATES channel with
        // NotificationManager, and the second text of the data becomes the title.
        Notification notification = NotificationExpress.CreaNotificacion(context, "360_UPDATES",
                new NotificationExpress.NotificationData("Disponible", "Hay una nueva versión de la app 360", "Mejoras", null, null), true);
        assertEquals("360_UPDATES", notification.getChannelId());
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("360_UPDATES"));
        assertEquals("Hay una nueva versión de la app 360", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void deepLinkArgumentsReachTheDestination() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The builder turns the route name and arguments into a deep link; the integer 3 arrives
        // as the string "3", and the ampersand is kept inside the value instead of splitting the
        // arguments.
        navController.navigate(InternalDeepLink.DeepLinkArgs.Builder().setNameNavigation("myapp://branchDetailsFragment")
                .setArg("idBranch", 3).setArg("nameBranch", "Centro & Sur").build());
        ShadowLooper.idleMainLooper();
        // getBackStackEntry throws if branchDetailsFragment is not on the back stack, so this line
        // also checks that the link reached it.
        Bundle args = navController.getBackStackEntry(R.id.branchDetailsFragment).getArguments();
        assertEquals("3", args.getString("idBranch"));
        assertEquals("Centro & Sur", args.getString("nameBranch"));
    }
}
