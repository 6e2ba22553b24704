package com.global.imac.global360.domain.usecase.messenger;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Saving a new chat message; the chat screens hand it to their view models. */
@Singleton
public class SaveNewMessageUseCase {
    @Inject
    public SaveNewMessageUseCase() {
    }
}
