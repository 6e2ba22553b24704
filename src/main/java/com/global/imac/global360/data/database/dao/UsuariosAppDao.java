package com.global.imac.global360.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

@Dao
public interface UsuariosAppDao {
    @Query("SELECT * FROM usuarios_app")
    List<UsuariosApp> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UsuariosApp usuariosApp);

    @Query("DELETE FROM usuarios_app")
    void deleteAll();
}
