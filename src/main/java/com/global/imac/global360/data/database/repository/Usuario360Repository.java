package com.global.imac.global360.data.database.repository;

import com.global.imac.global360.data.database.AppDatabase;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The local data of the signed-in user, over the Room database. */
public class Usuario360Repository {

    private final AppDatabase database;

    public Usuario360Repository(AppDatabase database) {
        this.database = database;
    }

    public Single<List<UsuariosApp>> getUsuariosApp() {
        return Single.fromCallable(() -> database.usuariosAppDao().getAll());
    }

    public Single<Long> insertUsuarioApp(UsuariosApp usuariosApp) {
        return Single.fromCallable(() -> database.usuariosAppDao().insert(usuariosApp));
    }

    public void clearDb() {
        database.clearAllTables();
    }
}
