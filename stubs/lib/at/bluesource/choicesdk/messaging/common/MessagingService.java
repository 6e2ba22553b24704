// Stand-in for ChoiceSDK's messaging service (at.bluesource.choicesdk, messaging), which no
// registry serves: push messaging is a host service, so this one only hands out the installation's
// token.
package at.bluesource.choicesdk.messaging.common;

import java.util.UUID;

import io.reactivex.rxjava3.core.Observable;

public class MessagingService {

    /** One token for this run of the app, as a push service gives one per installation. */
    private static final String TOKEN = UUID.randomUUID().toString();

    /** Emits the current push token. */
    public Observable<String> getNewTokenObservable() {
        return Observable.just(TOKEN);
    }
}
