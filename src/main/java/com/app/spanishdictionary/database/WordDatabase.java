/*
 * Wraps a prebuilt SQLite file of word and sentence tables in an SQLiteOpenHelper and turns query
 * rows into WordEntry and SentenceEntry objects. Each method opens the database through
 * getWritableDatabase, runs one raw SQL statement, copies cursor columns by position into model
 * objects, closes the cursor in a finally block, and returns a list or its first item. The English
 * word table serves lookup, prefix search, favorites and random picks, the Spanish table serves
 * random picks, and the sentence table serves random and LIKE searches. onCreate builds no schema,
 * so every query depends on tables already present in the file. copyFontIfMissing only copies when
 * the database file is absent, so it has to run before the helper first opens the file, because
 * opening creates that file.
 */
package com.app.spanishdictionary.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.spanishdictionary.model.SentenceEntry;
import com.app.spanishdictionary.model.WordEntry;
import com.app.spanishdictionary.database.AssetCopier;

import java.io.File;
import java.util.ArrayList;

public final class WordDatabase extends SQLiteOpenHelper {

      private final Context context;
    /**
     * Passed to the helper as the schema version; raising it makes the helper call onUpgrade on a
     * database stored with a lower version.
     */
    private static int version = 1;
    /**
     * Also the file name inside the app's databases folder, which getDatabaseFile and
     * getDatabasesDir rebuild from it.
     */
    static private String databaseName = "spanishfont";
    static private String spanishTable = "gerWords";
    static private String englishTable = "engWords";
    private static final String SENTENCE_TABLE = "sentenseList";
    static private String sentenceTable = "sentenseList";
    static private String englishColumn = "engWords";
    static private String favoriteColumn = "isFev";

    /**
     * Nothing is opened here; the helper opens or creates the file on the first
     * getWritableDatabase call, with the default cursor factory.
     */
    public WordDatabase(Context context) {
        super(context, databaseName, null, version);
        this.context = context;
    }

    /**
     * The engExplanations column always gets an empty string, and isFev takes whatever getIsFav
     * returns.
     */
    public void insertWord(WordEntry data) {
        String sql = "INSERT into " + englishTable + " (_id,engWords,explanations,engExplanations,isFev) VALUES( ?,?,?,'',?)";
        SQLiteDatabase db = this.getWritableDatabase();
        // Arguments are bound in the order of the four placeholders; String.valueOf turns a null
        // object value into the text null rather than SQL NULL.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(data.getWordId()), String.valueOf(data.getWord()),
                String.valueOf(data.getExplanation()), String.valueOf(data.getIsFav())});
        try {
            // Android runs a rawQuery statement lazily, so moving the cursor is what makes the
            // INSERT execute.
            if (cursor.moveToFirst()) {
                do {
                    String first = cursor != null ? cursor.getString(1) : null;
                    Log.e("db", "SELECTED GET " + first + " :: " + (cursor != null ? cursor.getString(2) : null) + " ::"
                            + (cursor != null ? cursor.getString(3) : null));
                }  while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closing here shuts the helper's shared connection; the next getWritableDatabase call
        // opens it again.
        db.close();
    }

    /**
     * isFav is bound first and wordId second, to match the placeholder order. An id with no row
     * updates nothing and raises no error.
     */
    public void setFavorite(String wordId, String isFav) {
        String sql = "UPDATE " + englishTable + " SET " + favoriteColumn + " = ? WHERE  _id = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{isFav, wordId});
        try {
            // As in insertWord, stepping the cursor is what executes the UPDATE.
            if (cursor.moveToFirst()) {
                do {
                    String first = cursor != null ? cursor.getString(1) : null;
                    Log.e("db", "SELECTED GET " + first + " :: " + (cursor != null ? cursor.getString(2) : null) + " ::"
                            + (cursor != null ? cursor.getString(3) : null));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first row whose word matches searchWord. With no wildcards, LIKE here is an exact
     * match that ignores ASCII case.
     */
    public WordEntry findWord(String searchWord) {
        String sql = "SELECT * FROM " + englishTable + " WHERE " + englishColumn + " LIKE ? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        // Any % or _ inside searchWord still acts as a LIKE wildcard, so "c_sa" also matches
        // "casa".
        Cursor cursor = db.rawQuery(sql, new String[]{searchWord});
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanations = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "SELECTED GET " + word + " ==" + _id + " ::" + explanations + " :: " + engExplanation);
                    // Columns are read by position: 0 id, 1 word, 2 explanations, 3 English
                    // explanation, 4 favorite flag. The constructor takes them in that order.
                    items.add(new WordEntry(_id, word, explanations, engExplanation, isFav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // An empty list makes get(0) throw IndexOutOfBoundsException, which leads to the
            // fallback. getRandomWord itself throws when the table has no rows at all.
            return items.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            // nothing matched: fall back to a random word
            return getRandomWord();
        }
    }

    public ArrayList<WordEntry> getFavorites(){
        // The flag is compared with the number 1, so a row is returned only when its stored isFev
        // value compares equal to 1 under SQLite's type rules.
        String sql = "SELECT * FROM " + englishTable + " WHERE " + favoriteColumn + " = 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanations = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "SELECTED GET " + _id + " ==" + word + " :: " + explanations + "::" + engExplanation);
                    items.add(new WordEntry(_id, word, explanations, engExplanation, isFav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty list, never null, when no word is marked.
        return items;
    }


    public ArrayList<SentenceEntry> getRandomSentences() {
        SQLiteDatabase db = this.getWritableDatabase();
        // RANDOM() reorders the whole table on every call, so each call can return a different
        // set. It returns up to 10 rows, or fewer when the table is smaller.
        String sql = "SELECT * FROM " + sentenceTable + " ORDER BY RANDOM() LIMIT 10";
        Log.e("query", "=>" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<SentenceEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Column 1 is read as the Spanish text and column 2 as the English text. Column
                    // 0 goes in as the id.
                    String spanishSentence = cursor != null ? cursor.getString(1) : null;
                    String englishSentence = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL " + spanishSentence + " :: " + englishSentence);
                    // Each SentenceEntry gets its values in the order id, Spanish, English.
                    items.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, spanishSentence, englishSentence));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Substring match: "%" on both sides finds text anywhere in the english column. For example,
     * "at" finds "What time". At most 10 rows.
     */
    public ArrayList<SentenceEntry> searchSentences(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + sentenceTable + " WHERE english LIKE ? LIMIT 10";
        // Java string concatenation turns a null text into the pattern %null%.
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + text + "%"});
        // getCount forces the query to run before the loop, so the logged number is the row count
        // after LIMIT 10.
        Log.e("query", sql + "=>" + cursor.getCount());
        ArrayList<SentenceEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String spanishSentence = cursor != null ? cursor.getString(1) : null;
                    String englishSentence = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL " + spanishSentence + " :: " + englishSentence);
                    items.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, spanishSentence, englishSentence));
                } while (cursor.moveToNext());
            }

        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    public ArrayList<SentenceEntry> searchSentencesByPrefix(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + sentenceTable + " WHERE english LIKE ? LIMIT 40";
        // Prefix match on the english column, up to 40 rows. For example, "What" finds "What time
        // is it" but not "So what".
        Cursor cursor = db.rawQuery(sql, new String[]{text + "%" });
        Log.e("query", sql + "=>" + cursor.getCount());
        ArrayList<SentenceEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String spanishSentence = cursor != null ? cursor.getString(1) : null;
                    String englishSentence = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL " + spanishSentence + " :: " + englishSentence);
                    items.add(new SentenceEntry(cursor != null ? cursor.getString(0) : null, spanishSentence, englishSentence));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    public WordEntry getRandomWord() {
        // At most one row. The empty argument array simply binds nothing.
        String sql = "SELECT * FROM " + englishTable + " ORDER BY RANDOM() LIMIT " + 1;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[0]);
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanations = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    /**
                     * 1 = _id
                     * 2 = engWord
                     * 3 = explanations
                     * 4 = engExplanations
                     */
                    Log.e("db", "RSS GET " + (word));
                    items.add(new WordEntry(_id, word, explanations, engExplanation, isFav));
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no rows, get(0) throws IndexOutOfBoundsException to the caller; nothing here
        // catches it.
        return items.get(0);
    }

    public ArrayList<WordEntry> searchWords(String searchStr) {
        String sql = "SELECT * FROM " + englishTable + " WHERE " + englishColumn + " LIKE ? LIMIT 20";

        SQLiteDatabase db = this.getWritableDatabase();
        // Prefix match capped at 20 rows. For example, "ca" matches "cat" and "car" but not
        // "scar", and ASCII case is ignored.
        Cursor cursor = db.rawQuery(sql, new String[]{searchStr + "%"});
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanations = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    /**
                     * 1 = _id
                     * 2 = engWord
                     * 3 = explanations
                     * 4 = engExplanations
                     */
                    Log.e("db", "RSS GET " + (word));
                    items.add(new WordEntry(_id, word, explanations, engExplanation, isFav));
                } while (cursor.moveToNext());
            }

        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    /**
     * Same single random pick as getRandomWord, but from spanishTable. It also throws when that
     * table is empty.
     */
    public WordEntry getRandomSpanishWord() {
        String sql = "SELECT * FROM " + spanishTable + " ORDER BY RANDOM() LIMIT " + 1;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[0]);
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String meanings = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "RSS GET " + (word != null ? word : null));
                    // Spanish rows supply only id, word and meanings, so the English explanation
                    // is set to an empty string and the favorite flag to "0".
                    items.add(new WordEntry(_id, word, meanings, "", "0"));
                } while (cursor.moveToNext());
            }

        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items.get(0);
    }

    public ArrayList<WordEntry> getRandomWords(){
        // Up to 6 random rows, fewer when the table is smaller. Unlike getRandomWord, it returns
        // an empty list instead of throwing.
        String sql = "SELECT * FROM " + englishTable + " ORDER BY RANDOM() LIMIT " + 6;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[0]);
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanations = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;

                    Log.e("db", "RSS GET " + (word));
                    items.add(new WordEntry(_id, word, explanations, engExplanation, isFav));
                } while (cursor.moveToNext());
            }

        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }
    /**
     * Up to 6 random Spanish rows, filled with the same defaults as getRandomSpanishWord. Returns an
     * empty list, not an exception, when the table is empty.
     */
    public ArrayList<WordEntry> getRandomSpanishWords(){
        String sql = "SELECT * FROM " + spanishTable + " ORDER BY RANDOM() LIMIT " + 6;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[0]);
        ArrayList<WordEntry> items = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String _id = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String meanings = cursor != null ? cursor.getString(2) : null;
                    items.add(new WordEntry(_id, word, meanings, "", "0"));
                } while (cursor.moveToNext());
            }

        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    public File getDatabaseFile() {
        // Joins the folder and name with "/", which gives the same path as
        // context.getDatabasePath(databaseName).
        return new File(getDatabasesDir().toString() + "/" + databaseName);
    }

    public File getDatabasesDir() {
        // The folder the helper opens databaseName from.
        return context.getDatabasePath(databaseName).getParentFile();
    }

    public void copyFontIfMissing() {
        // The copy is skipped once any file with the database name exists, including an empty one
        // the helper created earlier.
        if (getDatabaseFile().exists() == false) {
            // Hands the asset named spanishfont.ttf and the absolute databases folder path to
            // AssetCopier.copy. The application context is used so that no shorter-lived context
            // is held.
            AssetCopier.copy(context.getApplicationContext(), "spanishfont.ttf", getDatabasesDir().getAbsolutePath());
        }
    }

    public void ensureDatabase() {
        // Runs the conditional copy before anything opens the database.
        copyFontIfMissing();
        getDatabaseFile().exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes the file by name through the context, then calls onCreate, which creates
        // nothing.
        context.deleteDatabase(databaseName);
        onCreate(db);
    }
}
