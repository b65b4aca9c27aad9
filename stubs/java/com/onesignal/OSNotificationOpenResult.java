// Stand-in for the OneSignal push SDK (not served): an opened notification and how it was opened.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final Notification notification;
    public final OSNotificationAction action;

    OSNotificationOpenResult(JSONObject additionalData, String actionId) {
        notification = new Notification(new Payload(additionalData));
        action = new OSNotificationAction(actionId);
    }

    public static class Notification {
        public final Payload payload;

        Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
