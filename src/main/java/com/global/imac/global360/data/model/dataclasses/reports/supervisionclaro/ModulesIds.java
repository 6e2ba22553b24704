/*
 * A plain holder of 34 nullable String ids with no logic; Lombok's @Data generates a getter and
 * setter for each, plus equals, hashCode and toString over all of them.
 */
package com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro;

import lombok.Data;

/** Ids of the supervision report (central) and of each of its modules once saved; null until then. */
@Data
public class ModulesIds {
    /**
     * No field depends on another here, so a module id can be set while idCentral is still null;
     * nothing in this class enforces an order between them.
     */
    private String idCentral;
    private String idAcometida;
    private String idBiosecurity;
    private String idCablesInternos;
    private String idCambioEquipo;
    private String idCliente;
    private String idConfiguracion;
    private String idCrewEvaluation;
    private String idDerivado;
    private String idDescardsMade;
    private String idDispositivosInternos;
    private String idEdificioNoLiberado;
    private String idEquipmentConfiguration;
    private String idExternalSecurity;
    private String idFacilidadesTecnicas;
    private String idFacilidadesTecnicasDelCliente;
    private String idFactibilidad;
    private String idFaltaInfraestructura;
    private String idFaultData;
    private String idInstalacion;
    private String idInternalSecurity;
    private String idInternalWork;
    private String idInternalWorkPostventa;
    private String idOutsideWork;
    private String idPenalidades;
    private String idProblemFound;
    private String idPropusedSolution;
    private String idPruebasServicio;
    private String idQualityService;
    private String idRedSaturada;
    private String idTechnicalPersonalData;
    private String idTechnicianEvaluation;
    private String idTopology;
    /**
     * equals compares all 34 ids, nulls included, so two holders differ as soon as any single
     * module id differs.
     */
    private String idValidacionServicio;
}
