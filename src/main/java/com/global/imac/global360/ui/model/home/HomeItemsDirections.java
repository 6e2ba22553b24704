/*
 * Maps each home button id to its target, a fixed code or a deep link. The map is filled once in
 * the constructor of a lazily created single instance, and it is only read after that.
 */
package com.global.imac.global360.ui.model.home;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each home button leads: "911" calls, "WORKHOURS" opens the work hours, anything else is
 * the deep link of a destination of the navigation graph.
 */
public class HomeItemsDirections {
    /**
     * Created on the first getInstance call.
     */
    private static HomeItemsDirections instance;
    /**
     * The keys are home item ids and the values are the targets described above.
     */
    private final Map<String, String> directions = new HashMap<>();

    private HomeItemsDirections() {
        directions.put("emergencia", "911");
        directions.put("horario", "WORKHOURS");
        directions.put("chats", "myapp://communicationFragment");
        directions.put("reportes", "myapp://incidentReportHistoryFragment");
        directions.put("sucursales", "myapp://branchFragment");
        directions.put("ayuda", "myapp://onboardingFragment");
        directions.put("reportesTrabajo", "myapp://reportesTrabajoFragment");
        directions.put("nuevaLlamada", "myapp://newCallFragment");
        directions.put("misTarjetas", "myapp://walletMyCards");
        directions.put("transferenciaSpei", "myapp://transferSpeiDirectFragment");
    }

    /**
     * The method is synchronized, so two threads cannot each build an instance.
     */
    public static synchronized HomeItemsDirections getInstance() {
        if (instance == null) instance = new HomeItemsDirections();
        return instance;
    }

    public String getHomeDirection(String id) {
        // Returns null for an id that is not in the map.
        return directions.get(id);
    }
}
