package com.app.spanishdictionary.customads;

import android.content.Context;

// Logging and ad hooks; the bodies are intentionally empty.
public class AdLogger {

    /**
     * No-op hooks; callers may pass any values without side effects.
     */
    public static void logEvent(String name, String value) {
    }

    public static void logRequest(String tag, String message) {
    }

    public static void showAd(Context context, String message) {
    }
}
