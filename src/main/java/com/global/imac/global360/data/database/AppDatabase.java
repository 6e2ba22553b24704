package com.global.imac.global360.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.global.imac.global360.data.database.dao.UsuariosAppDao;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;

/** The app's local database. */
@Database(entities = {UsuariosApp.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UsuariosAppDao usuariosAppDao();
}
