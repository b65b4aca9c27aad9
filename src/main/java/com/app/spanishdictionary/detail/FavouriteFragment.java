/*
 * Shows the user's favourite words in a list, or a message when there are none, under a banner ad
 * and with a back button that closes the host activity. FragmentFactory builds the fragment with
 * two strings stored in its arguments Bundle, and onCreate reads them back into param1Value and
 * param2Value. onViewCreated creates the AdsHelper, loads the banner and wires the back button.
 * onResume then queries the application's WordDatabase for favourites every time the fragment
 * comes to the front. All view lookups go through findCachedView, whose id-to-view map is emptied
 * in onDestroyView.
 */
package com.app.spanishdictionary.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.AppIds;
import com.app.spanishdictionary.SpanishApplicationClass;
import com.app.spanishdictionary.adapter.DetailItemAdapter;
import com.app.spanishdictionary.database.AdsHelper;
import com.app.spanishdictionary.database.WordDatabase;
import com.app.spanishdictionary.model.WordEntry;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavouriteFragment extends Fragment {
    /**
     * Bundle keys shared by FragmentFactory.newInstance, which writes the arguments, and onCreate,
     * which reads them; both sides go through these fields, so they stay in step.
     */
    private static String param1Arg = "param1";
    private static String param2Arg = "param2";
    /**
     * Single factory object used instead of a constructor with arguments; its public constructor
     * ignores the marker and just calls the private one.
     */
    public static final FragmentFactory FACTORY = new FragmentFactory(null);
    public AdsHelper allInOneAdsUtils;
    /**
     * Taken from the application singleton when the fragment object is built; refreshWordList
     * reads the word database through it and uses it as the context for the list's layout manager.
     */
    private SpanishApplicationClass app = SpanishApplicationClass.Companion.getInstance();
    /**
     * Id-to-view map filled lazily by findCachedView and emptied in onDestroyView; it stays null
     * until the first lookup.
     */
    private HashMap<Integer, View> viewCache;
    private String param1Value;
    private String param2Value;

    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both strings must be non-null or the Kotlin checks throw before any fragment is built;
         * they travel in the arguments Bundle, which the system keeps when it recreates the
         * fragment.
         */
        public final FavouriteFragment newInstance(String param1, String param2) {
            Intrinsics.checkParameterIsNotNull(param1, "param1");
            Intrinsics.checkParameterIsNotNull(param2, "param2");
            FavouriteFragment favouriteFragment = new FavouriteFragment();
            Bundle bundle = new Bundle();
            bundle.putString(FavouriteFragment.getParam1Arg(), param1);
            bundle.putString(FavouriteFragment.getParam2Arg(), param2);
            favouriteFragment.setArguments(bundle);
            return favouriteFragment;
        }
    }

    public static final String getParam1Arg() {
        return param1Arg;
    }

    public static final String getParam2Arg() {
        return param2Arg;
    }

    @Override
    public void onResume() {
        // Reloading on every resume makes favourites added or removed elsewhere appear when the
        // user comes back; it runs after onViewCreated, so the views it looks up already exist.
        refreshWordList();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(com.translate.englishtospanishdictionary.R.layout.fragment_favourite, viewGroup, false);
    }

    public final void setupBackButton() {
        ((RelativeLayout) findCachedView(AppIds.Id.back_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = FavouriteFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fragment made without the factory has no arguments, and both values then stay null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.param1Value = arguments.getString(param1Arg);
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    this.param2Value = arguments2.getString(param2Arg);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The helper is built from the host activity for every new view, then the banner goes into
        // the fbadsFav frame and the back button is wired; both need the inflated view, so this
        // cannot move to onCreate.
        this.allInOneAdsUtils = new AdsHelper(getActivity());
        AdsHelper adsHelper = this.allInOneAdsUtils;
        if (adsHelper != null) {
            adsHelper.loadBannerAd((FrameLayout) findCachedView(AppIds.Id.fbadsFav));
            setupBackButton();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allInOneAdsUtils");
        throw null;
    }

    public void clearViewCache() {
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once in the fragment's root and remembers it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap<Integer, View> hashMap = this.viewCache;
        View view = hashMap != null ? hashMap.get(Integer.valueOf(id)) : null;
        if (view == null) {
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            HashMap<Integer, View> hashMap2 = this.viewCache;
            if (hashMap2 != null) {
                // An id that is not found is stored as null, which reads back as null, so it is
                // searched again on the next call.
                hashMap2.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    public final void refreshWordList() {
        WordDatabase wordDatabase;
        SpanishApplicationClass spanishApplicationClass = this.app;
        // The list is null when the application or its database is missing, and that case throws a
        // NullPointerException instead of showing the empty message.
        ArrayList<WordEntry> wordEntryArrayList = (spanishApplicationClass == null || (wordDatabase = spanishApplicationClass.getWordDatabase()) == null) ? null : wordDatabase.getFavorites();
        if (wordEntryArrayList == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (wordEntryArrayList.size() > 0) {
            TextView textView = (TextView) findCachedView(AppIds.Id.no_words_txt);
            // Throws if the text view cannot be found, so this method must only run while the
            // fragment's view exists.
            Intrinsics.checkExpressionValueIsNotNull(textView, "no_words_txt");
            textView.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) findCachedView(AppIds.Id.favRv);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(AppIds.Id.favRv);
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new LinearLayoutManager(this.app));
            }
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(AppIds.Id.favRv);
            if (recyclerView3 != null) {
                recyclerView3.setHasFixedSize(true);
            }
            RecyclerView recyclerView4 = (RecyclerView) findCachedView(AppIds.Id.favRv);
            if (recyclerView4 != null) {
                // A detached fragment has no activity, and the adapter needs one, so that case
                // throws.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intrinsics.checkExpressionValueIsNotNull(activity, "this.activity!!");
                    recyclerView4.setAdapter(new DetailItemAdapter(wordEntryArrayList, activity));
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            TextView textView2 = (TextView) findCachedView(AppIds.Id.no_words_txt);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "no_words_txt");
            textView2.setVisibility(View.VISIBLE);
            RecyclerView recyclerView5 = (RecyclerView) findCachedView(AppIds.Id.favRv);
            if (recyclerView5 != null) {
                recyclerView5.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after teardown stops a later view from being handed references to the old,
        // destroyed views.
        clearViewCache();
    }
}
