/*
 * Forwards a click to a two-argument callback, using the suggestion name and index fixed when the
 * listener was created. The clicked view is ignored.
 */
package com.app.spanishdictionary.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

final class SuggestionClickListener implements View.OnClickListener {
    final Function2 clickListener;
    final String name;
    final int index;

    SuggestionClickListener(Function2 clickListener, String name, int index) {

        this.clickListener = clickListener;
        this.name = name;
        this.index = index;
    }


    @Override
    public final void onClick(View view) {
        // The callback's return value is discarded.
        this.clickListener.invoke(this.name, this.index);
    }

}
