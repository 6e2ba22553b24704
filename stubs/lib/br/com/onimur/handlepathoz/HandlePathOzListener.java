// Stand-in for HandlePathOz (br.com.onimur.handlepathoz), which no registry serves.
package br.com.onimur.handlepathoz;

import br.com.onimur.handlepathoz.model.PathOz;

public interface HandlePathOzListener {
    interface SingleUri {
        void onRequestHandlePathOz(PathOz pathOz, Throwable throwable);
    }
}
