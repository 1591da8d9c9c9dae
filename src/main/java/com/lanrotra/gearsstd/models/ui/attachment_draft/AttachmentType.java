/*
 * Lists the two attachment kinds, photo and document.
 */
package com.lanrotra.gearsstd.models.ui.attachment_draft;

public enum AttachmentType {
    TYPE_PHOTO, TYPE_DOCUMENT;
}
