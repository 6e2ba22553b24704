// Stand-in for ChoiceSDK's MobileServicesDetector (at.bluesource.choicesdk, core), which no
// registry serves. This build ships Google's services only (play-services), so they are the ones
// it reports.
package at.bluesource.choicesdk.core;

public class MobileServicesDetector {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public MobileService getAvailableMobileService() {
            return MobileService.GMS;
        }
    }
}
