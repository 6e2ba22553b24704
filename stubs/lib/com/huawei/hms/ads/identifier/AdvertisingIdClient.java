// Stand-in for Huawei's ads identifier (com.huawei.hms.ads.identifier), which no registry serves.
// Like the real client it needs Huawei Mobile Services (HMS Core, package com.huawei.hwid) on the
// phone and fails without them; with them it gives one advertising id for this run of the app.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

    private static final String HMS_CORE = "com.huawei.hwid";
    private static final String ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Huawei Mobile Services are not installed", e);
        }
        return new Info(ID);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
