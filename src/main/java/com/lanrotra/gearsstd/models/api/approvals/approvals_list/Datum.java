/*
 * Read through getters only, with no setters or logic.
 */
package com.lanrotra.gearsstd.models.api.approvals.approvals_list;

/**
 * One document waiting for the user's approval.
 */
public class Datum {

    /**
     * The numeric id and the text documentID are separate fields; nothing here links one to the
     * other.
     */
    private int id;
    private String documentID;
    private String documentName;
    private String code;
    /**
     * Kept as text, unparsed.
     */
    private String date;
    private String narration;

    public int getId() {
        return id;
    }

    public String getDocumentID() {
        return documentID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getNarration() {
        return narration;
    }
}
