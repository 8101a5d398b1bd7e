/*
 * Base class for the Robolectric tests. setUp gives every test a spoken accessibility service and,
 * unless api.url is already set, starts the Python server on a free port. The helpers pump the
 * main looper until a condition holds, read the newest Snackbar or a list's row texts, and type or
 * click by view id. Subclasses inherit the HeldSnackbar shadow through @Config.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.app.addsword.utils.User;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Runs each test against the backend stand-in (stubs/server.py), started once per test JVM; api.url
 * points RetrofitInterface at it before that interface is first loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.HeldSnackbar.class)
public abstract class AppTest {

    /** Holds each shown Snackbar: Material queues one behind another only weakly, and a garbage collection could drop it. */
    @Implements(BaseTransientBottomBar.class)
    public static class HeldSnackbar {
        /**
         * Static, so it outlives each Snackbar's own callbacks. setUp empties it before every
         * test, so it only grows within a single test.
         */
        static final List<Object> shown = new ArrayList<>();
        @RealObject BaseTransientBottomBar<?> snackbar;

        @Implementation
        protected void show() {
            shown.add(snackbar);
            reflector(Show.class, snackbar).show();
        }

        @ForType(BaseTransientBottomBar.class)
        interface Show {
            @Direct
            void show();
        }
    }

    @Before
    public void setUp() throws Exception {
        HeldSnackbar.shown.clear();
        // as with a screen reader on, Snackbars show and hide at once, with no animation to wait for
        AccessibilityServiceInfo spoken = new AccessibilityServiceInfo();
        spoken.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        AccessibilityManager accessibility = (AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabledAccessibilityServiceList(Collections.singletonList(spoken));
        // api.url may be set by an earlier test in this JVM or on the command line. The
        // accessibility setup above still runs every time.
        if (System.getProperty("api.url") != null) {
            return;
        }
        int port;
        // Port 0 lets the OS pick a free port. The socket closes at the end of the try block so
        // the server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process server = new ProcessBuilder("python3", new File("stubs/server.py").getAbsolutePath(), String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
        // Kills the server when the JVM exits, since it keeps serving all the tests that follow
        // this one.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls every 50 ms, using the sleep as the loop step, for up to 10 s. A successful
        // connect means the server is listening. Once time is up or the process has died, the last
        // connect error is rethrown.
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(50)) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                if (System.currentTimeMillis() > end || !server.isAlive()) throw e;
            }
        }
        // Set only after the server answers, so every later setUp returns early above.
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper (where the server's answers arrive), its clock too, until the condition holds, or 10 s. */
    static boolean await(BooleanSupplier condition) {
        // Each pass moves the looper clock on 10 ms and sleeps 10 real ms so the network thread
        // can post its answer. After 10 s it returns false instead of throwing.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier condition) {
        assertTrue("timed out", await(condition));
    }

    /** The text of the newest Snackbar (an older one may still be on its way out). */
    static String snackbar(Activity activity) {
        return newestSnackbar(activity.getWindow().getDecorView(), null);
    }

    /**
     * Depth-first walk in child order. Each later snackbar_text overwrites the text found so far,
     * so with two Snackbars attached the later child wins; returns null if there is none.
     */
    private static String newestSnackbar(View view, String text) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text = newestSnackbar(((ViewGroup) view).getChildAt(i), text);
        }
        return text;
    }

    static void waitForSnackbar(Activity activity, String message) {
        // The await result is ignored so that a timeout fails here, with the actual text in the
        // failure message.
        await(() -> message.equals(snackbar(activity)));
        assertEquals(message, snackbar(activity));
    }

    /** Submit refuses each field in turn with its message while it is empty; then the field is filled. */
    static void refusesEachEmptyField(Activity activity, int submitId, Object[][] fields) {
        // Each row is {field view id, text to type, expected message}. Rows must follow the order
        // the screen checks its fields, because each click expects that row's message while the
        // later fields are still empty.
        for (Object[] field : fields) {
            click(activity, submitId);
            waitForSnackbar(activity, (String) field[2]);
            type(activity, (Integer) field[0], (String) field[1]);
        }
    }

    /** Types the pair into the sign-in screen and taps Login. */
    static void logIn(Activity activity, String userId, String password) {
        type(activity, R.id.etSingInUserId, userId);
        type(activity, R.id.etSignInPassword, password);
        click(activity, R.id.btnSignInLogin);
    }

    static MainActivity signedIn(String userId, String name) {
        return signedInController(userId, name).get();
    }

    /** The signed-in MainActivity's controller, which can turn the screen as a rotation does. */
    static ActivityController<MainActivity> signedInController(String userId, String name) {
        // setName receives the user id and setUsername the display name. Both are stored before
        // the activity is built and started.
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName(userId);
        user.setUsername(name);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static Fragment current(FragmentActivity activity, int hostId) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        // The NavHostFragment's primary navigation fragment is the destination now shown. The cast
        // fails if hostId names any other kind of fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Each shown row of the list, its texts joined with " | ", once the server's rows are there. */
    static List<String> rows(Activity activity, int listId) {
        // Waits only until the list view exists and has an adapter; the rows are read straight
        // after.
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter() != null;
        });
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080 by 20000 px frame makes RecyclerView lay out every row that fits, not just
        // one screen's worth. Rows beyond 20000 px are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must be a ViewGroup whose direct children are all TextViews, or the casts
            // throw.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder texts = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // The separator goes only between texts: caption Credit and value 150.00 give
                // "Credit | 150.00".
                texts.append(j == 0 ? "" : " | ").append(((TextView) row.getChildAt(j)).getText());
            }
            rows.add(texts.toString());
        }
        return rows;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, such as a navigation or a Snackbar, before the caller
        // checks anything.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
