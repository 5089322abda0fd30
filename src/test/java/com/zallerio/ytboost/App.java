package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.zallerio.ytboost.Util.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.GetDataServer;

/** Runs the app as a user would: the backend stand-in on this machine, MainActivity first. */
final class App {
    /**
     * Shared by every test class. Its port is fixed once, in the static block below.
     */
    static final GetDataServer backend = new GetDataServer(new File("stubs/backend"));

    static {
        try {
            // Port 0 lets the system pick a free port. The base url is set as the server_url
            // property before any activity starts.
            System.setProperty("server_url", "http://127.0.0.1:" + backend.start(0) + "/android/");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seeds the stand-in anew, stores the user's id as sign-in does, and launches MainActivity as a new process would. */
    static MainActivity start(int userId) throws Exception {
        // Reloads the backend's data so each test starts from the same state.
        backend.load();
        // Cleared so tests can wait for getAds' answer by watching for a non-null value.
        Constant.show_banner_ad = null;
        Constant.banner_ad_id = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("ytboostsharedpref", Context.MODE_PRIVATE)
                .edit().putInt("keyid", userId).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Gives a request that was sent, if any, the time to come back. */
    static void settle() throws InterruptedException {
        // A fixed wait, used where nothing should happen and so there is no condition to wait for.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid with that id, once its list has arrived. */
    static GridView grid(Activity activity, int id) throws InterruptedException {
        waitFor(() -> activity.findViewById(id) != null
                && ((GridView) activity.findViewById(id)).getAdapter() != null);
        return (GridView) activity.findViewById(id);
    }

    /** Picks the menu item and returns the grid with that id that it shows anew. */
    static GridView open(MainActivity main, int item, int id) throws InterruptedException {
        View before = main.findViewById(id);
        shadowOf(main).clickMenuItem(item);
        // Compares identity: a fresh fragment inflates a new grid, so the earlier grid with the
        // same id does not count.
        waitFor(() -> main.findViewById(id) != before);
        return grid(main, id);
    }

    /** The text that each row of the grid shows in the view with that id. */
    static List<String> texts(GridView grid, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            texts.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static void tap(GridView grid, int position) {
        // Goes through the grid's click listener, as a touch would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getItemIdAtPosition(position));
    }

    /** Starts the activity that from asked for, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
