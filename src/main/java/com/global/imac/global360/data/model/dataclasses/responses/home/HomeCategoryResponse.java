package com.global.imac.global360.data.model.dataclasses.responses.home;

import java.util.List;

import lombok.Data;

/** A category of home buttons. */
@Data
public class HomeCategoryResponse {
    private String name;
    private List<HomeButtonResponse> buttons;
}
