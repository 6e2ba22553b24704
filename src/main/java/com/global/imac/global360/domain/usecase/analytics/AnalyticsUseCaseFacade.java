/*
 * Passes the recent-branch requests straight to GisRepository and returns its Single unchanged,
 * adding no threading, caching or error handling. Both methods key the data by the user's id360.
 */
package com.global.imac.global360.domain.usecase.analytics;

import com.global.imac.global360.data.model.dataclasses.responses.RegistroModuloResponse;
import com.global.imac.global360.data.remote.GisRepository;
import com.global.imac.global360.domain.model.analytics.BranchAvailableModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;

/** The analytics use cases: the branches the user visited lately. */
public class AnalyticsUseCaseFacade {
    private final GisRepository gisRepository;

    @Inject
    public AnalyticsUseCaseFacade(GisRepository gisRepository) {
        this.gisRepository = gisRepository;
    }

    public Single<List<BranchAvailableModel>> getBranchesRecent(String id360) {
        return gisRepository.getBranchesRecent(id360);
    }

    public Single<RegistroModuloResponse> saveBranchRecent(String id360, BranchAvailableModel branch) {
        return gisRepository.saveBranchRecent(id360, branch);
    }
}
