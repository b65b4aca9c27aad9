/*
 * Displays example sentence pairs, with each row showing a SentenceEntry's English text and its
 * translation in two text views. onCreateViewHolder inflates the row, and ExampleViewHolder caches
 * both views. onBindViewHolder fills them from the entry at the given position, logs that entry,
 * and then hands it to bindItem, which only null-checks its arguments. No click handling is
 * attached, so the rows are display-only.
 */
package com.app.spanishdictionary.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.model.SentenceEntry;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;

public final class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {

    /**
     * Kept by reference, and its size is read on every getItemCount call.
     */
    private final ArrayList<SentenceEntry> items;
    private final Context context;


    public ExampleAdapter(ArrayList<SentenceEntry> items, Context context) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        TextView englishTxt = holder.getEnglishTxt();
        Intrinsics.checkExpressionValueIsNotNull(englishTxt, "holder.englishTxt");
        englishTxt.setText(items.get(position).getEnglish());

        TextView translateTxt = holder.getTranslateTxt();
        Intrinsics.checkExpressionValueIsNotNull(translateTxt, "holder.translateTxt");
        translateTxt.setText(items.get(position).getTranslate());

        // Logged at error level under the tag "pos" using the entry's toString. This happens once
        // per bind, so scrolling writes one line for each row shown.
        Log.e("pos", "=>" + items.get(position));
        // Runs after both texts are set. Its only effect is to throw if the entry or the context
        // is null.
        holder.bindItem(items.get(position), this.context, position);


    }


    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_example_detail_textview, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_textview, parent, false)");
        return new ExampleViewHolder(view);
    }


    public static final class ExampleViewHolder extends RecyclerView.ViewHolder {
        private final TextView englishTxt;
        private final TextView translateTxt;

        /**
         * Both lookups happen once per holder, so binding never searches the view tree.
         */
        public ExampleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.englishTxt = itemView.findViewById(com.app.spanishdictionary.R.id.item_english_exm);
            this.translateTxt = itemView.findViewById(com.app.spanishdictionary.R.id.item_translate_exm);


        }

        public final TextView getEnglishTxt() {
            return this.englishTxt;
        }

        public final TextView getTranslateTxt() {
            return this.translateTxt;
        }

        public final void bindItem(final SentenceEntry sentence, final Context context, final int index) {
            Intrinsics.checkParameterIsNotNull(sentence, "sentence");
            Intrinsics.checkParameterIsNotNull(context, "context");


        }
    }


}
