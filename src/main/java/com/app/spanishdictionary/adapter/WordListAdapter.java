/*
 * Lists plain word strings, with each row holding a text view and an image. onBindViewHolder sets
 * the text, logs the word and calls bindItem. It then puts a listener on the row that starts
 * Spn_DetailActivity with the word as the "selectedword" extra. Tapping the image asks the hosting
 * context to speak the word when that context is a Spn_HomeActivity or a Spn_DetailActivity; with
 * any other context the tap does nothing. The items and context are kept by reference and read
 * when each listener fires.
 */
package com.app.spanishdictionary.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.spn_act.Spn_DetailActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;

public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {

    /**
     * Stored as given, so getItemCount and the click handlers see the list as it is at call time.
     */
    private final ArrayList<String> items;
    private final Context context;


    public WordListAdapter(ArrayList<String> items, Context context) {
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
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        TextView titleTxt = holder.getMeaningTxt();
        Intrinsics.checkExpressionValueIsNotNull(titleTxt, "holder.titleTxt");
        titleTxt.setText(items.get(position));

        // Logged at error level with the tag "pos", once per bind.
        Log.e("pos", "=>" + items.get(position));
        // Must run before the setOnClickListener call on itemView below. A view keeps only its
        // last click listener, so the detail-opening listener has to be set after bindItem's.
        holder.bindItem(items.get(position), this.context, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // The word is read at click time using the position fixed at bind, not the
                // holder's current adapter position.
                final Intent i = new Intent(getContext(), Spn_DetailActivity.class);
                i.putExtra("selectedword", items.get(position));
                getContext().startActivity(i);

            }
        });
        // The image has its own listener, so tapping it handles the tap there and does not trigger
        // the row's detail listener.
        holder.getImageView().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                // Only these two host types are handled. An application context or any other
                // Context skips the speech silently.
                if (getContext() instanceof Spn_HomeActivity) {
                    ((Spn_HomeActivity) getContext()).speakText(items.get(position));
                } else if (getContext() instanceof Spn_DetailActivity) {
                    ((Spn_DetailActivity) getContext()).speakText(items.get(position));
                }


            }
        });


    }


    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_textview, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_textview, parent, false)");
        return new WordViewHolder(view);
    }


    /**
     * Read by the listeners when they fire, not at bind time.
     */
    public final Context getContext() {
        return this.context;
    }


    public final ArrayList<String> getItems() {
        return this.items;
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        private final TextView meaningTxt;
        private final ImageView imageView;

        /**
         * Both views are looked up once per holder. If the row layout lacks either id, the getter
         * returns null and the first bind that uses it fails.
         */
        public WordViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.meaningTxt = itemView.findViewById(com.app.spanishdictionary.R.id.item_detail_meaning_first);
            this.imageView = itemView.findViewById(com.app.spanishdictionary.R.id.item_detail_image);


        }

        public final TextView getMeaningTxt() {
            return this.meaningTxt;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        /**
         * The word is checked for null but not shown. Only the index reaches the listener.
         */
        public final void bindItem(final String word, final Context context, final int index) {
            // This throws before any listener is set if word or context is null, so a null entry
            // fails at bind time rather than when the row is tapped.
            Intrinsics.checkParameterIsNotNull(word, "word");
            Intrinsics.checkParameterIsNotNull(context, "context");
            View view = this.itemView;
            if (view != null) {
                view.setOnClickListener(new WordToastListener(context, index));
            }
        }
    }


}
