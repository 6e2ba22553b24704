package com.global.imac.global360.data.model.dataclasses.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/** Posted on the EventBus when the user's profile was saved. */
@Data
@AllArgsConstructor
public class UserProfileAdminEvent {
    private boolean updated;
}
