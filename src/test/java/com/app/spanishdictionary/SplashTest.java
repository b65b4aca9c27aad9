package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.app.spanishdictionary.spn_act.SplashActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.translate.englishtospanishdictionary.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void firstStartCopiesTheDatabaseAndEndsOnHomeWithItsWords() throws Exception {
        AppRun.startServers();
        File file = RuntimeEnvironment.getApplication().getDatabasePath("spanishfont");
        assertFalse(file.exists());

        Spn_HomeActivity home = AppRun.launch(SplashActivity.class, Spn_HomeActivity.class, new ArrayList<>());

        assertTrue(file.exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor english = db.rawQuery("SELECT explanations FROM engWords WHERE engWords = ?", new String[]{text(home, R.id.english_word)});
             Cursor spanish = db.rawQuery("SELECT explanations FROM gerWords WHERE spnWords = ?", new String[]{text(home, R.id.hindi_word)})) {
            assertTrue(english.moveToFirst());
            assertEquals(english.getString(0).replace("[s]", "\n").replace("[/]", "\n"), text(home, R.id.eng_hindi_txt));
            assertTrue(spanish.moveToFirst());
            assertEquals(spanish.getString(0).split("\u0002")[0], text(home, R.id.hindi_eng_txt));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
