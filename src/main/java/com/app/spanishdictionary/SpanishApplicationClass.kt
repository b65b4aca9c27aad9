/*
 * Keeps one process-wide instance, set first in onCreate, through which activities reach the word
 * database and speech. onCreate then initialises AppPrefs before building the WordDatabase and
 * pointing TranslateClient at the translate_base_url string. Speech starts asynchronously: the
 * TextToSpeech engine calls onInit later, and only a successful start sets US English.
 */
package com.app.spanishdictionary

import android.app.Application
import android.speech.tts.TextToSpeech
import com.app.spanishdictionary.api.TranslateClient
import com.app.spanishdictionary.customads.AppPrefs
import com.app.spanishdictionary.database.OneSignalHandler
import com.app.spanishdictionary.database.WordDatabase
import com.onesignal.OneSignal
import com.translate.englishtospanishdictionary.R
import java.util.Locale

/**
 * The application: sets up the preferences, the word database (opened only after the splash has
 * copied its file), the translate host, speech and the push-notification handler.
 */
class SpanishApplicationClass : Application(), TextToSpeech.OnInitListener {
    var wordDatabase: WordDatabase? = null
    private var tts: TextToSpeech? = null

    companion object {
        var instance: SpanishApplicationClass? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPrefs.initPrefs(this)
        wordDatabase = WordDatabase(this)
        TranslateClient.companion.setBaseUrl(getString(R.string.translate_base_url))
        tts = TextToSpeech(this, this)
        val handler = OneSignalHandler(this)
        handler.context = this
        OneSignal.setNotificationOpenedHandler(handler)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.language = Locale.US
        }
    }

    fun speak(text: String) {
        // QUEUE_FLUSH drops speech still queued, so each call replaces what was being said.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
    }
}
