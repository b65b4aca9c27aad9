/*
 * Shows suggestion strings in upper case and reports taps to a callback supplied by the caller.
 * onBindViewHolder passes the string, its position, the Context and the callback to
 * SuggestionViewHolder.bind. bind sets the text and attaches two listeners. Tapping the text calls
 * the callback with the original, non-uppercased string and its index, while tapping elsewhere on
 * the row shows that index in a toast.
 */
package com.app.spanishdictionary.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.translate.englishtospanishdictionary.R;

import java.util.List;

public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {


    private final List<String> items;
    private final Context context;
    /**
     * Receives the suggestion and its adapter position. The Unit it returns is ignored.
     */
    private final Function2<String, Integer, Unit> clickListener;

    public SuggestionAdapter(List<String> items, Context context, Function2<? super String, ? super Integer, Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.items = items;
        this.context = context;
        // The cast narrows the wildcard type so the callback can be stored and passed on. It
        // changes only the compile-time type.
        this.clickListener = (Function2<String, Integer, Unit>) clickListener;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.items.get(position), this.context, position, this.clickListener);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_suggestion, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…uggestion, parent, false)");
        return new SuggestionViewHolder(view);
    }


    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTxt;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.titleTxt = itemView.findViewById(com.app.spanishdictionary.R.id.title_name);

        }


        public final void bind(final String name, final Context context, final int index, final Function2<? super String, ? super Integer, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
            Intrinsics.checkExpressionValueIsNotNull(this.titleTxt, "titleTxt");
            // toUpperCase() uses the default locale, so the displayed text depends on device
            // settings. The callback still receives name unchanged: for example, "hola" is shown
            // as HOLA but reported as "hola".
            String upperCase = name.toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull(upperCase, "(this as java.lang.String).toUpperCase()");
            this.titleTxt.setText(upperCase);
            // This listener is set on the text view, which then handles its own taps. A tap on the
            // text therefore reaches the callback and not the row's toast listener.
            this.titleTxt.setOnClickListener(new SuggestionClickListener(clickListener, name, index));

            View view = this.itemView;
            if (view != null) {
                // Both listeners are replaced on every bind, so a recycled holder reports its
                // newest name and index.
                view.setOnClickListener(new SuggestionToastListener(context, index));
            }
        }


    }


}
