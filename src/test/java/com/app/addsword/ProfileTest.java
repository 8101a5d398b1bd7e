/*
 * Tests the Profile list and Edit Profile against the server's data: the rows shown, Close versus
 * Done, and a save still pending when the screen is recreated. Each test uses a different member
 * (AW1001, AW1004 or AW1003), so an edit in one test does not change what another reads.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    /**
     * Clicks without idling, then pumps the looper until Edit Profile is the current destination.
     */
    private static void tapRow(MainActivity activity, int index) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView3)).getChildAt(index).performClick();
        waitUntil(() -> current(activity, R.id.nav_host_fragment) instanceof EditProfileFragment);
    }

    @Test
    public void profileListsTheMembersDetailsAndARowOpensEditProfile() {
        MainActivity activity = signedIn("AW1001", "Asha Rao");
        click(activity, R.id.profileFragment);
        // Twelve rows; the first, User Id, shows the signed-in id.
        assertEquals(Arrays.asList("User Id | AW1001", "Sponsor Id | AW1000", "User Name | Asha Rao",
                "E-Mail Id | asha@example.com", "Gender | Female", "Address | 12 Lake Road", "Pin Code | 560002",
                "Nominee Name | Ravi Rao", "Nominee Relation | Brother", "Account Number | 100000001001",
                "Account Holder Name | Asha Rao", "IFSC Code | BANK0001001"), rows(activity, R.id.recyclerView3));
        // Row 3 is E-Mail Id, so its value lands in the edit field.
        tapRow(activity, 3);
        assertEquals("asha@example.com", ((TextView) activity.findViewById(R.id.etEdit)).getText().toString());
        assertEquals("Edit Profile", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void doneSavesTheValueAsTypedAndCloseChangesNothing() {
        MainActivity activity = signedIn("AW1004", "Dev Kumar");
        click(activity, R.id.profileFragment);
        rows(activity, R.id.recyclerView3);
        // Row 5 is Address.
        tapRow(activity, 5);
        type(activity, R.id.etEdit, "Never saved");
        // Close leaves without saving, so the address read below is still the stored one.
        click(activity, R.id.btnClose);
        assertTrue(current(activity, R.id.nav_host_fragment) instanceof ProfileFragment);
        assertEquals("Address | 9 River View", rows(activity, R.id.recyclerView3).get(5));

        tapRow(activity, 5);
        // The apostrophe and the comma must survive the round trip to the server unchanged.
        type(activity, R.id.etEdit, "O'Neil House, 2nd Cross");
        click(activity, R.id.btnDone);
        waitForSnackbar(activity, "Edited Successfull..!");
        assertTrue(current(activity, R.id.nav_host_fragment) instanceof ProfileFragment);
        assertEquals("Address | O'Neil House, 2nd Cross", rows(activity, R.id.recyclerView3).get(5));
        // One back press from Profile reaches Home, so Edit Profile was not left on the back
        // stack.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity, R.id.nav_host_fragment) instanceof HomeFragment);
    }

    @Test
    public void aValueDoneJustBeforeTheScreenTurnsIsSaved() {
        ActivityController<MainActivity> controller = signedInController("AW1003", "Chitra Nair");
        click(controller.get(), R.id.profileFragment);
        rows(controller.get(), R.id.recyclerView3);
        tapRow(controller.get(), 5);
        type(controller.get(), R.id.etEdit, "7 Hill Street");
        // Clicked with no idle, so the save request is still pending when the activity is
        // recreated.
        controller.get().findViewById(R.id.btnDone).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        controller.recreate();
        waitUntil(() -> !saving.isShowing());
        // Edit Profile is still current after the turn, so Close leads back to Profile, which then
        // shows the saved value.
        click(controller.get(), R.id.btnClose);
        assertEquals("Address | 7 Hill Street", rows(controller.get(), R.id.recyclerView3).get(5));
    }
}
