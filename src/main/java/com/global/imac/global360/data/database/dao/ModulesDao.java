/*
 * Room DAO over the module, session, role and vaccination tables. Every insert replaces any row
 * with the same primary key, so saving server data again updates it instead of failing; long
 * results are row ids. Every query returns all rows of one table and an empty list when it is
 * empty. The methods run on the calling thread, and Room by default throws when that is the main
 * thread, so Usuario360Repository wraps most of them in Singles.
 */
package com.global.imac.global360.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.global.imac.global360.data.database.dbmodels.modules.HistorialPesoTalla;
import com.global.imac.global360.data.database.dbmodels.modules.OtrasVacunas;
import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.dbmodels.modules.VacunacionResponse;
import com.global.imac.global360.data.database.dbmodels.modules.VacunasUser;
import com.global.imac.global360.data.database.dbmodels.modules.VideoAnalytics;
import com.global.imac.global360.data.model.dataclasses.responses.RoleResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.App360Response;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.BrigadistasResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Claro360Response;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.CondicionMedicaResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.EmpleadosResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.GovernmentAccountResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.Perfil360;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaMedicoResponse;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.TelemedicinaPacienteResponse;

import java.util.List;

/** The modules of the user's profile, the session, the roles and the vaccination profile. */
@Dao
public interface ModulesDao {
    /**
     * The insert overloads are picked by argument type at compile time; each writes one row into
     * its entity's table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Perfil360 perfil360);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(App360Response app360Response);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BrigadistasResponse brigadistasResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Claro360Response claro360Response);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CondicionMedicaResponse condicionMedicaResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EmpleadosResponse empleadosResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TelemedicinaMedicoResponse telemedicinaMedicoResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(TelemedicinaPacienteResponse telemedicinaPacienteResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VideoAnalytics videoAnalytics);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserSessionId userSessionId);

    /**
     * All stored sessions, one row per id360 because id360 is the key.
     */
    @Query("SELECT * FROM user_session_id")
    List<UserSessionId> getUserSessionIds();

    /**
     * Row ids come back in the order of the list given.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertGovernmentAccounts(List<GovernmentAccountResponse> accounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertRoles(RoleResponse... roles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertProps(RoleResponse.Props... props);

    /**
     * Unlike the other single inserts, this one returns no row id. Its three lists are ignored by
     * Room and need the three list inserts below.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VacunacionResponse vacunacionResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVacunas(List<VacunasUser> vacunas);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOtrasVacunas(List<OtrasVacunas> vacunas);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPesoTalla(List<HistorialPesoTalla> historial);

    /**
     * Usuario360Repository reads this to decide whether the user has a government profile.
     */
    @Query("SELECT * FROM cuentas_gobierno")
    List<GovernmentAccountResponse> getGovernmentAccounts();

    @Query("SELECT * FROM empleados")
    List<EmpleadosResponse> getEmpleados();

    @Query("SELECT * FROM video_analytics")
    List<VideoAnalytics> getVideoAnalytics();

    /**
     * Reads the same rows as getProfiles.
     */
    @Query("SELECT * FROM perfil360")
    List<Perfil360> getPerfiles();

    @Query("SELECT * FROM claro360")
    List<Claro360Response> getClaro360();

    @Query("SELECT * FROM roles")
    List<RoleResponse> getRoles();

    @Query("SELECT * FROM roles_props")
    List<RoleResponse.Props> getProps();

    /**
     * Reads the same rows as getPerfiles.
     */
    @Query("SELECT * FROM perfil360")
    List<Perfil360> getProfiles();
}
