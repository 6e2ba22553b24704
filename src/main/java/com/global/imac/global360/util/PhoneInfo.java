/*
 * Static helpers that read device and network facts from Android system services and build
 * identifiers for the app. The synchronous methods each query one system service or Build field,
 * and return "N/A" or 0 where the code checks for a missing permission, service or network. The
 * advertising-id methods wrap the Google and Huawei lookups in Singles that emit an empty string
 * on failure, then zip both results into one value. getFirebaseToken turns the messaging service's
 * token stream into a Single that delivers the first token.
 */
package com.global.imac.global360.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import at.bluesource.choicesdk.messaging.factory.MessagingRepositoryFactory;

import com.global.imac.global360.ui.feature.app.Application360;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.vavr.control.Try;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

import timber.log.Timber;

public class PhoneInfo {

  private static final String TAG = "PhoneInfo";


    /**
     * Returns the line-1 phone number in place of an IMEI, and only on API 29 or higher with
     * READ_PHONE_STATE granted. Below API 29 the value stays "N/A", as it does for a missing
     * service, a blank number or a SecurityException from getLine1Number.
     */
    public static String getIMEI(Context context) {
        Timber.tag(TAG).d("Buscando IMEI...");
        int pedirPermiso = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if(pedirPermiso != PackageManager.PERMISSION_GRANTED){
            Timber.tag(TAG).d("Permiso de READ_PHONE no otorgado");
            return "N/A";
        }
        String imei="N/A";
        if( Build.VERSION.SDK_INT >= 29 ) {//android 10
            Timber.tag(TAG).d("Android SDK > 10, se buscara el numero telefonico como alternativa al IMEI");
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if(telephonyManager!=null){
                try {
                    imei=telephonyManager.getLine1Number();
                    if(imei == null || imei.trim().isEmpty()){
                        imei="N/A";
                    }
                }catch (SecurityException error){
                    error.printStackTrace();
                    imei="N/A";
                }
            }
        }
        return imei;
    }

    public static String getOS(){
        return "Android API " + Build.VERSION.SDK_INT;
    }

    /**
     * Avoids repeating the brand when the model already begins with it, compared
     * case-insensitively: manufacturer "acme" with model "Acme X1" gives "Acme X1", while "acme"
     * with "Z5" gives "Acme Z5".
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * The operator name is returned as the service reports it, which may be empty when no network
     * is registered; "N/A" appears only when the service itself is absent.
     */
    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getNetworkOperatorName();
        } else {
            return "N/A";
        }
    }

    public static int getMobileNetworkSpeed(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Downstream bandwidth of the active network, in kbps; 0 with no active network.
        return  networkCapabilities == null ? 0 : networkCapabilities.getLinkDownstreamBandwidthKbps();
    }

    public static int getWifiLevel(@NonNull Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Maps the current Wi-Fi RSSI onto five buckets, so the result runs from 0 (weakest) to 4
        // (strongest).
        return WifiManager.calculateSignalLevel(wm.getConnectionInfo().getRssi(), 5);
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged, so "acme" becomes "Acme".
     * Null or empty input gives an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * A new random UUID is drawn on each call, so repeated calls with the same id360 give
     * different ids: "abc" gives "abc:" followed by a fresh UUID.
     */
    public static String generateDeviceId(String id360) {
        String uuid = UUID.randomUUID().toString();
        return id360 + ":" + uuid;
    }

    /**
     * No scheduler is set, so the lookup runs synchronously on whatever thread subscribes. Any
     * throwable is logged and replaced by an empty string, so this Single succeeds instead of
     * signalling an error.
     */
    private static Single<String>  getAdsIdGoogle(){
        return  Single.create(emitter -> emitter.onSuccess(
                Try.of(()-> AdvertisingIdClient.getAdvertisingIdInfo(
                        Application360.getContext()).getId())
                        .onFailure(throwable -> {
                            Timber.e("getAdsIdGoogle> error get id google : " +
                                    throwable.getMessage());
                        }).getOrElse("")));
    }

    /**
     * Uses the same pattern with the Huawei identifier client; failures also become an empty
     * string.
     */
    private static Single<String>  getAdsIdHuawei(){
        return  Single.create(emitter -> emitter.onSuccess(
                Try.of(()-> com.huawei.hms.ads.identifier.AdvertisingIdClient.
                        getAdvertisingIdInfo(Application360.getContext()).getId())
                        .onFailure(throwable -> {
                            Timber.e("getAdsIdHuawei> error get id huawei : " +
                                    throwable.getMessage());
                        }).getOrElse("")));
    }

    /**
     * zip subscribes to both lookups and waits for both values before the helper picks the result,
     * so the slower lookup sets the delay.
     */
    public static Single<String> getIdAds(){
       return Single.zip(
               getAdsIdGoogle(),getAdsIdHuawei(),
               (idGoogle,idHuawei)-> {
                   return StringsUtils.getNotNullAndNotEmptyOf(idGoogle,idHuawei);
               }
       );
    }

    public static Single<String> getIdAdsWithNameApp(){
        return Single.zip(
                getAdsIdGoogle(),getAdsIdHuawei(),
                (idGoogle,idHuawei)-> {
                    // Try covers both the helper and the concat, so if either throws, for example
                    // on a null result, getOrNull gives null instead of a suffixed id.
                    return Try.of(()->
                            StringsUtils.getNotNullAndNotEmptyOf(idGoogle,idHuawei)
                                    .concat(":Bajacalifornia360_release"))
                            .getOrNull();
                }
        );
    }

    public static Single<String> getFirebaseToken(){
        // The CompositeDisposable is handed to the emitter, so disposing the Single also disposes
        // the inner token subscription.
        return Single.create(emitter -> {
            CompositeDisposable disposable = new CompositeDisposable();
            emitter.setDisposable(disposable);
            disposable.add(MessagingRepositoryFactory.Companion.getMessagingService()
                    .getNewTokenObservable()
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(@NotNull String s) {
                            Timber.d("getFirebaseToken> getMessagingService -> " + s);
                            // Only the first token is delivered. The observer then disposes
                            // itself, so later tokens are not forwarded to the finished emitter.
                            emitter.onSuccess(s);
                            dispose();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            emitter.onError(e);
                            dispose();
                        }

                        // A completion without any token emits nothing, so the Single stays
                        // pending.
                        @Override
                        public void onComplete() {

                        }
                    }));
        });
    }

}
