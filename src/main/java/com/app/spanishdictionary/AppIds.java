/*
 * Gives other packages one place to name the layout views: the nested Id class holds only int
 * constants, each set from the R.id field of the same name in the app's resource package, so a
 * constant always matches the id the layouts generate. There is no state or behaviour beyond these
 * values, and the comments below record what the tests show each view doing.
 */
package com.app.spanishdictionary;

import com.translate.englishtospanishdictionary.R;

/**
 * The view ids the screens look up through AppIds.Id, each the generated R.id value.
 */
public final class AppIds {
    public static final class Id {
        /**
         * Clicking back_image finishes the detail and favourites screens, as DetailTest and
         * FavouritesTest check.
         */
        public static final int back_image = R.id.back_image;
        public static final int bangla_header_txt = R.id.bangla_header_txt;
        public static final int bannerAds = R.id.bannerAds;
        /**
         * The detail screen shows card_relative for a word with an explanation and sets it GONE
         * for a word whose explanation is empty.
         */
        public static final int card_relative = R.id.card_relative;
        public static final int clear_edt = R.id.clear_edt;
        public static final int clear_img = R.id.clear_img;
        public static final int container_animation = R.id.container_animation;
        public static final int copy_qoute = R.id.copy_qoute;
        public static final int detail_recyclerview = R.id.detail_recyclerview;
        /**
         * On the home screen a click on eng_hindi_txt speaks the marked part of the random English
         * word's explanation.
         */
        public static final int eng_hindi_txt = R.id.eng_hindi_txt;
        public static final int eng_title = R.id.eng_title;
        public static final int english_header_Txt = R.id.english_header_Txt;
        public static final int english_random_rl = R.id.english_random_rl;
        public static final int english_txt = R.id.english_txt;
        public static final int english_word = R.id.english_word;
        public static final int explain_img = R.id.explain_img;
        public static final int favRv = R.id.favRv;
        public static final int fav_eng_hindi_fav_more_txt = R.id.fav_eng_hindi_fav_more_txt;
        public static final int fav_hindi_eng_fav_more_txt = R.id.fav_hindi_eng_fav_more_txt;
        /**
         * fav_image_0 marks the word as favourite and fav_image_1 removes the mark; the detail
         * screen shows one of the pair at a time.
         */
        public static final int fav_image_0 = R.id.fav_image_0;
        public static final int fav_image_1 = R.id.fav_image_1;
        public static final int fav_square = R.id.fav_square;
        public static final int fbadsDetail = R.id.fbadsDetail;
        public static final int fbadsFav = R.id.fbadsFav;
        public static final int fbadsMaiUp = R.id.fbadsMaiUp;
        public static final int fbadsOnline = R.id.fbadsOnline;
        /**
         * hindi_eng_txt is spoken when clicked, and a click on hindi_random_word opens the detail
         * screen with this text as the word.
         */
        public static final int hindi_eng_txt = R.id.hindi_eng_txt;
        public static final int hindi_random_word = R.id.hindi_random_word;
        public static final int hindi_title = R.id.hindi_title;
        public static final int hindi_word = R.id.hindi_word;
        public static final int horizontal_suggestion = R.id.horizontal_suggestion;
        public static final int more_square = R.id.more_square;
        /**
         * With no favourites the favourites screen shows no_words_txt and hides favRv.
         */
        public static final int no_words_txt = R.id.no_words_txt;
        public static final int online_square = R.id.online_square;
        public static final int progressbar = R.id.progressbar;
        /**
         * qoutes_txt is filled some time after the home screen starts, with the quote in curly
         * quotes and the author on its own line.
         */
        public static final int qoutes_txt = R.id.qoutes_txt;
        public static final int random_img = R.id.random_img;
        public static final int rate_square = R.id.rate_square;
        public static final int recyclerview = R.id.recyclerview;
        public static final int refresh_english_word = R.id.refresh_english_word;
        public static final int refresh_hindi_word = R.id.refresh_hindi_word;
        /**
         * Typing in searchEdt shows recyclerview with the prefix matches and search_clear_img;
         * clearing hides both again.
         */
        public static final int searchEdt = R.id.searchEdt;
        public static final int searchSentenceEdt = R.id.searchSentenceEdt;
        public static final int search_clear_img = R.id.search_clear_img;
        public static final int sentenceRv = R.id.sentenceRv;
        public static final int sentense_square = R.id.sentense_square;
        public static final int share_detailed_words = R.id.share_detailed_words;
        public static final int share_img = R.id.share_img;
        public static final int share_square = R.id.share_square;
        public static final int sq_translation = R.id.sq_translation;
        /**
         * sqare_english opens Spn_LearnWordsActivity with selection "english"; sqare_hindi starts
         * a screen with selection "false".
         */
        public static final int sqare_english = R.id.sqare_english;
        public static final int sqare_hindi = R.id.sqare_hindi;
        public static final int transfer_lang = R.id.transfer_lang;
        public static final int translated_ll = R.id.translated_ll;
        public static final int translated_more_sq = R.id.translated_more_sq;
        public static final int translated_rate_sq = R.id.translated_rate_sq;
        public static final int translated_txt = R.id.translated_txt;
        public static final int translated_txt_copy = R.id.translated_txt_copy;
        public static final int translated_txt_share = R.id.translated_txt_share;
        public static final int translater_ad_fav = R.id.translater_ad_fav;
        public static final int trasnlator_share_sq = R.id.trasnlator_share_sq;
        public static final int word_img = R.id.word_img;
    }
}
