package com.global.imac.global360.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs a Single off the main thread (database, web service or other blocking work), delivers its
 * outcome on the main thread and keeps the subscription in the given CompositeDisposable.
 */
public final class DisposableUtils {

    /** The outcome of a Single: success, the error's message when it failed, and its result. */
    public interface OnResultListener<T> {
        void onResult(boolean success, String errorMessage, T result);
    }

    private DisposableUtils() {
    }

    public static <T> void addDisposableSingleForAServiceWeb(CompositeDisposable disposable, Single<T> single,
                                                             OnResultListener<T> listener) {
        subscribe(disposable, single, listener);
    }

    public static <T> void addDisposableSingleInMainThreadForRoom(CompositeDisposable disposable, Single<T> single,
                                                                  OnResultListener<T> listener) {
        subscribe(disposable, single, listener);
    }

    public static <T> void addDisposableSingleInMainThreadGeneric(CompositeDisposable disposable, Single<T> single,
                                                                  OnResultListener<T> listener) {
        subscribe(disposable, single, listener);
    }

    /** Runs both Singles, joins their results with the zipper and delivers the joined result. */
    public static <A, B, R> void addDisposableSingleZipInMainThreadForRoom(CompositeDisposable disposable,
                                                                          Single<A> first, Single<B> second,
                                                                          BiFunction<A, B, R> zipper,
                                                                          OnResultListener<R> listener) {
        subscribe(disposable, Single.zip(first.subscribeOn(Schedulers.io()), second.subscribeOn(Schedulers.io()), zipper),
                listener);
    }

    private static <T> void subscribe(CompositeDisposable disposable, Single<T> single, OnResultListener<T> listener) {
        disposable.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> listener.onResult(true, null, result),
                        throwable -> {
                            Timber.e(throwable);
                            listener.onResult(false, throwable.getMessage() != null
                                    ? throwable.getMessage() : throwable.toString(), null);
                        }));
    }
}
