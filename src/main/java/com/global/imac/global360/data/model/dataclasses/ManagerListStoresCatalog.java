package com.global.imac.global360.data.model.dataclasses;

import com.global.imac.global360.data.model.dataclasses.responses.catalog.StoreCatalogResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/** The stores loaded so far, page by page: the next page's offset, the last page and the end. */
@Getter
public class ManagerListStoresCatalog {
    private final List<StoreCatalogResponse> stores = new ArrayList<>();
    private List<StoreCatalogResponse> fragmentation = new ArrayList<>();
    private int lastIndexRequired = 0;
    private boolean endItems = false;

    /** Adds the page that the server answered for the given offset, of total stores found. */
    public void addPage(int offset, List<StoreCatalogResponse> page, int total) {
        if (offset == 0) stores.clear();
        fragmentation = page;
        stores.addAll(page);
        lastIndexRequired = offset + page.size();
        endItems = page.isEmpty() || lastIndexRequired >= total;
    }
}
