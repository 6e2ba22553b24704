// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: a message the list shows.
package com.stfalcon.chatkit.commons.models;

public interface IMessage {
    String getId();

    String getText();

    /** The id of the user who sent it; the list shows the own user's messages apart. */
    String getSenderId();
}
