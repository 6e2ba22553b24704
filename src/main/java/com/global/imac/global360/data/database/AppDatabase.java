/*
 * Declares the Room database: each listed entity class becomes a table, and Room's generated
 * subclass implements the three abstract accessors that hand out the DAOs over those tables. The
 * tables cover the stored app user, the session, the profile modules, roles and their props, the
 * vaccination profile with its three histories, and the contacts. The schema is at version 1 and
 * is not exported to a file. With Room, any change to these entities needs a higher version and a
 * migration, or opening an existing database fails.
 */
package com.global.imac.global360.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.global.imac.global360.data.database.dao.ContactsDao;
import com.global.imac.global360.data.database.dao.ModulesDao;
import com.global.imac.global360.data.database.dao.UsuariosAppDao;
import com.global.imac.global360.data.database.dbmodels.communication.ContactsUser;
import com.global.imac.global360.data.database.dbmodels.modules.HistorialPesoTalla;
import com.global.imac.global360.data.database.dbmodels.modules.OtrasVacunas;
import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.dbmodels.modules.UsuariosApp;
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

/** The app's local database. */
@Database(entities = {UsuariosApp.class,
        UserSessionId.class, Perfil360.class, App360Response.class, BrigadistasResponse.class, Claro360Response.class,
        CondicionMedicaResponse.class, EmpleadosResponse.class, TelemedicinaMedicoResponse.class,
        TelemedicinaPacienteResponse.class, VideoAnalytics.class, GovernmentAccountResponse.class, RoleResponse.class,
        RoleResponse.Props.class, VacunacionResponse.class, VacunasUser.class, OtrasVacunas.class, HistorialPesoTalla.class, ContactsUser.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // DAO for the stored app-user rows and their device-registry fields.
    public abstract UsuariosAppDao usuariosAppDao();

    // DAO for the session, profile modules, roles and props, government accounts and the
    // vaccination tables.
    public abstract ModulesDao modulesDao();

    // DAO for the stored directory contacts.
    public abstract ContactsDao contactsDao();
}
