/*
 * Shows a list of WordEntry objects as one-line rows and opens Spn_DetailActivity for the row that
 * is tapped. onCreateViewHolder inflates a row, and FirstViewHolder finds its text view once.
 * onBindViewHolder then writes the entry's word into that view and attaches a click listener that
 * sends the same word as the "selectedword" extra. The list and Context given to the constructor
 * are kept by reference and used for the row count, inflation and starting the activity.
 */
package com.app.spanishdictionary.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.model.WordEntry;
import com.app.spanishdictionary.spn_act.Spn_DetailActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.List;

public final class DetailItemAdapter extends RecyclerView.Adapter<DetailItemAdapter.FirstViewHolder> {
    /**
     * Stored as given, so getItemCount reflects the list's current size each time it is called.
     */
    private final List<WordEntry> items;
    private final Context context;

    /**
     * Each argument is null-checked, and the constructor throws if either one is missing.
     */
    public DetailItemAdapter(List<WordEntry> items, Context context) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TextView titleTxt = holder.getFirstTxt();
        Intrinsics.checkExpressionValueIsNotNull(titleTxt, "holder.titleTxt");
        titleTxt.setText(this.items.get(position).getWord());

        // A new listener is created on every bind and replaces the one from the view's previous
        // use, so a recycled row opens the word it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                final Intent i = new Intent(getContext(), Spn_DetailActivity.class);
                // The word is read from the list at click time, using the position captured when
                // the row was bound. A null word throws NullPointerException and the activity is
                // not started.
                String word = getItems().get(position).getWord();
                if (word == null) {
                    Intrinsics.throwNpe();
                }
                i.putExtra("selectedword", word);
                getContext().startActivity(i);

            }
        });


    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent, while the parent still supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_first_recycler, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_recycler, parent, false)");
        return new FirstViewHolder(view);
    }


    public final Context getContext() {
        return context;
    }

    public final List<WordEntry> getItems() {
        return items;
    }


    public static final class FirstViewHolder extends RecyclerView.ViewHolder {
        private final TextView firstTxt;

        public FirstViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.firstTxt = itemView.findViewById(com.app.spanishdictionary.R.id.item_home_first);


        }

        public final TextView getFirstTxt() {
            return this.firstTxt;
        }
    }


}
