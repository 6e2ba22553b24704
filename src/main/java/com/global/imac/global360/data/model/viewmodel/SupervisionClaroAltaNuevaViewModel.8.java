package com.global.imac.global360.data.model.viewmodel;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.InternalWorkRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each register method fills an InternalWorkRequest from the checklist controls of one HFC or FTTH
 * service combination, collects that combination's evidence and submits it with
 * serviceModuleInternalWork. All controls are read once, when the method runs.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {
	
	/**
	 * Registers the HFC CATV plus Internet checklist: the CATV section, then the INTERNET section.
	 */
	public void registerInternalWorkHfcCatvInternet() {
        // Only ti_catv_int_ fields are written here. Fields that belong to other service
        // combinations keep whatever this request already carried.
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        // The order of evidence in the request follows the order of the addAll calls: the CATV
        // items come first, then the INTERNET items. The setters between the calls do not touch
        // the list, so moving them does not change that order.
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvInternetCatv));

        // CATV
        internalWorkRequest.setTi_catv_int_catv_grap_corr_cab_coax(intWorkHfcCatvInternetCATVGrapeaCoxial.getValue());
        internalWorkRequest.setTi_catv_int_catv_grap_rad_curv_cab_coax(intWorkHfcCatvInternetCATVRRespetaRadio.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_stb_ub_sol_cli(intWorkHfcCatvInternetCATVInstallSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_rea_corr_con_cab_coax(intWorkHfcCatvInternetCATVConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_catv_int_catv_corr_dis_red_int_stb_niv_se_op(intWorkHfcCatvInternetCATVDistribucionDred.getValue());
        internalWorkRequest.setTi_catv_int_catv_ener_stb_dir_tom_corr(intWorkHfcCatvInternetCATVEnergizaSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_red_int_est(intWorkHfcCatvInternetCATVInstallRed.getValue());
        internalWorkRequest.setTi_catv_int_catv_ins_stb_amb_sol_cli(intWorkHfcCatvInternetCATVInstaladoSTB.getValue());
        internalWorkRequest.setTi_catv_int_catv_ut_cab_coax_claro(intWorkHfcCatvInternetCATVUseCoxial.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcCatvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_catv_int_int_ins_emta_ub_lim_cob_wifi(intWorkHfcCatvInternetINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_catv_int_int_ene_dir_tom_corr(intWorkHfcCatvInternetINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcCatvInternetINTERNETPuntoRed.getValue());
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_eq_cli(intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA.getValue());
        // This field has no control of its own. It is derived from
        // intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA, the same control read on the line
        // above, so both request fields follow one answer. Unlike the other setters, the control
        // itself is passed here, not its getValue().
        internalWorkRequest.setTi_catv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkHfcCatvInternetINTERNETDejaInstaladoEMTA));
        // The combined list is attached in one call, after both sections have been appended. Any
        // evidence added to the local list after this line still shows up, because the request
        // holds this list object.
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        // The flag is true only when modulesIds holds an internal work id at the moment of this
        // call. Every register method passes the same flag the same way. Moving the call or
        // caching the flag changes which id state it reflects.
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the HFC IPTV plus Internet checklist. Only ti_iptv_int_ fields are written, with
     * the IPTV evidence placed before the INTERNET evidence.
     */
    public void registerInternalWorkHfcIptvInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetIptv));

        // IPTV
        internalWorkRequest.setTi_iptv_int_iptv_grap_corr_cab_coax(intWorkHfcIptvInternetIPTVGrapeoCoaxial.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_res_rad_curv_cab_coax(intWorkHfcIptvInternetIPTVRespetaRadio.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ener_stbip_dir_tom_cor(intWorkHfcIptvInternetIPTVEnergizaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_rea_corr_con_cab_utp(intWorkHfcIptvInternetIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_stbip_dir_emta_med_cab_utp(intWorkHfcIptvInternetIPTVConectaSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ins_stbip_ub_sol_cli(intWorkHfcIptvInternetIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ins_red_int_est(intWorkHfcIptvInternetIPTVInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_iptv_ut_cab_coax_claro(intWorkHfcIptvInternetIPTVUseCoaxial.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcIptvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_iptv_int_int_inst_emta_ub_no_lim_cob_wifi(intWorkHfcIptvInternetINTERNETInstallEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_int_ener_emta_dir_tom_corr(intWorkHfcIptvInternetINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_emta_dis_cli_col(intWorkHfcIptvInternetINTERNETInstallRed.getValue());
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_eq_cli(intWorkHfcIptvInternetINTERNETDejaEMTA.getValue());
        // Derived from intWorkHfcIptvInternetINTERNETDejaEMTA, the control already read for the
        // previous field, so these two fields always come from one answer.
        internalWorkRequest.setTi_iptv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkHfcIptvInternetINTERNETDejaEMTA));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the HFC Internet plus phone checklist. Only ti_int_tel_ fields are written, with
     * the INTERNET evidence placed before the PHONE evidence.
     */
    public void registerInternalWorkHfcInternetTelefono() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_int_tel_int_grap_corr_cab_coax(intWorkHfcInternetPhoneINTERNETGrapeaCoaxial.getValue());
        internalWorkRequest.setTi_int_tel_int_res_rad_curv_cab_coax(intWorkHfcInternetPhoneINTERNETRespetaRadio.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_emta_ub_no_lim_cob_wifi(intWorkHfcInternetPhoneINTERNETIstallEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_rea_corr_con_cab_coax(intWorkHfcInternetPhoneINTERNETConecterizadoCoaxial.getValue());
        internalWorkRequest.setTi_int_tel_int_ene_emta_dir_tom_corr(intWorkHfcInternetPhoneINTERNETEnergizaEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_pun_red_emta_dis_cli_sol(intWorkHfcInternetPhoneINTERNETInstallpuntoEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_red_int_est(intWorkHfcInternetPhoneINTERNETRedInterna.getValue());
        internalWorkRequest.setTi_int_tel_int_ins_pun_red_eq_cli(intWorkHfcInternetPhoneINTERNETDejaEMTA.getValue());
        internalWorkRequest.setTi_int_tel_int_rea_corr_con_cab_utp(intWorkHfcInternetPhoneINTERNETConecterizadoUTP.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkHfcInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_int_tel_tel_ins_tel_ub_sol_cli(intWorkHfcInternetPhonePHONEInstallPhone.getValue());
        internalWorkRequest.setTi_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkHfcInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_ins_corr_ros_tel(intWorkHfcInternetPhonePHONEInstallAWGNoInstallRoseta.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkHfcInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_int_tel_tel_rj11_no_corr_pon(intWorkHfcInternetPhonePHONEInstallAWGRj11Ponchados.getValue());
        internalWorkRequest.setTi_int_tel_tel_no_rea_corr_curv_cab_awg(intWorkHfcInternetPhonePHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkHfcInternetPhonePHONEInstallPhone, the control read for
        // ti_int_tel_tel_ins_tel_ub_sol_cli. It does not come from any of the AWG controls set
        // just before it.
        internalWorkRequest.setTi_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkHfcInternetPhonePHONEInstallPhone));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH IPTV, Internet and phone checklist. Only ti_ftth_iptv_int_tel_ fields are
     * written. Evidence is appended in three blocks: IPTV, INTERNET, then PHONE.
     */
    public void registerInternalWorkFtthIptvInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhoneIptv));

        // IPTV
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_corr_con_cab_utp(intWorkFtthIptvInternetPhoneIPTVConecterizadoUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_grap_corr_cab_utp(intWorkFtthIptvInternetPhoneIPTVGrapeaUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_ins_stbip_ub_sol_cli(intWorkFtthIptvInternetPhoneIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_iptv_stbip_dir_tom_corr(intWorkFtthIptvInternetPhoneIPTVEnergizaSTB.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_corr_con_fib_op(intWorkFtthIptvInternetPhoneINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_emp_corr_ros_op(intWorkFtthIptvInternetPhoneINTERNETEmpotra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ener_ont_dir_tom_cor(intWorkFtthIptvInternetPhoneINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_grap_corr_fib_op_ros_tel(intWorkFtthIptvInternetPhoneINTERNETGrapeaRoceta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthIptvInternetPhoneINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_pun_red_eq_cli(intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed.getValue());
        // Derived from intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed, the control used on
        // the line above.
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthIptvInternetPhoneINTERNETInstallPuntoRed));
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_ont_amb_sol_cli(intWorkFtthIptvInternetPhoneINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_con_corr_res_fib_op_den_ros_op(intWorkFtthIptvInternetPhoneINTERNETAcondicionaRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_ins_red_in_este(intWorkFtthIptvInternetPhoneINTERNETRedEsteticamente.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_int_con_corr_cab_jum_ros_op_ont(intWorkFtthIptvInternetPhoneINTERNEThaciaONT.getValue());
        // The PHONE evidence is appended after all INTERNET fields are set, so it lands last in
        // the list.
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_ins_tel_ub_sol_cli(intWorkFtthIptvInternetPhonePHONEInstallCliente.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkFtthIptvInternetPhonePHONEInstallAWG.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_ins_corr_ros_tel(intWorkFtthIptvInternetPhonePHONEInstallAWGNoRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_gra_corr_cab_tel_awg(intWorkFtthIptvInternetPhonePHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_rj11_no_corr_pon(intWorkFtthIptvInternetPhonePHONEInstallAWGRj11Ponchadas.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_rea_corr_cur_cab_awg(intWorkFtthIptvInternetPhonePHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkFtthIptvInternetPhonePHONEInstallAWG, the control behind
        // ti_ftth_iptv_int_tel_tel_ins_corr_cab_tel_awg_ros_tel, so one answer sets both fields.
        internalWorkRequest.setTi_ftth_iptv_int_tel_tel_no_ins_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkFtthIptvInternetPhonePHONEInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH IPTV plus Internet checklist. Only ti_ftth_iptv_int_ fields without the
     * _tel_ part are written, with the IPTV evidence placed before the INTERNET evidence.
     */
    public void registerInternalWorkFtthIptvInternet() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetIptv));

        // IPTV
        internalWorkRequest.setTi_ftth_iptv_int_iptv_rea_corr_con_cab_utp(intWorkFtthIptvInternetIPTVConectarizadoUPT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_grap_corr_cab_utp(intWorkFtthIptvInternetIPTVGrapeaUTP.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_stbip_ub_sol_cli(intWorkFtthIptvInternetIPTVInstallSTB.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_iptv_ene_stbip_dir_tom_cor(intWorkFtthIptvInternetIPTVEnergizaSTB.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthIptvInternetInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_iptv_int_int_corr_con_fib_op(intWorkFtthIptvInternetINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_emp_corr_ros_op(intWorkFtthIptvInternetINTERNETEmpotraRoseta.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ener_ont_dir_tom_corr(intWorkFtthIptvInternetINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_grap_corr_fib_op_ros_tel(intWorkFtthIptvInternetINTERNETGrapeaFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_con_corr_cab_jum_ros_op_ont(intWorkFtthIptvInternetINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_pun_red_eq_cli(intWorkFtthIptvInternetINTERNETPuntoRed.getValue());
        // Derived from intWorkFtthIptvInternetINTERNETPuntoRed, the control used on the line
        // above.
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthIptvInternetINTERNETPuntoRed));
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthIptvInternetINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_aco_corr_res_fib_op_ros_tel(intWorkFtthIptvInternetINTERNETAcondicionaFibra.getValue());
        internalWorkRequest.setTi_ftth_iptv_int_int_ins_red_int_este(intWorkFtthIptvInternetINTERNETInstallRedEsteticamente.getValue());
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }

    /**
     * Registers the FTTH Internet plus phone checklist. Only ti_ftth_int_tel_ fields are written,
     * with the INTERNET evidence placed before the PHONE evidence.
     */
    public void registerInternalWorkFtthInternetPhone() {
        InternalWorkRequest internalWorkRequest = getInternalWorkRequest();

        List<EvidenceRequest> evidence = new ArrayList<>();
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthInternetPhoneInternet));

        // INTERNET
        internalWorkRequest.setTi_ftth_int_tel_int_rea_corr_con_fib_op(intWorkFtthInternetTelefonoINTERNETConecterizadoFibra.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_emp_corr_ros_op(intWorkFtthInternetTelefonoINTERNETEmpotradaRoseta.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ene_ont_dir_tom_corr(intWorkFtthInternetTelefonoINTERNETEnergizaONT.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_grap_corr_fib_op_ros_tel(intWorkFtthInternetTelefonoINTERNETGrapeaFibra.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_con_corr_cab_jum_ros_op_ont(intWorkFtthInternetTelefonoINTERNETConectJumper.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ins_pun_red_eq_cli(intWorkFtthInternetTelefonoINTERNETInstallPuntoRed.getValue());
        // Derived from intWorkFtthInternetTelefonoINTERNETInstallPuntoRed, the control used on the
        // line above.
        internalWorkRequest.setTi_ftth_int_tel_int_ins_pun_red_eq_cli_pu_re_cli(setResponseNoAplicaBoolean(intWorkFtthInternetTelefonoINTERNETInstallPuntoRed));
        internalWorkRequest.setTi_ftth_int_tel_int_ins_ont_ub_no_lim_cob_wifi(intWorkFtthInternetTelefonoINTERNETInstallONT.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_acon_corr_res_fib_op_ros_tel(intWorkFtthInternetTelefonoINTERNETAcondicionaRoceta.getValue());
        internalWorkRequest.setTi_ftth_int_tel_int_ins_red_in_est(intWorkFtthInternetTelefonoINTERNETRedEsteticamente.getValue());
        evidence.addAll(addAllEvidence(evidenceRfAltaNuevaIntWorkFtthInternetPhonePhone));

        // PHONE
        internalWorkRequest.setTi_ftth_int_tel_tel_ins_tel_ub_sol_cli(intWorkFtthInternetTelefonoPHONEInstallPhone.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_ins_corr_cab_tel_awg_ros_tel(intWorkFtthInternetTelefonoPHONEInstallAWG.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_ins_corr_ros_tel(intWorkFtthInternetTelefonoPHONEInstallAWGnstallPhone.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_grap_corr_cab_tel_awg(intWorkFtthInternetTelefonoPHONEInstallAWGNoGrapea.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_rj11_no_corr_pon(intWorkFtthInternetTelefonoPHONEInstallAWGRj11Ponchados.getValue());
        internalWorkRequest.setTi_ftth_int_tel_tel_no_corr_curv_cab_awg(intWorkFtthInternetTelefonoPHONEInstallAWGCurvaturaAWG.getValue());
        // Derived from intWorkFtthInternetTelefonoPHONEInstallAWG, the same control that feeds
        // ti_ftth_int_tel_tel_ins_corr_cab_tel_awg_ros_tel.
        internalWorkRequest.setTi_ftth_int_tel_tel_no_cab_tel_ros_tel(setResponseNoAplicaBoolean(intWorkFtthInternetTelefonoPHONEInstallAWG));
        internalWorkRequest.setEvidenceTrabajoInterno(evidence);
        serviceModuleInternalWork(internalWorkRequest, modulesIds.getIdInternalWork() != null);
    }
	
}
