/*
 * Translates text typed by the user through a remote translation service and shows the result,
 * with buttons to speak, copy, share and save the pair as a favourite. The direction is held in
 * fromEnglish: toggleLanguage flips it, and both requestTranslation and speak read it to choose
 * the target language. The header labels come from static name fields on SelectLangaugeActivity,
 * which the header taps open, and they are re-read in onResume. Views are found through
 * findCachedView, which keeps an id-to-view map that onDestroyView empties. The speech engine is
 * created in onViewCreated, set up in onInit, and shut down in onDestroyView.
 */
package com.app.spanishdictionary.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.spanishdictionary.AppIds;
import com.app.spanishdictionary.SpanishApplicationClass;
import com.app.spanishdictionary.customads.AdLogger;
import com.app.spanishdictionary.api.TranslateClient;
import com.app.spanishdictionary.database.AdsHelper;
import com.app.spanishdictionary.database.ShareHelper;
import com.app.spanishdictionary.database.SnackbarHelper;
import com.app.spanishdictionary.model.WordEntry;
import com.app.spanishdictionary.spn_act.SelectLangaugeActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.app.spanishdictionary.view.CustomSquareLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.translate.englishtospanishdictionary.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public final class TranslatorFragment extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * Bundle keys for the two strings newInstance stores; onCreate reads them back with the same
     * keys, so changing one side alone loses the argument.
     */
    private static String KEY_PARAM1 = "param1";
    private static String KEY_PARAM2 = "param2";
    /**
     * Shared Factory instance, built through the marker constructor with null; callers use
     * Companion.newInstance to get a fragment that already has its arguments.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Set in onCreate from the argument bundle; stays null when the fragment was made without
     * arguments.
     */
    private String firstArg;
    private String secondArg;
    /**
     * Created in onViewCreated and left null if that constructor throws, so every use below checks
     * it for null first.
     */
    private TextToSpeech tts;
    public AdsHelper adsUtils;


    /**
     * Taken once when the fragment object is built; saveHistory uses it to reach the word
     * database.
     */
    private SpanishApplicationClass app = SpanishApplicationClass.Companion.getInstance();

    /**
     * Lazily created map from view id to view, filled by findCachedView and emptied in
     * onDestroyView so that lookups after a view is rebuilt never return views from the old
     * hierarchy.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * True means text is translated into SelectLangaugeActivity.targetLangCode, and false means
     * into "en"; each fresh fragment starts true.
     */
    private boolean fromEnglish = true;


    /**
     * Getter for the second argument key, used by Factory when filling the bundle.
     */
    public static final String getParam2Key() {
        return TranslatorFragment.KEY_PARAM2;
    }

    /**
     * Getter for the first argument key, used by Factory when filling the bundle.
     */
    public static final String getParam1Key() {
        return TranslatorFragment.KEY_PARAM1;
    }


    /**
     * Builds fragments with their argument bundle already set, so onCreate can read both strings.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * The public constructor Companion uses; the marker argument is ignored and construction
         * goes through the private one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null param1 or param2 makes checkParameterIsNotNull throw before any fragment is made;
         * otherwise both strings go into a new Bundle under the two keys.
         */
        public final TranslatorFragment newInstance(String param1, String param2) {
            Intrinsics.checkParameterIsNotNull(param1, "param1");
            Intrinsics.checkParameterIsNotNull(param2, "param2");
            TranslatorFragment fragment = new TranslatorFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TranslatorFragment.getParam1Key(), param1);
            bundle.putString(TranslatorFragment.getParam2Key(), param2);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The header taps start SelectLangaugeActivity; re-reading its static names here means that
     * labels picked there show on the headers once this fragment resumes.
     */
    @Override
    public void onResume() {
        ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setText(SelectLangaugeActivity.sourceLangName);
        ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setText(SelectLangaugeActivity.targetLangName);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The window pans to keep the focused input above the keyboard instead of resizing
                // the layout.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_translator, viewGroup, false);
    }

    /**
     * Only the header colours swap here, not their texts. With fromEnglish true, the source header
     * turns grey with dark text and the target header turns primary with white text, then the flag
     * becomes false, so the next request targets "en"; a second call restores the first look and
     * sets the flag back to true.
     */
    public final void toggleLanguage() {
        if (fromEnglish) {
            ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setBackgroundResource(R.drawable.rounded_grey_background);
            ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setBackgroundResource(R.drawable.rounded_primary_background);
            ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setTextColor(getResources().getColor(R.color.dark));
            ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setTextColor(getResources().getColor(R.color.white));
        } else {
            ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setBackgroundResource(R.drawable.rounded_primary_background);
            ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setBackgroundResource(R.drawable.rounded_grey_background);
            ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setTextColor(getResources().getColor(R.color.dark));
            ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setTextColor(getResources().getColor(R.color.white));
        }
        // XOR with true negates the flag, giving the same result as assigning !fromEnglish.
        this.fromEnglish = this.fromEnglish ^ true;
    }

    /**
     * Copies both argument strings into fields; with no arguments both fields stay null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            Bundle args = getArguments();
            if (args == null) {
                Intrinsics.throwNpe();
            }
            this.firstArg = args.getString(TranslatorFragment.KEY_PARAM1);
            args = getArguments();
            if (args == null) {
                Intrinsics.throwNpe();
            }
            this.secondArg = args.getString(TranslatorFragment.KEY_PARAM2);
        }
    }

    /**
     * Every listener is wired here rather than in onCreateView, because findCachedView resolves
     * views through getView, which is only non-null once onCreateView has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        try {
            // The engine initialises asynchronously and reports to onInit on this fragment; speak
            // may run before that callback.
            this.tts = new TextToSpeech(getActivity(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The native ad is loaded into the ad frame once for each view created.
        this.adsUtils = new AdsHelper(getActivity());

        AdsHelper adsHelper = this.adsUtils;
        if (adsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allInOneAdsUtils");
        }
        adsHelper.loadNativeAd((FrameLayout) findCachedView(AppIds.Id.fbadsOnline));

        ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Both headers open the same picker; the "translate" extra ("to" here, "from" on
                // the other header) tells it which side was tapped.
                Intent intent = new Intent(TranslatorFragment.this.getActivity(), SelectLangaugeActivity.class);
                intent.putExtra("translate", "to");
                TranslatorFragment.this.startActivity(intent);
            }
        });
        ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(TranslatorFragment.this.getActivity(), SelectLangaugeActivity.class);
                intent.putExtra("translate", "from");
                TranslatorFragment.this.startActivity(intent);
            }
        });
        ((EditText) findCachedView(AppIds.Id.translated_txt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the translated text reads it aloud in the language the current direction
                // targets.
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "translated_txt");
                TranslatorFragment.this.speak(editText.getText().toString());
            }
        });
        ((RelativeLayout) findCachedView(AppIds.Id.transfer_lang)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Flips the direction; the text already in the boxes is not re-translated.
                TranslatorFragment.this.toggleLanguage();
            }
        });
        ((RelativeLayout) findCachedView(AppIds.Id.back_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The back view is deactivated before navigating away through goBack.
                RelativeLayout layout = (RelativeLayout) TranslatorFragment.this.findCachedView(AppIds.Id.back_image);
                Intrinsics.checkExpressionValueIsNotNull(layout, "back_image");
                layout.setActivated(false);
                TranslatorFragment.this.goBack();
            }
        });

        ((ImageView) findCachedView(AppIds.Id.clear_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Clearing the input fires onTextChanged with an empty sequence, which hides this
                // same clear button.
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
                editText.getText().clear();
            }
        });
        ((EditText) findCachedView(AppIds.Id.english_txt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // the clear button is hidden only while the input is empty
                ImageView clearImage = (ImageView) TranslatorFragment.this.findCachedView(AppIds.Id.clear_img);
                Intrinsics.checkExpressionValueIsNotNull(clearImage, "clear_img");
                // A null sequence counts as non-empty here and leaves the button visible; only a
                // non-null, zero-length text hides it.
                if (sequence != null && sequence.length() == 0) {
                    clearImage.setVisibility(View.GONE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        ((CustomSquareLayout) findCachedView(AppIds.Id.sq_translation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intrinsics.checkExpressionValueIsNotNull(v, "it");
                // Translation runs on tapping this square, not while typing.
                TranslatorFragment.this.translateInput(v);
            }
        });
        ((ImageView) findCachedView(AppIds.Id.translated_txt_copy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Copies "source\ntranslation"; for example, "hola" and "hello" give
                // "hola\nhello". A null Editable appends the text "null", and empty boxes still
                // copy a lone newline.
                StringBuilder builder = new StringBuilder();
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
                Editable text = editText.getText();
                builder.append(text != null ? text.toString() : null).append("\n");
                EditText editText2 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "translated_txt");
                Editable text2 = editText2.getText();
                String s = builder.append(text2 != null ? text2.toString() : null).toString();
                new ShareHelper(TranslatorFragment.this.getActivity()).copyText(s);
            }
        });
        ((ImageView) findCachedView(AppIds.Id.translated_txt_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Shares the same "source\ntranslation" text the copy button builds, also without
                // checking for empty boxes.
                StringBuilder builder = new StringBuilder();
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
                Editable text = editText.getText();
                builder.append(text != null ? text.toString() : null).append("\n");
                EditText editText2 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "translated_txt");
                Editable text2 = editText2.getText();
                String s = builder.append(text2 != null ? text2.toString() : null).toString();
                new ShareHelper(TranslatorFragment.this.getActivity()).shareText(s);
            }
        });
        ((CustomSquareLayout) findCachedView(AppIds.Id.translater_ad_fav)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Saves only when both boxes are non-empty; otherwise the no_string message is
                // shown. A failed save shows add_fav_error and leaves the button enabled.
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
                Editable text = editText.getText();
                Integer sourceLength = text != null ? Integer.valueOf(text.toString().length()) : null;
                if (sourceLength == null) Intrinsics.throwNpe();
                if (sourceLength.intValue() > 0) {
                    EditText editText2 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                    Intrinsics.checkExpressionValueIsNotNull(editText2, "translated_txt");
                    Editable text2 = editText2.getText();
                    Integer translatedLength = text2 != null ? Integer.valueOf(text2.toString().length()) : null;
                    if (translatedLength == null) Intrinsics.throwNpe();
                    if (translatedLength.intValue() > 0) {
                        if (TranslatorFragment.this.saveHistory()) {
                            SnackbarHelper.showStyledSnackbar(TranslatorFragment.this.getContext(), view, TranslatorFragment.this.getString(R.string.add_fav));
                            CustomSquareLayout layout = (CustomSquareLayout) TranslatorFragment.this.findCachedView(AppIds.Id.translater_ad_fav);
                            Intrinsics.checkExpressionValueIsNotNull(layout, "translater_ad_fav");
                            // Disabling the button after a successful save stops the same pair
                            // from being stored again; translateInput enables it again on the next
                            // translate tap.
                            layout.setEnabled(false);
                            return;
                        }
                        SnackbarHelper.showStyledSnackbar(TranslatorFragment.this.getContext(), view, TranslatorFragment.this.getString(R.string.add_fav_error));
                        return;
                    }
                }
                SnackbarHelper.showStyledSnackbar(TranslatorFragment.this.getContext(), view, TranslatorFragment.this.getString(R.string.no_string));
            }
        });
        ((CustomSquareLayout) findCachedView(AppIds.Id.trasnlator_share_sq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Unlike the copy and share icons, this button needs both boxes non-empty. It
                // shares "source :: translation \n"; for example, "hola" and "hello" give "hola ::
                // hello \n".
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
                Editable text = editText.getText();
                Integer sourceLength = text != null ? Integer.valueOf(text.toString().length()) : null;
                if (sourceLength == null) Intrinsics.throwNpe();
                if (sourceLength.intValue() > 0) {
                    EditText editText2 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                    Intrinsics.checkExpressionValueIsNotNull(editText2, "translated_txt");
                    Editable text2 = editText2.getText();
                    Integer translatedLength = text2 != null ? Integer.valueOf(text2.toString().length()) : null;
                    if (translatedLength == null) Intrinsics.throwNpe();
                    if (translatedLength.intValue() > 0) {
                        StringBuilder builder = new StringBuilder();
                        EditText editText3 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.english_txt);
                        Intrinsics.checkExpressionValueIsNotNull(editText3, "english_txt");
                        Editable text3 = editText3.getText();
                        builder.append(text3 != null ? text3.toString() : null).append(" :: ");
                        EditText editText4 = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                        Intrinsics.checkExpressionValueIsNotNull(editText4, "translated_txt");
                        Editable text4 = editText4.getText();
                        String s = builder.append(text4 != null ? text4.toString() : null).append(" \n").toString();
                        new ShareHelper(TranslatorFragment.this.getActivity()).shareText(s);
                        return;
                    }
                }
                SnackbarHelper.showStyledSnackbar(TranslatorFragment.this.getContext(), view, TranslatorFragment.this.getString(R.string.no_string));
            }
        });

        ((CustomSquareLayout) findCachedView(AppIds.Id.translated_rate_sq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens this app's page through ShareHelper.
                new ShareHelper(TranslatorFragment.this.getActivity()).openAppPage();
            }
        });

        ((CustomSquareLayout) findCachedView(AppIds.Id.translated_more_sq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the developer's page through ShareHelper.
                new ShareHelper(TranslatorFragment.this.getActivity()).openDeveloperPage();
            }
        });
        ((TextView) findCachedView(AppIds.Id.english_header_Txt)).setText(SelectLangaugeActivity.sourceLangName);
        ((TextView) findCachedView(AppIds.Id.bangla_header_txt)).setText(SelectLangaugeActivity.targetLangName);
    }

    /**
     * Drops the cached views and releases the speech engine together with the view they belong to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a view created later would be served the destroyed hierarchy's views from
        // the map.
        clearViewCache();
        // The engine onViewCreated made is released with the view.
        if (this.tts != null) {
            this.tts.shutdown();
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * With no network, only the network_error message is shown, and the early return leaves the
     * favourite button's state as it was. With a network, non-empty input starts a request and
     * empty input shows no_string; either way the favourite button is then re-enabled.
     */
    public final void translateInput(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (ShareHelper.isNetworkConnected(getContext())) {
            EditText editText = (EditText) findCachedView(AppIds.Id.english_txt);
            Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
            Editable text = editText.getText();
            Integer inputLength = text != null ? Integer.valueOf(text.toString().length()) : null;
            if (inputLength == null) Intrinsics.throwNpe();
            if (inputLength.intValue() > 0) {
                EditText editText2 = (EditText) findCachedView(AppIds.Id.english_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "english_txt");
                Editable text2 = editText2.getText();
                String query = text2 != null ? text2.toString() : null;
                if (query == null) Intrinsics.throwNpe();
                requestTranslation(query);
            } else {
                SnackbarHelper.showStyledSnackbar(getContext(), view, getString(R.string.no_string));
            }
        } else {
            SnackbarHelper.showStyledSnackbar(getContext(), view, getString(R.string.network_error));
            return;
        }
        CustomSquareLayout customSquareLayout = (CustomSquareLayout) findCachedView(AppIds.Id.translater_ad_fav);
        Intrinsics.checkExpressionValueIsNotNull(customSquareLayout, "translater_ad_fav");
        customSquareLayout.setEnabled(true);
    }

    /**
     * Shows the spinner, then asks the service to translate from the "auto" source into the
     * current target. For example, with fromEnglish true and targetLangCode "es", the call is
     * translate("auto", "es", query); with fromEnglish false, it is translate("auto", "en",
     * query). The result arrives on the callback below.
     */
    public final void requestTranslation(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        ProgressBar progressBar = (ProgressBar) findCachedView(AppIds.Id.progressbar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
        progressBar.setVisibility(View.VISIBLE);
        String targetLang;
        if (this.fromEnglish) {
            targetLang = SelectLangaugeActivity.targetLangCode;
            Intrinsics.checkExpressionValueIsNotNull(targetLang, "SelectLangaugeActivity.ToLang");
        } else {
            targetLang = "en";
        }
        // Both callbacks hide the progress bar, so it never stays visible after a reply or a
        // failure. A reply that comes after the view is gone is dropped.
        TranslateClient.companion.createApi().translate("auto", targetLang, query).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                AdLogger.logRequest("response", "=" + String.valueOf(response.body()));
                if (TranslatorFragment.this.getView() == null) return;
                ProgressBar bar = (ProgressBar) TranslatorFragment.this.findCachedView(AppIds.Id.progressbar);
                Intrinsics.checkExpressionValueIsNotNull(bar, "progressbar");
                bar.setVisibility(View.GONE);
                // This is the same cached instance that receives the text below, so the later
                // length check reads the text that was just set.
                EditText editText = (EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt);
                Intrinsics.checkExpressionValueIsNotNull(editText, "translated_txt");
                editText.setVisibility(View.VISIBLE);
                LinearLayout layout = (LinearLayout) TranslatorFragment.this.findCachedView(AppIds.Id.translated_ll);
                Intrinsics.checkExpressionValueIsNotNull(layout, "translated_ll");
                layout.setVisibility(View.VISIBLE);
                ((EditText) TranslatorFragment.this.findCachedView(AppIds.Id.translated_txt))
                        .setText(TranslatorFragment.this.parseTranslation(String.valueOf(response.body())));
                // An error reply or another body shape parses to "", shown as on a failure.
                if (editText.getText().length() == 0) {
                    Snackbar.make(TranslatorFragment.this.getView(), "Please Try Again", Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                AdLogger.logRequest("response", "=" + t.getMessage());
                if (TranslatorFragment.this.getView() == null) return;
                ProgressBar bar = (ProgressBar) TranslatorFragment.this.findCachedView(AppIds.Id.progressbar);
                Intrinsics.checkExpressionValueIsNotNull(bar, "progressbar");
                bar.setVisibility(View.GONE);
                View rootView = TranslatorFragment.this.getView();
                if (rootView == null) {
                    Intrinsics.throwNpe();
                }
                Snackbar.make(rootView, "Please Try Again", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes element [0][0][0] of the reply; for example, [[["hello","hola"]]] gives "hello". Only
     * the first inner entry is read, so any later entries in reply[0] are ignored. Text that is
     * not a JSON array, such as "null" from a missing body, or a shorter nesting, throws, and the
     * method returns "".
     */
    @SuppressLint({"NewApi"})
    public final String parseTranslation(String res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        JSONArray reply;
        JSONArray parts;
        try {
            reply = new JSONArray(res);
            AdLogger.logRequest("res", "json0" + reply);
            parts = reply.getJSONArray(0);
            AdLogger.logRequest("res", "json1" + parts);
            JSONArray firstPart = parts.getJSONArray(0);
            AdLogger.logRequest("res", "json2" + firstPart.get(0).toString());
            return firstPart.get(0).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the cached view if present; otherwise it looks the id up in the fragment's current
     * view and caches the result. Before onCreateView and after onDestroyView, getView is null, so
     * the method returns null without caching anything, and callers that pass the result to
     * checkExpressionValueIsNotNull then throw.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(id);
        // A null result from findViewById is stored too, but since get then returns null again,
        // later calls repeat the lookup.
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    /**
     * Does nothing but log below API 21, since Locale.forLanguageTag and the four-argument speak
     * call need that level. The language is set again on every call, so a direction flip takes
     * effect on the next utterance.
     */
    public final void speak(String speak) {
        Intrinsics.checkParameterIsNotNull(speak, "speak");
        Log.e("speak", "=>" + speak);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech != null) {
                // The translation is in the language requestTranslation asked for.
                textToSpeech.setLanguage(Locale.forLanguageTag(this.fromEnglish ? SelectLangaugeActivity.targetLangCode : "en"));
            }
            textToSpeech = this.tts;
            if (textToSpeech != null) {
                // Any speech still playing is dropped in favour of this text.
                textToSpeech.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "");
            }
            Log.e("speak", "IN=>" + speak);
        }
    }

    /**
     * Stores the current source and translation as a new WordEntry. Its id is the current time in
     * milliseconds, written as a string, and the entry also carries "" and "1". Any exception,
     * including one thrown by the database insert, is caught and turned into false, which makes
     * the caller show the error message.
     */
    public final boolean saveHistory() {
        try {
            String wordId = String.valueOf(System.currentTimeMillis());
            EditText editText = (EditText) findCachedView(AppIds.Id.english_txt);
            Intrinsics.checkExpressionValueIsNotNull(editText, "english_txt");
            Editable text = editText.getText();
            String translation = null;
            String source = text != null ? text.toString() : null;
            if (source == null) Intrinsics.throwNpe();
            EditText editText2 = (EditText) findCachedView(AppIds.Id.translated_txt);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "translated_txt");
            Editable text2 = editText2.getText();
            if (text2 != null) {
                translation = text2.toString();
            }
            this.app.getWordDatabase().insertWord(new WordEntry(wordId, source, translation, "", "1"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts the home activity with CLEAR_TOP and NEW_TASK, then removes this screen: it pops the
     * fragment back stack when that stack has entries, and otherwise passes a back press to the
     * activity. When the fragment has no manager, the count is null and throwNpe throws after the
     * home activity has already been started.
     */
    public final void goBack() {
        Intent intent = new Intent(getActivity(), Spn_HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Integer backStackCount = null;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            backStackCount = Integer.valueOf(fragmentManager.getBackStackEntryCount());
        }
        if (backStackCount == null) {
            Intrinsics.throwNpe();
        }
        if (backStackCount.intValue() > 0) {
            fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * On success, the engine starts with US English; speak replaces this locale on each call
     * according to the current direction.
     */
    @Override
    public void onInit(int status) {
        // If initialisation failed, only a log line is written, and later speak calls still go to
        // the same engine.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech == null) Intrinsics.throwNpe();
            int result = textToSpeech.setLanguage(Locale.US);
            // Either one is only logged, and the engine is kept.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!");
                return;
            }
            return;
        }
        Log.e("TTS", "Initilization Failed!");
    }
}
