/*
 * Tests the supervision report view model end to end. Each test builds the view model from the
 * application component's view model factory and sets its LiveData fields the way the form would.
 * It then fires a register, edit, close or finalize call and reads what the StubServer stored
 * under its "supervision" data. Module saves look up the central report id kept in
 * getModulesIds(), so most tests first open a central report through openReport. await turns each
 * asynchronous call into a value: it observes the call's status LiveData and pumps Robolectric's
 * main looper until a non-null value arrives.
 */
package com.global.imac.global360.data.model.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.global.imac.global360.LoginSupport;
import com.global.imac.global360.TestServer;
import com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro.rechazo.TapFat;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.app.Application360;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.derivado.viewpagaer.HomeMantDerivadoFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

/** D1–D8: the supervision report's calls, through the app's factory, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionClaroAltaNuevaViewModelTest {
    /**
     * One server serves every test in the class; it is set in startServer and read through
     * data("supervision") to check what each call stored.
     */
    private static StubServer server;
    /**
     * Replaced before every test, so module ids kept in getModulesIds() by one test cannot turn
     * another test's first save into an edit.
     */
    private SupervisionClaroAltaNuevaViewModel vm;

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test, so all tests write into the same server data.
        server = TestServer.start();
    }

    @Before
    public void createViewModel() {
        // A fresh view model per test; a known module id makes a save go to edit, as
        // refusedSaveSetsFalseAndKeepsTheId shows, so reuse would change what a register call
        // does.
        vm = newViewModel();
    }

    /**
     * Tests that need several reports of different activity types in one method call this
     * directly, so each report starts from empty LiveData fields.
     */
    private static SupervisionClaroAltaNuevaViewModel newViewModel() {
        return Application360.getApplication360().getAppComponent().viewModelFactory().create(SupervisionClaroAltaNuevaViewModel.class);
    }

    /** Runs the call and returns the status it set (the first non-null value), waiting for it. */
    private static Boolean await(MutableLiveData<Boolean> status, Runnable call) throws InterruptedException {
        // Only non-null values are kept, so an unset status does not count as an answer.
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = value -> {
            if (value != null) seen.add(value);
        };
        status.observeForever(observer);
        call.run();
        // Polls at most 500 rounds of 10 ms, about 5 seconds in all; each round idles the main
        // looper so values posted from the network callback reach the observer.
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The observer is removed so later awaits on the same LiveData do not append to this
        // call's list.
        status.removeObserver(observer);
        // Returns null when nothing arrived in time, which makes the caller's assertEquals(true,
        // ...) fail instead of hanging.
        return seen.isEmpty() ? null : seen.get(0);
    }

    /**
     * Walks supervision → reports → idCentral in the server data; Gson's getAsJsonObject returns
     * null for a missing key, so callers chaining on the result need the report to exist.
     */
    private static JsonObject report(String idCentral) {
        return server.data("supervision").getAsJsonObject().getAsJsonObject("reports").getAsJsonObject(idCentral);
    }

    /**
     * Modules are grouped by module name and then keyed by module id, which is how
     * registerThenEdit and sent index into the result.
     */
    private static JsonObject modules(String idCentral, String module) {
        return report(idCentral).getAsJsonObject("modules").getAsJsonObject(module);
    }

    /** Opens a report of the given activity type (what the form has set) and returns its id. */
    private static String openReport(SupervisionClaroAltaNuevaViewModel vm, String activityType) throws InterruptedException {
        // The activity type is set before registering because the central request's content
        // depends on it, as centralRequestFollowsTheActivityType checks.
        vm.getActivityType().setValue(activityType);
        // Fails the test at once if the central report is not created, since every later module
        // save needs its id.
        assertEquals(true, await(vm.getStatusPersonalInformationRequest(), vm::registerModuleCentral));
        // The id is read from getModulesIds(), which the view model fills only after a successful
        // register.
        return vm.getModulesIds().getIdCentral();
    }

    /** Saves a module twice: the first save registers it, the second edits the same module. */
    private void registerThenEdit(String activityType, String module, MutableLiveData<Boolean> status, Runnable save,
                                  Supplier<String> id, MutableLiveData<String> answer, String key) throws InterruptedException {
        String idCentral = openReport(vm, activityType);
        // The first save stores "Si"; the second, after the answer changes to "No", must overwrite
        // that same entry.
        answer.setValue("Si");
        assertEquals(true, await(status, save));
        // The module id is captured after the first save so the second save can be checked to
        // reuse it.
        String idModule = id.get();
        assertEquals("Si", modules(idCentral, module).getAsJsonObject(idModule).get(key).getAsString());
        answer.setValue("No");
        assertEquals(true, await(status, save));
        // Same id and a module group of size 1 show that the second save edited the entry rather
        // than registering a new one.
        assertEquals(idModule, id.get());
        assertEquals(1, modules(idCentral, module).size());
        assertEquals("No", modules(idCentral, module).getAsJsonObject(idModule).get(key).getAsString());
    }

    /** Opens a report of the activity type, saves the module and returns what the stand-in stored for it. */
    private static JsonObject sent(SupervisionClaroAltaNuevaViewModel vm, String activityType, String module, MutableLiveData<Boolean> status,
                                   Runnable save, Supplier<String> id) throws InterruptedException {
        // Opens the central report first so the save has an id to attach the module to.
        String idCentral = openReport(vm, activityType);
        assertEquals(true, await(status, save));
        // Returns the entry stored under the module name and the id the view model kept, for
        // field-by-field checks.
        return modules(idCentral, module).getAsJsonObject(id.get());
    }

    @Test
    public void centralReportIsCreatedEditedClosedFinalizedAndIgnored() throws InterruptedException {
        // Logs in first so the report is opened under a known user; the id360 assertion below
        // checks the value stored with the report.
        LoginSupport.login("maria.lopez@global360.mx", "Clave.2024");
        vm.setIdSolicitud("SOL-2024-118");
        vm.setSupervisorContractor("Redes del Norte");
        // HFC technology with the cable and CATV new-install flags produces "CATV" in servicios_tv
        // and "Cable" in services.
        vm.getTechnology().setValue("hfc");
        vm.getCable().setValue(true);
        vm.getCableCatvAltaNueva().setValue(true);
        // A newly opened report starts in state "abierto".
        String id = openReport(vm, "alta nueva");
        assertEquals("abierto", report(id).get("state").getAsString());
        assertEquals("360001", report(id).get("id360").getAsString());
        assertEquals("SOL-2024-118", report(id).get("idSolicitud").getAsString());
        assertEquals("Redes del Norte", report(id).get("supervisor_contratista").getAsString());
        assertEquals("CATV", report(id).get("servicios_tv").getAsString());
        assertEquals("Cable", report(id).get("services").getAsString());

        // Editing reuses the same status LiveData as registering and updates the stored report in
        // place.
        vm.getNumberSot().setValue("4411");
        assertEquals(true, await(vm.getStatusPersonalInformationRequest(), vm::editModuleCentral));
        assertEquals("4411", report(id).get("numberSot").getAsString());

        // The state then moves abierto → cerrado → finalizado → ignorado → finalizado, each step
        // reported through its own status LiveData.
        vm.getStateAttends().setValue("Atendido");
        assertEquals(true, await(vm.getStatusPersonalInformationCloseSupervisionRequest(), vm::closeSupervisionService));
        assertEquals("cerrado", report(id).get("state").getAsString());
        assertEquals("Atendido", report(id).get("closeSupervision").getAsString());

        assertEquals(true, await(vm.getStatusServiceFinalizeReport(), vm::finalizeReportSupervisionClaro));
        assertEquals("finalizado", report(id).get("state").getAsString());

        // ignoreReport takes the report id as an argument instead of reading it from
        // getModulesIds().
        assertEquals(true, await(vm.getStatusIgnoredFormIncompletRequest(), () -> vm.ignoreReport(id)));
        assertEquals("ignorado", report(id).get("state").getAsString());
        // finalizeReport also sets "finalizado", even on an ignored report.
        assertEquals(true, await(vm.getStatusFinalize(), vm::finalizeReport));
        assertEquals("finalizado", report(id).get("state").getAsString());
    }

    @Test
    public void plateIsRegisteredOnceWithTheServersMessage() throws InterruptedException {
        // The first registration of a plate succeeds, and the message shown comes from the
        // server's answer.
        vm.getLicensePlate().setValue("XYZ-908");
        vm.getUnitType().setValue("Camioneta");
        assertEquals(true, await(vm.getStatusRegisterPlate(), vm::registerPlateNew));
        assertEquals("Placa XYZ-908 registrada", vm.getStatusRegisterPlateMessage().getValue());
        // The unit type is checked by searching the whole serialized data, so the test does not
        // depend on where the plate is stored.
        assertTrue(server.data("supervision").toString().contains("\"type\":\"Camioneta\""));

        // The same plate sent again is refused: the status is false and the message reports the
        // duplicate.
        assertEquals(false, await(vm.getStatusRegisterPlate(), vm::registerPlateNew));
        assertEquals("La placa XYZ-908 ya está registrada", vm.getStatusRegisterPlateMessage().getValue());
    }

    @Test
    public void altaNuevaModuleIsRegisteredThenEdited() throws InterruptedException {
        // The arguments follow registerThenEdit's order: activity type, module name in the server
        // data, status LiveData, save call, id getter, the answered LiveData, and the field key
        // the answer is stored under.
        registerThenEdit("alta nueva", "Biosecurity", vm.getStatusServiceBiosecurity(), vm::registerBiosecurity,
                vm.getModulesIds()::getIdBiosecurity, vm.getBiosecKitAntencionTec(), "bi_per_tec_cuent_kit_ate_tec_eq_prot_san_comp");
    }

    @Test
    public void postVentaModuleIsRegisteredThenEdited() throws InterruptedException {
        // Same register-then-edit check for the post-sale activity type and its quality-of-service
        // module.
        registerThenEdit("post venta", "PostVentaCalidadServicio", vm.getStatusServiceQualityService(), vm::registerPostVentaCalidadServicio,
                vm.getModulesIds()::getIdQualityService, vm.getPostVentaImproveExperience(), "ca_ser_post_mejora_exp_aten_clie");
    }

    @Test
    public void derivado2nModuleIsRegisteredThenEdited() throws InterruptedException {
        // Same check for the "derivado a 2n" activity type and its crew evaluation module.
        registerThenEdit("derivado a 2n", "EvaluationGang", vm.getStatusServiceEvaluacionCuadrilla(), vm::registerD2nEvalutationGang,
                vm.getModulesIds()::getIdCrewEvaluation, vm.getD2nCrewEvaluationLvDsUs(), "ev_cu_id_niv_ds_us_adec");
    }

    @Test
    public void mantenimientoModuleIsRegisteredThenEdited() throws InterruptedException {
        // Same check for maintenance and its equipment-change module.
        registerThenEdit("mantenimiento", "MantCambioEquipo", vm.getStatusServiceChangeEquip(), vm::registerMantCambioEquipo,
                vm.getModulesIds()::getIdCambioEquipo, vm.getMantCambioEquipo(), "ce_ma_cambio_equipo");
    }

    @Test
    public void rechazoJsonModuleIsRegisteredThenEdited() throws InterruptedException {
        // The rejection module reads HFC technology and a tap list, so both are set before the
        // save.
        vm.getTechnology().setValue("hfc");
        TapFat tap = new TapFat();
        tap.setCodigo("TAP-17");
        // The first tap in the list fills the first client tap code field of the stored module.
        vm.getTapFatList().add(tap);
        registerThenEdit("rechazo", "RedSaturada", vm.getStatusServiceRedSaturada(), vm::registerRedSaturada,
                vm.getModulesIds()::getIdRedSaturada, vm.getRejectionRedSaturadaCantidad(), "cantidad_tap_hfc_saturados");
        // Read after both saves, so the tap code and table name must survive the edit as well.
        JsonObject stored = modules(vm.getModulesIds().getIdCentral(), "RedSaturada").getAsJsonObject(vm.getModulesIds().getIdRedSaturada());
        assertEquals("TAP-17", stored.get("codigo_tap_hfc_cliente_1").getAsString());
        assertEquals("sc_red_saturada", stored.get("tabla").getAsString());
    }

    @Test
    public void watermarkShowsPlaceNameDateAndSot() {
        // The watermark has four lines: latitude and longitude joined by a space, the name, a
        // date, and "SOT: " followed by the number.
        vm.getLatitude().setValue("-12.04");
        vm.getLongitude().setValue("-77.03");
        vm.getName().setValue("Ana Ruiz");
        vm.getNumberSot().setValue("88");
        String[] lines = vm.getTextWatermark().split("\n");
        assertEquals("-12.04 -77.03", lines[0]);
        assertEquals("Ana Ruiz", lines[1]);
        // Only the current year is checked, so the assertion does not depend on the exact time the
        // watermark is built.
        assertTrue(lines[2].contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        assertEquals("SOT: 88", lines[3]);
    }

    @Test
    public void centralRequestFollowsTheActivityType() throws InterruptedException {
        // With an external transfer of internet, the request carries one subTypeJob entry:
        // Internet with quantity "1" under "Traslado Externo".
        vm.getExternalTransfer().setValue(true);
        vm.getExternalTransferInternet().setValue(true);
        // The type is given as "Post Venta" and is stored as "PostVenta" in typeActivity.
        JsonObject postVenta = report(openReport(vm, "Post Venta"));
        assertEquals("PostVenta", postVenta.get("typeActivity").getAsString());
        assertEquals("[{\"services\":[{\"service\":\"Internet\",\"quantity\":\"1\"}],\"subTypeJob\":\"Traslado Externo\"}]",
                postVenta.get("subTypeJob").toString());

        // A separate view model per activity type keeps the flags set for one report out of the
        // next.
        SupervisionClaroAltaNuevaViewModel mantenimiento = newViewModel();
        mantenimiento.getInternet().setValue(true);
        mantenimiento.getInternetAffected().setValue(true);
        mantenimiento.getPhoneAffected().setValue(true);
        // The affected internet and phone answers produce "Internet,Telefonía": internet first,
        // joined by a comma with no space.
        assertEquals("Internet,Telefonía", report(openReport(mantenimiento, "mantenimiento")).get("services").getAsString());

        SupervisionClaroAltaNuevaViewModel rechazo = newViewModel();
        rechazo.getTypeOfDwelling().setValue("casa");
        // For a rejection, the dwelling sent is the value from getTipoViviendaRechazo, not
        // getTypeOfDwelling.
        rechazo.getTipoViviendaRechazo().setValue("edificio liberado");
        JsonObject rejected = report(openReport(rechazo, "rechazo"));
        assertEquals("edificio liberado", rejected.get("dwelling").getAsString());
        // A rejection report carries neither subTypeJob nor servicios_tv.
        assertFalse(rejected.has("subTypeJob") || rejected.has("servicios_tv"));
    }

    @Test
    public void refusedSaveSetsFalseAndKeepsTheId() throws InterruptedException {
        // No report yet: the server refuses the module and no id is kept.
        assertEquals(false, await(vm.getStatusServiceBiosecurity(), vm::registerBiosecurity));
        // After a refused save the id stays null, so the next save still takes the register path.
        assertNull(vm.getModulesIds().getIdBiosecurity());

        // A module id the server does not know goes to edit and is refused.
        assertNotNull(openReport(vm, "alta nueva"));
        // A module id the server does not know makes the save take the edit path.
        vm.getModulesIds().setIdBiosecurity("999999");
        assertEquals(false, await(vm.getStatusServiceBiosecurity(), vm::registerBiosecurity));
        // The refused edit leaves no Biosecurity module group in the report.
        assertFalse(report(vm.getModulesIds().getIdCentral()).getAsJsonObject("modules").has("Biosecurity"));
    }

    @Test
    public void postVentaInternalWorkSendsEachAnswerAndPhotoUnderItsOwnField() throws InterruptedException {
        // Relocation to another address, internet on HFC: each speed and latency follow-up is its own.
        vm.getTechnology().setValue("hfc");
        // Only the internet part of an external transfer is ticked, so only the HFC internet
        // fields are checked.
        vm.getExternalTransferInternet().setValue(true);
        vm.getPostventaInternalWorkInternetHfcSpeedCoorectPext().setValue("vel pext");
        vm.getPostventaInternalWorkInternetHfcSpeedCoorect2doLv().setValue("vel 2n");
        vm.getPostventaInternalWorkInternetHfcSpeedCoorectInstalacion().setValue("vel inst");
        vm.getPostventaInternalWorkInternetHfcVerifyConectivityPext().setValue("lat pext");
        vm.getPostventaInternalWorkInternetHfcVerifyConectivityInstalacion().setValue("lat inst");
        JsonObject external = sent(vm, "post venta", "PostventaInternalWork", vm.getStatusServiceInternalWork(),
                vm::registerPostVentaInternalWork, vm.getModulesIds()::getIdInternalWorkPostventa);
        // Each of the five answers must appear under its own key; two answers sharing a key would
        // make one of these assertions fail.
        assertEquals("vel pext", external.get("int_hfc_ti_te_vel_cont_correc_der_pext").getAsString());
        assertEquals("vel 2n", external.get("int_hfc_ti_te_vel_cont_correc_der_2n").getAsString());
        assertEquals("vel inst", external.get("int_hfc_ti_te_vel_cont_correc_te_in_in").getAsString());
        assertEquals("lat pext", external.get("int_hfc_ti_te_no_lat_elev_prueb_conect_der_pext").getAsString());
        assertEquals("lat inst", external.get("int_hfc_ti_te_no_lat_elev_prueb_conect_te_in_in").getAsString());

        // Relocation within the address: the fifth CATV keeps its own answers; internet on HFC sends the HFC photos.
        SupervisionClaroAltaNuevaViewModel inside = newViewModel();
        inside.getTechnology().setValue("hfc");
        // With an amount of "5", the fields for the fourth and fifth CATV are both sent.
        inside.getInternalTransferCableCATV().setValue(true);
        inside.getInternalTransferCableCATVAmount().setValue("5");
        inside.getPostventaTranslIntWorkIntCableCatvLvSTBStable4Pext().setValue("nivel 4");
        inside.getPostventaTranslIntWorkIntCableCatvLvSTBStable5Pext().setValue("nivel 5");
        inside.getPostventaTranslIntWorkIntCableCatvVerifyChanels42doLv().setValue("canales 4");
        inside.getPostventaTranslIntWorkIntCableCatvVerifyChanels52doLv().setValue("canales 5");
        inside.getInternalTransferInternet().setValue(true);
        EvidenceRequest hfc = new EvidenceRequest();
        hfc.setUrl("hfc.jpg");
        EvidenceRequest ftth = new EvidenceRequest();
        ftth.setUrl("ftth.jpg");
        // Both photo lists are filled, but with HFC technology only the HFC list is sent as
        // evidenceTrabajoInternoPostVenta.
        inside.getEvidenceRfPostVTraslIntWorkIntInternetHfc().add(hfc);
        inside.getEvidenceRfPostVTraslIntWorkIntInternetFtth().add(ftth);
        JsonObject internal = sent(inside, "post venta", "PostventaTraslIntWorkInt", inside.getStatusServiceInternalWork(),
                inside::registerPostVentaTrasIntWorkInt, inside.getModulesIds()::getIdInternalWorkPostventa);
        assertEquals("nivel 4", internal.get("catv4_ti_ti_niv_stb_rang_est_der_pext").getAsString());
        assertEquals("nivel 5", internal.get("catv5_ti_ti_niv_stb_rang_est_der_pext").getAsString());
        assertEquals("canales 5", internal.get("catv5_ti_ti_ver_can_paq_cont_der_2n").getAsString());
        assertEquals("[{\"url\":\"hfc.jpg\"}]", internal.get("evidenceTrabajoInternoPostVenta").toString());
    }

    @Test
    public void derivadoAndInternalWorkFormsSendEachAnswerUnderItsOwnField() throws InterruptedException {
        // D2N external security at a house: the "supervisor not present" boxes go as ticked.
        vm.getD2nExtSecurityHouseIntegridadFisica().setValue("Si");
        vm.getD2nExtSecurityHouseCorrectUseEpp().setValue("Si");
        vm.getD2nExtSecurityHouseRespetaDistancia().setValue("Si");
        // The three "supervisor not present" flags are booleans and are stored as JSON booleans.
        vm.getD2nExtSecurityHouseIntegridadFisicaMoSupervisor().setValue(true);
        vm.getD2nExtSecurityHouseCorrectUseEppNoSupervisor().setValue(true);
        vm.getD2nExtSecurityHouseRespetaDistanciaNoSupervisor().setValue(true);
        JsonObject security = sent(vm, "derivado a 2n", "ExternalSecurity", vm.getStatusServiceExternalSecurity(),
                vm::registerD2nExternalSecurityHouse, vm.getModulesIds()::getIdExternalSecurity);
        assertTrue(security.get("se_casa_per_no_at_seg_int_fi_sup_no_es_mo_acc").getAsBoolean());
        assertTrue(security.get("se_casa_per_us_cor_epe_sup_no_est_mom_acc").getAsBoolean());
        assertTrue(security.get("se_casa_per_res_dis_min_seg_el_sup_no_mom_acc").getAsBoolean());

        // Maintenance derived, HFC without service: the tap's downstream and upstream levels each in their own field.
        SupervisionClaroAltaNuevaViewModel derived = newViewModel();
        derived.getMantDerivadoPextHfcDowns().setValue("12 dBmV");
        derived.getMantDerivadoPextHfcUpst().setValue("40 dBmV");
        // A static flag on the fragment selects the HFC no-service tab whose fields are sent; it
        // is reset in finally because static state outlives this test.
        HomeMantDerivadoFragment.TAB_SINSERVICIOHFC = true;
        try {
            JsonObject levels = sent(derived, "mantenimiento", "MantDerivado", derived.getStatusServiceDerivado(),
                    derived::registerMantDerivado, derived.getModulesIds()::getIdDerivado);
            assertEquals("12 dBmV", levels.get("d_man_pext_sin_serv_hfc_niv_dows_tap_den_rang_est").getAsString());
            assertEquals("40 dBmV", levels.get("d_man_pext_sin_serv_hfc_niv_ups_tap_den_rang_est").getAsString());
        } finally {
            HomeMantDerivadoFragment.TAB_SINSERVICIOHFC = false;
        }

        // New installation, HFC internet and phone: "no phone cable to the socket" follows the AWG answer.
        SupervisionClaroAltaNuevaViewModel altaNueva = newViewModel();
        // With phone installed "Si" and AWG "No aplica", the no-cable-to-socket field is sent as
        // true.
        altaNueva.getIntWorkHfcInternetPhonePHONEInstallPhone().setValue("Si");
        altaNueva.getIntWorkHfcInternetPhonePHONEInstallAWG().setValue("No aplica");
        JsonObject phone = sent(altaNueva, "alta nueva", "InternalWork", altaNueva.getStatusServiceInternalWork(),
                altaNueva::registerInternalWorkHfcInternetTelefono, altaNueva.getModulesIds()::getIdInternalWork);
        assertTrue(phone.get("ti_int_tel_tel_no_ins_cab_tel_ros_tel").getAsBoolean());
    }
}
