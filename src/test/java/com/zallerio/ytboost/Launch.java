package com.zallerio.ytboost;

import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app (README's start command, not one of the tests) and prints its main screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity main = App.start(1);
        // Waits until the categories have arrived, then prints one bracketed title per row.
        GridView grid = App.grid(main, R.id.gv_categories);
        System.out.println("== " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle() + " (backend " + System.getProperty("server_url") + ")");
        for (String title : App.texts(grid, R.id.title)) {
            System.out.println("[ " + title + " ]");
        }
    }
}
