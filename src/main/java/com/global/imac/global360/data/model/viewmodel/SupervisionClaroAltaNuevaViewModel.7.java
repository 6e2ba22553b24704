package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each register method fills only the request fields of one service layout, attaches its evidence,
 * and submits through serviceModuleInternalWork.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * Sets the FTTH cable and IPTV fields only. Every other field is left as
     * getInternalWorkRequest() returned it.
     */
    public void registerInternalWorkFtthCable() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_cab_iptv_rea_corr_con_cab_utp(internalWorkFtthCableAltaConectRj45.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_grap_corr_cab_utp(internalWorkFtthCableAltaGrapeaUtp.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ins_stbip_ub_sol_cli(internalWorkFtthCableAltaInstallSTBIP.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ener_stbip_dir_tom_corr(internalWorkFtthCableAltaEnergizeSTBIP.getValue());
        internalWorkRequest.setTi_ftth_cab_iptv_ins_red_int_est(internalWorkFtthCableAltaInstallRedInterna.getValue());
        // The evidence field is passed as is, with no copy into a new list.
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthCable);

        // The second argument is true only when modulesIds already holds an internal-work id. It
        // is read at submit time, so a change to that id before this call changes the flag.
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Sets the FTTH internet fields only, plus one value derived from the network-point answer.
     */
    public void registerInternalWorkFtthInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_int_corr_con_fib_op(internalWorkFtthInternetAltaConecterizadoFibraOptica.getValue());
        internalWorkRequest.setTi_ftth_int_emp_corr_ros_op(internalWorkFtthInternetAltaEmpotraRoseta.getValue());
        internalWorkRequest.setTi_ftth_int_ener_ont_dir_tom_corr(internalWorkFtthInternetAltaEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_int_grap_fib_op_ros_tel(internalWorkFtthInternetAltaGrapeFibra.getValue());
        internalWorkRequest.setTi_ftth_int_con_corr_cab_jum_ros_tel_ont(internalWorkFtthInternetAltaConectaJumper.getValue());
        internalWorkRequest.setTi_ftth_int_ins_red_eq_cli(internalWorkFtthInternetAltaInstallPuntoRed.getValue());
        // Reads the same input as the setter above, so one answer fills two request fields. Change
        // both lines together.
        internalWorkRequest.setTi_ftth_int_ins_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(internalWorkFtthInternetAltaInstallPuntoRed));
        internalWorkRequest.setTi_ftth_int_ont_amb_sol_cli(internalWorkFtthInternetAltaInstallONT.getValue());
        internalWorkRequest.setTi_ftth_int_con_corr_res_fib_opt_ros_tel(internalWorkFtthInternetAltaAcondiciona.getValue());
        internalWorkRequest.setTi_ftth_int_ins_red_int_est(internalWorkFtthInternetAltaInstallRedEstetica.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthInternet);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Sets the FTTH phone fields only. The AWG answer also feeds a derived value further down.
     */
    public void registerInternalWorkFtthTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        internalWorkRequest.setTi_ftth_tel_ins_tel_ub_sol_cli(internalWorkFtthTelefonoAltaInstallPhone.getValue());
        internalWorkRequest.setTi_ftth_tel_ins_corr_cab_tel_awg_ros_tel(internalWorkFtthTelefonoAltaInstallPgoneAWG.getValue());
        internalWorkRequest.setNo_ros_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoRoseta.getValue());
        internalWorkRequest.setNo_grap_awg_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_tel_rj11_no_corr_pon(internalWorkFtthTelefonoAltaInstallPgoneAWGNoConectRj11.getValue());
        internalWorkRequest.setNo_curv_awg_ftth_tel(internalWorkFtthTelefonoAltaInstallPgoneAWGNoCurvatura.getValue());
        // Derived from the same AWG answer as the setter two lines up. It goes through
        // setResponseNoAplica, not the Boolean variant the other methods use.
        internalWorkRequest.setNo_inst_cab_tel_ros_ftth_tel(setResponseNoAplica(internalWorkFtthTelefonoAltaInstallPgoneAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidenceRfAltaNuevaInternalWorkFtthTelefono);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

    /**
     * Covers four services in one request: CATV, IPTV, Internet and Phone. Each group's evidence
     * is collected just before that group's fields are set.
     */
    public void registerInternalWorkHfcCatvIptvInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call, so calling this method twice does not carry
        // evidence over from the earlier call.
        List<EvidenceRequest> list = new ArrayList<>();

        // Evidence is appended group by group, so the final list holds CATV items first, then
        // IPTV, Internet and Phone. ArrayList.addAll throws NullPointerException if addAllEvidence
        // returns null.
        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceCatv));
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_gap_corr_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_resp_curv_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_stb_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhoneCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_rea_corr_conect_cab_coax(intWorkHfcCableCatvIptvInternetPhoneCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_corr_dist_red_int_stb_niv_opt(intWorkHfcCableCatvIptvInternetPhoneCATVDistribucionRed.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_ener_stb_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_red_int_est(intWorkHfcCableCatvIptvInternetPhoneCATVInstallRedInterna.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_inst_stb_amb_sol_cli(intWorkHfcCableCatvIptvInternetPhoneCATVDejaInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_catv_ut_coax_claro(intWorkHfcCableCatvIptvInternetPhoneCATVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceIptv));
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_ener_stbip_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_rea_corr_conect_cabl_utp(intWorkHfcCableCatvIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_conect_stbip_direct_emta_cab_utp(intWorkHfcCableCatvIptvInternetPhoneIPTVConectaSTB.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_iptv_inst_stbip_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhoneIPTVInstallSTB.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4serviceInternet));
        internalWorkRequest.setTi_catv_iptv_int_tel_int_inst_emta_ub_no_lim_cob_wifi(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ener_emta_direct_tom_corr(intWorkHfcCableCatvIptvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_inst_pun_red_emta_disp_cli_sol(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallPuntoRed.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTACliente.getValue());
        // Derived from the same input as the setter above, so both fields move together when that
        // answer changes.
        internalWorkRequest.setTi_catv_iptv_int_tel_int_ins_pun_red_eq_cli_de_p_re_su(setResponseNoAplicaBoolean(intWorkHfcCableCatvIptvInternetPhoneINTERNETInstallEMTACliente));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaINTERNALWORKHFCHfc4servicePhone));
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_inst_tel_ub_sol_cli(intWorkHfcCableCatvIptvInternetPhonePHONEInstallPhone.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_inst_corr_ros_tel(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoInstallRoseta.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoGrapeaAWG.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_con_rj11_no_corr_ponch(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGRJ11NoPonchados.getValue());
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_real_corr_curv_cab_awg(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWGNoCoverturaAWG.getValue());
        // Derived from the PHONE InstallAWG answer used a few lines up, not from the NoInstall
        // sub-answers below it.
        internalWorkRequest.setTi_catv_iptv_int_tel_tel_no_inst_cab_tel_ros_tel_curv_cav_awg(setResponseNoAplicaBoolean(intWorkHfcCableCatvIptvInternetPhonePHONEInstallAWG));

        // The combined list replaces the evidence on the request. This differs from the FTTH
        // methods, which hand over a single evidence field directly.
        internalWorkRequest.setEvidenceTrabajoInterno(list);

        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }


    /**
     * Covers CATV, Internet and Phone in one request. Evidence from the three groups is merged
     * into one list.
     */
    public void registerInternalWorkHfcCatvInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call. Evidence order in the final list follows the addAll
        // calls: CATV, Internet, Phone.
        List<EvidenceRequest> list = new ArrayList<>();

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhoneCatv));
        internalWorkRequest.setTi_catv_int_tel_catv_grap_corr_cab_coax(intWorkHfcCableCatvInternetPhoneCATVGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_resp_rad_curv_cab_coax(intWorkHfcCableCatvInternetPhoneCATVRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_inst_stb_ub_sol_cli(intWorkHfcCableCatvInternetPhoneCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_rea_corr_conect_cab_coax(intWorkHfcCableCatvInternetPhoneCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_real_corr_dist_red_int_stb_niv_se_op(intWorkHfcCableCatvInternetPhoneCATVDistribucionRed.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ener_stb_direct_tom_corr(intWorkHfcCableCatvInternetPhoneCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_inst_red_int_est(intWorkHfcCableCatvInternetPhoneCATVInstllNet.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ins_stb_amb_sol_cli(intWorkHfcCableCatvInternetPhoneCATVDejaInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_int_tel_catv_ut_cab_coax_claro(intWorkHfcCableCatvInternetPhoneCATVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhoneInternet));
        internalWorkRequest.setTi_catv_ins_tel_int_ins_emta_ub_no_lim_cob_wifi(intWorkHfcCableCatvInternetPhoneINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_int_tel_int_ener_emta_direct_tom_corr(intWorkHfcCableCatvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_int_tel_ins_punt_red_emta_dis_cli_sol(intWorkHfcCableCatvInternetPhoneINTERNETInstallPuntoRed.getValue());
        internalWorkRequest.setTi_catv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcCableCatvInternetPhoneINTERNETDejaInstaladoEMTA.getValue());
        // Derived from the same DejaInstaladoEMTA input as the setter above, so one answer fills
        // both fields.
        internalWorkRequest.setTi_catv_int_tel_int_ins_pun_red_eq_cli_pu_red_su_cli(setResponseNoAplicaBoolean(intWorkHfcCableCatvInternetPhoneINTERNETDejaInstaladoEMTA));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvIntPhonePhone));
        internalWorkRequest.setTi_catv_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcCableCatvInternetPhoneINTERNETInstallPhone.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWG.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoRoseta.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_gap_corr_tel_awg(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_rj11_no_corr_ponc(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGRj11NoPonchados.getValue());
        internalWorkRequest.setTi_catv_int_tel_tel_no_ut_curv_cab_awg(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWGNoCurvatura.getValue());
        // Derived from the InstallAWG input used for the AWG setter above, not from any of the
        // sub-answers in between.
        internalWorkRequest.setTi_catv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcCableCatvInternetPhoneINTERNETInstallAWG));

        internalWorkRequest.setEvidenceTrabajoInterno(list);
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }



    /**
     * Covers IPTV, Internet and Phone in one request. Evidence from the three groups is merged
     * into one list.
     */
    public void registerInternalWorkHfcIptvInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();
        // A fresh list is built on every call. Evidence order in the final list follows the addAll
        // calls: IPTV, Internet, Phone.
        List<EvidenceRequest> list = new ArrayList<>();

        list.addAll( addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhoneIptv));
        internalWorkRequest.setTi_iptv_int_tel_iptv_grap_corr_cab_coax(intWorkHfcIptvInternetPhoneIPTVGrapeaCoxial.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_res_rad_curv_cab_coax(intWorkHfcIptvInternetPhoneIPTVRespetaRadio.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ener_dir_tom_corr(intWorkHfcIptvInternetPhoneIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_corr_con_cab_utp(intWorkHfcIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_stbip_dir_emta_cab_utp(intWorkHfcIptvInternetPhoneIPTVConecSTBtoEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_stbip_ub_sol_cli(intWorkHfcIptvInternetPhoneIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ins_red_int_est(intWorkHfcIptvInternetPhoneIPTVInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_tel_iptv_ut_cab_coax_claro(intWorkHfcIptvInternetPhoneIPTVUseCoaxial.getValue());

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhoneInternet));
        internalWorkRequest.setTi_iptv_int_tel_int_ener_emta_dir_tom_corr(intWorkHfcIptvInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcIptvInternetPhoneINTERNETInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkHfcIptvInternetPhoneINTERNETDejaInstallado.getValue());
        // Derived from the same DejaInstallado input as the setter above, so one answer fills both
        // fields.
        internalWorkRequest.setTi_iptv_int_tel_int_ins_pun_red_eq_cli_pu_re_su_cli(setResponseNoAplicaBoolean(intWorkHfcIptvInternetPhoneINTERNETDejaInstallado));

        list.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetPhonePhone));
        internalWorkRequest.setTi_iptv_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcIptvInternetPhonePHONEInstallPhoneCliente.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcIptvInternetPhonePHONEInstallAWGInsallRoseta.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcIptvInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_rj11_no_corr_pon(intWorkHfcIptvInternetPhonePHONEInstallAWGRj11NoPonchados.getValue());
        internalWorkRequest.setTi_iptv_int_tel_tel_no_corr_curv_cab_awg(intWorkHfcIptvInternetPhonePHONEInstallAWGNoCurvaturaAWG.getValue());
        // Derived from the PHONE InstallAWG input used for the AWG setter above.
        internalWorkRequest.setTi_iptv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcIptvInternetPhonePHONEInstallAWG));

        internalWorkRequest.setEvidenceTrabajoInterno(list);
        // Submitted only after every field and the merged evidence are set. Moving this call
        // earlier would send a partly filled request.
        serviceModuleInternalWork(internalWorkRequest, this.modulesIds.getIdInternalWork() != null);
    }

}
