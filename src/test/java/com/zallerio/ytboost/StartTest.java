/*
 * Checks app start against the backend: the categories grid shows the seeded titles, a silent
 * backend yields the connection toast and a closed loading dialog, and loading a list again leaves
 * no extra Volley threads running.
 */
package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityShowsTheCategoriesOfTheBackend() throws Exception {
        MainActivity main = App.start(1);
        assertEquals(Arrays.asList("Music", "Gaming", "Cooking"), App.texts(App.grid(main, R.id.gv_categories), R.id.title));
    }

    @Test
    public void aBackendThatDoesNotAnswerGetsAnErrorInPlaceOfTheLoadingDialog() throws Exception {
        // The start runs while the test holds the backend's lock, which the test relies on to keep
        // the category request unanswered until the toast appears.
        synchronized (App.backend) {
            App.start(1);
            App.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals("Connection Error ", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static long requestThreads() {
        // Counts live threads whose classes are in Volley's package.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void aListLoadedAgainLeavesNoMoreRequestThreadsRunning() throws Exception {
        MainActivity main = App.start(1);
        MyVideosTest.myVideos(main);
        // The count after one load is the baseline; after a second load the count must come back
        // to it or go below it.
        long threads = requestThreads();
        MyVideosTest.myVideos(main);
        App.waitFor(() -> requestThreads() <= threads);
    }
}
