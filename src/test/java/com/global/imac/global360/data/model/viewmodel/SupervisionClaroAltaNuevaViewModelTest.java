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
import com.global.imac.global360.stub.StubServer;
import com.global.imac.global360.ui.feature.app.Application360;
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
    private static StubServer server;
    private SupervisionClaroAltaNuevaViewModel vm;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void createViewModel() {
        vm = newViewModel();
    }

    private static SupervisionClaroAltaNuevaViewModel newViewModel() {
        return Application360.getApplication360().getAppComponent().viewModelFactory().create(SupervisionClaroAltaNuevaViewModel.class);
    }

    /** Runs the call and returns the status it set (the first non-null value), waiting for it. */
    private static Boolean await(MutableLiveData<Boolean> status, Runnable call) throws InterruptedException {
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = value -> {
            if (value != null) seen.add(value);
        };
        status.observeForever(observer);
        call.run();
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        status.removeObserver(observer);
        return seen.isEmpty() ? null : seen.get(0);
    }

    private static JsonObject report(String idCentral) {
        return server.data("supervision").getAsJsonObject().getAsJsonObject("reports").getAsJsonObject(idCentral);
    }

    private static JsonObject modules(String idCentral, String module) {
        return report(idCentral).getAsJsonObject("modules").getAsJsonObject(module);
    }

    /** Opens a report of the given activity type (what the form has set) and returns its id. */
    private static String openReport(SupervisionClaroAltaNuevaViewModel vm, String activityType) throws InterruptedException {
        vm.getActivityType().setValue(activityType);
        assertEquals(true, await(vm.getStatusPersonalInformationRequest(), vm::registerModuleCentral));
        return vm.getModulesIds().getIdCentral();
    }

    /** Saves a module twice: the first save registers it, the second edits the same module. */
    private void registerThenEdit(String activityType, String module, MutableLiveData<Boolean> status, Runnable save,
                                  Supplier<String> id, MutableLiveData<String> answer, String key) throws InterruptedException {
        String idCentral = openReport(vm, activityType);
        answer.setValue("Si");
        assertEquals(true, await(status, save));
        String idModule = id.get();
        assertEquals("Si", modules(idCentral, module).getAsJsonObject(idModule).get(key).getAsString());
        answer.setValue("No");
        assertEquals(true, await(status, save));
        assertEquals(idModule, id.get());
        assertEquals(1, modules(idCentral, module).size());
        assertEquals("No", modules(idCentral, module).getAsJsonObject(idModule).get(key).getAsString());
    }

    @Test
    public void centralReportIsCreatedEditedClosedFinalizedAndIgnored() throws InterruptedException {
        LoginSupport.login("maria.lopez@global360.mx", "Clave.2024");
        vm.setIdSolicitud("SOL-2024-118");
        vm.setSupervisorContractor("Redes del Norte");
        vm.getTechnology().setValue("hfc");
        vm.getCable().setValue(true);
        vm.getCableCatvAltaNueva().setValue(true);
        String id = openReport(vm, "alta nueva");
        assertEquals("abierto", report(id).get("state").getAsString());
        assertEquals("360001", report(id).get("id360").getAsString());
        assertEquals("SOL-2024-118", report(id).get("idSolicitud").getAsString());
        assertEquals("Redes del Norte", report(id).get("supervisor_contratista").getAsString());
        assertEquals("CATV", report(id).get("servicios_tv").getAsString());
        assertEquals("Cable", report(id).get("services").getAsString());

        vm.getNumberSot().setValue("4411");
        assertEquals(true, await(vm.getStatusPersonalInformationRequest(), vm::editModuleCentral));
        assertEquals("4411", report(id).get("numberSot").getAsString());

        vm.getStateAttends().setValue("Atendido");
        assertEquals(true, await(vm.getStatusPersonalInformationCloseSupervisionRequest(), vm::closeSupervisionService));
        assertEquals("cerrado", report(id).get("state").getAsString());
        assertEquals("Atendido", report(id).get("closeSupervision").getAsString());

        assertEquals(true, await(vm.getStatusServiceFinalizeReport(), vm::finalizeReportSupervisionClaro));
        assertEquals("finalizado", report(id).get("state").getAsString());

        assertEquals(true, await(vm.getStatusIgnoredFormIncompletRequest(), () -> vm.ignoreReport(id)));
        assertEquals("ignorado", report(id).get("state").getAsString());
        assertEquals(true, await(vm.getStatusFinalize(), vm::finalizeReport));
        assertEquals("finalizado", report(id).get("state").getAsString());
    }

    @Test
    public void plateIsRegisteredOnceWithTheServersMessage() throws InterruptedException {
        vm.getLicensePlate().setValue("XYZ-908");
        vm.getUnitType().setValue("Camioneta");
        assertEquals(true, await(vm.getStatusRegisterPlate(), vm::registerPlateNew));
        assertEquals("Placa XYZ-908 registrada", vm.getStatusRegisterPlateMessage().getValue());
        assertTrue(server.data("supervision").toString().contains("\"type\":\"Camioneta\""));

        assertEquals(false, await(vm.getStatusRegisterPlate(), vm::registerPlateNew));
        assertEquals("La placa XYZ-908 ya está registrada", vm.getStatusRegisterPlateMessage().getValue());
    }

    @Test
    public void altaNuevaModuleIsRegisteredThenEdited() throws InterruptedException {
        registerThenEdit("alta nueva", "Biosecurity", vm.getStatusServiceBiosecurity(), vm::registerBiosecurity,
                vm.getModulesIds()::getIdBiosecurity, vm.getBiosecKitAntencionTec(), "bi_per_tec_cuent_kit_ate_tec_eq_prot_san_comp");
    }

    @Test
    public void postVentaModuleIsRegisteredThenEdited() throws InterruptedException {
        registerThenEdit("post venta", "PostVentaCalidadServicio", vm.getStatusServiceQualityService(), vm::registerPostVentaCalidadServicio,
                vm.getModulesIds()::getIdQualityService, vm.getPostVentaImproveExperience(), "ca_ser_post_mejora_exp_aten_clie");
    }

    @Test
    public void derivado2nModuleIsRegisteredThenEdited() throws InterruptedException {
        registerThenEdit("derivado a 2n", "EvaluationGang", vm.getStatusServiceEvaluacionCuadrilla(), vm::registerD2nEvalutationGang,
                vm.getModulesIds()::getIdCrewEvaluation, vm.getD2nCrewEvaluationLvDsUs(), "ev_cu_id_niv_ds_us_adec");
    }

    @Test
    public void mantenimientoModuleIsRegisteredThenEdited() throws InterruptedException {
        registerThenEdit("mantenimiento", "MantCambioEquipo", vm.getStatusServiceChangeEquip(), vm::registerMantCambioEquipo,
                vm.getModulesIds()::getIdCambioEquipo, vm.getMantCambioEquipo(), "ce_ma_cambio_equipo");
    }

    @Test
    public void rechazoJsonModuleIsRegisteredThenEdited() throws InterruptedException {
        vm.getTechnology().setValue("hfc");
        TapFat tap = new TapFat();
        tap.setCodigo("TAP-17");
        vm.getTapFatList().add(tap);
        registerThenEdit("rechazo", "RedSaturada", vm.getStatusServiceRedSaturada(), vm::registerRedSaturada,
                vm.getModulesIds()::getIdRedSaturada, vm.getRejectionRedSaturadaCantidad(), "cantidad_tap_hfc_saturados");
        JsonObject stored = modules(vm.getModulesIds().getIdCentral(), "RedSaturada").getAsJsonObject(vm.getModulesIds().getIdRedSaturada());
        assertEquals("TAP-17", stored.get("codigo_tap_hfc_cliente_1").getAsString());
        assertEquals("sc_red_saturada", stored.get("tabla").getAsString());
    }

    @Test
    public void watermarkShowsPlaceNameDateAndSot() {
        vm.getLatitude().setValue("-12.04");
        vm.getLongitude().setValue("-77.03");
        vm.getName().setValue("Ana Ruiz");
        vm.getNumberSot().setValue("88");
        String[] lines = vm.getTextWatermark().split("\n");
        assertEquals("-12.04 -77.03", lines[0]);
        assertEquals("Ana Ruiz", lines[1]);
        assertTrue(lines[2].contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        assertEquals("SOT: 88", lines[3]);
    }

    @Test
    public void centralRequestFollowsTheActivityType() throws InterruptedException {
        vm.getExternalTransfer().setValue(true);
        vm.getExternalTransferInternet().setValue(true);
        JsonObject postVenta = report(openReport(vm, "Post Venta"));
        assertEquals("PostVenta", postVenta.get("typeActivity").getAsString());
        assertEquals("[{\"services\":[{\"service\":\"Internet\",\"quantity\":\"1\"}],\"subTypeJob\":\"Traslado Externo\"}]",
                postVenta.get("subTypeJob").toString());

        SupervisionClaroAltaNuevaViewModel mantenimiento = newViewModel();
        mantenimiento.getInternet().setValue(true);
        mantenimiento.getInternetAffected().setValue(true);
        mantenimiento.getPhoneAffected().setValue(true);
        assertEquals("Internet,Telefonía", report(openReport(mantenimiento, "mantenimiento")).get("services").getAsString());

        SupervisionClaroAltaNuevaViewModel rechazo = newViewModel();
        rechazo.getTypeOfDwelling().setValue("casa");
        rechazo.getTipoViviendaRechazo().setValue("edificio liberado");
        JsonObject rejected = report(openReport(rechazo, "rechazo"));
        assertEquals("edificio liberado", rejected.get("dwelling").getAsString());
        assertFalse(rejected.has("subTypeJob") || rejected.has("servicios_tv"));
    }

    @Test
    public void refusedSaveSetsFalseAndKeepsTheId() throws InterruptedException {
        // No report yet: the server refuses the module and no id is kept.
        assertEquals(false, await(vm.getStatusServiceBiosecurity(), vm::registerBiosecurity));
        assertNull(vm.getModulesIds().getIdBiosecurity());

        // A module id the server does not know goes to edit and is refused.
        assertNotNull(openReport(vm, "alta nueva"));
        vm.getModulesIds().setIdBiosecurity("999999");
        assertEquals(false, await(vm.getStatusServiceBiosecurity(), vm::registerBiosecurity));
        assertFalse(report(vm.getModulesIds().getIdCentral()).getAsJsonObject("modules").has("Biosecurity"));
    }
}
