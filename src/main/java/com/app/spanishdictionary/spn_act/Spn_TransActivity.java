/*
 * Puts a TranslatorFragment, made with two empty arguments, into the frameholder view of the
 * layout Spn_DetailActivity also uses. The replace runs on every onCreate, so a recreated screen
 * gets a fresh fragment.
 */
package com.app.spanishdictionary.spn_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.spanishdictionary.detail.TranslatorFragment;
import com.translate.englishtospanishdictionary.R;

/**
 * Hosts the online translator.
 */
public final class Spn_TransActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_favorite);
        this.getSupportFragmentManager().beginTransaction()
            .replace(R.id.frameholder, TranslatorFragment.Companion.newInstance("", ""))
            .commit();
    }
}
