/*
 * Lets the user pick a language from a searchable list and records the choice in public static
 * fields that outlive the activity. onCreate builds the name-to-code map, shows its keys in a
 * ListView, and wires a search box whose every edit calls filterLanguages, which swaps in a new
 * adapter holding only matching names. A tap looks the tapped name up in the map, writes its first
 * code into either the target or the source pair depending on the mode from the launching intent,
 * and closes the screen.
 */
package com.app.spanishdictionary.spn_act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.spanishdictionary.customads.AdLogger;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SelectLangaugeActivity
        extends AppCompatActivity {

    /**
     * Target pair defaults to Spanish; a selection made in "to" mode overwrites both fields
     * together, so code and name stay matched.
     */
    public static String targetLangCode = "es";
    public static String targetLangName = "Spanish";
    /**
     * Source pair defaults to "auto" for both code and name and is overwritten together by a
     * selection made in any other mode.
     */
    public static String sourceLangCode = "auto";
    public static String sourceLangName = "auto";
    /**
     * Replaced in onCreate by the intent extra keyed "translate"; the click handler compares it
     * with "to".
     */
    public static String mode = "translate";
    /**
     * Full list of names in map order; the unfiltered list and every filtered list are built from
     * it.
     */
    String[] languageNames;
    ArrayAdapter<String> languageAdapter;
    ListView languageList;

    /**
     * Builds a fresh map on every call, from display name to a two-element array. Only element 0
     * is read in this activity, as the code stored on selection; element 1 is empty for some
     * entries, such as Corsican and Zulu, and equals element 0 in the rest.
     */
    public static HashMap<String, String[]> buildLanguageMap() {
        // A LinkedHashMap keeps the entries in the alphabetical order they are added in.
        HashMap<String, String[]> languageMap = new LinkedHashMap();
        languageMap.clear();
        languageMap.put("Afrikaans", new String[]{"af", "af"});
        languageMap.put("Albanian", new String[]{"sq", "sq"});
        languageMap.put("Amharic", new String[]{"am", "am"});
        languageMap.put("Arabic", new String[]{"ar", "ar"});
        languageMap.put("Armenian", new String[]{"hy", "hy"});
        languageMap.put("Azerbaijani", new String[]{"az", "az"});
        languageMap.put("Basque", new String[]{"eu", "eu"});
        languageMap.put("Belarusian", new String[]{"be", "be"});
        languageMap.put("Bengali", new String[]{"bn", "bn"});
        languageMap.put("Bosnian", new String[]{"bs", "bs"});
        languageMap.put("Bulgarian", new String[]{"bg", "bg"});
        languageMap.put("Catalan", new String[]{"ca", "ca"});
        languageMap.put("Cebuano", new String[]{"ceb", "ceb"});
        languageMap.put("Chinese (Simplified)", new String[]{"zh", "zh"});
        languageMap.put("Chinese (Traditional)", new String[]{"zh-TW", ""});
        languageMap.put("Corsican", new String[]{"co", ""});
        languageMap.put("Croatian", new String[]{"hr", "hr"});
        languageMap.put("Czech", new String[]{"cs", "cs"});
        languageMap.put("Danish", new String[]{"da", "da"});
        languageMap.put("Dutch", new String[]{"nl", "nl"});
        languageMap.put("English", new String[]{"en", "en"});
        languageMap.put("Esperanto", new String[]{"eo", "eo"});
        languageMap.put("Estonian", new String[]{"et", "et"});
        languageMap.put("Finnish", new String[]{"fi", "fi"});
        languageMap.put("French", new String[]{"fr", "fr"});
        languageMap.put("Frisian", new String[]{"fy", ""});
        languageMap.put("Galician", new String[]{"gl", "gl"});
        languageMap.put("Georgian", new String[]{"ka", "ka"});
        languageMap.put("German", new String[]{"de", "de"});
        languageMap.put("Greek", new String[]{"el", "el"});
        languageMap.put("Gujarati", new String[]{"gu", "gu"});
        languageMap.put("Haitian Creole", new String[]{"ht", "ht"});
        languageMap.put("Hausa", new String[]{"ha", ""});
        languageMap.put("Hawaiian", new String[]{"haw", ""});
        languageMap.put("Hebrew", new String[]{"he", "he"});
        languageMap.put("Hindi", new String[]{"hi", "hi"});
        languageMap.put("Hmong", new String[]{"hmn", ""});
        languageMap.put("Hungarian", new String[]{"hu", "hu"});
        languageMap.put("Icelandic", new String[]{"is", "is"});
        languageMap.put("Igbo", new String[]{"ig", ""});
        languageMap.put("Indonesian", new String[]{"id", "id"});
        languageMap.put("Irish", new String[]{"ga", "ga"});
        languageMap.put("Italian", new String[]{"it", "it"});
        languageMap.put("Japanese", new String[]{"ja", "ja"});
        languageMap.put("Javanese", new String[]{"jv", "jv"});
        languageMap.put("Kannada", new String[]{"kn", "kn"});
        languageMap.put("Kazakh", new String[]{"kk", "kk"});
        languageMap.put("Khmer", new String[]{"km", "km"});
        languageMap.put("Korean", new String[]{"ko", "ko"});
        languageMap.put("Kurdish", new String[]{"ku", ""});
        languageMap.put("Kyrgyz", new String[]{"ky", "ky"});
        languageMap.put("Lao", new String[]{"lo", "lo"});
        languageMap.put("Latin", new String[]{"la", "la"});
        languageMap.put("Latvian", new String[]{"lv", "lv"});
        languageMap.put("Lithuanian", new String[]{"lt", "lt"});
        languageMap.put("Luxembourgish", new String[]{"lb", "lb"});
        languageMap.put("Macedonian", new String[]{"mk", "mk"});
        languageMap.put("Malagasy", new String[]{"mg", "mg"});
        languageMap.put("Malay", new String[]{"ms", "ms"});
        languageMap.put("Malayalam", new String[]{"ml", "ml"});
        languageMap.put("Maltese", new String[]{"mt", "mt"});
        languageMap.put("Maori", new String[]{"mi", "mi"});
        languageMap.put("Marathi", new String[]{"mr", "mr"});
        languageMap.put("Mongolian", new String[]{"mn", "mn"});
        languageMap.put("Myanmar (Burmese)", new String[]{"my", "my"});
        languageMap.put("Nepali", new String[]{"ne", "ne"});
        languageMap.put("Norwegian", new String[]{"no", "no"});
        languageMap.put("Nyanja (Chichewa)", new String[]{"ny", ""});
        languageMap.put("Pashto", new String[]{"ps", ""});
        languageMap.put("Persian", new String[]{"fa", "fa"});
        languageMap.put("Polish", new String[]{"pl", "pl"});
        languageMap.put("Portuguese (Portugal, Brazil)", new String[]{"pt", "pt"});
        languageMap.put("Punjabi", new String[]{"pa", "pa"});
        languageMap.put("Romanian", new String[]{"ro", "ro"});
        languageMap.put("Russian", new String[]{"ru", "ru"});
        languageMap.put("Samoan", new String[]{"sm", ""});
        languageMap.put("Scots Gaelic", new String[]{"gd", "gd"});
        languageMap.put("Serbian", new String[]{"sr", "sr"});
        languageMap.put("Sesotho", new String[]{"st", ""});
        languageMap.put("Shona", new String[]{"sn", ""});
        languageMap.put("Sindhi", new String[]{"sd", ""});
        languageMap.put("Sinhala (Sinhalese)", new String[]{"si", "si"});
        languageMap.put("Slovak", new String[]{"sk", "sk"});
        languageMap.put("Slovenian", new String[]{"sl", "sl"});
        languageMap.put("Somali", new String[]{"so", ""});
        languageMap.put("Spanish", new String[]{"es", "es"});
        languageMap.put("Sundanese", new String[]{"su", "su"});
        languageMap.put("Swahili", new String[]{"sw", "sw"});
        languageMap.put("Swedish", new String[]{"sv", "sv"});
        languageMap.put("Tagalog (Filipino)", new String[]{"tl", "tl"});
        languageMap.put("Tajik", new String[]{"tg", "tg"});
        languageMap.put("Tamil", new String[]{"ta", "ta"});
        languageMap.put("Telugu", new String[]{"te", "te"});
        languageMap.put("Thai", new String[]{"th", "th"});
        languageMap.put("Turkish", new String[]{"tr", "tr"});
        languageMap.put("Ukrainian", new String[]{"uk", "uk"});
        languageMap.put("Urdu", new String[]{"ur", "ur"});
        languageMap.put("Uzbek", new String[]{"uz", "uz"});
        languageMap.put("Vietnamese", new String[]{"vi", "vi"});
        languageMap.put("Welsh", new String[]{"cy", "cy"});
        languageMap.put("Xhosa", new String[]{"xh", "xh"});
        languageMap.put("Yiddish", new String[]{"yi", "yi"});
        languageMap.put("Yoruba", new String[]{"yo", ""});
        languageMap.put("Zulu", new String[]{"zu", ""});


        return languageMap;
    }

    /**
     * Rebuilds the list adapter for a search query. An empty query restores every name; otherwise
     * both name and query are lowercased and a name is kept when it contains the query anywhere,
     * so "SPAN" becomes "span" and matches "Spanish". Matches keep the order of languageNames.
     * Each call logs the query and the number of names shown.
     */
    public void filterLanguages(String query) {

        AdLogger.logEvent("search", "search :: " + query);
        if (query.length() == 0) {
            languageAdapter = new ArrayAdapter<>(SelectLangaugeActivity.this,
                    android.R.layout.simple_list_item_1, languageNames);
            languageList.setAdapter(languageAdapter);
            AdLogger.logEvent("search", "search :: " + languageNames.length);
        } else {
            ArrayList<String> filteredList = new ArrayList<>();

            // A query matching nothing leaves the list empty rather than falling back to all
            // names.
            for (String lang : languageNames) {
                if (lang.toLowerCase().contains(query.toLowerCase())) {

                    filteredList.add(lang);

                }
            }
            AdLogger.logEvent("search", "search :: " + filteredList.size());
            // A new adapter over the filtered copy replaces the old one; the click handler reads
            // names through the adapter view, so positions refer to this filtered list rather than
            // to languageNames.
            languageAdapter = new ArrayAdapter<>(SelectLangaugeActivity.this,
                    android.R.layout.simple_list_item_1, filteredList);
            languageList.setAdapter(languageAdapter);
            languageList.deferNotifyDataSetChanged();

        }

    }

    /**
     * Order matters: the map and name array must exist before the adapter is made, and
     * languageNames must be set before any search edit reaches filterLanguages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_langauge);
        mode = getIntent().getStringExtra("translate");
        // The map is final so the click listener below can capture it for code lookups.
        final HashMap<String, String[]> languageMap = buildLanguageMap();
        languageNames = languageMap.keySet().toArray(new String[0]);
        languageAdapter = new ArrayAdapter<>(SelectLangaugeActivity.this,
                android.R.layout.simple_list_item_1, languageNames);

        languageList = findViewById(R.id.langList);
        languageList.setAdapter(languageAdapter);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The name comes from whichever adapter is bound, possibly a filtered one, so it
                // is read from the adapter view instead of indexing languageNames; every shown
                // name is a map key, so the lookup finds an array.
                String selectedLang = (String) adapterView.getItemAtPosition(position);
                String selectedCode = languageMap.get(selectedLang)[0];
                // Example: in "to" mode, tapping "French" sets targetLangCode to "fr" and
                // targetLangName to "French"; in the else branch the same tap sets the source pair
                // and leaves the target pair alone.
                if (mode.equals("to")) {
                    targetLangCode = selectedCode;
                    targetLangName = selectedLang;
                } else {
                    sourceLangCode = selectedCode;
                    sourceLangName = selectedLang;
                }
                // The choice is only stored in the static fields; nothing is passed back as an
                // activity result.
                finish();
            }
        });
        // The back image closes without changing any language field.
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        final EditText txtSeach = findViewById(R.id.searchEdt);
        txtSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filtering runs after each edit with the whole current text, so deleting back to an
            // empty box shows every name again.
            @Override
            public void afterTextChanged(Editable s) {
                filterLanguages(s.toString());
            }
        });
    }
}
