/*
 * Holds one lazily created map helper that puts a map fragment into the screen container and
 * subscribes to its readiness. When readiness fires, the map view is kept and the listener, if one
 * is set by then, is called. Markers are placed only while a view is held.
 */
package com.global.imac.global360.common;

import android.location.Location;

import androidx.fragment.app.FragmentManager;

import com.global.imac.global360.R;

import at.bluesource.choicesdk.maps.PlainMapFragment;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The app's map: puts a map in a screen's map container (R.id.containerMapStore), tells the
 * listener when it is ready and places markers on it.
 */
public class ChoiceMapUtils {

    public interface ChoiceMapListener {
        void onMapReady();
    }

    private static ChoiceMapUtils instance;
    private ChoiceMapListener choiceMapListener;
    private Disposable mapDisposable = Disposable.disposed();
    private PlainMapFragment.PlainMapView map;

    public static ChoiceMapUtils getInstance() {
        if (instance == null) instance = new ChoiceMapUtils();
        return instance;
    }

    public void addMapFragment(FragmentManager fragmentManager) {
        PlainMapFragment mapFragment = new PlainMapFragment();
        // Cleared before the new fragment loads, so markers are not placed on the previous
        // fragment's view; until readiness fires, addMarker drops its calls.
        map = null;
        fragmentManager.beginTransaction().replace(R.id.containerMapStore, mapFragment).commit();
        mapDisposable = mapFragment.mapReady().subscribe(view -> {
            map = view;
            if (choiceMapListener != null) choiceMapListener.onMapReady();
        });
    }

    public void setChoiceMapListener(ChoiceMapListener choiceMapListener) {
        this.choiceMapListener = choiceMapListener;
    }

    public Disposable getMapDisposable() {
        return mapDisposable;
    }

    public void addMarker(Location location) {
        if (map != null) map.addMarker(location.getLatitude(), location.getLongitude());
    }
}
