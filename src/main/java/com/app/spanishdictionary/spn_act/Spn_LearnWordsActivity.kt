/*
 * Shows a deck of random word cards from the application's word database and lets the user step
 * through them. onCreate reads the "selection" extra, and loadWords builds a CardAdapter from
 * English or Spanish random words and binds it to the InfiniteCardView. The like and dislike
 * buttons move the shared counter forward or back and bring that card to the front. Before doing
 * so, each button reconfigures the card view's animation: like uses a linear animation with the
 * library's default transformers, and dislike uses an overshoot animation with the private
 * scale/rotate and z-index transformers.
 */
package com.app.spanishdictionary.spn_act

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.spanishdictionary.R.id as Id
import com.app.spanishdictionary.SpanishApplicationClass
import com.app.spanishdictionary.adapter.CardAdapter
import com.app.spanishdictionary.customads.AdLogger
import com.app.spanishdictionary.database.AdsHelper
import com.app.spanishdictionary.model.WordEntry
import com.bakerj.infinitecards.AnimationTransformer
import com.bakerj.infinitecards.CardItem
import com.bakerj.infinitecards.InfiniteCardView
import com.bakerj.infinitecards.ZIndexTransformer
import com.bakerj.infinitecards.transformer.DefaultTransformerToBack
import com.bakerj.infinitecards.transformer.DefaultTransformerToFront
import com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon
import com.translate.englishtospanishdictionary.R

class Spn_LearnWordsActivity : AppCompatActivity() {
    /**
     * Index of the front card. The like and dislike handlers wrap it so it stays between 0 and
     * count-1.
     */
    var counter = 0
    /**
     * Assigned in loadWords. onCreate calls loadWords before attaching the button listeners that
     * read swipablecard.count.
     */
    lateinit var swipablecard: CardAdapter

    /**
     * Runs on every like tap, so the following bringCardToFront uses these settings.
     */
    private fun setupLinearCards() {
        findViewById<InfiniteCardView>(Id.infinitecard).isClickable = true
        findViewById<InfiniteCardView>(Id.infinitecard).setAnimType(0)
        findViewById<InfiniteCardView>(Id.infinitecard).setAnimInterpolator(LinearInterpolator())
        findViewById<InfiniteCardView>(Id.infinitecard).setTransformerToFront(DefaultTransformerToFront())
        findViewById<InfiniteCardView>(Id.infinitecard).setTransformerToBack(DefaultTransformerToBack())
        findViewById<InfiniteCardView>(Id.infinitecard).setZIndexTransformerToBack(DefaultZIndexTransformerCommon())
    }

    /**
     * Runs on every dislike tap. The card going back uses ScaleRotateTransformer, and its z-order
     * comes from ScaleZIndexTransformer.
     */
    private fun setupOvershootCards() {
        findViewById<InfiniteCardView>(Id.infinitecard).isClickable = true
        findViewById<InfiniteCardView>(Id.infinitecard).setAnimType(1)
        findViewById<InfiniteCardView>(Id.infinitecard).setAnimInterpolator(OvershootInterpolator(-18f))
        findViewById<InfiniteCardView>(Id.infinitecard).setTransformerToFront(DefaultTransformerToFront())
        findViewById<InfiniteCardView>(Id.infinitecard).setTransformerToBack(ScaleRotateTransformer())
        findViewById<InfiniteCardView>(Id.infinitecard).setZIndexTransformerToBack(ScaleZIndexTransformer())
    }


    /**
     * The as cast throws ClassCastException if the app's Application is not a
     * SpanishApplicationClass.
     */
    fun getSpanishApplication(context: Context): SpanishApplicationClass {
        return context.applicationContext as SpanishApplicationClass
    }

    /**
     * Takes one random word, used only for logging, and a list of words for the cards. Each !!
     * throws NullPointerException if the database or a value is null. Returns the same list that
     * the adapter shows.
     */
    fun loadWords(selection:String): ArrayList<WordEntry> {

        val application = getSpanishApplication(this)
        val word = application.wordDatabase?.randomWord!!
        word?.word
        val explanation = word?.explanation?.replace("[s]","\n")
        explanation?.replace("[/]","\n")
        // Any value other than "english" loads from randomSpanishWords.
        val cards = if(selection == "english") {
            application.wordDatabase?.randomWords!!
        }else{
            application.wordDatabase?.randomSpanishWords!!
        }
        // A new adapter is made on each call, so reloading replaces the whole deck.
        swipablecard = CardAdapter(cards)
        findViewById<InfiniteCardView>(Id.infinitecard).setAdapter(swipablecard)
        AdLogger.logRequest("explanation","=>${word.explanation!!.split("\u0002")
            .get(0)} :: ${word.explanation}")
        return cards
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_words)
        // getStringExtra returns null when the extra is missing, and the !! on the next use then
        // throws.
        val selection = intent.getStringExtra("selection")
        AdLogger.logEvent("selection","::$selection")
        loadWords(selection!!)
        findViewById<ImageView>(Id.like_btn).setOnClickListener {
            setupLinearCards()
                counter += 1
                // wrap back to the first card after the last one
                if (swipablecard.count <= counter) {
                    counter = 0
                }
                // With 5 cards and counter at 4, a like tap makes it 5, which is not below count,
                // so it resets to 0 and card 0 comes to the front.
                findViewById<InfiniteCardView>(Id.infinitecard).bringCardToFront(counter)
            AdLogger.logEvent("counter","::$counter")
        }

        findViewById<ImageView>(Id.dislike_btn).setOnClickListener {
            setupOvershootCards()
            // once below zero, continue from the last card
            counter -= 1
            // With 5 cards and counter at 0, a dislike tap makes it -1, which becomes 4.
            if (counter < 0) counter = swipablecard.count - 1
            findViewById<InfiniteCardView>(Id.infinitecard).bringCardToFront(counter)
            AdLogger.logEvent("counter","::$counter")
        }

        findViewById<ImageView>(Id.reload_btn).setOnClickListener {
            // Reuses the selection read in onCreate.
            loadWords(selection)
        }

        findViewById<RelativeLayout>(Id.back_image).setOnClickListener {
            super.onBackPressed()
        }

        AdsHelper(this).loadBannerAd(findViewById<FrameLayout>(Id.fbads_banner))
    }


    /**
     * A card at index i has base scale 0.8-0.1i, shifted by 0.1*position*(i-finalPos). For
     * example, i=2, finalPos=0 and position 0.5 give 0.6+0.1 = 0.7. The rotation rises to 90° at
     * position 0.5 and falls back to 0 at 1.
     */
    private class ScaleRotateTransformer : AnimationTransformer {
        override fun transformAnimation(
            view: View,
            position: Float,
            bottom: Int,
            top: Int,
            i: Int,
            finalPos: Int
        ) {
            val ratio = 0.8f - i * 0.1f
            val scale = ratio + 0.1f * position * (i - finalPos)
            view.scaleX = scale
            view.scaleY = scale
            // flips the card around the X axis over the course of the animation
            view.rotationX = if (position < 0.5f) 180f * position else 180f * (1 - position)
        }

        /**
         * Uses the same scale as transformAnimation. With i=1, finalPos=0 and position 0, the
         * scale is 0.7, so translationY is -0.05*top - 0.02*bottom.
         */
        override fun transformInterpolatedAnimation(
            view: View,
            position: Float,
            bottom: Int,
            top: Int,
            i: Int,
            finalPos: Int
        ) {
            val ratio = 0.8f - i * 0.1f
            val scale = ratio + 0.1f * position * (i - finalPos)
            view.translationY =
                -top * (0.8f - scale) * 0.5f - bottom * (i * 0.02f - position * 0.02f * (i - finalPos))
        }
    }

    /**
     * zIndex is 1+size*0.01 for the first 40% of the animation and 1+finalPos*0.01 after that. For
     * example, with size 5 and finalPos 2, it is 1.05 and then 1.02.
     */
    private class ScaleZIndexTransformer : ZIndexTransformer {
        override fun transformAnimation(
            card: CardItem,
            position: Float,
            bottom: Int,
            top: Int,
            size: Int,
            finalPos: Int
        ) {
            card.zIndex = 1f + if (position < 0.4f) size.toFloat() * 0.01f else finalPos.toFloat() * 0.01f
        }

        /**
         * Empty, so z-index changes only through transformAnimation.
         */
        override fun transformInterpolatedAnimation(
            card: CardItem,
            position: Float,
            bottom: Int,
            top: Int,
            size: Int,
            finalPos: Int
        ) {

        }

    }
}
