/*
 * Checks the PhoneInfo helpers that gather device facts and ids, with Robolectric shadows
 * supplying the telephony, build, connectivity and package-manager values they read. deviceFacts
 * covers the carrier, phone number, OS, manufacturer and link speed. deviceIds covers random
 * device ids and the advertising id, which this test gets only after installing a particular
 * package.
 */
package com.global.imac.global360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** B12: the device facts and ids that the device registry is sent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceFacts() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Telcel");
        shadowOf(telephony).setLine1Number("6641234567");
        assertEquals("Telcel", PhoneInfo.getCarrier(app));
        // Without READ_PHONE_STATE the result is the fixed text N/A; once it is granted, the same
        // call returns the line number set above.
        assertEquals("N/A", PhoneInfo.getIMEI(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("6641234567", PhoneInfo.getIMEI(app));

        assertEquals("Android API 35", PhoneInfo.getOS());
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-A515F");
        // The manufacturer is capitalized and put before the model; when the model already starts
        // with it, it is not repeated.
        assertEquals("Samsung SM-A515F", PhoneInfo.getManufacturer());
        ShadowBuild.setModel("samsung Galaxy");
        assertEquals("Samsung Galaxy", PhoneInfo.getManufacturer());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Link speed is the active network's downstream bandwidth in kbps, returned unchanged.
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(20_000);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        assertEquals(20_000, PhoneInfo.getMobileNetworkSpeed(app));
        // With no default network and no active network info, the speed falls back to 0.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, PhoneInfo.getMobileNetworkSpeed(app));
    }

    @Test
    public void deviceIds() {
        String first = PhoneInfo.generateDeviceId("360");
        // A device id is the given prefix, a colon and 36 hex digits and dashes shaped like a
        // UUID, and two calls give different ids.
        assertTrue(first.matches("360:[0-9a-f-]{36}"));
        assertNotEquals(first, PhoneInfo.generateDeviceId("360"));

        // No advertising id on the phone: no id, so the caller makes one with generateDeviceId.
        PhoneInfo.getIdAdsWithNameApp().test().assertError(NullPointerException.class);

        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        // Installing this package into the shadow package manager lets getIdAds produce an id;
        // getIdAdsWithNameApp then returns that id followed by a colon and a fixed app name.
        shadowOf(app.getPackageManager()).installPackage(hmsCore);
        String idAds = PhoneInfo.getIdAds().blockingGet();
        assertEquals(idAds + ":Bajacalifornia360_release", PhoneInfo.getIdAdsWithNameApp().blockingGet());
    }
}
