package com.global.imac.global360.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.global.imac.global360.data.database.dao.ModulesDao;
import com.global.imac.global360.data.database.dao.UsuariosAppDao;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;

/** The app's local database. */
@Database(entities = {UsuariosApp.class, RoleResponse.class, RoleResponse.Props.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UsuariosAppDao usuariosAppDao();

    public abstract ModulesDao modulesDao();
}
