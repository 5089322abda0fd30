/*
 * Checks the upload screen. A filled form is accepted with a pending-review message and appears as
 * the user's third video, marked pending. An empty points field takes focus and nothing is sent.
 * With the banner setting off, the ad area is gone. openUpload first waits for MainActivity's ad
 * settings to arrive, because the upload screen's ad area depends on them.
 */
package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.zallerio.ytboost.Util.Constant;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    static UploadVideoActivity openUpload(MainActivity main) throws Exception {
        App.waitFor(() -> Constant.show_banner_ad != null);
        shadowOf(main).clickMenuItem(R.id.upload);
        return App.follow(main, UploadVideoActivity.class);
    }

    static void fill(UploadVideoActivity upload, String name, String url, String points, String secondes) {
        ((EditText) upload.findViewById(R.id.name)).setText(name);
        ((EditText) upload.findViewById(R.id.url)).setText(url);
        ((EditText) upload.findViewById(R.id.points)).setText(points);
        ((EditText) upload.findViewById(R.id.secondes)).setText(secondes);
    }

    @Test
    public void aFilledFormUploadsAPendingVideoOfTheUser() throws Exception {
        MainActivity main = App.start(1);
        UploadVideoActivity upload = openUpload(main);
        LinearLayout banner = upload.findViewById(R.id.adView);
        // With the banner on, the ad area's first child is an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        fill(upload, "Holiday vlog", "https://video.example/watch?v=holiday", "25", "30");
        upload.findViewById(R.id.btnupload).performClick();
        App.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Your video is uploaded and waits for review", ShadowToast.getTextOfLatestToast());

        // After success the upload screen starts MainActivity, so the test follows that intent to
        // a fresh instance.
        MainActivity again = App.follow(upload, MainActivity.class);
        GridView mine = App.open(again, R.id.my_videos, R.id.gv_listapps);
        assertEquals(Arrays.asList("My first song", "Level editor tour", "Holiday vlog"), App.texts(mine, R.id.title));
        assertEquals(View.VISIBLE, mine.getAdapter().getView(2, null, mine).findViewById(R.id.pending).getVisibility());
    }

    @Test
    public void anEmptyFieldTakesTheFocusAndNothingIsSent() throws Exception {
        MainActivity main = App.start(1);
        UploadVideoActivity upload = openUpload(main);
        fill(upload, "Holiday vlog", "https://video.example/watch?v=holiday", "", "30");
        // Focus starts on the last field, so focus on points afterwards shows that validation put
        // it there.
        upload.findViewById(R.id.secondes).requestFocus();
        upload.findViewById(R.id.btnupload).performClick();
        App.settle();

        assertTrue(upload.findViewById(R.id.points).hasFocus());
        assertEquals(0, ShadowToast.shownToastCount());
        // No activity is started when nothing was sent.
        assertNull(shadowOf(upload).getNextStartedActivity());
    }

    @Test
    public void withTheBannerOffTheAdAreaIsGone() throws Exception {
        MainActivity main = App.start(1);
        App.waitFor(() -> Constant.show_banner_ad != null);
        // Overwritten only after the real answer has arrived, so that answer cannot set the value
        // back before the screen opens.
        Constant.show_banner_ad = false;
        UploadVideoActivity upload = openUpload(main);
        assertEquals(View.GONE, upload.findViewById(R.id.adView).getVisibility());
    }
}
