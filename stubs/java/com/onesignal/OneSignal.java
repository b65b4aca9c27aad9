// Stand-in for the OneSignal push SDK (not served): it keeps the app's handler and hands it each
// notification the user opens (a run or a test opens one with openNotification).
package com.onesignal;

import org.json.JSONObject;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler openedHandler;

    public static void setNotificationOpenedHandler(NotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** The user opens a notification carrying additionalData; actionId names the button pressed, or is null. */
    public static void openNotification(JSONObject additionalData, String actionId) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenResult(additionalData, actionId));
        }
    }
}
