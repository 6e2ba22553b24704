/*
 * Room DAO for the stored app user. It reads all rows, replaces by id360 and wipes the table. It
 * also reads or updates the device-registry fields of one user, found by id360.
 */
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

    /**
     * Only the row with a matching id360 changes, and no match leaves the table unchanged. The
     * module id is stored in the deviceId column.
     */
    @Query("UPDATE usuarios_app SET deviceId = :idModulo, active = :activo, projectId = :projectId WHERE id360 = :id360")
    void updateDevice(String id360, String idModulo, String activo, String projectId);

    /**
     * Returns null when no row has that id360.
     */
    @Query("SELECT deviceId FROM usuarios_app WHERE id360 = :id360")
    String getDeviceIdById360(String id360);
}
