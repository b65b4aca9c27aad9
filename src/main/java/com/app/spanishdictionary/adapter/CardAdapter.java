package com.app.spanishdictionary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.spanishdictionary.model.WordEntry;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;

/**
 * One flash card per word: the word and its explanation, with the markers and separators shown as
 * line breaks.
 */
public final class CardAdapter extends BaseAdapter {
    private final ArrayList<WordEntry> items;

    public CardAdapter(ArrayList<WordEntry> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WordEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        WordEntry item = items.get(position);
        String explanation = String.valueOf(item.getExplanation());
        ((TextView) view.findViewById(R.id.card_word)).setText(item.getWord());
        ((TextView) view.findViewById(R.id.card_explanation)).setText(
                explanation.replace("[s]", "\n").replace("[/]", "\n").replace("\u0002", "\n").trim());
        return view;
    }
}
