/*
 * Checks category browsing: a category lists only its own published videos with points and size,
 * and a tapped video opens a detail screen whose watch button sends a view intent for its url.
 */
package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @Test
    public void aCategoryListsItsOwnPublishedVideos() throws Exception {
        MainActivity main = App.start(1);
        // Position 1 is the second category, whose single published video is the only row.
        App.tap(App.grid(main, R.id.gv_categories), 1);
        GridView videos = App.grid(main, R.id.gv_listapps);
        assertEquals(Arrays.asList("Speedrun tips"), App.texts(videos, R.id.title));
        assertEquals(Arrays.asList("15 points"), App.texts(videos, R.id.points));
        assertEquals(Arrays.asList("45 MB"), App.texts(videos, R.id.size));

        // Back pops the fragment, which makes the category grid visible and tappable again.
        main.onBackPressed();
        App.tap(App.grid(main, R.id.gv_categories), 0);
        // The user's own published video is listed in its category along with the others.
        assertEquals(Arrays.asList("Oud lesson for beginners", "Live drum session", "My first song"),
                App.texts(App.grid(main, R.id.gv_listapps), R.id.title));
    }

    @Test
    public void theSecondVideoShowsItselfAndOpensItsUrl() throws Exception {
        MainActivity main = App.start(1);
        App.tap(App.grid(main, R.id.gv_categories), 0);
        // Second row of the first category; SingleVideo reads its data by this same position.
        App.tap(App.grid(main, R.id.gv_listapps), 1);

        SingleVideo video = App.follow(main, SingleVideo.class);
        assertEquals("Live drum session", ((TextView) video.findViewById(R.id.name)).getText().toString());
        assertEquals("Lina", ((TextView) video.findViewById(R.id.owner)).getText().toString());
        assertEquals("35 points", ((TextView) video.findViewById(R.id.points)).getText().toString());

        video.findViewById(R.id.btnwatch).performClick();
        Intent watch = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The intent carries the row's url unchanged as its data.
        assertEquals("https://video.example/watch?v=drums", watch.getDataString());
    }
}
