/*
 * Drives MainActivity's navigation: drawer items, the bottom bar, the options menu, toolbar Up,
 * back, logout, and screens recreated while a server request is still pending. The drawer's slide
 * animations are stepped by hand through settle. Up is pressed by clicking the toolbar's image
 * buttons.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.app.addsword.utils.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends AppTest {

    private static Fragment screen(MainActivity activity) {
        return current(activity, R.id.nav_host_fragment);
    }

    private static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The drawer's animations run on draw passes, which the test drives. */
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of looper time. computeScroll on each step moves
        // the drawer's scroller along, as a draw pass would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void drawerItem(MainActivity activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation so the menu item can be performed at once.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        ((NavigationView) activity.findViewById(R.id.navgationView)).getMenu().performIdentifierAction(id, 0);
        settle(drawer);
        // Choosing an item must also close the drawer; settle has run its closing slide.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static void up(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which is expected to be only the
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        idle();
    }

    @Test
    public void drawerReachesEveryScreenWithItsTitle() {
        MainActivity activity = signedIn("AW1001", "Asha Rao");
        assertTrue(screen(activity) instanceof HomeFragment);
        assertEquals("Home", title(activity));
        // Each row is {menu id, expected fragment class, expected title}. The last row returns to
        // Home from the Task Income Report.
        Object[][] screens = {
                {R.id.taskFragment, TaskFragment.class, "Task"},
                {R.id.profileFragment, ProfileFragment.class, "Profile"},
                {R.id.walletFragment, WalletFragment.class, "Wallet"},
                {R.id.transferFundToUserFragment, TransferFundToUserFragment.class, "Transfer Fund"},
                {R.id.withdrawlFragment, WithdrawlRequestFragment.class, "Withdrawal Request"},
                {R.id.directTeamFragment, DirectTeamFragment.class, "Direct Team"},
                {R.id.downlineTeamFragment, DownlineTeamFragment.class, "Downline Team"},
                {R.id.withdrawlRequestReportFragment, WithdrawlRequestReportFragment.class, "Withdrawal Report"},
                {R.id.fundTransferReportFragment, FundTransferReportFragment.class, "Fund Transfer Report"},
                {R.id.taskIncomeReportFragment, TaskIncomeReportFragment.class, "Task Income Report"},
                {R.id.homeFragment, HomeFragment.class, "Home"},
        };
        for (Object[] s : screens) {
            drawerItem(activity, (Integer) s[0]);
            assertEquals(s[1], screen(activity).getClass());
            assertEquals(s[2], title(activity));
        }
    }

    @Test
    public void bottomBarOptionsMenuUpAndBack() {
        MainActivity activity = signedIn("AW1001", "Asha Rao");
        BottomNavigationView bottom = activity.findViewById(R.id.bottomNavigationView);
        // The bottom bar's item views carry the menu item ids, so the Wallet item is found by
        // R.id.walletFragment.
        bottom.findViewById(R.id.walletFragment).performClick();
        idle();
        assertTrue(screen(activity) instanceof WalletFragment);
        assertEquals("Wallet", title(activity));

        // at a top-level screen the toolbar's button opens the drawer, and back closes it first
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        up(activity);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(screen(activity) instanceof WalletFragment);

        // a menu's screen stands on the start screen, where Up and back return
        drawerItem(activity, R.id.fundTransferReportFragment);
        // Wallet, which was shown before, is not where Up returns.
        up(activity);
        assertTrue(screen(activity) instanceof HomeFragment);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.withdrawlFragment));
        idle();
        assertTrue(screen(activity) instanceof WithdrawlRequestFragment);
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void logoutForgetsTheMemberAndOpensSignIn() {
        MainActivity activity = signedIn("AW1001", "Asha Rao");
        // Logout is a drawer item too, so drawerItem's closed-drawer check applies to it.
        drawerItem(activity, R.id.logout);
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", new User(RuntimeEnvironment.getApplication()).getName());
    }

    @Test
    public void aScreenTurnedBeforeItsAnswerAsksAgainAndTheOldAnswerIsDropped() {
        int[] screens = {R.id.taskFragment, R.id.walletFragment, R.id.transferFundToUserFragment, R.id.withdrawlFragment,
                R.id.directTeamFragment, R.id.downlineTeamFragment, R.id.withdrawlRequestReportFragment,
                R.id.fundTransferReportFragment, R.id.taskIncomeReportFragment};
        // Nine destinations, each run in a fresh activity for the unknown member AW9999.
        for (int destination : screens) {
            ActivityController<MainActivity> controller = signedInController("AW9999", "Nobody");
            // Waiting first for Home's own error keeps its answer from being mistaken for the
            // destination's.
            waitForSnackbar(controller.get(), "Invalid user id");
            // The pending transactions are then run at once, so the destination starts and shows
            // its loading dialog before the activity is recreated.
            controller.get().navController.navigate(destination);
            ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                    .getChildFragmentManager().executePendingTransactions();
            // Keeps the dialog from before the turn so the wait below can see it hidden.
            Dialog loading = ShadowDialog.getLatestDialog();
            controller.recreate();
            waitUntil(() -> !loading.isShowing());
            MainActivity turned = controller.get();
            // The back stack survives recreate, so the same destination is current.
            assertEquals(destination, turned.navController.getCurrentDestination().getId());
            // The task list gives three rows even for this member. Every other screen shows the
            // error from its fresh request.
            if (destination == R.id.taskFragment) {
                assertEquals(3, rows(turned, R.id.recyclerView2).size());
            } else {
                waitForSnackbar(turned, "Invalid user id");
            }
        }
    }
}
