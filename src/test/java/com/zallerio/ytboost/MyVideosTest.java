/*
 * Checks the My Videos flow for user 1 against the seeded backend: the list's titles, download
 * counts and published or pending marks; an edit that renames the second video and shows on
 * reload; and an emptied name that sends nothing. myVideos opens the list from the menu, and edit
 * taps a row and starts the edit screen that the tap asked for.
 */
package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    static GridView myVideos(MainActivity main) throws Exception {
        return App.open(main, R.id.my_videos, R.id.gv_listapps);
    }

    static EditMyVideoActivity edit(MainActivity main, int position) throws Exception {
        App.tap(myVideos(main), position);
        return App.follow(main, EditMyVideoActivity.class);
    }

    @Test
    public void myVideosListsTheUsersOwnWithTheirStatus() throws Exception {
        GridView grid = myVideos(App.start(1));
        assertEquals(Arrays.asList("My first song", "Level editor tour"), App.texts(grid, R.id.title));
        assertEquals(Arrays.asList("42 downloads", "0 downloads"), App.texts(grid, R.id.downloads));
        // Row 0 is published and row 1 pending, and each row shows exactly one of the two marks.
        View published = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, published.findViewById(R.id.published).getVisibility());
        assertEquals(View.GONE, published.findViewById(R.id.pending).getVisibility());
        View pending = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.pending).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.published).getVisibility());
    }

    @Test
    public void editingTheSecondVideoChangesItOnTheBackend() throws Exception {
        MainActivity main = App.start(1);
        // Position 1 is the second row; its fields must arrive filled in from the adapter.
        EditMyVideoActivity edit = edit(main, 1);
        EditText name = edit.findViewById(R.id.name);
        assertEquals("Level editor tour", name.getText().toString());
        assertEquals("https://video.example/watch?v=editor", ((EditText) edit.findViewById(R.id.url)).getText().toString());
        assertEquals("40", ((EditText) edit.findViewById(R.id.points)).getText().toString());

        name.setText("Level editor walkthrough");
        edit.findViewById(R.id.btnupdate).performClick();
        // The screen finishes only on a success answer, so this waits for the backend's reply.
        App.waitFor(edit::isFinishing);
        assertEquals("Your video is updated", ShadowToast.getTextOfLatestToast());

        // Reopening the list fetches it anew, so the renamed title comes from the backend.
        assertEquals(Arrays.asList("My first song", "Level editor walkthrough"), App.texts(myVideos(main), R.id.title));
    }

    @Test
    public void anEmptiedNameSendsNothing() throws Exception {
        MainActivity main = App.start(1);
        EditMyVideoActivity edit = edit(main, 0);
        EditText name = edit.findViewById(R.id.name);
        name.setText("");
        // Focus is moved away first, so a focused name afterwards shows that validation put it
        // there.
        edit.findViewById(R.id.points).requestFocus();
        edit.findViewById(R.id.btnupdate).performClick();
        // Gives any request that was sent time to come back. None should, so no toast appears and
        // the list stays as seeded.
        App.settle();

        assertTrue(name.hasFocus());
        assertFalse(edit.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("My first song", "Level editor tour"), App.texts(myVideos(main), R.id.title));
    }
}
