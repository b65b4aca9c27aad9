/*
 * Shows one dictionary entry, found by the word passed as the first fragment argument. It fills
 * the title, the explanation, the example-sentence list and the favourite toggle, and wires the
 * speech, share, back and favourite clicks. newInstance stores the arguments, onCreate reads them
 * back, and onViewCreated runs loadWord before setClickListeners. The favourite handlers need
 * currentWord, which only loadWord assigns, and only when searchWord is non-empty. Favourite state
 * is shown by two layouts, one visible at a time, and is written to the word database as "1" or
 * "0".
 */
package com.app.spanishdictionary.detail

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.spanishdictionary.AppIds
import com.app.spanishdictionary.SpanishApplicationClass
import com.app.spanishdictionary.adapter.WordListAdapter
import com.app.spanishdictionary.database.AdsHelper
import com.app.spanishdictionary.database.ShareHelper
import com.app.spanishdictionary.database.SnackbarHelper
import com.app.spanishdictionary.model.WordEntry
import com.translate.englishtospanishdictionary.R
import java.util.Locale

class DetailFragment : Fragment() {

    private var extraValue: String? = null
    private var searchWord: String? = null
    private lateinit var currentWord: WordEntry
    /**
     * Resolved when the fragment is constructed, so SpanishApplicationClass.instance must already
     * be non-null or construction throws.
     */
    private val app: SpanishApplicationClass=SpanishApplicationClass.instance!!
    private lateinit var adsHelper: AdsHelper

    companion object Factory {

        /**
         * The same keys are used for writing in newInstance and for reading in onCreate, so
         * changing one without the other loses the arguments.
         */
        private var keyParam1 = "param1"
        private var keyParam2 = "param2"

        /**
         * Builds the fragment through its arguments bundle, which the framework restores when it
         * recreates the fragment, rather than through constructor parameters.
         */
        fun newInstance(param1: String, param2: String): DetailFragment {
            val fragment = DetailFragment()
            val bundle = Bundle()
            bundle.putString(keyParam1, param1)
            bundle.putString(keyParam2, param2)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detailed, container, false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, searchWord stays null and loadWord fills nothing.
        arguments?.let {
            searchWord = it.getString(keyParam1)
            extraValue = it.getString(keyParam2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadWord runs first because it assigns currentWord, which the favourite click handlers
        // read later.
        loadWord()
        setupBackButton()
        adsHelper = AdsHelper(activity)
        adsHelper.loadBannerAd(requireView().findViewById<FrameLayout>(AppIds.Id.fbadsDetail))

        setClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setClickListeners() {

        // fav_image_0 is the layout shown while the word is not a favourite, so tapping it stores
        // "1"; fav_image_1 does the reverse.
        val addFavourite = requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_0)
        addFavourite.setOnClickListener {
            setFavourite("1",it)

        }
        val removeFavourite = requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_1)
        removeFavourite.setOnClickListener {
            setFavourite("0",it)
        }
        val layoutshare= requireView().findViewById<RelativeLayout>(AppIds.Id.share_detailed_words)
        layoutshare.setOnClickListener{
            // Shares only when both the title and the explanation have text, for example "casa ::
            // house \n". Otherwise the early return is skipped and the snackbar reports that there
            // is nothing to share.
            val word = requireView().findViewById<TextView>(AppIds.Id.eng_title).text
            if(word != null && word.toString().isNotEmpty()){
                val explanation = requireView().findViewById<TextView>(AppIds.Id.hindi_title).text
                if(explanation != null && explanation.toString().isNotEmpty()){
                    val  shareWord="$word :: $explanation \n"
                    val shareHelper = ShareHelper(activity)
                    shareHelper.shareText(shareWord)
                    return@setOnClickListener
                }
            }
            SnackbarHelper.showStyledSnackbar(context,view,getString(R.string.no_string))
        }
    }
        fun setupBackButton() {
            // Pops the back stack when it holds any entries and otherwise hands back handling to
            // the activity. The !! on fragmentManager throws if the fragment is not attached.
            val backButton = requireView().findViewById<RelativeLayout>(AppIds.Id.back_image)
            backButton.setOnClickListener {
                // FragmentManager this fragment belongs to
                val fragmentManager = fragmentManager

                // Check if there are fragments on the back stack
                if (fragmentManager?.backStackEntryCount!! > 0) {
                    fragmentManager?.popBackStack()

                    // Animations are set on a new transaction that is not committed
                    fragmentManager?.beginTransaction()
                        ?.setCustomAnimations(android.R.anim.slide_out_right, android.R.anim.slide_in_left)

                } else {
                    // Nothing to pop: let the activity handle back
                    activity?.onBackPressed()
                }
            }
        }
    /**
     * Splits expSentence on ";" and drops empty pieces: "Hola.;Adiós.;" gives ["Hola.", "Adiós."].
     * A null expSentence becomes an empty list.
     */
    fun populateWordList(entry: WordEntry) {

        val expSentence=entry.expSentence.orEmpty().split(";")
        val list: ArrayList<String> = ArrayList()
        for (exp in expSentence) {
            if(!TextUtils.isEmpty(exp) ){
                list.add(exp)
                Log.e("log","=>"+exp)
            }
        }
        val adapter = WordListAdapter(list, activity!!)
        val recyclerView = requireView().findViewById<RecyclerView>(AppIds.Id.detail_recyclerview)
        // Nested scrolling is turned off below so that the enclosing layout, not the list, handles
        // the scrolling.
        recyclerView.layoutManager = LinearLayoutManager(app)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
    }
    /**
     * Swaps which favourite layout is visible and shows a snackbar, then writes isFav for
     * currentWord.wordId. The UI changes before the database write, so a failing write leaves the
     * toggle already flipped.
     */
    fun setFavourite(isFav:String, view: View){
        if(isFav=="1"){
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_1).visibility = View.VISIBLE
            SnackbarHelper.showStyledSnackbar(context,view,"Favourited Successfully")
        } else {
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_0).visibility = View.VISIBLE
            SnackbarHelper.showStyledSnackbar(context,view,"Remove From Favourite")
        }
        app.wordDatabase!!.setFavorite(currentWord.wordId!!, isFav)
    }

    /**
     * Does the same visibility swap as setFavourite but does not write to the database. It shows a
     * snackbar only in the favourite case.
     */
    fun showFavouriteState(isFav:String) {
        if(isFav=="1"){
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_1).visibility = View.VISIBLE
            SnackbarHelper.showStyledSnackbar(context,view,"Is Favourite Word")
        } else {
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(AppIds.Id.fav_image_0).visibility = View.VISIBLE
        }
    }

    fun loadWord( ){
        Log.e("select","=>"+searchWord)
        if (!TextUtils.isEmpty(searchWord)) {
            // The lookup key is lowercased with the default locale, so "Casa" is looked up as
            // "casa". A null result from findWord throws here.
            currentWord = app?.wordDatabase?.findWord(searchWord!!.lowercase(Locale.getDefault()))!!
            requireView().findViewById<TextView>(AppIds.Id.eng_title).setText(currentWord.word)
            val explanationText = requireView().findViewById<TextView>(AppIds.Id.hindi_title)
            // Explanation parts are separated by the [s] and [/] markers
            if(currentWord.explanation!!.contains("[s]")){
                // Only the first two pieces are used: "a[s]b[s]c" splits into ["a", "b", "c"] and
                // shows "a\nb", dropping "c".
                val explainArray =currentWord.explanation!!.split("[s]")

                Log.e("select","=>"+explainArray[1] +" :")
                if(explainArray[1].contains("[/]")){
                    // For "a[s]b[/]c" this yields explainArray ["a", "b[/]c"] and explainParts ["b",
                    // "c"], shown as "a\nb\nc"; with "a[s]b[/]" the empty last part is left out
                    // and "a\nb" is shown.
                    val explainParts=explainArray[1].split("[/]")
                    Log.e("select:IN","=>"+explainArray[1] +" :"+explainParts[1])
                    // With more than one "[/]", as in "a[s]b[/]c[/]d", only "b" and "c" are shown.
                    if(explainParts[1].isNotEmpty()){
                        explanationText.text =explainArray[0] +"\n"+ explainParts[0]+"\n"+explainParts[1]
                    }else{
                        explanationText.text =explainArray[0] +"\n"+ explainParts[0]
                    }

                    // The speaker icon is only wired in this branch, where it speaks the text
                    // between "[s]" and "[/]".
                    val explainImage = requireView().findViewById<ImageView>(AppIds.Id.explain_img)
                    explainImage.setOnClickListener {
                        val application =activity?.applicationContext as SpanishApplicationClass
                        application!!.speak(explainParts[0])
                    }
                }else{
                    // With no "[/]", "a[s]b" is shown as "a\nb".
                    explanationText.text =explainArray[0] +"\n"+ explainArray[1]
                }
            }else{
                explanationText.setText(currentWord.explanation)
            }
            // A null expSentence throws at the !! and is caught here, so the card keeps the
            // visibility set in the layout. The list is filled only for a non-empty sentence
            // string.
            try{
                val sentence=currentWord.expSentence
                if(sentence!!.isNotEmpty()){
                    val cardView = requireView().findViewById<LinearLayout>(AppIds.Id.card_relative)
                    cardView.visibility = View.VISIBLE
                    populateWordList(currentWord)
                }else{
                    val cardView = requireView().findViewById<LinearLayout>(AppIds.Id.card_relative)
                    cardView.visibility = View.GONE
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            Log.e("detailed", "explaing=>"+currentWord.expSentence +" :: ");
            val wordImage = requireView().findViewById<ImageView>(AppIds.Id.word_img)
            // Tapping the word image reads the headword aloud through the application's speak
            // method.
            wordImage.setOnClickListener{
                val application =activity?.applicationContext as SpanishApplicationClass
                application!!.speak(currentWord.word!!)
            }
            // A null isFav becomes the string "null", which is treated as not favourite.
            showFavouriteState(currentWord?.isFav.toString())
        }


    }

}
