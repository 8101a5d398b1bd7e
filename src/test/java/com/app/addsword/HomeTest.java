/*
 * Checks the home, task and error paths against the server's fixed data for members AW1001, AW1002
 * and AW9999, reading each screen through AppTest's helpers.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsNewsFiguresAndACyclingSlider() {
        MainActivity activity = signedIn("AW1001", "Asha Rao");
        // In this data, Balance 95.00 is credit 150.00 minus debit 55.00; the fourth row is the
        // dashboard's task income.
        assertEquals(Arrays.asList("Credit | 150.00", "Debit | 55.00", "Balance | 95.00", "Task Income | 150.00"),
                rows(activity, R.id.recyclerView));
        TextView news = activity.findViewById(R.id.tvNews);
        // Each news item is followed by " || ", including the last one.
        assertEquals("Welcome to the rewards club || Withdrawals are paid every Monday || New tasks added this week || ",
                news.getText().toString());

        SliderView slider = activity.findViewById(R.id.imageSlider);
        assertEquals(5, slider.getSliderAdapter().getCount());
        assertEquals(0, slider.getCurrentPagePosition());
        // Three seconds of looper time, with no real waiting, move the slider on by exactly one
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, slider.getCurrentPagePosition());
    }

    @Test
    public void aTaskOpensItsLinkAndRecordsItsIncome() {
        MainActivity activity = signedIn("AW1002", "Bala Iyer");
        click(activity, R.id.taskFragment);
        assertEquals(Arrays.asList("View Task 1", "View Task 2", "View Task 3"), rows(activity, R.id.recyclerView2));

        RecyclerView tasks = activity.findViewById(R.id.recyclerView2);
        // Taps the second task; its link arrives wrapped inside a chooser intent.
        tasks.getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://tasks.example.com/watch/2", link.getDataString());
        // Waits for the toast while pumping the main looper.
        waitUntil(() -> "success".equals(ShadowToast.getTextOfLatestToast()));

        click(activity, R.id.homeFragment);
        // Back on Home, this member's task income now reads 15.00.
        assertEquals("Task Income | 15.00", rows(activity, R.id.recyclerView).get(3));
    }

    @Test
    public void anUnknownMemberGetsEachScreensError() {
        MainActivity activity = signedIn("AW9999", "Nobody");
        waitForSnackbar(activity, "Invalid user id");
        click(activity, R.id.profileFragment);
        waitForSnackbar(activity, "Invalid sponsor id");
        click(activity, R.id.taskFragment);
        // Called only to wait for the task rows before tapping the first one.
        rows(activity, R.id.recyclerView2);
        ((RecyclerView) activity.findViewById(R.id.recyclerView2)).getChildAt(0).performClick();
        waitUntil(() -> "Invalid user id".equals(ShadowToast.getTextOfLatestToast()));
    }
}
