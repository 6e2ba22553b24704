/*
 * A flat holder of 49 fields, 48 Strings and one list, covering identity, location, activity and
 * client data of a request; Lombok's @Data supplies every accessor.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro.postventa.SubtipoTrabajoPostventaRequest;
import java.util.List;
import lombok.Data;

@Data
public class PersonalDataCourseRequest {
    /**
     * idSolicitud and idCentral are separate ids with no link checked here, and both may be null.
     */
    private String idSolicitud;
    private String idCentral;
    private String id360;
    private String typeArea;
    private String typeUser;
    private String typeService;
    private String name;
    private String area;
    private String fecha;
    private String version;
    private String zona_horaria;
    private String typeDocument;
    private String numberDocument;
    private String codeC;
    private String departament;
    private String supervisor_contratista;
    private String province;
    private String district;
    private String address;
    private String longitudeX;
    private String latitudeY;
    private String activity;
    private String typeActivity;
    private String typeJob;
    /**
     * The only list, of SubtipoTrabajoPostventaRequest items; it starts null, so iterate it only
     * after a null check.
     */
    private List<SubtipoTrabajoPostventaRequest> subTypeJob;
    private String technology;
    private String services;
    private String servicios_tv;
    private String dwelling;
    private String numberSot;
    private String codeClient;
    private String attend;
    private String nameClient;
    /**
     * Snake_case names from here on differ in style from the camelCase above; under a field-name
     * JSON mapping, renaming either style renames its key.
     */
    private String caso_derivado_buzon_rechazo;
    private String accion_tomada_rechazo;
    private String tipo_rechazo_cuadrilla_rechazo;
    private String tipo_rechazo_incorrecto_rechazo;
    private String tipo_rechazo_rechazo;
    private String cuadrilla_presente_rechazo;
    private String red_aerea_rechazos;
    private String cliente_tercero_revision_rechazo;
    private String cantidad_pisos_rechazo;
    private String cuadrilla_subio_poste_rechazo;
    private String estado_quiebre;
    private String motivo_programacion;
    private String motivo_programacion_comentario;
    private String motivo_rechazo;
    private String motivo_rechazo_comentario;
    /**
     * Lombok generates getFinalize and setFinalize for this field, which do not clash with
     * Object.finalize().
     */
    private String finalize;
}
