/*
 * Goes through the sign-up screen reached from sign-in: a sponsor check, the required fields, a
 * payment through the UPI stub, and a confirmation list whose user id and password can then sign
 * in. The stub fails every payment unless a test arms the next one with answerNextPaymentWith, so
 * the unpaid path needs no setup. Whether anyone was registered is read straight from the server
 * through the Retrofit interface, not from a screen.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.app.addsword.network.DirectTeamNetworkModal;
import com.app.addsword.utils.RetrofitInterface;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpTest extends AppTest {

    private static RegisterActivity signUpScreen() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.tvSignInRegisterNow);
        return activity;
    }

    /**
     * Makes a synchronous call on the test thread with execute(), so the count reflects the team
     * the server stores, not what a screen shows.
     */
    private static int directTeamSize(String userId) throws Exception {
        List<DirectTeamNetworkModal> team = RetrofitInterface.retrofit.create(RetrofitInterface.class)
                .GetDirectTeam(userId).execute().body();
        return team.size();
    }

    @Test
    public void paidSignUpShowsTheNewMemberWhoCanThenSignIn() {
        RegisterActivity activity = signUpScreen();
        type(activity, R.id.etSingUpSponsorId, "AW1005");
        click(activity, R.id.btnCheck);
        // The check fills the sponsor name field, so waiting on that text shows the answer has
        // arrived before the other fields are typed.
        waitUntil(() -> "Esha Menon".equals(((android.widget.TextView) activity.findViewById(R.id.etSignUpSponsorName)).getText().toString()));
        type(activity, R.id.etSignUpUsername, "Farah Khan");
        type(activity, R.id.etSignUpMobile, "9000002000");
        type(activity, R.id.etSignUpAddress, "5 Station Road");
        // Arms the stub so that only the next payment succeeds; it goes back to FAILURE after that
        // one payment.
        EasyUpiPayment.answerNextPaymentWith(TransactionStatus.SUCCESS);
        click(activity, R.id.btnSignUpRegisterNow);

        waitUntil(() -> current(activity, R.id.register_nav_host_fragment) instanceof ConfirmationFragment);
        List<String> rows = rows(activity, R.id.recyclerView);
        assertEquals(6, rows.size());
        // Each confirmation row reads "label | value", so removing the label leaves the generated
        // user id and password, which are not known in advance.
        String userId = rows.get(0).replace("User Id | ", "");
        String password = rows.get(1).replace("Password | ", "");
        assertTrue(userId.matches("AW\\d+"));
        assertTrue(rows.get(2).matches("Transaction Password \\| \\d{6}"));
        assertEquals("User Name | Farah Khan", rows.get(3));
        assertEquals("Sponsor Id | AW1005", rows.get(4));
        assertEquals("Sponsor Name | Esha Menon", rows.get(5));

        click(activity, R.id.btnLogin);
        assertTrue(current(activity, R.id.register_nav_host_fragment) instanceof SignInFragment);
        logIn(activity, userId, password);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void fieldChecksSponsorCheckAndUnpaidPaymentRegisterNoOne() throws Exception {
        RegisterActivity activity = signUpScreen();
        // Each entry holds a field, a value that fills it and the snackbar expected while it stays
        // empty. The click below counts on all five being filled by then, so it reaches the
        // payment.
        Object[][] fields = {
                {R.id.etSingUpSponsorId, "AW1004", "Enter Sponsor Id"},
                {R.id.etSignUpSponsorName, "Dev Kumar", "Invalid Sponsord Id"},
                {R.id.etSignUpUsername, "Gita Das", "Enter Username"},
                {R.id.etSignUpMobile, "9000003000", "Enter Mobile Number"},
                {R.id.etSignUpAddress, "8 Temple Street", "Enter Full Address"},
        };
        refusesEachEmptyField(activity, R.id.btnSignUpRegisterNow, fields);
        click(activity, R.id.btnSignUpRegisterNow);
        waitForSnackbar(activity, "Transaction : FAILURE");
        assertTrue(current(activity, R.id.register_nav_host_fragment) instanceof SignUpFragment);
        // No payment was armed, so the stub answered FAILURE, and AW1004, which had no direct
        // members, still has none.
        assertEquals(0, directTeamSize("AW1004"));

        type(activity, R.id.etSingUpSponsorId, "");
        click(activity, R.id.btnCheck);
        waitForSnackbar(activity, "Enter Sponsor Id");
        type(activity, R.id.etSingUpSponsorId, "AW9999");
        click(activity, R.id.btnCheck);
        waitForSnackbar(activity, "Invalid sponsor id");

        click(activity, R.id.tvSignUpLoginNow);
        assertTrue(current(activity, R.id.register_nav_host_fragment) instanceof SignInFragment);
    }

    @Test
    public void confirmationExitClosesTheActivity() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Only the user id is passed, so this test checks just the first row and the exit button.
        Bundle bundle = new Bundle();
        bundle.putString("userid", "AW1002");
        Navigation.findNavController(activity, R.id.register_nav_host_fragment).navigate(R.id.confirmationFragment, bundle);
        assertEquals("User Id | AW1002", rows(activity, R.id.recyclerView).get(0));
        click(activity, R.id.btnExit);
        assertTrue(activity.isFinishing());
    }
}
