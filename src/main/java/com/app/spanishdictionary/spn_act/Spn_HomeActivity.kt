/*
 * Runs the dictionary's home screen. onCreate builds the ad and share helpers, starts a
 * TextToSpeech engine that reports back to onInit, and calls setupSearchListeners. That call fills
 * two random-word cards from the application's word database, loads a random quote from a bundled
 * JSON asset on a background task, and wires every click handler. Typing in the search field
 * queries the database on each edit and slides a result list up; clearing the field slides the
 * list away and hides the keyboard. Most tiles open another activity and then request an
 * interstitial ad. currentWord is shared between loadSpanishWord and the click handlers that read
 * it, so it must be loaded before those cards are tapped.
 */
package com.app.spanishdictionary.spn_act

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.spanishdictionary.AppIds
import com.app.spanishdictionary.SpanishApplicationClass
import com.app.spanishdictionary.adapter.DetailItemAdapter
import com.app.spanishdictionary.customads.AdLogger
import com.app.spanishdictionary.customads.CustomAds
import com.app.spanishdictionary.database.AdsHelper
import com.app.spanishdictionary.database.ContextHolder
import com.app.spanishdictionary.database.ShareHelper
import com.app.spanishdictionary.database.SnackbarHelper
import com.app.spanishdictionary.database.ViewAnimations
import com.app.spanishdictionary.model.FavoriteWord
import com.app.spanishdictionary.model.QuotesResponse
import com.app.spanishdictionary.model.WordEntry
import com.app.spanishdictionary.view.CustomSquareLayout
import com.google.gson.Gson
import com.translate.englishtospanishdictionary.R
import java.util.Locale
import java.util.Random

/**
 * Implements OnInitListener so the TextToSpeech created in onCreate reports its readiness to
 * onInit on this same instance.
 */
class Spn_HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    private val tag = "DatabaseContext"
    /**
     * Null until onCreate creates the engine; speakText and onInit dereference it with !!, and
     * onDestroy releases it.
     */
    private var tts: TextToSpeech? = null
    /**
     * Readable from outside but only assigned here in onCreate; the exit dialog's feedback button
     * uses this instance.
     */
    var shareHelper: ShareHelper? = null
        private set
    lateinit var allinoneads: AdsHelper
    private lateinit var prefHelper: ContextHolder
    /**
     * Holds the word shown on the Spanish card and is replaced by each loadSpanishWord call.
     * Listeners read it at click time, so a refresh changes what they open and speak.
     */
    var currentWord: WordEntry? = null
        private set

    fun getApp(context: Context): SpanishApplicationClass {
        return context.applicationContext as SpanishApplicationClass
    }

    /**
     * Scans the list in order and returns the word of the first entry whose wordId matches. It
     * returns an empty string when nothing matches or the list is empty, which leaves the quote
     * attribution as a bare "-".
     */
    fun findValueByKey(authors: List<FavoriteWord>, wordId: String): String {
        for (item in authors) {
            if (item.wordId == wordId) {
                return item.word
            }
        }
        return ""
    }

    /**
     * Runs on every non-empty edit of the search field, so each keystroke re-queries the database
     * and installs a fresh adapter. It requires wordDatabase to be set, because the !! throws
     * otherwise.
     */
    fun showSearchResults(query: String) {
        val results = getApp(this).wordDatabase?.searchWords(query)!!
        val adapter = DetailItemAdapter(results,this)
        // The layout manager and fixed-size flag are set again on every call, not once.
        findViewById<RecyclerView>(AppIds.Id.recyclerview)?.layoutManager= LinearLayoutManager(getApp(this))
        findViewById<RecyclerView>(AppIds.Id.recyclerview)?.setHasFixedSize(true)
        findViewById<RecyclerView>(AppIds.Id.recyclerview)?.adapter=adapter

    }
    /**
     * Returns the text between the first "]" and the first "[/]". For "[s]hola[/]", startTag is 2
     * and endTag is 5, so substring(3, 5) gives "ho". Missing or out-of-order tags make substring
     * throw, and the caught exception returns the fallback sentence, which is then spoken like any
     * word.
     */
    fun extractWordBetweenTags(text: String): String {
        return try {
            val startTag = text.indexOf("]") // Find the position of "]"
            val endTag = text.indexOf("[/]") // Find the position of "[/]"

            text.substring(startTag + 1, endTag) // Extract the word between the tags
        } catch (e: Exception) {
            "this Word Can't be Speaking"
            // Handle any unexpected errors gracefully
        }
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken so only the latest tap is heard. Speech is
     * only attempted on API 21 and above, where this four-argument speak overload exists.
     */
    fun speakText(speak: String) {
        Log.e("speak", "=>${speak}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>${speak}")

        }
    }

    /**
     * Back is handled in stages: non-empty search text is cleared first, then fragments are
     * popped, and only then is the exit dialog offered.
     */
    override fun onBackPressed() {
        if (findViewById<EditText>(AppIds.Id.searchEdt).text.length > 0) {
            findViewById<EditText>(AppIds.Id.searchEdt).text.clear()
        } else {
            val fragmentManager = this.supportFragmentManager
            // With one or zero back-stack entries nothing is popped and the exit dialog appears
            // instead.
            if (fragmentManager.backStackEntryCount > 1) {
                fragmentManager.popBackStack()
            } else {
                showExitDialog()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        allinoneads = AdsHelper(this)
        shareHelper = ShareHelper(this)
        // The engine initializes asynchronously; the language is only set once onInit runs.
        tts = TextToSpeech(this, this)

        prefHelper = ContextHolder(this)

        // The content must already be inflated by setContentView, because this call looks up the
        // cards, search field and tiles by id.
        setupSearchListeners()
        CustomAds.checkAppVersion(this)
        allinoneads.loadBannerAd(findViewById<FrameLayout>(AppIds.Id.fbadsMaiUp))

        // Requests every other ad type up front so they are ready when clicks or the exit dialog
        // ask for them.
        allinoneads.apply {
            loadNativeAd()
            loadAppOpenAd()
            loadRewardedAd()
            loadRewardedInterstitialAd()
            showAds()
        }

    }

    /**
     * Stopping and then shutting down the engine releases its resources before the activity goes
     * away.
     */
    override fun onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Sets US English on success. A missing or unsupported language is only logged, and the engine
     * stays in place either way.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Also loads the word cards and quote and attaches click handlers before adding the text
     * watcher, so a single call prepares the whole screen.
     */
    fun setupSearchListeners() {
        loadInitialContent()
        loadQuotes()
        setupClickListeners()
        findViewById<EditText>(AppIds.Id.searchEdt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Toggles the clear icon with the text length. An empty field also drops focus and
            // hides the result list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length > 0) {
                    findViewById<ImageView>(AppIds.Id.search_clear_img).visibility =
                        View.VISIBLE
                } else {
                    findViewById<ImageView>(AppIds.Id.search_clear_img).visibility =
                        View.GONE
                    findViewById<EditText>(AppIds.Id.searchEdt).clearFocus()
                    findViewById<RecyclerView>(AppIds.Id.recyclerview).visibility=View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("view", "=>${s}")
                // A non-empty query refreshes the results. The slide-up animation only runs when
                // the list is hidden, so continued typing does not replay it.
                if (s!!.length > 0) {
                    showSearchResults(s.toString())
                    if (findViewById<RecyclerView>(AppIds.Id.recyclerview).visibility==View.GONE){
                    ViewAnimations.slideUp(this@Spn_HomeActivity, findViewById(AppIds.Id.recyclerview),findViewById(AppIds.Id.container_animation))
                    }
                } else {
                    // An empty field slides the list down, hides it and closes the keyboard.
                    findViewById<EditText>(AppIds.Id.searchEdt).clearFocus()
                    ViewAnimations.slideDown(this@Spn_HomeActivity, findViewById(AppIds.Id.recyclerview),findViewById(AppIds.Id.container_animation))

                    findViewById<RecyclerView>(AppIds.Id.recyclerview).visibility=View.GONE
                    hideKeyboard()
                }
            }
        })
    }


    /**
     * Uses one shared listener for every tile and dispatches on the clicked view's id. An id with
     * no branch below is ignored.
     */
    fun setupClickListeners() {
        val clickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    // Passes "selection" as the string "false" here and "english" for the other
                    // tile, so the receiving activity gets two different string values.
                    AppIds.Id.sqare_hindi -> {
                        startActivity(
                            Intent(
                                this@Spn_HomeActivity,
                                Spn_LearnWordsActivity::class.java
                            ).putExtra("selection", false.toString())
                        )
                        allinoneads.showInterstitialAd()

                    }

                    AppIds.Id.sqare_english -> {
                        startActivity(
                            Intent(
                                this@Spn_HomeActivity,
                                Spn_LearnWordsActivity::class.java
                            ).putExtra("selection", "english")
                        )
                        ViewAnimations.vibrate(this@Spn_HomeActivity)
                        allinoneads.showInterstitialAd()

                    }

                    AppIds.Id.search_clear_img -> {
                        findViewById<EditText>(AppIds.Id.searchEdt).text.clear()

                        hideKeyboard()
                        ViewAnimations.vibrate(this@Spn_HomeActivity)
                    }

                    AppIds.Id.online_square -> {
                        startActivity(
                            Intent(this@Spn_HomeActivity, Spn_TransActivity::class.java)
                        )
                        ViewAnimations.vibrate(this@Spn_HomeActivity)


                        allinoneads.showInterstitialAd()
                    }

                    AppIds.Id.sentense_square -> {
                        startActivity(
                            Intent(this@Spn_HomeActivity, Spn_SentensesActivity::class.java)
                        )

                        allinoneads.showInterstitialAd()

                    }

                    // Opens the detail screen with the exact text currently shown in english_word.
                    AppIds.Id.english_random_rl -> {
                        val intent = Intent(this@Spn_HomeActivity, Spn_DetailActivity::class.java)
                        val word = findViewById<TextView>(AppIds.Id.english_word).text
                        intent.putExtra("selectedword", word.toString())
                        startActivity(intent)

                        allinoneads.showInterstitialAd()

                    }

                    AppIds.Id.hindi_random_word -> {
                        val word =
                            currentWord?.explanation!!.split("\u0002")[0]
                        AdLogger.logEvent("hindi Click", "::$word")
                        val intent = Intent(this@Spn_HomeActivity, Spn_DetailActivity::class.java)
                        intent.putExtra("selectedword", word)
                        startActivity(intent)

                        allinoneads.showInterstitialAd()

                    }

                    AppIds.Id.fav_square -> {
                        startActivity(
                            Intent(this@Spn_HomeActivity, GujFavoriteActivity::class.java)
                        )

                        allinoneads.showInterstitialAd()
                    }

                    AppIds.Id.english_word -> {
                        val english =
                            findViewById<TextView>(AppIds.Id.english_word).text.toString()
                        extractWordBetweenTags(english)
                        allinoneads.showInterstitialAd()

                    }

                    // Both refresh buttons query a new random word, which replaces the card's text
                    // and listeners.
                    AppIds.Id.refresh_hindi_word -> {
                        loadSpanishWord()
                    }

                    AppIds.Id.refresh_english_word -> {
                        loadEnglishWord()
                    }

                    AppIds.Id.rate_square -> {
                        ShareHelper(this@Spn_HomeActivity).openAppPage()

                    }

                    // Copies the displayed quote and passes the clicked view along to the share
                    // helper's copy call.
                    AppIds.Id.copy_qoute -> {
                        val shareHelper = ShareHelper(this@Spn_HomeActivity)
                        val quote =
                            findViewById<TextView>(AppIds.Id.qoutes_txt)?.text?.toString()
                        shareHelper.copyTextWithSnackbar(quote, v)
                    }

                    AppIds.Id.share_img -> {
                        val shareHelper = ShareHelper(this@Spn_HomeActivity)
                        val quote =
                            findViewById<TextView>(AppIds.Id.qoutes_txt)?.text?.toString()
                        shareHelper.shareText(quote)
                    }

                    // Shares the app name and the store address on separate lines.
                    AppIds.Id.share_square -> {

                        ShareHelper(this@Spn_HomeActivity).apply {
                            shareText(
                                getString(R.string.app_name) +
                                        "\n" +
                                        ShareHelper.buildStoreUrl(this@Spn_HomeActivity)
                            )
                        }
                    }

                    AppIds.Id.more_square -> {
                        ShareHelper(this@Spn_HomeActivity).openDeveloperPage()

                    }
                }
            }
        }
        // Each lookup casts to the view class used in the layout; these ids must match the
        // branches of the shared listener.
        findViewById<RelativeLayout>(AppIds.Id.sqare_hindi).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(AppIds.Id.sqare_english).setOnClickListener(clickListener)
        findViewById<ImageView>(AppIds.Id.search_clear_img).setOnClickListener(clickListener)
        findViewById<CustomSquareLayout>(AppIds.Id.online_square).setOnClickListener(
            clickListener
        )
        findViewById<CustomSquareLayout>(AppIds.Id.sentense_square).setOnClickListener(
            clickListener
        )
        findViewById<RelativeLayout>(AppIds.Id.english_random_rl).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(AppIds.Id.hindi_random_word).setOnClickListener(clickListener)
        findViewById<CustomSquareLayout>(AppIds.Id.fav_square).setOnClickListener(clickListener)

        // Set up click listeners for the remaining buttons
        listOf(
            AppIds.Id.english_word,
            AppIds.Id.refresh_hindi_word,
            AppIds.Id.refresh_english_word,
            AppIds.Id.rate_square,
            AppIds.Id.copy_qoute,
            AppIds.Id.share_img,
            AppIds.Id.share_square,
            AppIds.Id.more_square
        ).forEach { id ->
            findViewById<View>(id).setOnClickListener(clickListener)
        }
    }

    /**
     * Reads q.json from assets on a background thread and parses it with Gson into QuotesResponse.
     * It picks one quote at random and looks up its attribution in the favourites list by wordId,
     * then posts the formatted text to qoutes_txt on the UI thread in onPostExecute.
     */
    fun loadQuotes() {
        object : AsyncTask<String?, Void?, String>() {

            override fun onPreExecute() {
                super.onPreExecute()
                Log.e("qoutes","=>PreExe")

            }

            override fun doInBackground(vararg params: String?): String {
                Log.e("qoutes","=>doInBackground")

                val jsonString: String = this@Spn_HomeActivity.application.assets.open("q.json")
                    .bufferedReader().use { it.readText() }

                val gson = Gson()
                val response = gson.fromJson(jsonString, QuotesResponse::class.java)
                // Random().nextInt(size) throws when the quotes list is empty, since the bound
                // must be positive.
                val randomQuote = response.quotes[Random().nextInt(response.quotes.size)]
                val word =
                    findValueByKey(response.favourites, randomQuote.wordId)
                // Builds the text as opening quote string, quote text, closing quote string, a
                // line break, then "-" and the matched word.
                return "${getString(R.string.left_qotes)}${randomQuote.quotes}${getString(R.string.right_qotes)} \n-${word}"
            }

            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                findViewById<TextView>(AppIds.Id.qoutes_txt).text = result
                Log.e("qoutes","=>$result")
            }
        }.execute()

    }

    /**
     * Fills both random-word cards; setupSearchListeners calls it once on startup.
     */
    fun loadInitialContent() {
        loadEnglishWord()
        loadSpanishWord()
    }

    /**
     * Picks a random entry and shows it on the English card, replacing both listeners on each
     * call. Each listener captures this entry, so it keeps acting on the word shown when it was
     * attached.
     */
    fun loadEnglishWord() {
        val englishWord = getApp(this).wordDatabase?.getRandomWord()!!
        findViewById<TextView>(AppIds.Id.english_word).text = englishWord.word
        // Turns the [s] and [/] markers into line breaks for display, so "[s]a[/]" shows as an
        // empty line, "a", then a line break.
        findViewById<TextView>(AppIds.Id.eng_hindi_txt).text =
            englishWord.explanation?.replace("[s]", "\n")?.replace("[/]", "\n")
        findViewById<TextView>(AppIds.Id.eng_hindi_txt).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Speaks from the raw explanation, where the tags are still present for
                // extractWordBetweenTags to find.
                speakText(extractWordBetweenTags(englishWord.explanation!!))
            }
        })
        findViewById<TextView>(AppIds.Id.fav_eng_hindi_fav_more_txt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Marks the captured entry as a favourite by writing "1" for its wordId, then
                    // confirms with a snackbar anchored on the tapped view.
                    getApp(this@Spn_HomeActivity).wordDatabase?.setFavorite(
                        englishWord.wordId!!, "1"
                    )

                    SnackbarHelper.showStyledSnackbar(
                        this@Spn_HomeActivity, v, "Favourited Successfully"
                    )
                }
            })
        AdLogger.logEvent(
            "explanation", "=>${englishWord.explanation!!.split("\u0002")[0]} :: ${
                englishWord.explanation
            }"
        )
    }

    /**
     * The cast to WordEntry throws if the database is missing or returns no word.
     */
    fun loadSpanishWord() {
        currentWord =
            getApp(this).wordDatabase?.getRandomSpanishWord() as WordEntry
        findViewById<TextView>(AppIds.Id.hindi_word)?.text =
            currentWord?.word?.replace("[s]", "\n")?.replace("[/]", "\n")
        AdLogger.logEvent(
            "HINDI :", "::${currentWord?.word} :: ${currentWord?.expSentence}" +
                    " :: ${currentWord?.explanation}"
        )
        findViewById<TextView>(AppIds.Id.hindi_eng_txt)?.text =
            currentWord?.explanation!!.split("\u0002")[0]
        findViewById<TextView>(AppIds.Id.hindi_eng_txt).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads currentWord when tapped, so it always speaks the card's latest word.
                speakText(currentWord?.explanation!!.split("\u0002")[0])
            }
        })
        findViewById<TextView>(AppIds.Id.fav_hindi_eng_fav_more_txt)
            .setOnClickListener(NoOpClickListener)
        AdLogger.logEvent(
            "explanation",
            "=>${currentWord?.explanation!!.split("\u0002")[0]} :: ${currentWord?.explanation}"
        )
    }

    /**
     * A single shared instance whose onClick has an empty body.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Do nothing
        }
    }

    /**
     * Uses the search field's window token to close the keyboard. HIDE_NOT_ALWAYS leaves it open
     * if the user explicitly opened it.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(AppIds.Id.searchEdt)?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Builds a new dialog on each call. The transparent window background lets the layout's own
     * shape show, and being cancelable lets back or an outside tap dismiss it.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_layout)

        // Set up click listeners for dialog buttons
        dialog.findViewById<TextView>(R.id.dialog_no)?.setOnClickListener(DismissClickListener(dialog))

        dialog.findViewById<TextView>(R.id.dialog_yes)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                finishAffinity()
            }
        })

        dialog.findViewById<TextView>(R.id.dialog_feedback)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                shareHelper?.openAppPage()
            }

        })

        // Native ad shown inside the exit dialog
        val adContainer = dialog.findViewById<ViewGroup>(R.id.exitadcontainer)
        // Loads a native ad into the dialog's container before the dialog is shown.
        allinoneads.loadNativeAd(adContainer)

        dialog.show()
    }

    /**
     * Holds the dialog it was created for and dismisses only that dialog.
     */
    private class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }


}
