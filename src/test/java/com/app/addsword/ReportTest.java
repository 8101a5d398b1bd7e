/*
 * Opens each report screen for a given member and compares the rows shown in its list with fixed
 * server data, along with the messages for an empty result and a failed call. Each expected row
 * joins the row's texts with " | ", and its first value is the position counted from 1.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

public class ReportTest extends AppTest {

    /**
     * Signs in as the member and moves the activity's nav controller to the report, then calls
     * idle() before the caller reads the list.
     */
    private static MainActivity screen(String userId, int destination) {
        MainActivity activity = signedIn(userId, userId);
        activity.navController.navigate(destination);
        idle();
        return activity;
    }

    @Test
    public void withdrawalReportShowsPendingInRedAndOthersApproved() {
        MainActivity activity = screen("AW1001", R.id.withdrawlRequestReportFragment);
        assertEquals(Arrays.asList(
                "1 | 20.0 | 0.0 | 0.0 | 0 | 20.0 | 2024-06-07 | Approved | 2024-06-08 | TXN1 | Bank",
                "2 | 10.0 | 0.0 | 0.0 | 0 | 10.0 | 2024-06-09 | Pending |  |  | "), rows(activity, R.id.recyclerView7));
        // The second child is the Pending row, and only its status background colour is compared;
        // the Approved row's colour is not checked.
        ViewGroup pending = (ViewGroup) ((RecyclerView) activity.findViewById(R.id.recyclerView7)).getChildAt(1);
        assertEquals(Color.parseColor("#BA0404"), ((ColorDrawable) pending.findViewById(R.id.tvStatus).getBackground()).getColor());
    }

    @Test
    public void fundTransferReportListsTransfersOrSaysNoRecord() {
        assertEquals(Arrays.asList("1 | AW1002 | 25.0 | 2024-06-06"),
                rows(screen("AW1001", R.id.fundTransferReportFragment), R.id.recyclerView7));
        // Member AW1002 has no transfers, so the screen shows this snackbar instead of rows.
        waitForSnackbar(screen("AW1002", R.id.fundTransferReportFragment), "No Record Found");
    }

    @Test
    public void taskIncomeReportListsIncomeAndShowsAFailedCall() {
        assertEquals(Arrays.asList("1 | AW1001 | 100.0 | 2024-06-01 | 0", "2 | AW1002 | 50.0 | 2024-06-02 | 1"),
                rows(screen("AW1001", R.id.taskIncomeReportFragment), R.id.recyclerView6));
        // For AW9999, which is not a member, the screen shows this message instead of rows.
        waitForSnackbar(screen("AW9999", R.id.taskIncomeReportFragment), "Invalid user id");
    }

    @Test
    public void teamsListTheDirectMembersAndEveryLevelBelow() {
        assertEquals(Arrays.asList(
                "1 | AW1002 | Bala Iyer | 9000001002 | 2024-03-01 | 2024-03-02 | Active",
                "2 | AW1004 | Dev Kumar | 9000001004 | 2024-05-01 | 2024-05-02 | Active"),
                rows(screen("AW1001", R.id.directTeamFragment), R.id.recyclerView4));
        // The downline is ordered by level: AW1003 sits at level 2 under AW1002, so it comes after
        // AW1004 even though its id is lower. It is Deactive, and the date after 2024-04-01 is
        // empty.
        assertEquals(Arrays.asList(
                "1 | AW1002 | Bala Iyer | 9000001002 | AW1001 | Asha Rao | AW1001 | 2024-03-01 | 2024-03-02 | 1 | Active",
                "2 | AW1004 | Dev Kumar | 9000001004 | AW1001 | Asha Rao | AW1001 | 2024-05-01 | 2024-05-02 | 1 | Active",
                "3 | AW1003 | Chitra Nair | 9000001003 | AW1002 | Bala Iyer | AW1002 | 2024-04-01 |  | 2 | Deactive"),
                rows(screen("AW1001", R.id.downlineTeamFragment), R.id.recyclerView5));
    }
}
