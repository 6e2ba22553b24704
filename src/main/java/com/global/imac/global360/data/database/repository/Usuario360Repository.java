/*
 * Wraps the Room DAOs for the signed-in user's data. Most methods return a Single built with
 * fromCallable. The query then runs on whichever scheduler the caller subscribes on, once per
 * subscription, and DAO exceptions become errors. clearDb, updateDevice and the vaccination
 * inserts run at once on the calling thread. Three accessors hand out LocalDataSource objects
 * pairing a table's read with its write. getProfileInformation and getClaro360Information turn
 * stored module rows into the domain objects the screens use.
 */
package com.global.imac.global360.data.database.repository;

import com.global.imac.global360.data.database.AppDatabase;
import com.global.imac.global360.data.database.dbmodels.modules.HistorialPesoTalla;
import com.global.imac.global360.data.database.dbmodels.modules.OtrasVacunas;
import com.global.imac.global360.data.database.dbmodels.modules.UserSessionId;
import com.global.imac.global360.data.database.dbmodels.communication.ContactsUser;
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
import com.global.imac.global360.domain.model.usermodules.Claro360Information;
import com.global.imac.global360.domain.model.usermodules.ProfileInformation;

import java.util.List;
import java.util.stream.Collectors;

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

    /**
     * Empties every table but keeps the schema. Room refuses this call on the main thread.
     */
    public void clearDb() {
        database.clearAllTables();
    }

    /** The stored user; fails when none is stored. */
    public Single<UsuariosApp> getUserApp() {
        // An empty table makes get(0) throw inside the callable, which arrives as onError. With
        // several rows, the first row the query returns wins.
        return Single.fromCallable(() -> database.usuariosAppDao().getAll().get(0));
    }

    public Single<Long> insertProfile360(Perfil360 perfil360) {
        return Single.fromCallable(() -> database.modulesDao().insert(perfil360));
    }

    public Single<Long> insertApp360Module(App360Response app360Response) {
        return Single.fromCallable(() -> database.modulesDao().insert(app360Response));
    }

    public Single<Long> insertBrigadistas(BrigadistasResponse brigadistasResponse) {
        return Single.fromCallable(() -> database.modulesDao().insert(brigadistasResponse));
    }

    public Single<Long> insertClaro360Module(Claro360Response claro360Response) {
        return Single.fromCallable(() -> database.modulesDao().insert(claro360Response));
    }

    public Single<Long> insertHealthCondition(CondicionMedicaResponse condicionMedicaResponse) {
        return Single.fromCallable(() -> database.modulesDao().insert(condicionMedicaResponse));
    }

    public Single<Long> insertWorkModule(EmpleadosResponse empleadosResponse) {
        return Single.fromCallable(() -> database.modulesDao().insert(empleadosResponse));
    }

    public Single<Long> insertDoctorProfile(TelemedicinaMedicoResponse telemedicinaMedicoResponse) {
        return Single.fromCallable(() -> database.modulesDao().insert(telemedicinaMedicoResponse));
    }

    public Single<Long> insertPatient(TelemedicinaPacienteResponse telemedicinaPacienteResponse) {
        return Single.fromCallable(() -> database.modulesDao().insert(telemedicinaPacienteResponse));
    }

    public Single<Long> insertVideoAnalytics(VideoAnalytics videoAnalytics) {
        return Single.fromCallable(() -> database.modulesDao().insert(videoAnalytics));
    }

    public LocalDataSource<GovernmentAccountResponse> getLocalGovernmentAccount() {
        // Both method references bind to the DAO returned now; the DAO's list insert takes the
        // whole list in one call.
        return new LocalDataSource<>(database.modulesDao()::getGovernmentAccounts, database.modulesDao()::insertGovernmentAccounts);
    }

    public LocalDataSource<EmpleadosResponse> getLocalWorkData() {
        return new LocalDataSource<>(database.modulesDao()::getEmpleados,
                items -> items.stream().map(database.modulesDao()::insert).collect(Collectors.toList()));
    }

    public LocalDataSource<VideoAnalytics> getLocalVideoAnalyticsData() {
        // Same row-by-row write as the work data, using the video-analytics insert overload.
        return new LocalDataSource<>(database.modulesDao()::getVideoAnalytics,
                items -> items.stream().map(database.modulesDao()::insert).collect(Collectors.toList()));
    }

    public Single<Long> insertUserSessionId(UserSessionId userSessionId) {
        return Single.fromCallable(() -> database.modulesDao().insert(userSessionId));
    }

    public Single<List<UserSessionId>> getUserSessionIds() {
        return Single.fromCallable(() -> database.modulesDao().getUserSessionIds());
    }

    public Single<List<Long>> insertRoles(RoleResponse... roles) {
        return Single.fromCallable(() -> database.modulesDao().insertRoles(roles));
    }

    public Single<List<Long>> insertProps(RoleResponse.Props... props) {
        return Single.fromCallable(() -> database.modulesDao().insertProps(props));
    }

    /** Stores this device's module id and state in the device registry for the user. */
    public void updateDevice(String id360, String idModulo, String activo, String projectId) {
        // Runs on the calling thread; if no row has the id360, nothing changes.
        database.usuariosAppDao().updateDevice(id360, idModulo, activo, projectId);
    }

    public Single<String> getDeviceIdById360(String id360) {
        // When no row matches or deviceId is null, the DAO returns null, and RxJava turns a null
        // from the callable into an error instead of a value.
        return Single.fromCallable(() -> database.usuariosAppDao().getDeviceIdById360(id360));
    }

    public void insertVacunacionResponse(VacunacionResponse vacunacionResponse) {
        // Only the id360 row is stored here; the three lists must be saved with the three history
        // methods.
        database.modulesDao().insert(vacunacionResponse);
    }

    public void insertHistorialVacunas(List<VacunasUser> vacunas) {
        database.modulesDao().insertVacunas(vacunas);
    }

    public void insertHistorialOtrasVacunas(List<OtrasVacunas> vacunas) {
        database.modulesDao().insertOtrasVacunas(vacunas);
    }

    public void insertHistorialPesoTalla(List<HistorialPesoTalla> historial) {
        database.modulesDao().insertPesoTalla(historial);
    }

    public Single<Integer> truncateTableContacts() {
        // Emits the number of deleted rows. Calling it before insertContacts drops contacts
        // missing from the new list, which REPLACE alone would keep.
        return Single.fromCallable(() -> database.contactsDao().deleteContacts());
    }

    public Single<List<Long>> insertContacts(ContactsUser... contacts) {
        return Single.fromCallable(() -> database.contactsDao().insertContacts(contacts));
    }

    /** The user's profile as the screens show it; fails when none is stored. */
    public Single<ProfileInformation> getProfileInformation() {
        return Single.fromCallable(() -> {
            // The first stored profile; an empty table ends the Single with an error.
            Perfil360 perfil360 = database.modulesDao().getPerfiles().get(0);
            ProfileInformation profileInformation = new ProfileInformation();
            profileInformation.setId360(perfil360.getIdUsuario());
            profileInformation.setName(perfil360.getNombreCompleto());
            return profileInformation;
        });
    }

    /** The user's account and whether it has a work profile and government accounts; fails when none is stored. */
    public Single<Claro360Information> getClaro360Information() {
        return Single.fromCallable(() -> {
            Claro360Information claro360Information = new Claro360Information();
            // Only the Claro360 read can fail on an empty table; empty employee or account tables
            // just give false below.
            claro360Information.setId(database.modulesDao().getClaro360().get(0).getIdClaro360());
            // True when any stored employee row reports a work profile, for example one of two
            // rows; no rows give false.
            claro360Information.setWorkProfile(database.modulesDao().getEmpleados().stream().anyMatch(EmpleadosResponse::isWorkProfile));
            // True when at least one government account row is stored.
            claro360Information.setGovProfile(!database.modulesDao().getGovernmentAccounts().isEmpty());
            return claro360Information;
        });
    }

    public Single<List<RoleResponse>> getRoles() {
        return Single.fromCallable(() -> database.modulesDao().getRoles());
    }

    public Single<List<RoleResponse.Props>> getProps() {
        return Single.fromCallable(() -> database.modulesDao().getProps());
    }

    /**
     * Same rows as the DAO's getPerfiles.
     */
    public Single<List<Perfil360>> getProfiles() {
        return Single.fromCallable(() -> database.modulesDao().getProfiles());
    }
}
