/*
 * Abstract base for approval list rows, each reporting whether it is a header and giving its data
 * as an untyped Object.
 */
package com.lanrotra.gearsstd.models.ui.approvals;

public abstract class ApprovalListItem {

    abstract public boolean isHeader();
    abstract public Object getObject();
}
