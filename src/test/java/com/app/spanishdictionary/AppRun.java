package com.app.spanishdictionary;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.app.spanishdictionary.api.TranslateClient;
import com.app.spanishdictionary.customads.ApiClient;
import com.app.spanishdictionary.database.WordDatabase;
import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.StandInServer;

/**
 * The host's part, which Android does on a device: the stand-in servers on this machine with the
 * settings pointed at them, Picasso's provider, launching activities and following the ones they
 * start.
 */
public final class AppRun {
    private static StandInServer server;

    public static StandInServer startServers() throws Exception {
        // One server serves all tests in the JVM. Its sponsor config is read again on every call,
        // so a test that changed it does not leak into the next.
        if (server == null) {
            server = new StandInServer();
        }
        server.sponsorConfig = StandInServer.read(StandInServer.CONFIG);
        // These run after the application's onCreate had set the translate host from resources, so
        // they override it. They must run before an activity makes a request.
        ApiClient.baseUrl = server.baseUrl();
        TranslateClient.companion.setBaseUrl(server.baseUrl());
        // Picasso takes its context from PicassoProvider, so the provider must be set up before
        // any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /** The word database in place, as the splash leaves it. */
    public static WordDatabase database() {
        WordDatabase database = SpanishApplicationClass.Companion.getInstance().getWordDatabase();
        // Places the database file as the splash does, so screens opened directly find their
        // words.
        database.ensureDatabase();
        return database;
    }

    /** The device loses every network. */
    public static void offline(Context context) {
        for (NetworkInfo network : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbar(Activity activity) {
        // Pending main-looper work runs first, so a snackbar just requested is on screen.
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** What the last TextToSpeech created spoke last. */
    public static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** Runs the main looper until done holds: background work answers through it. */
    public static void waitFor(BooleanSupplier done) {
        // Gives up after 15 seconds. The 20 ms sleep lets background threads move on between
        // looper runs.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for millis, for answers that leave nothing to wait for. */
    public static void runLooperFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Starts the activity for intent as Android would, up to resumed. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The next activity that from started, waiting for it. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found, since a lambda can only capture
        // effectively final locals.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the launcher activity and follows each activity started until one of type target shows. */
    public static <T extends Activity> T launch(Class<? extends Activity> launcher, Class<T> target, List<Activity> screens) throws Exception {
        Activity current = start(launcher, new Intent(Intent.ACTION_MAIN));
        screens.add(current);
        while (!target.isInstance(current)) {
            Intent intent = nextStarted(current);
            // Only intents that name their component can be followed. The class is loaded from
            // that name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = start(type, intent);
            screens.add(current);
        }
        return target.cast(current);
    }

    /** Draws the activity's window into target/NAME.png. */
    public static void savePng(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The window must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
