/*
 * Wraps one publicly reassignable Context reference.
 */
package com.app.spanishdictionary.database;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    private ContextHolder() {
    }

    public ContextHolder(Context context) {
        this.context = context;
    }
}
