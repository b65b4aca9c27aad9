/*
 * Checks what the OneSignal open-notification handler does: it shows the notification's data as a
 * long toast, logs each custom key with its value, and logs the pressed button when an action id
 * is given.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.Toast;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * True when an INFO entry under the OneSignalExample tag matches the message exactly.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(l -> l.type == Log.INFO && l.msg.equals(message));
    }

    @Test
    public void anOpenedNotificationShowsItsDataAndLogsItsKeyAndAction() throws Exception {
        JSONObject data = new JSONObject().put("customkey", "word-of-the-day");
        OneSignal.openNotification(data, null);
        assertEquals(data.toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue(logged("customkey set with value: word-of-the-day"));

        // A non-null action id adds the button log line.
        OneSignal.openNotification(data, "open-word");
        assertTrue(logged("Button pressed with id: open-word"));
    }
}
