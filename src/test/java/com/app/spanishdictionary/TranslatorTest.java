/*
 * Tests the translator screen against the translation server AppRun starts, which records the last
 * query's parameters. translate() types text, taps translate, checks the progress bar and waits
 * for it to hide before reading the answer. The language choice lives in static
 * SelectLangaugeActivity fields, so setup resets the target to Spanish, and a choice made in the
 * picker reaches the next translator. Other tests cover the error snackbars, copy, share,
 * favourites, speech, store links, and leaving the screen while a request is open.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.spanishdictionary.api.TranslateClient;
import com.app.spanishdictionary.spn_act.SelectLangaugeActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.app.spanishdictionary.spn_act.Spn_TransActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private StandInServer server;
    private Spn_TransActivity translator;

    @Before
    public void open() throws Exception {
        AppRun.database();
        server = AppRun.startServers();
        // These static fields outlive any one activity, so each test starts from Spanish.
        SelectLangaugeActivity.targetLangCode = "es";
        SelectLangaugeActivity.targetLangName = "Spanish";
        translator = AppRun.start(Spn_TransActivity.class, new Intent());
    }

    private TextView view(int id) {
        return translator.findViewById(id);
    }

    /** Types text and taps translate, waiting for the answer. */
    private String translate(String text) {
        view(R.id.english_txt).setText(text);
        // Clearing the output first means the text read after the wait is this request's answer.
        view(R.id.translated_txt).setText("");
        translator.findViewById(R.id.sq_translation).performClick();
        assertEquals(View.VISIBLE, translator.findViewById(R.id.progressbar).getVisibility());
        // The progress bar shows while the request runs and hides once an answer or an error
        // arrives.
        AppRun.waitFor(() -> translator.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return view(R.id.translated_txt).getText().toString();
    }

    @Test
    public void translatesThroughTheServerOrSaysWhyNot() {
        assertEquals("hola amigo", translate("hello friend"));
        Map<String, String> query = server.lastTranslateQuery;
        // The source language is sent as "auto" and the target as the chosen code.
        assertEquals("auto", query.get("sl"));
        assertEquals("es", query.get("tl"));
        assertEquals("hello friend", query.get("q"));

        // An empty input shows the no_string message.
        view(R.id.english_txt).setText("");
        translator.findViewById(R.id.sq_translation).performClick();
        assertEquals(translator.getString(R.string.no_string), AppRun.snackbar(translator));

        // A base URL with no server behind it gives the "Please Try Again" message. translate()
        // still returns, because the bar hides on failure too.
        TranslateClient.companion.setBaseUrl("http://127.0.0.1:1/");
        translate("hello");
        assertEquals("Please Try Again", AppRun.snackbar(translator));

        // Offline, the network_error message shows.
        AppRun.offline(translator);
        view(R.id.english_txt).setText("hello");
        translator.findViewById(R.id.sq_translation).performClick();
        assertEquals(translator.getString(R.string.network_error), AppRun.snackbar(translator));
    }

    @Test
    public void swapTargetsEnglishAndHeadersOpenThePicker() {
        // Swapping flips the header colours and the direction: "hola" now goes to English, with tl
        // set to "en".
        translator.findViewById(R.id.transfer_lang).performClick();
        assertEquals(translator.getResources().getColor(R.color.white), view(R.id.bangla_header_txt).getCurrentTextColor());
        assertEquals(translator.getResources().getColor(R.color.dark), view(R.id.english_header_Txt).getCurrentTextColor());
        assertEquals("hello", translate("hola"));
        assertEquals("en", server.lastTranslateQuery.get("tl"));

        // Each header opens the picker and tells it, through the translate extra, which side to
        // set: "to" for the target header and "from" for the source.
        view(R.id.bangla_header_txt).performClick();
        assertEquals("to", AppRun.nextStarted(translator).getStringExtra("translate"));
        view(R.id.english_header_Txt).performClick();
        Intent picker = AppRun.nextStarted(translator);
        assertEquals(SelectLangaugeActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("from", picker.getStringExtra("translate"));
    }

    @Test
    public void pickerFiltersAndSetsTheLanguageTheTranslatorUses() {
        SelectLangaugeActivity picker = AppRun.start(SelectLangaugeActivity.class, new Intent().putExtra("translate", "to"));
        ListView languages = picker.findViewById(R.id.langList);
        int all = languages.getAdapter().getCount();
        // The list holds every entry of buildLanguageMap and starts with Afrikaans. The strict
        // order check also rules out duplicates.
        assertEquals(SelectLangaugeActivity.buildLanguageMap().size(), all);
        assertEquals("Afrikaans", languages.getAdapter().getItem(0));
        for (int i = 1; i < all; i++) {
            assertTrue(((String) languages.getAdapter().getItem(i - 1)).compareTo((String) languages.getAdapter().getItem(i)) < 0);
        }
        EditText search = picker.findViewById(R.id.searchEdt);
        // Search ignores case: "GER" leaves one language, and clearing the text brings back the
        // full list.
        search.setText("GER");
        assertEquals(1, languages.getAdapter().getCount());
        search.setText("");
        assertEquals(all, languages.getAdapter().getCount());

        // After filtering by "fren", the first row is French, and choosing it closes the picker.
        search.setText("fren");
        languages.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());

        Spn_TransActivity again = AppRun.start(Spn_TransActivity.class, new Intent());
        assertEquals("French", ((TextView) again.findViewById(R.id.bangla_header_txt)).getText().toString());
        ((TextView) again.findViewById(R.id.english_txt)).setText("hello");
        again.findViewById(R.id.sq_translation).performClick();
        // The new translator must send "fr". The null check is needed because the query may not
        // have arrived yet.
        AppRun.waitFor(() -> server.lastTranslateQuery != null && "fr".equals(server.lastTranslateQuery.get("tl")));
    }

    @Test
    public void copySharesFavouriteSpeakStoreAndBack() {
        translate("good morning");
        translator.findViewById(R.id.translated_txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the source and the translation on two lines.
        assertEquals("good morning\nbueno mañana", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        translator.findViewById(R.id.translated_txt_share).performClick();
        // sent() reads the text inside the chooser. The translated-text share puts a line break
        // between the two, while the bottom share uses " :: ".
        assertTrue(sent().startsWith("good morning\nbueno mañana\n"));
        translator.findViewById(R.id.trasnlator_share_sq).performClick();
        assertTrue(sent().startsWith("good morning :: bueno mañana \n"));

        View favourite = translator.findViewById(R.id.translater_ad_fav);
        favourite.performClick();
        assertEquals(translator.getString(R.string.add_fav), AppRun.snackbar(translator));
        // Adding a favourite disables its button and stores the pair, with the source as word and
        // the translation as explanation.
        assertFalse(favourite.isEnabled());
        assertTrue(AppRun.database().getFavorites().stream().anyMatch(
                w -> w.getWord().equals("good morning") && w.getExplanation().equals("bueno mañana")));

        view(R.id.translated_txt).performClick();
        // Tapping the translation speaks it in the target language, here Spanish.
        assertEquals("bueno mañana", AppRun.spoken());
        assertEquals("es", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage().getLanguage());
        translator.findViewById(R.id.translated_rate_sq).performClick();
        // Rate and more open links built on the package name and on a developer id.
        assertTrue(AppRun.nextStarted(translator).getDataString().endsWith("id=com.translate.englishtospanishdictionary"));
        translator.findViewById(R.id.translated_more_sq).performClick();
        assertTrue(AppRun.nextStarted(translator).getDataString().contains("developer?id="));

        translator.findViewById(R.id.back_image).performClick();
        // Back starts Home and finishes the translator.
        assertEquals(Spn_HomeActivity.class.getName(), AppRun.nextStarted(translator).getComponent().getClassName());
        assertTrue(translator.isFinishing());
    }

    @Test
    public void aReplyAfterLeavingIsDroppedAndSpeechIsReleased() throws Exception {
        // The controller lets the test take the activity through pause, stop and destroy itself.
        ActivityController<Spn_TransActivity> controller = Robolectric.buildActivity(Spn_TransActivity.class).setup();
        Spn_TransActivity leaving = controller.get();
        // The speech engine is captured before the activity goes, so the test can check that it is
        // shut down.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((TextView) leaving.findViewById(R.id.english_txt)).setText("hello");
        // Cleared so that the wait below notices only this request.
        server.lastTranslateQuery = null;
        leaving.findViewById(R.id.sq_translation).performClick();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(speech).isShutdown());
        AppRun.waitFor(() -> server.lastTranslateQuery != null);
        // The reply arrives after destroy. Running the looper lets it be delivered, and the test
        // passes only if handling it throws nothing.
        AppRun.runLooperFor(1000);
    }

    /**
     * The share intent sits inside the chooser as EXTRA_INTENT, and its EXTRA_TEXT is returned.
     */
    private String sent() {
        Intent chooser = AppRun.nextStarted(translator);
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
