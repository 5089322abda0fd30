package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityShowsTheCategoriesOfTheBackend() throws Exception {
        MainActivity main = App.start(1);
        assertEquals(Arrays.asList("Music", "Gaming", "Cooking"), App.texts(App.grid(main, R.id.gv_categories), R.id.title));
    }
}
