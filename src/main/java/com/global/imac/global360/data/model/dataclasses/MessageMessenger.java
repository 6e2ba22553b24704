package com.global.imac.global360.data.model.dataclasses;

import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** A chat message: its text or files, who sent it and when. Also the socket's new-message event. */
@Data
public class MessageMessenger implements MessageContentType {

    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";
    public static final String DOCUMENT = "document";

    /** Hears the messages the view model loads or receives. */
    public interface MessageListener {
        void onMessageCreated(MessageMessenger message, boolean sendToTop);

        void onMessagesCreated(List<MessageMessenger> messages);

        void onMessageUpdated(MessageMessenger message);
    }

    /** A file attached to a message. */
    @Data
    public static class FileMessage {
        private String url;
        private String name;
        private String format;
        private String size;
    }

    private String idMessage;
    private String idRoom;
    private String idSender;
    private String nameSender;
    private String bodyMessageText;
    private String dateMessageWasSent;
    private String timeMessageWasSent;
    private String typeMessage;
    private List<FileMessage> filesMessage = new ArrayList<>();
    private boolean deleted;

    @Override
    public String getId() {
        return idMessage;
    }

    @Override
    public String getText() {
        return bodyMessageText;
    }

    @Override
    public String getSenderId() {
        return idSender;
    }

    public boolean isTypeText() {
        return TEXT.equals(typeMessage);
    }

    public boolean isTypeImage() {
        return IMAGE.equals(typeMessage);
    }

    public boolean isTypeVideo() {
        return VIDEO.equals(typeMessage);
    }

    public boolean isTypeAudio() {
        return AUDIO.equals(typeMessage);
    }

    public boolean isTypeDocument() {
        return DOCUMENT.equals(typeMessage);
    }

    /** An image, alone or with a caption. */
    public boolean isImageTextOrBoth() {
        return isTypeImage();
    }

    public boolean thisUserSentMessage(String id360) {
        return id360 != null && id360.equals(idSender);
    }

    /** Shows the message as deleted: no files, a fixed text. */
    public void convertInMessageDelete() {
        deleted = true;
        typeMessage = TEXT;
        bodyMessageText = "Mensaje eliminado";
        filesMessage = new ArrayList<>();
    }
}
