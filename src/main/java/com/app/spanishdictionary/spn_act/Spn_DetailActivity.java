/*
 * Puts a DetailFragment, made from the intent's "selectedword" extra and an empty second argument,
 * into the layout's frameholder view, and offers the fragment speakText through the application's
 * shared TextToSpeech.
 */
package com.app.spanishdictionary.spn_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.spanishdictionary.SpanishApplicationClass;
import com.app.spanishdictionary.detail.DetailFragment;
import com.translate.englishtospanishdictionary.R;

/**
 * Hosts a DetailFragment for the word passed as "selectedword".
 */
public final class Spn_DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_favorite);
        this.getSupportFragmentManager().beginTransaction()
            .replace(R.id.frameholder, DetailFragment.Factory.newInstance(getIntent().getStringExtra("selectedword"), ""))
            .commit();
    }

    /**
     * Relies on SpanishApplicationClass.instance, which the application's onCreate sets first.
     */
    public void speakText(String text) {
        SpanishApplicationClass.Companion.getInstance().speak(text);
    }
}
