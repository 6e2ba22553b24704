package com.global.imac.global360.data.model.dataclasses.topology;

import lombok.Data;

/** A port of the FTTH terminal and the device connected to it, in which room and floor. */
@Data
public class Ports {
    public static final int PORT_1 = 1;
    public static final int PORT_2 = 2;
    public static final int PORT_3 = 3;
    public static final int PORT_4 = 4;
    public static final int PORT_PHONE = 5;

    private int numberPort;
    private String dispositivo;
    private String ambiente;
    private String nombre;
    private String piso;
}
