/*
 * Walks the points screens for two seeded users. User 1 has a 700-point balance and claims all of
 * it from the claims screen. A second claim is refused with the backend's message, and the header
 * then shows 0. User 3 holds 200 points, under the 500 minimum, and sees the rule instead of the
 * claim button. The last test leaves My Points while answers are held back and checks that the
 * home grid still shows.
 */
package com.zallerio.ytboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserOverTheMinimumClaimsTheWholeBalance() throws Exception {
        MainActivity main = App.start(1);
        GridView history = App.open(main, R.id.my_points, R.id.gv_listpoints);
        assertEquals(Arrays.asList("300 points", "250 points", "150 points", "500 points"), App.texts(history, R.id.points));
        // The header can still be empty when the grid already has its adapter, so its text is
        // awaited on its own.
        App.waitFor(() -> text(main, R.id.pointsheader).length() > 0);
        assertEquals("700 points", text(main, R.id.pointsheader));
        // The rate behind the rows below: 700 points × 5 USD / 1000 points = 3.5 USD, and 500
        // points give 2.5 USD.
        assertEquals("1000 points = 5 USD", text(main, R.id.condition));
        assertEquals(View.GONE, main.findViewById(R.id.minredeemtext).getVisibility());

        main.findViewById(R.id.claimpoints).performClick();
        ClaimPointsActivity claims = App.follow(main, ClaimPointsActivity.class);
        GridView list = App.grid(claims, R.id.gv_listtransactions);
        assertEquals(Arrays.asList("500 points = 2.5 USD"), App.texts(list, R.id.title));

        claims.findViewById(R.id.btnclaim).performClick();
        // The new claim appears as a second row once the reload that follows the claim answer
        // completes.
        App.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Your claim of 700 points is pending", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("500 points = 2.5 USD", "700 points = 3.5 USD"), App.texts(list, R.id.title));
        View claim = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.pending).getVisibility());
        assertEquals(View.GONE, claim.findViewById(R.id.published).getVisibility());

        // the balance is now under the minimum: a second claim is refused with the backend's message
        claims.findViewById(R.id.btnclaim).performClick();
        // A refusal changes no row, so the second toast is the signal to wait for.
        App.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("You need at least 500 points to claim, you have 0", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());

        App.open(main, R.id.my_points, R.id.gv_listpoints);
        App.waitFor(() -> text(main, R.id.pointsheader).length() > 0);
        assertEquals("0 points", text(main, R.id.pointsheader));
    }

    @Test
    public void aUserUnderTheMinimumSeesTheRuleAndNoClaimButton() throws Exception {
        MainActivity main = App.start(3);
        App.open(main, R.id.my_points, R.id.gv_listpoints);
        App.waitFor(() -> text(main, R.id.pointsheader).length() > 0);
        assertEquals("200 points", text(main, R.id.pointsheader));
        assertEquals(View.VISIBLE, main.findViewById(R.id.minredeemtext).getVisibility());
        assertEquals("You can claim from 500 points", text(main, R.id.minredeemtext));
        assertEquals(View.GONE, main.findViewById(R.id.claimpoints).getVisibility());
    }

    @Test
    public void leavingMyPointsBeforeTheBalanceArrivesLeavesTheAppRunning() throws Exception {
        MainActivity main = App.start(1);
        GridView history;
        // The back press happens while the test holds the backend object's lock. The test relies
        // on that lock to hold the answers back, so they arrive after My Points has been left.
        synchronized (App.backend) {
            shadowOf(main).clickMenuItem(R.id.my_points);
            App.waitFor(() -> main.findViewById(R.id.gv_listpoints) != null);
            history = main.findViewById(R.id.gv_listpoints);
            main.onBackPressed();
        }
        // Once the late answers are handled, the home grid must still be visible with the app
        // still running.
        App.waitFor(() -> history.getAdapter() != null);
        App.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.gv_categories).getVisibility());
    }
}
