/*
 * Handles taps on OneSignal notifications. It logs and toasts the notification's additional data,
 * then logs the customkey value and the tapped button's id when present.
 */
package com.app.spanishdictionary.database;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.spanishdictionary.SpanishApplicationClass;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public final class OneSignalHandler implements OneSignal.NotificationOpenedHandler {

    private SpanishApplicationClass application;

    public  OneSignalHandler(SpanishApplicationClass application) {
        this.application = application;
    }
    // Must be assigned before a notification is opened; used for the toast.
    public Context context;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        // additionalData may be null; the toast then shows "null" through String.valueOf.
        JSONObject data = result.notification.payload.additionalData;
        Log.i(
                "OneSignalExample",
                "customkey set with value: " + data
        );

        Toast.makeText(
                context, String.valueOf(data),
                Toast.LENGTH_LONG)
                .show();

        // optString returns the null fallback when the key is absent, so the log below runs only
        // when customkey exists.
        String customKey = data != null ? data.optString("customkey", null) : null;
        if (customKey != null)
            Log.i(
                    "OneSignalExample",
                    "customkey set with value: " + customKey
            );

        // Only ActionTaken carries a pressed button's actionID, so other action types skip this
        // log.
        if (actionType == OSNotificationAction.ActionType.ActionTaken)
            Log.i(
                    "OneSignalExample",
                    "Button pressed with id: " + result.action.actionID
            );
    }
}
