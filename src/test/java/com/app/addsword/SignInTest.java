/*
 * Drives the sign-in screen hosted by the launcher activity. Empty fields are refused one at a
 * time, a right id and password close it and start the main activity, and a wrong password only
 * shows a message.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {

    @Test
    public void launcherShowsSignInAndRefusesEmptyFieldsThenOpensSignUp() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertTrue(current(activity, R.id.register_nav_host_fragment) instanceof SignInFragment);

        // The login id is checked before the password: with both empty only the id message
        // appears, and the password message shows only once an id is typed.
        click(activity, R.id.btnSignInLogin);
        waitForSnackbar(activity, "Enter Login Id");
        type(activity, R.id.etSingInUserId, "AW1001");
        click(activity, R.id.btnSignInLogin);
        waitForSnackbar(activity, "Enter Password");

        click(activity, R.id.tvSignInRegisterNow);
        assertTrue(current(activity, R.id.register_nav_host_fragment) instanceof SignUpFragment);
    }

    @Test
    public void rightPairOpensMainActivityWithTheMemberInTheDrawerHeader() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        logIn(activity, "AW1001", "pass1001");
        waitUntil(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch the started activity itself, so the test builds MainActivity
        // from the captured intent and then reads the drawer header it fills.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        NavigationView drawer = main.findViewById(R.id.navgationView);
        assertEquals("Asha Rao", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("AW1001", ((TextView) drawer.getHeaderView(0).findViewById(R.id.tvLoginId)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        logIn(activity, "AW1001", "wrong");
        waitForSnackbar(activity, "Invalid Login Credential..!");
    }
}
