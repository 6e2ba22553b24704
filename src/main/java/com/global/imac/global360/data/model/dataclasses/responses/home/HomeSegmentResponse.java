package com.global.imac.global360.data.model.dataclasses.responses.home;

import java.util.List;

import lombok.Data;

/** A segment of the home buttons (work, city, ...), split in categories. */
@Data
public class HomeSegmentResponse {
    private String id;
    private String name;
    private List<HomeCategoryResponse> categories;
}
