/*
 * Shows sentences from the app's word database in one RecyclerView and swaps its adapter as the
 * user searches. Typing in the search box runs a full search on every change, while empty text
 * restores the randomSentences list. Tapping a suggestion word runs a prefix search, and the
 * random button reloads the randomSentences list. Every display method needs a non-null database
 * and non-null results, or `!!` throws.
 */
package com.app.spanishdictionary.spn_act

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.spanishdictionary.AppIds
import com.app.spanishdictionary.SpanishApplicationClass
import com.app.spanishdictionary.adapter.ExampleAdapter
import com.app.spanishdictionary.adapter.SuggestionAdapter
import com.app.spanishdictionary.database.AdsHelper
import com.app.spanishdictionary.database.SnackbarHelper
import com.translate.englishtospanishdictionary.R
import java.util.Locale

class Spn_SentensesActivity  : AppCompatActivity() {
    /**
     * Casts the application context, so a ClassCastException follows if the app's Application
     * class is not SpanishApplicationClass.
     */
    val Context.spanishApp: SpanishApplicationClass
        get() = applicationContext as SpanishApplicationClass

	fun showSearchResults(query: String) {
        val spanishApp = this.spanishApp
        // Throws NullPointerException when wordDatabase or the returned list is null.
        val searchResults = spanishApp.wordDatabase?.searchSentences(query)!!

        // Each call builds a new layout manager and adapter, so the list is replaced rather than
        // updated in place. The safe calls skip all three steps if the view is missing.
        findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(spanishApp)
        findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.setHasFixedSize(true)
		findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.adapter = ExampleAdapter(searchResults,this)
    }

	/**
	 * Matches showSearchResults except that it queries by prefix; the suggestion list calls it.
	 */
	fun showFilteredResults(query: String) {
		val spanishApp = this.spanishApp
		val searchResults = spanishApp.wordDatabase?.searchSentencesByPrefix(query)!!

		findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(spanishApp)
		findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.setHasFixedSize(true)
		findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.adapter = ExampleAdapter(searchResults,this)
	}

	fun setBackClickListener() {
		findViewById<RelativeLayout>(AppIds.Id.back_image).setOnClickListener {
			// Calls the superclass back handling directly, skipping any onBackPressed override in
			// this class.
			super.onBackPressed()
		}
	}

    fun showAllSentences() {
        val spanishApp = this.spanishApp
        val sentences = spanishApp.wordDatabase?.randomSentences!!

        findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(spanishApp)
        findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.setHasFixedSize(true)
        findViewById<RecyclerView>(AppIds.Id.sentenceRv)?.adapter = ExampleAdapter(sentences,this)
    }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.fragment_sentense)
		AdsHelper(this).loadBannerAd(findViewById<FrameLayout>(AppIds.Id.bannerAds))
		findViewById<EditText>(AppIds.Id.searchSentenceEdt).addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Empty text restores the full list instead of querying with an empty string.
				if (s != null && s.isEmpty()) {
					// If the search text is empty, hide the clear button and show all sentences.
					findViewById<ImageView>(AppIds.Id.clear_edt).visibility = View.GONE
					showAllSentences()
				} else {
					// Otherwise show the clear button and search for the text.
					findViewById<ImageView>(AppIds.Id.clear_edt).visibility = View.VISIBLE
					showSearchResults(s.toString())
				}
			}

			override fun afterTextChanged(s: Editable?) {

			}
		})

		// Handle the clear button click event.
		findViewById<ImageView>(AppIds.Id.clear_edt).setOnClickListener(View.OnClickListener {
			// Clearing the text fires onTextChanged with empty text, which hides this button and
			// reloads all sentences.
			findViewById<EditText>(AppIds.Id.searchSentenceEdt).text.clear() // Clear the EditText.
		})
		// Fills the list before any text is typed.
		showAllSentences()
		setBackClickListener()
		setupSuggestions()


		findViewById<ImageView>(AppIds.Id.random_img).setOnClickListener {
			showAllSentences()
			SnackbarHelper.showStyledSnackbar(this, it, "Load Random Sentence Successfully !")
		}
	}

	private fun setupSuggestions() {
		// Suggestions are lowercased before the prefix search, so "WHICH" is queried as "which".
		// Tapping one leaves the search box text unchanged.
		val suggestions = arrayListOf(
			"How", "What", "I", "Can", "WHICH", "WHO", "THE", "Whom", "Whose", "Why", "When", "Where"
		)

		findViewById<RecyclerView>(AppIds.Id.horizontal_suggestion)?.adapter =
			SuggestionAdapter(suggestions, this) { word, _ ->
				showFilteredResults(word.lowercase(Locale.getDefault()))
			}
	}
}
