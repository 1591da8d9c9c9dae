package com.lanrotra.gearsstd.models.misc;

/**
 * A push notification's data: id names the event, the rest point at its document.
 */
public class NotificationPayload {

    private int id;
    private int masterID;
    private String documentCode;
    private String documentID;

    public int getId() {
        return id;
    }

    public int getMasterID() {
        return masterID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getDocumentID() {
        return documentID;
    }
}
