// Stand-in for ChoiceSDK's MessagingRepositoryFactory (at.bluesource.choicesdk, messaging), which
// no registry serves: it hands out the stand-in messaging service.
package at.bluesource.choicesdk.messaging.factory;

import at.bluesource.choicesdk.messaging.common.MessagingService;

public class MessagingRepositoryFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final MessagingService SERVICE = new MessagingService();

        private Companion() {
        }

        public MessagingService getMessagingService() {
            return SERVICE;
        }
    }
}
