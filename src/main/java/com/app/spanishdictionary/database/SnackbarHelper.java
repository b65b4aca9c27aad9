/*
 * Shows a long snackbar on the given view with a custom background and text style. Its left, right
 * and bottom margins are each widened by 18 raw pixels, not dp.
 */
package com.app.spanishdictionary.database;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.translate.englishtospanishdictionary.R;

public class SnackbarHelper {
    public static void showStyledSnackbar(Context context, View view, String string) {
        final Snackbar snackbar = Snackbar
                .make(view, string, Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        View snackbarView = snackbar.getView();
        // The snackbar's root view is its SnackbarLayout, which is where the message TextView is
        // found.
        Snackbar.SnackbarLayout sbLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        snackbarView.setBackgroundResource(R.drawable.rounded_light_blue_old);

        TextView textcolor = sbLayout.findViewById(R.id.snackbar_text);

        textcolor.setTextAppearance(context, R.style.normal_text);
        // This cast holds only when the snackbar's parent uses FrameLayout params; a parent with
        // other params throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin + 18,
                layoutParams.topMargin,
                layoutParams.rightMargin + 18,
                layoutParams.bottomMargin + 18);
        snackbarView.setLayoutParams(layoutParams);
        snackbar.show();

    }
}
