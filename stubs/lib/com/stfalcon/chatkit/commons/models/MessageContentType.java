// Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves: a message whose holder is
// chosen by a content checker.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
}
