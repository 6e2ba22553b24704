package com.global.imac.global360.work;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** Binds each worker's factory into the map that AppWorkerFactory looks up. */
@Module
public abstract class WorkerModule {
    @Binds
    @IntoMap
    @ClassKey(UpdatesWorker.class)
    abstract ChildWorkerFactory bindUpdatesWorker(UpdatesWorker.Factory factory);
}
