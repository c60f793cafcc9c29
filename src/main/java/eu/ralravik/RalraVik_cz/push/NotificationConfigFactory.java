/*
 * Turns a push message's extras Bundle into a NotificationConfig.
 */
package eu.ralravik.RalraVik_cz.push;

import android.os.Bundle;

import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;

interface NotificationConfigFactory {

    NotificationConfig make(Bundle extras);
}
