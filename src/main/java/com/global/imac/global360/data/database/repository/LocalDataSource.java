/*
 * Pairs a table's read and write functions and wraps each in a lazy Single. Nothing touches the
 * database until a Single is subscribed, each subscription runs the call again, and exceptions
 * from the functions become Single errors.
 */
package com.global.imac.global360.data.database.repository;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Single;

/** One table of the local database: its stored items, read and added as Singles. */
public class LocalDataSource<T> {

    private final Callable<List<T>> reader;
    private final Function<List<T>, List<Long>> writer;

    public LocalDataSource(Callable<List<T>> reader, Function<List<T>, List<Long>> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public Single<List<T>> getItems() {
        return Single.fromCallable(reader);
    }

    public Single<List<Long>> addItems(List<T> items) {
        // A null list is passed to the writer as an empty list, so the writer never sees null;
        // what the result holds then depends on the writer.
        return Single.fromCallable(() -> writer.apply(items == null ? Collections.emptyList() : items));
    }
}
