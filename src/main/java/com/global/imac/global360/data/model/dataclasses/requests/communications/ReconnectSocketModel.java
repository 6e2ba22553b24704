package com.global.imac.global360.data.model.dataclasses.requests.communications;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Event: the chat socket has (re)connected, so what was missed can be loaded again. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReconnectSocketModel {
    private String id360;
}
