package com.app.spanishdictionary;

import android.app.Activity;
import android.widget.TextView;

import com.app.spanishdictionary.spn_act.SplashActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (not a test): Robolectric plays Android. It launches the manifest's launcher
 * activity, follows the screens to the home screen, prints them and what home shows, and saves a
 * PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The servers are set first, so the splash and home fetch from them during the launch.
        AppRun.startServers();
        List<Activity> screens = new ArrayList<>();
        Spn_HomeActivity home = AppRun.launch(SplashActivity.class, Spn_HomeActivity.class, screens);
        TextView quote = home.findViewById(R.id.qoutes_txt);
        // The quote arrives asynchronously. Waiting for it means home has finished loading before
        // the screens are printed and drawn.
        AppRun.waitFor(() -> quote.getText().length() > 0);
        for (Activity screen : screens) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            AppRun.savePng(screen, screen.getClass().getSimpleName());
        }
        // Line breaks become spaces so each value prints on one line.
        System.out.println("English word: " + text(home, R.id.english_word) + " = " + text(home, R.id.eng_hindi_txt).replace('\n', ' ').trim());
        System.out.println("Spanish word: " + text(home, R.id.hindi_word) + " = " + text(home, R.id.hindi_eng_txt));
        System.out.println("Quote: " + text(home, R.id.qoutes_txt).replace('\n', ' '));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
