package com.global.imac.global360.data.model.viewmodel;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.mantenimiento.FaultDataRequest;
import com.global.imac.global360.ui.base.BaseSupervisionClaroAltaNuevaViewModel;
import com.global.imac.global360.util.StringsUtils;

/**
 * Adds the mapping from the fault selections onto FaultDataRequest. The technology value and every
 * fault field read below are not declared in this class, so they come from
 * BaseSupervisionClaroAltaNuevaViewModel or its ancestors.
 */
public class SupervisionClaroAltaNuevaViewModel extends BaseSupervisionClaroAltaNuevaViewModel {

    /**
     * Maps the selected service, fault type and fault details, together with the technology
     * in use, onto the matching fault fields of a FaultDataRequest.
     */
    private void setKeysPossibleFaults(String service, String typeFault, String detailsFault, FaultDataRequest pFaultDataRequest) {
        // The request is left untouched unless all four selections pass StringsUtils.isEmpty. The
        // method only ever calls setters and never clears one. Fields outside the matched path
        // keep their old values, so a request reused across calls still holds values from earlier
        // calls.
        if (StringsUtils.isEmpty(typeFault) || StringsUtils.isEmpty(service) || StringsUtils.isEmpty(detailsFault) || StringsUtils.isEmpty(technology.getValue())) {
            return;
        }

        // These flags search for a substring in the lowercased service, but they are only read
        // inside the cable branch. That branch admits only "cable catv" or "cable iptv", so there
        // exactly one flag is true and the paired CATV and IPTV blocks never both run.
        boolean isCATV = service.toLowerCase().contains("catv");
        boolean isIPTV = service.toLowerCase().contains("iptv");
        // The technology must equal "hfc" or "ftth" ignoring case, with no surrounding text. Any
        // other value passes the guard above but matches no inner branch, so nothing is set.
        // Examples are a trailing space or a third technology name. isHFC is always tested first,
        // but both flags cannot be true at once.
        boolean isFTTH = technology.getValue().equalsIgnoreCase("ftth");
        boolean isHFC = technology.getValue().equalsIgnoreCase("hfc");

        // Combined services ("a + b") only map the shared no-signal faults
        if (service.contains("+")) {
            // equalsIgnoreCase folds case one character at a time, so "sin señal" matches. "SIN
            // SENAL" without the Ñ does not match, nor does a label whose accent arrives as a
            // separate combining character. The same holds for every accented label in this
            // method: AVERÍA, PÉRDIDA, ENVÍOS, ELECTRÓNICOS, TELEFÓNICO and teléfono.
            if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                if (isHFC) {
                    // No value is checked before it is passed on. The request receives whatever
                    // getValue() returns at this moment, including an unset one.
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_en_av_mas(sinSenal2oMasServiciosHfcAveriaMasiva.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_pro_ac(sinSenal2oMasServiciosHfcProblemasAcometida.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_pro_split(sinSenal2oMasServiciosHfcSplitter.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_par_se_inc(sinSenal2oMasServiciosHfcParametros.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_hfc_cab_coax_da(sinSenal2oMasServiciosHfcCoaxial.getValue());
                } else if (isFTTH) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_en_av_mas(sinSenal2oMasServiciosFtthAveriaMasiva.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_ac(sinSenal2oMasServiciosFtthAcometida.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_ros_op(sinSenal2oMasServiciosFtthRoseta.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_pro_con_op(sinSenal2oMasServiciosFtthConector.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_par_se_inc(sinSenal2oMasServiciosFtthParametros.getValue());
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_sin_se_ftth_jum_op_da(sinSenal2oMasServiciosFtthJumper.getValue());
                }
            }

            // For combined services, this detail sets a single field for the chosen technology. A
            // detail other than this one or SIN SEÑAL leaves the request unchanged.
            if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                if (isHFC) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_av_mas_hfc_en_av_mas(sinSenal2oMasServiciosAveriaMasivaHfc.getValue());
                } else if (isFTTH) {
                    pFaultDataRequest.setPf_int_cab_tel_sin_se_av_mas_ftth_en_av_mas(sinSenal2oMasServiciosAveriaMasivaFtth.getValue());
                }
            }
            // The single-service branches below compare the whole service string, so a name
            // containing "+" would not match them either. Returning here ends the call once the
            // combined mapping is done, whichever detail matched.
            return;
        }

        // This compares the whole service name, ignoring case. "Cable CATV" qualifies, but "cable
        // catv hd" falls through and sets nothing unless it equals a later service. For example,
        // "cable iptv" with "FTTH", "Calidad" and "imagen congelada" sets the nine ftth image
        // fields ending in _iptv and leaves every _catv field as it was.
        if ((service.equalsIgnoreCase("cable catv") || service.equalsIgnoreCase("cable iptv"))) {
            // Under cable, the mapped fault types are CALIDAD, PROBLEMAS DE EQUIPO and SIN
            // SERVICIO. A detail is only compared inside its own type, so a valid detail paired
            // with the wrong type maps nothing.
            if (typeFault.equalsIgnoreCase("CALIDAD")) {
                if (detailsFault.equalsIgnoreCase("IMAGEN CONGELADA")) {
                    if (isHFC) {
                        // Separate ifs rather than else-if are still exclusive because of the
                        // exact service match above. The CATV and IPTV blocks read the same
                        // cableImgCongeladaHfc fields and differ only in the _catv or _iptv suffix
                        // of the setter called.
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_enc_av_mas_catv(cableImgCongeladaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_acom_catv(cableImgCongeladaHfcProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_split_catv(cableImgCongeladaHfcProblemasSplitter.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_par_se_inc_catv(cableImgCongeladaHfcParametrosSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_sis_catv(cableImgCongeladaHfcProblemaSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_cod_catv(cableImgCongeladaHfcProblemasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_cab_utp_coax_da_catv(cableImgCongeladaHfcUtpDanado.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_rj45_coax_da_catv(cableImgCongeladaHfcRj45Danado.getValue());

                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_enc_av_mas_iptv(cableImgCongeladaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_acom_iptv(cableImgCongeladaHfcProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_split_iptv(cableImgCongeladaHfcProblemasSplitter.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_par_se_inc_iptv(cableImgCongeladaHfcParametrosSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_sis_iptv(cableImgCongeladaHfcProblemaSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_pro_cod_iptv(cableImgCongeladaHfcProblemasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_cab_utp_coax_da_iptv(cableImgCongeladaHfcUtpDanado.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_hfc_rj45_coax_da_iptv(cableImgCongeladaHfcRj45Danado.getValue());

                        }
                    } else if (isFTTH) {
                        // The FTTH group is not a copy of the HFC one. It has nine fields instead
                        // of eight, naming roseta and optical connector faults where HFC has a
                        // splitter. Each value still comes from the cableImgCongeladaFtth fields
                        // whatever the CATV or IPTV suffix.
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_enc_av_mas_catv(cableImgCongeladaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_acom_catv(cableImgCongeladaFtthProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_ros_tel_catv(cableImgCongeladaFtthPronlemasRoseta.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_con_op_catv(cableImgCongeladaFtthProblemasConector.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_par_se_inc_catv(cableImgCongeladaFtthSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_sis_catv(cableImgCongeladaFtthSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_cod_catv(cableImgCongeladaFtthDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_cab_utp_coax_da_catv(cableImgCongeladaFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_rj45_coax_da_catv(cableImgCongeladaFtthRj45.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_enc_av_mas_iptv(cableImgCongeladaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_acom_iptv(cableImgCongeladaFtthProblemaAcometida.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_ros_tel_iptv(cableImgCongeladaFtthPronlemasRoseta.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_con_op_iptv(cableImgCongeladaFtthProblemasConector.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_par_se_inc_iptv(cableImgCongeladaFtthSenal.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_sis_iptv(cableImgCongeladaFtthSistemas.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_pro_cod_iptv(cableImgCongeladaFtthDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_cab_utp_coax_da_iptv(cableImgCongeladaFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_cal_img_cong_ftth_rj45_coax_da_iptv(cableImgCongeladaFtthRj45.getValue());
                        }
                    }
                }

                // This is one label containing slashes, compared as a whole. A detailsFault of
                // just "PANTALLA AZUL" or "PANTALLA LLUVIOSA" matches no block.
                if (detailsFault.equalsIgnoreCase("PANTALLA LLUVIOSA / PANTALLA AZUL / PANTALLA SIN SEÑAL")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_enc_av_mas_catv(cablePantallaLuviosaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_cab_hdmi_rca_catv(cablePantallaLuviosaHfcHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_con_ent_tv_catv(cablePantallaLuviosaHfcConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_ent_vid_tv_da_catv(cablePantallaLuviosaHfcVideo.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_enc_av_mas_iptv(cablePantallaLuviosaHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_cab_hdmi_rca_iptv(cablePantallaLuviosaHfcHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_pro_con_ent_tv_iptv(cablePantallaLuviosaHfcConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_hfc_ent_vid_tv_da_iptv(cablePantallaLuviosaHfcVideo.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_enc_av_mas_catv(cablePantallaLuviosaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_cab_hdmi_rca_catv(cablePantallaLuviosaFtthHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_con_ent_tv_catv(cablePantallaLuviosaFtthConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_ent_vid_tv_da_catv(cablePantallaLuviosaFtthVideo.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_enc_av_mas_iptv(cablePantallaLuviosaFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_cab_hdmi_rca_iptv(cablePantallaLuviosaFtthHdmi.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_pro_con_ent_tv_iptv(cablePantallaLuviosaFtthConf.getValue());
                            pFaultDataRequest.setPf_cab_cal_pan_lluv_az_sin_se_ftth_ent_vid_tv_da_iptv(cablePantallaLuviosaFtthVideo.getValue());
                        }
                    }
                }

                if (detailsFault.equalsIgnoreCase("PÉRDIDA DE CANALES")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_en_av_mas_catv(cablePerdidaCanalesHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_dec_catv(cablePerdidaCanalesHfcProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_sis_catv(cablePerdidaCanalesHfcProblemaSistemas.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_en_av_mas_iptv(cablePerdidaCanalesHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_dec_iptv(cablePerdidaCanalesHfcProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_hfc_pro_sis_iptv(cablePerdidaCanalesHfcProblemaSistemas.getValue());
                        }

                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_en_av_mas_catv(cablePerdidaCanalesFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_dec_catv(cablePerdidaCanalesFtthProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_sis_catv(cablePerdidaCanalesFtthProblemaSistemas.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_en_av_mas_iptv(cablePerdidaCanalesFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_dec_iptv(cablePerdidaCanalesFtthProbelmasDeco.getValue());
                            pFaultDataRequest.setPf_cab_cal_per_can_ftth_pro_sis_iptv(cablePerdidaCanalesFtthProblemaSistemas.getValue());
                        }
                    }

                }

            }

            // "PROBLEMAS DE EQUIPO" is also a fault type under internet and teléfono. Its fields
            // depend on the service branch it sits in, and each branch accepts only its own detail
            // labels.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON CONTROL REMOTO")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_pil_desc_catv(cableProblemasControlHfcPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_con_rem_malog_deter_catv(cableProblemasControlHfcDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_pil_desc_iptv(cableProblemasControlHfcPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_hfc_con_rem_malog_deter_iptv(cableProblemasControlHfcDeteriorado.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_pil_desc_catv(cableProblemasControlFtthPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_con_rem_malog_deter_catv(cableProblemasControlFtthDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_pil_desc_iptv(cableProblemasControlFtthPilasDescargadas.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_cont_rem_ftth_con_rem_malog_deter_iptv(cableProblemasControlFtthDeteriorado.getValue());
                        }
                    }
                }
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON DECODIFICADOR")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_fuen_ac_no_fun_catv(cableProblemasDecoHfcFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_dec_malog_deter_catv(cableProblemasDecoHfcDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_fuen_ac_no_fun_iptv(cableProblemasDecoHfcFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_hfc_dec_malog_deter_iptv(cableProblemasDecoHfcDeteriorado.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_fuen_ac_no_fun_catv(cableProblemasDecoFtthFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_dec_malog_deter_catv(cableProblemasDecoFtthDeteriorado.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_fuen_ac_no_fun_iptv(cableProblemasDecoFtthFuenteNoFunciona.getValue());
                            pFaultDataRequest.setPf_cab_pro_equ_prob_decod_ftth_dec_malog_deter_iptv(cableProblemasDecoFtthDeteriorado.getValue());
                        }
                    }
                }
            }

            // The "SIN SERVICIO" with "SIN SEÑAL" pair also appears under internet, and "SIN
            // SEÑAL" in the combined branch. Each writes its own group of fields. Here the cable
            // fields take the _catv or _iptv suffix of the service.
            if (typeFault.equalsIgnoreCase("SIN SERVICIO")) {
                if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_en_av_mas_catv(cableSinSevicioSinSenalHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_acom_catv(cableSinSevicioSinSenalHfcAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_split_catv(cableSinSevicioSinSenalHfcSplitter.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_par_se_inc_catv(cableSinSevicioSinSenalHfcSenalIncorrecta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_ca_utp_coax_da_catv(cableSinSevicioSinSenalHfcUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_con_rj45_coax_da_catv(cableSinSevicioSinSenalHfcRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_dec_catv(cableSinSevicioSinSenalHfcDeco.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_en_av_mas_iptv(cableSinSevicioSinSenalHfcAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_acom_iptv(cableSinSevicioSinSenalHfcAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_split_iptv(cableSinSevicioSinSenalHfcSplitter.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_par_se_inc_iptv(cableSinSevicioSinSenalHfcSenalIncorrecta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_ca_utp_coax_da_iptv(cableSinSevicioSinSenalHfcUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_con_rj45_coax_da_iptv(cableSinSevicioSinSenalHfcRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_hfc_pro_dec_iptv(cableSinSevicioSinSenalHfcDeco.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_en_av_mas_catv(cableSinServicioSinSenalFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_acom_catv(cableSinServicioSinSenalFtthAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_ros_op_catv(cableSinServicioSinSenalFtthRoseta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_con_op_catv(cableSinServicioSinSenalFtthConector.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_par_se_inc_catv(cableSinServicioSinSenalFtthParametros.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_ca_utp_coax_da_catv(cableSinServicioSinSenalFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_con_rj45_coax_da_catv(cableSinServicioSinSenalFtthRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_dec_catv(cableSinServicioSinSenalFtthDeco.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_en_av_mas_iptv(cableSinServicioSinSenalFtthAveriaMasiva.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_acom_iptv(cableSinServicioSinSenalFtthAcometida.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_ros_op_iptv(cableSinServicioSinSenalFtthRoseta.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_con_op_iptv(cableSinServicioSinSenalFtthConector.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_par_se_inc_iptv(cableSinServicioSinSenalFtthParametros.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_ca_utp_coax_da_iptv(cableSinServicioSinSenalFtthUtp.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_con_rj45_coax_da_iptv(cableSinServicioSinSenalFtthRj45.getValue());
                            pFaultDataRequest.setPf_cab_sin_serv_sin_se_ftth_pro_dec_iptv(cableSinServicioSinSenalFtthDeco.getValue());
                        }
                    }
                }
                // For cable, this detail sets one field per technology and service. For example,
                // "cable catv" with "hfc" sets only the hfc field ending in _catv, from
                // cableSinServicioAveriaMasivaHfc.
                if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                    if (isHFC) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_hfc_en_av_mas_catv(cableSinServicioAveriaMasivaHfc.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_hfc_en_av_mas_iptv(cableSinServicioAveriaMasivaHfc.getValue());
                        }
                    } else if (isFTTH) {
                        if (isCATV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_ftth_en_av_mas_catv(cableSinServicioAveriaMasivaFtth.getValue());
                        }
                        if (isIPTV) {
                            pFaultDataRequest.setPf_cab_sin_serv_av_mas_ftth_en_av_mas_iptv(cableSinServicioAveriaMasivaFtth.getValue());
                        }
                    }
                }
            }

        }

        // Internet faults have no CATV or IPTV split, so each detail writes one HFC or one FTTH
        // group directly. For example, "no navega" with "no navega wifi" and "ftth" sets the seven
        // wifi ftth fields.
        if (service.equalsIgnoreCase("internet")) {

            if (typeFault.equalsIgnoreCase("NO NAVEGA")) {
                if (detailsFault.equalsIgnoreCase("NO NAVEGA ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_en_av_mas(internetNoNavegaEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_ca_aco(internetNoNavegaEthernetHfcCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_emta(internetNoNavegaEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_pue_rj45(internetNoNavegaEthernetHfcRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_cab_utp(internetNoNavegaEthernetHfcUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_sis(internetNoNavegaEthernetHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_hfc_pro_tar_red_cli(internetNoNavegaEthernetHfcRed.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_en_av_mas(internetNoNavegaEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_ca_aco(internetNoNavegaEthernetFtthCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_ont(internetNoNavegaEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_pue_rj45(internetNoNavegaEthernetFtthRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_cab_utp(internetNoNavegaEthernetFtthUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_sis(internetNoNavegaEthernetFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_ftth_pro_tar_red_cli(internetNoNavegaEthernetFtthRed.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("NO NAVEGA WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_en_av_mas(internetNoNavegaWifiHfcAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_pro_emta(internetNoNavegaWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_ant_wifi_2_4_5_des(internetNoNavegaWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_err_con_ssid_pass(internetNoNavegaWifiHfcSSID.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_fue_cob_wifi(internetNoNavegaWifiHfcCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_pro_tar_red_cli(internetNoNavegaWifiHfcRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_hfc_dis_no_com_ban_5(internetNoNavegaWifiHfcCompatibles.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_en_av_mas(internetNoNavegaWifiFtthAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_pro_ont(internetNoNavegaWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_ant_wifi_2_4_5_des(internetNoNavegaWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_err_con_ssid_pass(internetNoNavegaWifiFtthSSID.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_fue_cob_wifi(internetNoNavegaWifiFtthCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_pro_tar_red_cli(internetNoNavegaWifiFtthRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_wifi_ftth_dis_no_com_ban_5(internetNoNavegaWifiFtthCompatibles.getValue());
                    }
                }

                // Details are compared for equality, not containment. So "NO NAVEGA ETHERNET Y
                // WIFI" fires only this block, not the "NO NAVEGA ETHERNET" block above, though it
                // starts with that text. The ETHERNET Y WIFI details under ENLACE INTERMITENTE and
                // ENLACE LENTO behave the same way.
                if (detailsFault.equalsIgnoreCase("NO NAVEGA ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_en_av_mas(internetNoNavegaEthernetWifiHfcAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_ca_aco(internetNoNavegaEthernetWifiHfcCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_emta(internetNoNavegaEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_ant_wi_2_4_5_des(internetNoNavegaEthernetWifiHfcAnthenaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_sis(internetNoNavegaEthernetWifiHfcProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_pue_rj45(internetNoNavegaEthernetWifiHfcPuertoRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_ca_utp(internetNoNavegaEthernetWifiHfcCableUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_err_con_ssid_pass(internetNoNavegaEthernetWifiHfcConexionSsid.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_fue_co_wifi(internetNoNavegaEthernetWifiHfcCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_pro_tar_red_cli(internetNoNavegaEthernetWifiHfcTarjetaRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_hfc_dis_no_com_ban_5(internetNoNavegaEthernetWifiHfcNoCompatibles.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_en_av_mas(internetNoNavegaEthernetWifiFtthAveriaMasica.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ca_aco(internetNoNavegaEthernetWifiFtthCableAcometida.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ont(internetNoNavegaEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_ant_wi_2_4_5_des(internetNoNavegaEthernetWifiFtthAnthenaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_sis(internetNoNavegaEthernetWifiFtthProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_pue_rj45(internetNoNavegaEthernetWifiFtthPuertoRj45.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_ca_utp(internetNoNavegaEthernetWifiFtthCableUtp.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_err_con_ssid_pass(internetNoNavegaEthernetWifiFtthConexionSsid.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_fue_co_wifi(internetNoNavegaEthernetWifiFtthCoberturaWifi.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_pro_tar_red_cli(internetNoNavegaEthernetWifiFtthTarjetaRed.getValue());
                        pFaultDataRequest.setPf_int_no_nav_no_nav_eth_wifi_ftth_dis_no_com_ban_5(internetNoNavegaEthernetWifiFtthNoCompatibles.getValue());
                    }
                }

            }

            // Under ENLACE INTERMITENTE, each detail sets five or seven fields for the technology.
            // The WIFI details add coverage and channel fields that the ETHERNET detail lacks.
            if (typeFault.equalsIgnoreCase("ENLACE INTERMITENTE")) {
                if (detailsFault.equalsIgnoreCase("INTERMITENCIA ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_en_av_mas(internetIntermitenciaEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_por(internetIntermitenciaEthernetHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_ds_us_fue_ra(internetIntermitenciaEthernetHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_emta(internetIntermitenciaEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_hfc_pro_eq_ter_cli(internetIntermitenciaEthernetHfcEquiposTerceros.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_en_av_mas(internetIntermitenciaEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_por(internetIntermitenciaEthernetFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_ds_us_fue_ra(internetIntermitenciaEthernetFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_ont(internetIntermitenciaEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_ftth_pro_eq_ter_cli(internetIntermitenciaEthernetFtthEquiposTerceros.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("INTERMITENCIA WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_av_mas(internetIntermitenciaWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_por(internetIntermitenciaWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_ds_us_fue_ra(internetIntermitenciaWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_emta(internetIntermitenciaWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_pro_eq_ter_cli(internetIntermitenciaWifiHfcEquipos.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_fue_cob_wifi(internetIntermitenciaWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_hfc_sat_can_in(internetIntermitenciaWifiHfcCanales.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_av_mas(internetIntermitenciaWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_por(internetIntermitenciaWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_ds_us_fue_ra(internetIntermitenciaWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_ont(internetIntermitenciaWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_pro_eq_ter_cli(internetIntermitenciaWifiFtthEquipos.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_fue_cob_wifi(internetIntermitenciaWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_wifi_ftth_sat_can_in(internetIntermitenciaWifiFtthCanales.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("INTERMITENCIA ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_en_av_mas(internetIntermitenciaEthernetWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_por(internetIntermitenciaEthernetWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_ds_us_fue_ra(internetIntermitenciaEthernetWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_emta(internetIntermitenciaEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_pro_eq_ter_cli(internetIntermitenciaEthernetWifiHfcEquiposTerceros.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_fue_cob_wifi(internetIntermitenciaEthernetWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_hfc_sat_can_in(internetIntermitenciaEthernetWifiHfcCanales.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_en_av_mas(internetIntermitenciaEthernetWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_por(internetIntermitenciaEthernetWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_ds_us_fue_ra(internetIntermitenciaEthernetWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_ont(internetIntermitenciaEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_pro_eq_ter_cli(internetIntermitenciaEthernetWifiFtthEquiposTerceros.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_fue_cob_wifi(internetIntermitenciaEthernetWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_int_int_eth_wifi_ftth_sat_can_in(internetIntermitenciaEthernetWifiFtthCanales.getValue());
                    }
                }

            }

            // Under ENLACE LENTO, the ETHERNET detail sets six fields per technology. The WIFI and
            // ETHERNET Y WIFI details set eight each.
            if (typeFault.equalsIgnoreCase("ENLACE LENTO")) {
                if (detailsFault.equalsIgnoreCase("LENTITUD ETHERNET")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_en_av_mas(internetLentitudEthernetHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_sis(internetLentitudEthernetHfcProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_por(internetLentitudEthernetHfcPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_ds_us_fue_ra(internetLentitudEthernetHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_emta(internetLentitudEthernetHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_hfc_pro_eq_ter_cli(internetLentitudEthernetHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_en_av_mas(internetLentitudEthernetFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_sis(internetLentitudEthernetFtthProblemaSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_por(internetLentitudEthernetFtthPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_ds_us_fue_ra(internetLentitudEthernetFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_ont(internetLentitudEthernetFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_ftth_pro_eq_ter_cli(internetLentitudEthernetFtthEquipos.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("LENTITUD WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_en_av_mas(internetLentitudWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_sis(internetLentitudWifiHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_por(internetLentitudWifiHfcPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_ds_us_fue_ra(internetLentitudWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_cob_wifi(internetLentitudWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_sat_can_ina(internetLentitudWifiHfcCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_con_ont(internetLentitudWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_hfc_pro_eq_ter_cli(internetLentitudWifiHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_en_av_mas(internetLentitudWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_sis(internetLentitudWifiFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_por(internetLentitudWifiFtthPortadora.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_ds_us_fue_ra(internetLentitudWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_cob_wifi(internetLentitudWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_sat_can_ina(internetLentitudWifiFtthCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_con_ont(internetLentitudWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_wifi_ftth_pro_eq_ter_cli(internetLentitudWifiFtthEquipos.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("LENTITUD ETHERNET Y WIFI")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_av_mas(internetLentitudEthernetWifiHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_sis(internetLentitudEthernetWifiHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_por(internetLentitudEthernetWifiHfcPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_ds_us_fue_ra(internetLentitudEthernetWifiHfcDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_fue_cob_wifi(internetLentitudEthernetWifiHfcWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_sat_can_in(internetLentitudEthernetWifiHfcCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_emta(internetLentitudEthernetWifiHfcEmta.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_hfc_pro_eq_ter_cli(internetLentitudEthernetWifiHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_av_mas(internetLentitudEthernetWifiFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_sis(internetLentitudEthernetWifiFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_por(internetLentitudEthernetWifiFtthPortadoras.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_ds_us_fue_ra(internetLentitudEthernetWifiFtthDsUs.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_fue_cob_wifi(internetLentitudEthernetWifiFtthWifi.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_sat_can_in(internetLentitudEthernetWifiFtthCanales.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_ont(internetLentitudEthernetWifiFtthOnt.getValue());
                        pFaultDataRequest.setPf_int_enl_lent_len_eth_wifi_ftth_pro_eq_ter_cli(internetLentitudEthernetWifiFtthEquipos.getValue());
                    }
                }
            }

            // This type label has no accent, while the email detail under it has two. Each label
            // must be supplied exactly as written here, apart from case.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE NAVEGACION")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS DE NAT")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_ip_pu(internetProblemasNatHfcIpPublica.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_sis(internetProblemasNatHfcSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_pro_eq_ter_cli(internetProblemasNatHfcEquipos.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_hfc_der_ti(internetProblemasNatHfcDerivado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_ip_pu(internetProblemasNatFtthIpPublica.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_sis(internetProblemasNatFtthSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_pro_eq_ter_cli(internetProblemasNatFtthEquipos.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_nat_ftth_der_ti(internetProblemasNatFtthDerivado.getValue());
                    }
                }

                // Only one field is set for this detail, whichever technology is chosen.
                if (detailsFault.equalsIgnoreCase("CON ENVÍOS DE CORREOS ELECTRÓNICOS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_en_corr_el_hfc_pro_sis(internetEnvioEmailsHfcProblemaSistemas.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_en_corr_el_ftth_pro_sis(internetEnvioEmailsFtthProblemaSistemas.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("CON CIERTAS PAGINAS WEB")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_hfc_pro_sis(internetPaginasWebHfcProblemasSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_hfc_pro_conf_dis_cli(internetPaginasWebHfcConfiguracion.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_ftth_pro_sis(internetPaginasWebFtthProblemasSistemas.getValue());
                        pFaultDataRequest.setPf_int_prob_nav_pro_ci_pag_web_ftth_pro_conf_dis_cli(internetPaginasWebFtthConfiguracion.getValue());
                    }
                }
            }

            // Under internet, only the EMTA/ONT and MESH details are mapped for this type. Any
            // other equipment detail leaves the request unchanged.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON EMTA/ONT")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_hfc_fu_ac_no_fun(internetProblemasEmtaOntHfcFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_hfc_ont_mal_log_det(internetProblemasEmtaOntHfcDeteriorado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_ftth_fu_ac_no_fun(internetProblemasEmtaOntFtthFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_emta_ont_ftth_ont_mal_log_det(internetProblemasEmtaOntFtthDeteriorado.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON MESH")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_fue_ac_no_fun(internetProblemasMeshHfcFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_pro_emta(internetProblemasMeshHfcProblemasEmta.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_hfc_conf_mesh(internetProblemasMeshHfcConfigMesh.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_fue_ac_no_fun(internetProblemasMeshFtthFuenteNoFunciona.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_pro_ont(internetProblemasMeshFtthProblemasOnt.getValue());
                        pFaultDataRequest.setPf_int_prob_equ_pro_mesh_ftth_conf_mesh(internetProblemasMeshFtthConfigMesh.getValue());
                    }
                }
            }

            // Internet no-signal maps six HFC fields or seven FTTH fields. The FTTH group adds
            // roseta, optical connector and jumper faults in place of the splitter and coaxial
            // ones.
            if (typeFault.equalsIgnoreCase("SIN SERVICIO")) {
                if (detailsFault.equalsIgnoreCase("SIN SEÑAL")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_en_av_mas(internetSinSenalHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_acom(internetSinSenalHfcAcometida.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_split(internetSinSenalHfcSplitter.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_par_se_inc(internetSinSenalHfcParametros.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_cab_coax_da(internetSinSenalHfcCoaxial.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_hfc_pro_emta(internetSinSenalHfcEmta.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_en_av_mas(internetSinSenalFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_acom(internetSinSenalFtthAcometida.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_ros_op(internetSinSenalFtthRoseta.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_con_op(internetSinSenalFtthConectorOptico.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_par_se_inc(internetSinSenalFtthParametros.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_jum_op_da(internetSinSenalFtthJumper.getValue());
                        pFaultDataRequest.setPf_int_sin_se_sin_se_ftth_pro_ont(internetSinSenalFtthOnt.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("AVERÍA MASIVA")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_int_sin_se_av_mas_hfc_en_av_mas(internetAveriaMasivaHfc.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_int_sin_se_av_mas_ftth_en_av_mas(internetAveriaMasivaFtth.getValue());
                    }
                }
            }

        }

        // The service name carries an accented é and must match it apart from case, so "telefono"
        // without the accent maps nothing. Only three fault types are mapped for this service:
        // PROBLEMA DE LLAMADAS, PROBLEMAS DE TONO and PROBLEMAS DE EQUIPO.
        if (service.equalsIgnoreCase("teléfono")) {

            if (typeFault.equalsIgnoreCase("PROBLEMA DE LLAMADAS")) {
                if (detailsFault.equalsIgnoreCase("NO PUEDE REALIZAR LLAMADAS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_en_av_mas(phoneNoRealizaLlamadasHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_cli_sin_sal(phoneNoRealizaLlamadasHfcSaldo.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_emta(phoneNoRealizaLlamadasHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_ca_tel_da(phoneNoRealizaLlamadasHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_ros_av(phoneNoRealizaLlamadasHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_sis(phoneNoRealizaLlamadasHfcSistemas.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_en_av_mas(phoneNoRealizaLlamadasFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_cli_sin_sal(phoneNoRealizaLlamadasFtthSaldo.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_ont(phoneNoRealizaLlamadasFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_ca_tel_da(phoneNoRealizaLlamadasFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_ros_av(phoneNoRealizaLlamadasFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_sis(phoneNoRealizaLlamadasFtthSistemas.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("NO PUEDE RECIBIR LLAMADAS")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_en_av_mas(phoneNoRecibeLlamadasHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_cli_ser_sus(phoneNoRecibeLlamadasHfcCliente.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_pro_emta(phoneNoRecibeLlamadasHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_ca_tel_da(phoneNoRecibeLlamadasHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_hfc_ros_av(phoneNoRecibeLlamadasHfcAveria.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_hfc_pro_conm(phoneNoRecibeLlamadasHfcConmutacion.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_en_av_mas(phoneNoRecibeLlamadasFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_cli_ser_sus(phoneNoRecibeLlamadasFtthCliente.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_pro_ont(phoneNoRecibeLlamadasFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_ca_tel_da(phoneNoRecibeLlamadasFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rec_lla_ftth_ros_av(phoneNoRecibeLlamadasFtthAveria.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_no_rea_lla_ftth_pro_conm(phoneNoRecibeLlamadasFtthConmutacion.getValue());
                    }
                }

                // This detail is unaccented ("LINEA") and must arrive without an accent to match.
                if (detailsFault.equalsIgnoreCase("RUIDO EN LINEA")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_en_av_mas(phoneRuidoLineaHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_pro_con_emta(phoneRuidoLineaHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ca_tel_da(phoneRuidoLineaHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ros_av(phoneRuidoLineaHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_ca_au_da(phoneRuidoLineaHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_hfc_pro_eq_tel(phoneRuidoLineaHfcEquipos.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_en_av_mas(phoneRuidoLineaFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_pro_con_ont(phoneRuidoLineaFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ca_tel_da(phoneRuidoLineaFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ros_av(phoneRuidoLineaFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_ca_au_da(phoneRuidoLineaFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_llam_ru_li_ftth_pro_eq_tel(phoneRuidoLineaFtthEquipos.getValue());
                    }
                }
            }

            // The tone type accepts only "SIN TONO" and "TONO OCUPADO". The second sets just two
            // fields per technology.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE TONO")) {
                if (detailsFault.equalsIgnoreCase("SIN TONO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_en_av_mas(phoneSinTonoHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_pro_emta(phoneSinTonoHfcEmta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ca_tel_da(phoneSinTonoHfcDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ros_av(phoneSinTonoHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_eq_desc(phoneSinTonoHfcEquipos.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_ca_au_da(phoneSinTonoHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_hfc_pro_eq_tel(phoneSinTonoHfcEquipo.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_en_av_mas(phoneSinTonoFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_pro_ont(phoneSinTonoFtthOnt.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ca_tel_da(phoneSinTonoFtthDanado.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ros_av(phoneSinTonoFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_eq_desc(phoneSinTonoFtthEquipos.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_ca_au_da(phoneSinTonoFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_sin_ton_ftth_pro_eq_tel(phoneSinTonoFtthEquipo.getValue());
                    }
                }

                if (detailsFault.equalsIgnoreCase("TONO OCUPADO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_hfc_en_av(phoneTonoOcupadoHfcAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_hfc_pro_emta(phoneTonoOcupadoHfcEmta.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_ftth_en_av(phoneTonoOcupadoFtthAveriaMasiva.getValue());
                        pFaultDataRequest.setPf_tel_prob_ton_ton_oc_ftth_pro_ont(phoneTonoOcupadoFtthOnt.getValue());
                    }
                }

            }

            // For telephone equipment, only the TELEFÓNICO detail is mapped, with three fields per
            // technology.
            if (typeFault.equalsIgnoreCase("PROBLEMAS DE EQUIPO")) {
                if (detailsFault.equalsIgnoreCase("PROBLEMAS CON EQUIPO TELEFÓNICO")) {
                    if (isHFC) {
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_ros_tel(phoneProblemaEquipoTelefonicoHfcRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_ca_au_da(phoneProblemaEquipoTelefonicoHfcAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_hfc_eq_tel_mal_det(phoneProblemaEquipoTelefonicoHfcMalogrado.getValue());
                    } else if (isFTTH) {
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_ros_tel(phoneProblemaEquipoTelefonicoFtthRoseta.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_ca_au_da(phoneProblemaEquipoTelefonicoFtthAuricular.getValue());
                        pFaultDataRequest.setPf_tel_prob_eq_pro_eq_tel_ftth_eq_tel_mal_det(phoneProblemaEquipoTelefonicoFtthMalogrado.getValue());
                    }
                }
            }

        }
    }
}
