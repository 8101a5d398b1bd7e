/*
 * Uses the wallet, fund transfer and withdrawal screens for members with known balances, then
 * reads the wallet and reports to see the effect of each successful request. Refusals are checked
 * in sequence, and each later step reuses the text that earlier steps left in the fields.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class WalletTest extends AppTest {
    /**
     * Appears as a snackbar on submit and, on the withdrawal screen, also as the inline error text
     * while the amount is too high.
     */
    private static final String LOW = "Account Balance Low,Please Enter Amount Less Than Or Equal To Account Balance";

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a drawer screen and waits for its balance to load. */
    private static MainActivity screen(String userId, int destination) {
        MainActivity activity = signedIn(userId, userId);
        activity.navController.navigate(destination);
        idle();
        // The wait ends once the balance text is anything other than "0"; loaded balances here
        // read with two decimals, as "95.00".
        waitUntil(() -> !"0".equals(text(activity, R.id.tvBalance)));
        return activity;
    }

    @Test
    public void walletShowsCreditDebitAndBalance() {
        MainActivity activity = screen("AW1001", R.id.walletFragment);
        // These match AW1001's reports in ReportTest: task income of 100.0 + 50.0 gives 150, and
        // the transfer of 25.0 plus withdrawals of 20.0 and 10.0 gives 55, leaving 95.
        assertEquals("150.00", text(activity, R.id.tvCredit));
        assertEquals("55.00", text(activity, R.id.tvDebit));
        assertEquals("95.00", text(activity, R.id.tvBalance));
    }

    @Test
    public void transferMovesFundsToTheCheckedMember() {
        MainActivity activity = screen("AW1005", R.id.transferFundToUserFragment);
        assertEquals("500.00", text(activity, R.id.tvBalance));
        type(activity, R.id.etTransferUserId, "AW1003");
        click(activity, R.id.btnCheck);
        waitUntil(() -> "Chitra Nair".equals(text(activity, R.id.etTransferUserName)));
        // Sending 30 from a balance of 500 should leave 470, and the receiver's wallet then shows
        // a credit of 30.00.
        type(activity, R.id.etWithdrawlAmount, "30");
        type(activity, R.id.etPassword, "tp1005");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Request Submited Successfull....!");
        waitUntil(() -> "470.00".equals(text(activity, R.id.tvBalance)));

        activity.navController.navigate(R.id.fundTransferReportFragment);
        assertTrue(rows(activity, R.id.recyclerView7).get(0).startsWith("1 | AW1003 | 30.0 | "));
        assertEquals("30.00", text(screen("AW1003", R.id.walletFragment), R.id.tvCredit));
    }

    @Test
    public void transferRefusesEmptyFieldsUnknownMemberLowBalanceAndWrongPassword() {
        MainActivity activity = screen("AW1005", R.id.transferFundToUserFragment);
        // The transfer check reuses the sponsor messages, so an empty or unknown member id is
        // reported as a sponsor id.
        click(activity, R.id.btnCheck);
        waitForSnackbar(activity, "Enter Sponsor Id");
        type(activity, R.id.etTransferUserId, "AW9999");
        click(activity, R.id.btnCheck);
        waitForSnackbar(activity, "Invalid Sponsor Id");
        type(activity, R.id.etTransferUserId, "");
        // The three submits below rely on the fields holding these values afterwards: "." still
        // counts as no amount, 100000 is over the balance of 500, and with 1 only the password
        // "wrong" is left to fail.
        Object[][] fields = {
                {R.id.etWithdrawlAmount, "100000", "Enter Amount"},
                {R.id.etTransferUserId, "AW1000", "Enter Transfer User Id"},
                {R.id.etTransferUserName, "Root Admin", "Enter Transfer Username"},
                {R.id.etPassword, "wrong", "Enter Transaction Password"},
        };
        refusesEachEmptyField(activity, R.id.btnSubmit, fields);
        type(activity, R.id.etWithdrawlAmount, ".");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Enter Amount");
        type(activity, R.id.etWithdrawlAmount, "100000");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, LOW);
        type(activity, R.id.etWithdrawlAmount, "1");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Incorrect Transaction Password");
    }

    @Test
    public void withdrawalFollowsTheAmountAndStoresAPendingRequest() {
        MainActivity activity = screen("AW1004", R.id.withdrawlFragment);
        assertEquals("200.00", text(activity, R.id.tvBalance));
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Enter Amount");
        type(activity, R.id.etWithdrawlAmount, ".");
        // A lone dot is accepted as input and yields a net of 0.0; only the 500 below, which is
        // over the balance of 200, brings up the inline error.
        assertEquals("0.0", text(activity, R.id.tvNetWithdrawlAmount));
        type(activity, R.id.etWithdrawlAmount, "500");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());
        assertEquals(LOW, text(activity, R.id.tvError));
        // With an amount over the balance but no password, the password message wins on submit;
        // the balance message appears only once the password is filled.
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Enter Transaction Password");
        type(activity, R.id.etPassword, "tp1004");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, LOW);

        type(activity, R.id.etWithdrawlAmount, "50");
        assertEquals(View.GONE, activity.findViewById(R.id.tvError).getVisibility());
        assertEquals("0.0", text(activity, R.id.tvAdminCharge));
        assertEquals("50.0", text(activity, R.id.tvNetWithdrawlAmount));
        // tp1001 is not AW1004's transaction password, so the request is refused and nothing is
        // stored.
        type(activity, R.id.etPassword, "tp1001");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Incorrect Transaction Password");
        type(activity, R.id.etPassword, "tp1004");
        click(activity, R.id.btnSubmit);
        waitForSnackbar(activity, "Request Submited Successfull....!");
        // With no admin charge the whole 50 comes off, so 200 - 50 = 150, and the report row shows
        // 50.0 as both the amount and the net.
        waitUntil(() -> "150.00".equals(text(activity, R.id.tvBalance)));

        activity.navController.navigate(R.id.withdrawlRequestReportFragment);
        String row = rows(activity, R.id.recyclerView7).get(0);
        assertTrue(row.startsWith("1 | 50.0 | 0.0 | 0.0 | 0 | 50.0 | "));
        assertTrue(row.contains(" | Pending | "));
    }
}
