/*
 * Holds one module's contractor, unit and plate fields plus two parallel technician field sets
 * suffixed Tec1 and Tec2, not a list.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.Data;

@Data
public class TechnicalPeronalDataRequest {
    private String idCentral;
    private String idModule;
    private String contractor;
    private String typeGang;
    private String plate;
    private String typeUnit;
    private String placa_no_registrada;
    /**
     * The only Boolean, so null until set instead of defaulting to false.
     */
    private Boolean agregar_unidad_no_registrada;
    private String nameTec1;
    private String typeDocumentTec1;
    private String numberDocumentTec1;
    private String cargoTec1;
    private String nameTec2;
    private String typeDocumentTec2;
    private String numberDocumentTec2;
    private String cargoTec2;
}
