/*
 * Carries one topology module: WiFi coverage fields, two room lists, network-distribution fields,
 * five port blocks, a nested DistribucionRedHfcRequest and evidenceTopologia with photo URLs.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;
import java.util.List;
import lombok.Data;

@Data
public class TopologyRequest {
    private String idCentral;
    private String idModule;
    /**
     * The two leading flags are Booleans, while the mesh and band-steer fields after them are
     * Strings; null means unset for both kinds.
     */
    private Boolean tp_cob_wifi_emta;
    private Boolean tp_cob_wifi_ont;
    private String tp_cob_wifi_mesh;
    private String tp_cob_wifi_band_ster;
    private String tp_cob_wifi_band_ster_band_5g;
    private String tp_cob_wifi_band_ster_band_2g;
    private String tp_cob_wifi_band_ster_ssid;
    private String tp_cob_wifi_mesh_ssid;
    /**
     * Each list holds one TopologyAmbienteRequest per room, with banda24, banda5 and ubicacion;
     * both lists start null.
     */
    private List<TopologyAmbienteRequest> ambientesEmta;
    private List<TopologyAmbienteRequest> ambientesMesh;
    private String tp_dist_red_equipo;
    private String tp_dist_red_ambiente;
    private String tp_dist_red_nombre_ambiente;
    private String tp_dist_red_piso;
    private String tp_dist_red_modelo;
    private String tp_dist_red_metraje;
    /**
     * Every port block, port1 to port4 and port_tel, is a Boolean followed by dispositivo,
     * ambiente, nombre_ambiente and piso Strings; keep all five in step when changing one.
     */
    private Boolean tp_dis_red_port1;
    private String tp_dis_red_port1_dispositivo;
    private String tp_dis_red_port1_ambiente;
    private String tp_dis_red_port1_nombre_ambiente;
    private String tp_dis_red_port1_piso;
    private Boolean tp_dis_red_port2;
    private String tp_dis_red_port2_dispositivo;
    private String tp_dis_red_port2_ambiente;
    private String tp_dis_red_port2_nombre_ambiente;
    private String tp_dis_red_port2_piso;
    private Boolean tp_dis_red_port3;
    private String tp_dis_red_port3_dispositivo;
    private String tp_dis_red_port3_ambiente;
    private String tp_dis_red_port3_nombre_ambiente;
    private String tp_dis_red_port3_piso;
    private Boolean tp_dis_red_port4;
    private String tp_dis_red_port4_dispositivo;
    private String tp_dis_red_port4_ambiente;
    private String tp_dis_red_port4_nombre_ambiente;
    private String tp_dis_red_port4_piso;
    private Boolean tp_dis_red_port_tel;
    private String tp_dis_red_port_tel_dispositivo;
    private String tp_dis_red_port_tel_ambiente;
    private String tp_dis_red_port_tel_nombre_ambiente;
    private String tp_dis_red_port_tel_piso;
    /**
     * Nested object, written as a JSON sub-object under this field name; null by default.
     */
    private DistribucionRedHfcRequest distribucionRedHfcRequest;
    private List<EvidenceRequest> evidenceTopologia;
}
