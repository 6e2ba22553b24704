package com.global.imac.global360.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Subscribes calls into a CompositeDisposable and reports (success, error message, result). */
public class DisposableUtils {

    public interface OnResult<T> {
        void result(boolean success, String errorMessage, T result);
    }

    /** A web call: runs on the io thread, reports on the main thread. */
    public static <T> void addDisposableSingleForAServiceWeb(CompositeDisposable disposable, Single<T> single, OnResult<T> onResult) {
        disposable.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResult.result(true, null, result),
                        error -> onResult.result(false, error.getMessage(), null)));
    }
}
