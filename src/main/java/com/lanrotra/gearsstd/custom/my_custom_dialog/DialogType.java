/*
 * Kinds of MyCustomDialog; the kind picks the title colour, and TYPE_PROGRESS also shows the
 * progress bar and blocks cancelling.
 */
package com.lanrotra.gearsstd.custom.my_custom_dialog;

public enum DialogType {
    TYPE_ERROR, TYPE_WARNING, TYPE_INFO, TYPE_PROGRESS
}
