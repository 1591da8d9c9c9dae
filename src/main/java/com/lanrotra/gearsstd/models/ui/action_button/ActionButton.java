package com.lanrotra.gearsstd.models.ui.action_button;

/**
 * The actions a details dialog offers on a document.
 */
public class ActionButton {

    public enum ActionType {
        ACTION_EDIT, ACTION_DELETE, ACTION_REFER_BACK, ACTION_REQUEST_CANCELLATION, ACTION_REFER_BACK_CANCELLATION
    }
}
