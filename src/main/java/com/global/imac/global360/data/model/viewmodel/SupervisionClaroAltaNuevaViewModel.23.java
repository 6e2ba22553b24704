package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantClienteRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.MantConfiguracionRequest;
import com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist.RegisterModulesResponse;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.client.viewpager.HomeMantClienteFragment;
import com.global.imac.global360.ui.feature.work.reports.supervisonclaroaltanueva.modules.mantenimiento.modules.configuration.viewpgaer.HomeMantConfiguracionFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the maintenance part of this report. It turns answers and evidence held in fields
 * inherited from BaseSupervisionClaroAltaNuevaViewModel into client and configuration requests.
 * The client outcome is reported through statusServiceClient.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    //region Load Mant Client
    public void registerMantCliente(){
        // Builds one client maintenance request from the tabs switched on in
        // HomeMantClienteFragment. Each enabled tab adds its evidence and its answers. Fields of
        // disabled tabs keep whatever the new request object started with, and their evidence is
        // not sent.
        MantClienteRequest mantClienteRequest = new MantClienteRequest();
        mantClienteRequest.setIdCentral(modulesIds.getIdCentral());
        // On the first save the client id is still null, so the request carries a null module id.
        // The id is taken from the server reply in onSuccess.
        mantClienteRequest.setIdModule(modulesIds.getIdCliente());

        List<EvidenceRequest> evidenceRequestList = new ArrayList<>();

        //TVControlDesprogramado
        if(HomeMantClienteFragment.TAB_CONTROL){
            // Evidence is appended tab by tab, so the list order follows the order of these
            // blocks. With no tab enabled the list is sent empty.
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteTVControlDesporgramado));
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con(mantClienteTvRestablece.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_tec_con_cab_vid(mantClienteTvRestableceConexion.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_conf_corr_en_tv(mantClienteTvRestableceConfig.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_tv_mal_lad_cli(mantClienteTvRestableceMalogrado.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_tec_est_ser_con_con_tv_mal_pil_ba(mantClienteTvRestableceControl.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec(mantClienteTvBrinda.getValue());
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec_bri_rec(mantClienteTvBrindaTecnico.getValue());
            // This answer has no field of its own. It is computed from mantClienteTvBrinda with
            // setResponseNoAplicaBoolean, and the other setResponseNoAplicaBoolean calls in this
            // method follow the same pattern with their own parent answers.
            mantClienteRequest.setCli_ma_tv_con_des_bri_rec_fun_tv_dec_sup_mom_ac(setResponseNoAplicaBoolean(mantClienteTvBrinda));
        }

        //ONToEMTADesconfigurado
        if(HomeMantClienteFragment.TAB_ONTEMTADECONFIG){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteONTEMTADesconfigurado));
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv(mantClienteOntEmtaRestablece.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_hab_dhcp_ont_emta(mantClienteOntEmtaRestableceHabilito.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_con_red_wifi(mantClienteOntEmtaRestableceConfig.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_res_fact(mantClienteOntEmtaRestableceRealizo.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_tec_rees_serv_sol_aj_cla(setResponseNoAplicaBoolean(mantClienteOntEmtaRestablece));
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta(mantClienteOntEmtaBrinda.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta_tec_no_rec(mantClienteOntEmtaBrindaTec.getValue());
            mantClienteRequest.setCli_ma_ont_emta_des_rec_fun_ont_emta_su_mom_ac(mantClienteOntEmtaBrindaSupervisor.getValue());
        }

        //RedInternaHFC
        if(HomeMantClienteFragment.TAB_REDINTHFC){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedInternaHfc));
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co(mantClienteModificoHfcRestablece.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_con(mantClienteModificoHfcRestableceConectorez.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_sp(mantClienteModificoHfcRestableceSplitters.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_ca_coax(mantClienteModificoHfcRestableceCambioCoaxial.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_re_ca_coax(mantClienteModificoHfcRestableceAcomodoCoaxial.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_con_ca_eq(mantClienteModificoHfcRestableceConexionCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_tec_ree_ser_co_aj_res_cl(setResponseNoAplicaBoolean(mantClienteModificoHfcRestablece));
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c(mantClienteModificoHfcRecomienda.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c_no_rec(mantClienteModificoHfcRecomiendaTec.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_hfc_rec_fun_red_c_sup_no_ac(setResponseNoAplicaBoolean(mantClienteModificoHfcRecomienda));
        }

        //RedInternaFTTH
        if(HomeMantClienteFragment.TAB_REDINTFTTH){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedInternaFtth));
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con(mantClienteModificoFtthRestablece.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_rea_ca_con_op(mantClienteModificoFtthRestableceOptico.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_ca_ros_op(mantClienteModificoFtthRestableceRoseta.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_re_ca_ca_op(mantClienteModificoFtthRestableceCambioCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_rea_ca_op(mantClienteModificoFtthRestableceReacomodoCable.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_con_ca_eq(mantClienteModificoFtthRestableceConexion.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_ree_ser_con_sol_aj_re_c(setResponseNoAplicaBoolean(mantClienteModificoFtthRestablece));
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c(mantClienteModificoFtthRecomienda.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c_no_rec(mantClienteModificoFtthRecomiendaTec.getValue());
            mantClienteRequest.setCli_ma_mod_red_in_ftth_brin_rec_fun_re_c_su_mom_acc(setResponseNoAplicaBoolean(mantClienteModificoFtthRecomienda));
        }

        //RedistribucionSenal
        if(HomeMantClienteFragment.TAB_DISTRIBUCION){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteRedistribucionSenal));
            mantClienteRequest.setCli_ma_red_se_cli_ant_rep(mantClienteRestribucionAntena.getValue());
            mantClienteRequest.setCli_ma_red_se_cli_ant_rep_cli_cab_int(mantClienteRestribucionCabina.getValue());
        }

        //TelefonoDesconfigurado
        if(HomeMantClienteFragment.TAB_TELFDESCONFIG){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquiTelfDesconfigurado));
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con(mantClienteTelfRestablece.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_tec_rec_tel(mantClienteTelfRestableceReconfigura.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_rec_ca_tel(mantClienteTelfRestableceReconecta.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rees_ser_con_sol_aj_res_c(setResponseNoAplicaBoolean(mantClienteTelfRestablece));
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel(mantClienteTelfBrinda.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel_tec_bri_rec(mantClienteTelfBrindaTec.getValue());
            mantClienteRequest.setCli_ma_tel_des_ma_con_rec_fun_eq_tel_su_mom_acc(mantClienteTelfBrindaSupervisor.getValue());
        }

        //EquiposDesconectado
        if(HomeMantClienteFragment.TAB_EQUIPDESCONECT){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquipDesconectado));
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con(mantClienteEquipoRestablece.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con_con_dis_des(mantClienteEquipoRestableceTecnico.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_ree_ser_con_sol_aj_cl(setResponseNoAplicaBoolean(mantClienteEquipoRestablece));
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des(mantClienteEquipoDeviceDesconect.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_emta(mantClienteEquipoDeviceDesconectEMTA.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_ont(mantClienteEquipoDeviceDesconectONT.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_mesh(mantClienteEquipoDeviceDesconectMESH.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_tv(mantClienteEquipoDeviceDesconectTV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_dec_catv(mantClienteEquipoDeviceDesconectDECOCATV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_dec_iptv(mantClienteEquipoDeviceDesconectDECOIPTV.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_id_dis_des_otro(mantClienteEquipoDeviceDesconectOTROSDescribe.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con(mantClienteEquipoBrinda.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con_no_rec(mantClienteEquipoBrindaTec.getValue());
            mantClienteRequest.setCli_ma_eq_des_tom_cor_rec_fun_eq_con_su_mo_acc(setResponseNoAplicaBoolean(mantClienteEquipoBrinda));
        }

        //SinMinutos
        if(HomeMantClienteFragment.TAB_SINMINUTOS){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteSinMinutos));
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol(mantClienteMinutosInfo.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_sug_atc_cam_plan(mantClienteMinutosInfoSugiere.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_no_info_def_min(mantClienteMinutosInfoBrinda.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_no_sug_com_atc(mantClienteMinutosInfoTecSugiere.getValue());
            mantClienteRequest.setCli_ma_sin_min_info_pro_enc_sol_sup_mom_acc(setResponseNoAplicaBoolean(mantClienteMinutosInfo));
        }

        //PROPCliente
        if(HomeMantClienteFragment.TAB_PROPCLIENTE){
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantClienteEquiposProp));
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con(mantClientePropRestablece.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_conf_dis(mantClientePropRestableceRouter.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_conf_dis_vid(mantClientePropRestableceSmartv.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_tec_res_ser_con_sol_aj_cv(setResponseNoAplicaBoolean(mantClientePropRestablece));
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq(mantClientePropBrinda.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq_no_rec(mantClientePropBrindaTec.getValue());
            mantClienteRequest.setCli_ma_eq_pro_cli_bri_rec_pro_eq_sup_mo_acc(setResponseNoAplicaBoolean(mantClientePropBrinda));
        }

        // Attached only after every tab block has run, so this single list carries the evidence of
        // all enabled tabs.
        mantClienteRequest.setEvidenceCliente(evidenceRequestList);

        // A null client id means this module has never been saved, so the register endpoint is
        // used. Once the id is set, the same action calls the edit endpoint instead of creating a
        // second module.
        boolean edit = modulesIds.getIdCliente() != null;

        serviceMantCliente(mantClienteRequest, edit);
    }

    /**
     * Chooses the register or edit call from the flag computed by the caller. statusServiceClient
     * ends up true only when the call completes and the reply reports success.
     */
    private void serviceMantCliente(MantClienteRequest mantClienteRequest, boolean edit) {
        Single<RegisterModulesResponse> call;
        if (!edit) {
            call = getCompanyRepository().postRegisterMantCliente(mantClienteRequest);
        } else {
            call = getCompanyRepository().postEditModuleMantCliente(mantClienteRequest);
        }

        // The call runs on the IO scheduler and its callbacks run on the Android main thread.
        // Because the subscription is added to the composite, disposing that composite before the
        // reply arrives stops these callbacks from running.
        getCompositeDisposable().add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RegisterModulesResponse>() {
                    @Override
                    public void onSuccess(RegisterModulesResponse value) {
                        if (value.getSuccess()) {
                            // Only a fresh registration stores the returned id, and only while the
                            // id is still null, so an id already held is never overwritten. Later
                            // calls then take the edit path.
                            if (!edit && modulesIds.getIdCliente() == null) {
                                modulesIds.setIdCliente(String.valueOf(value.getIdModule()));
                            }
                            // A true status is the signal that the client module was saved.
                            setStatusMutableService(statusServiceClient, true);
                        } else {
                            // A reply that arrives but reports failure is treated the same as an
                            // error in the call.
                            setStatusMutableService(statusServiceClient, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the call sets the same failed status as an unsuccessful
                        // reply. The client id stays unchanged, so the next attempt registers
                        // again rather than editing.
                        setStatusMutableService(statusServiceClient, false);
                    }
                }));
    }
    //endregion Load Mant Client

    //region Load Configuracion
    public void registerMantConfiguracion() {

        // Same scheme as the client request: one configuration request built from the tabs enabled
        // in HomeMantConfiguracionFragment, with only those tabs contributing evidence and
        // answers.
        MantConfiguracionRequest mantConfiguracionRequest = new MantConfiguracionRequest();
        mantConfiguracionRequest.setIdCentral(modulesIds.getIdCentral());
        // Null until the configuration module has been saved once, so a first save sends a null
        // module id.
        mantConfiguracionRequest.setIdModule(modulesIds.getIdConfiguracion());

        List<EvidenceRequest> evidenceRequestList = new ArrayList<>();

        //EnvioComando
        if (HomeMantConfiguracionFragment.TAB_ENVIOCOMANDO) {
            // As in the client request, evidence is appended in block order, and disabled tabs
            // leave their fields as the new request had them.
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionComandoCable));
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip(mantConfigEnvioStbIp.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_niv_frec_op_adec(mantConfigEnviofrecuencia.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_firm_adec(mantConfigEnvioFimwater.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se(mantConfigEnvioMotivoEnvio.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se_sin_senal(mantConfigEnvioMotivoEnvioSinSenal.getValue());
            mantConfiguracionRequest.setCo_ma_env_co_ca_tec_env_stbip_mot_en_co_se_perd_canales(mantConfigEnvioMotivoEnvioPerdidaCanales.getValue());
        }

        //ConfiguracionAvanzada
        if (HomeMantConfiguracionFragment.TAB_CONFIGURACIONAVANZADA) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionAvanzada));
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis(mantConfigAvanzadaDispositivo.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_tec_no_con_conf_ava(mantConfigAvanzadaDispositivoTecNoConoce.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_rout(mantConfigAvanzadaDispositivoRouter.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_swit(mantConfigAvanzadaDispositivoSwitch.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_acc_poi(mantConfigAvanzadaDispositivoAccessPoint.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_dis_in(mantConfigAvanzadaDispositivoDispositivosInalambricos.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_lap(mantConfigAvanzadaDispositivoLaptop.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_ser(mantConfigAvanzadaDispositivoServidor.getValue());
            mantConfiguracionRequest.setCo_ma_con_av_real_con_dis_con_vid(mantConfigAvanzadaDispositivoConsolaVideojuegos.getValue());
        }

        //Puertos
        if (HomeMantConfiguracionFragment.TAB_PUERTOS) {
            // This tab draws its evidence from mantConfigPuertosEvidence rather than from a field
            // named like the other evidence sources.
            evidenceRequestList.addAll(addAllEvidence(mantConfigPuertosEvidence));
            mantConfiguracionRequest.setCo_ma_puer_tec_conf_puert_corr(mantConfigPuertos.getValue());
            mantConfiguracionRequest.setCo_ma_puer_tec_conf_puert_corr_desc_proc(mantConfigPuertosTec.getValue());
        }

        //Wifi
        if (HomeMantConfiguracionFragment.TAB_WIFI) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionWifi));
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4(mantConfigWifiDefecto.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5(mantConfigWifiInfo.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5(mantConfigWifiBrinda.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4_te_no_conf_2_4(mantConfigWifiDefectoNoConfig.getValue());
            // The band answers in this block that use setResponseNoAplicaBoolean are computed from
            // their parent question rather than read from a field of their own.
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_2_4_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiDefecto));
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5_tec_no_conf_ban_5(mantConfigWifiInfoNoConfig.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_conf_wifi_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiInfo));
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5_tec_no_ex_bon_wifi(mantConfigWifiBrindaNoConfig.getValue());
            mantConfiguracionRequest.setCo_ma_wifi_exp_cli_bon_wifi_2_4_5_hab_conf_ban_ste(setResponseNoAplicaBoolean(mantConfigWifiBrinda));
        }

        //ExtencionCoberturaWifi
        if (HomeMantConfiguracionFragment.TAB_EXTCOBWIFI) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionCobWifi));
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_ser_wifi_fun_corr_cob_def(mantConfigCobWifiFuncion.getValue());
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_brin_info_cli_red_wifi(mantConfigCobWifiInfo.getValue());
            mantConfiguracionRequest.setCo_ma_ex_cob_wifi_tec_bri_inf_sol_in(mantConfigCobWifiMesh.getValue());
        }

        //ReinicioOnt
        if (HomeMantConfiguracionFragment.TAB_REINICIOONT) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionReinicioOnt));
            mantConfiguracionRequest.setCo_ma_rei_ont_cli_ser_con(mantConfigOntPruebaService.getValue());
        }

        //ReinicioEmta
        if (HomeMantConfiguracionFragment.TAB_REINICIOEMTA) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionReinicioEmta));
            mantConfiguracionRequest.setCo_ma_rei_emta_cli_ser_con(mantConfigEmtaPruebaService.getValue());
        }

        //ConfiguracionMesh
        if (HomeMantConfiguracionFragment.TAB_CONFIGMESH) {
            evidenceRequestList.addAll(addAllEvidence(evidenceRfMantConfiguracionConfMesh));
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec(mantConfigMesh.getValue());
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec_no_ins_est_eq_mesh(mantConfigMeshNoInstala.getValue());
            // Computed from the main mesh answer rather than read from a field of its own.
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_tec_ins_mesh_lug_adec_eq_mesh_ya_inst(setResponseNoAplicaBoolean(mantConfigMesh));
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_conf_eq_mesh_corr(mantConfigMeshManeraCorrecta.getValue());
            mantConfiguracionRequest.setCo_ma_ins_con_mesh_conf_eq_mesh_corr_tec_no_con_proc_conf_mesh(mantConfigMeshManeraCorrectaConoceProcedi.getValue());
        }

        // Set after all tab blocks have run, so it holds the evidence of every enabled
        // configuration tab in one list.
        mantConfiguracionRequest.setEvidenceConfiguracion(evidenceRequestList);

        // Same rule as for the client module: a null configuration id means a first save, so
        // serviceMantConfiguracion is asked to register. Otherwise it edits the existing module.
        boolean edit = modulesIds.getIdConfiguracion() != null;

        serviceMantConfiguracion(mantConfiguracionRequest, edit);
    }
    //endregion Load Configuracion

}
