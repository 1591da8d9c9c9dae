/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lanrotra.gearsstd.models.payloads.send_mail_request;

public class EmailData {
}
