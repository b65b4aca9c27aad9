/*
 * Groups user actions that go through a stored Context. These actions are opening the store and
 * developer pages, sharing text, copying text to the clipboard with an optional styled snackbar,
 * and checking connectivity. The store URL is the fixed store prefix followed by the running
 * package name, and both buildStoreUrl and getStoreUrl build it the same way. Methods that call
 * startActivity need an Activity context, because no new-task flag is set.
 */
package com.app.spanishdictionary.database;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.app.spanishdictionary.customads.AdLogger;
import com.translate.englishtospanishdictionary.R;

public class ShareHelper {
    Context context;

    public ShareHelper(Context context) {
        this.context = context;

    }

    public static String buildStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Returns true if at least one network reports CONNECTED. It returns false when the service or
     * the info array is null.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] anInfo = cm.getAllNetworkInfo();
            if (anInfo != null) {
                for (int i = 0; i < anInfo.length; i++) {
                    if (anInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public void openAppPage() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()));
        context.startActivity(i);


    }

    public void copyText(String string) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // For "hola" the clip label is "hola Copied" and the copied text is "hola".
        ClipData clip = ClipData.newPlainText(string + " Copied", string);
        clipboard.setPrimaryClip(clip);
        AdLogger.logEvent("copy", "::" + string);
    }

    /**
     * Does the same copy as copyText, then confirms it with a snackbar attached to the given view.
     */
    public void copyTextWithSnackbar(String string, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(string + " Copied", string);
        clipboard.setPrimaryClip(clip);
        SnackbarHelper.showStyledSnackbar(context, view, string);
        AdLogger.logEvent("copy", "::" + string);
    }

    public String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public void shareText(String string) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The shared text is the given string, a newline, the shareString resource, a newline and
        // a space, then the store URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, string + "\n" + context.getString(R.string.shareString) + "\n " + getStoreUrl());
        context.startActivity(Intent.createChooser(shareIntent, "Share to..."));
        // Shares are logged under the same "copy" event name as clipboard copies.
        AdLogger.logEvent("copy", "::" + string);

    }

    public void openDeveloperPage() {
        // Opens a fixed developer page on the store, and does not use the running package.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer"));
        context.startActivity(i);
    }
}
