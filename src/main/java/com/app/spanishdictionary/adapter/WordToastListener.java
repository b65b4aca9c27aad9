package com.app.spanishdictionary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the bound row index as a long toast, so index 4 shows "4 ".
 */
final class WordToastListener implements View.OnClickListener {
    final Context context;
    final int index;


    WordToastListener(Context context, int index) {
        this.context = context;
        this.index = index;
    }


    @Override
    public final void onClick(View view) {
        Toast.makeText(this.context, String.valueOf(this.index) + " ", Toast.LENGTH_LONG).show();
    }
}
