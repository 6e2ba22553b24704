/*
 * Declares Retrofit endpoints for a store catalog: a filtered store lookup, text suggestions,
 * categories by state and saving a provider. Each call returns a cold RxJava Single, so no request
 * leaves until a subscriber attaches.
 */
package com.global.imac.global360.data.remote;

import com.global.imac.global360.data.model.dataclasses.ManagerFiltersCatalog;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.CategoriesResponseManager;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;
import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoresCatalogResponse;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The backend's store catalog: stores by filter, suggestions, categories and saved providers. */
public interface CatalogRepository {

    /**
     * A member enum of an interface is implicitly static, and its two constants name category
     * levels.
     */
    enum TYPE_CATEGORY { DEPARTMENT, SUB_DEPARTMENT }

    @POST("catalog/stores")
    Single<StoresCatalogResponse> postStores(@Body ManagerFiltersCatalog filters);

    /**
     * A null text drops the query parameter entirely; otherwise Retrofit URL-encodes the value.
     */
    @GET("catalog/suggestions")
    Single<List<String>> getSuggestions(@Query("text") String text);

    @GET("catalog/categories")
    Single<CategoriesResponseManager> getCategories(@Query("state") String state);

    /** Answers {success, mensaje}. */
    @POST("catalog/providers")
    Single<JsonObject> postSaveProvider(@Body StoreCatalogResponse store);
}
