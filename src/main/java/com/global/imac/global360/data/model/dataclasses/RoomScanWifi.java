package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** The WiFi reading taken in one room: the strongest signal seen on each band (null when none). */
@Data
public class RoomScanWifi {
    private String room;
    private WifiSignal wifiBand24OnlyOne;
    private WifiSignal wifiBand5OnlyOne;

    @Data
    public static class WifiSignal {
        private String potenciaFormat;
    }
}
