package com.global.imac.global360.data.database.repository;

import com.global.imac.global360.data.database.AppDatabase;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;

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

    public Single<List<Long>> insertRoles(RoleResponse... roles) {
        return Single.fromCallable(() -> database.modulesDao().insertRoles(roles));
    }

    public Single<List<Long>> insertProps(RoleResponse.Props... props) {
        return Single.fromCallable(() -> database.modulesDao().insertProps(props));
    }

    public Single<List<RoleResponse>> getRoles() {
        return Single.fromCallable(() -> database.modulesDao().getRoles());
    }

    public Single<List<RoleResponse.Props>> getProps() {
        return Single.fromCallable(() -> database.modulesDao().getProps());
    }
}
