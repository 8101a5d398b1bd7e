/*
 * Checks two parts the screens depend on by calling them directly: the user detail view model,
 * whose list fills only after a server answer, and the network check, driven through Robolectric's
 * connectivity shadows.
 */
package com.app.addsword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.app.addsword.ViewModal.UserDetailListViewModal;
import com.app.addsword.network.UserDetailNetworkModel;
import com.app.addsword.utils.CheckInternetConnection;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class PublicCallsTest extends AppTest {

    @Test
    public void userDetailComesThroughTheRepositoryOnceItsAnswerArrives() {
        UserDetailListViewModal model = new UserDetailListViewModal(RuntimeEnvironment.getApplication(), "AW1002", null);
        // The list comes back empty and is filled in place later, so the test keeps this same
        // reference and reads it again once loading ends.
        List<UserDetailNetworkModel> details = model.GetUserDetail();
        assertTrue(details.isEmpty());
        // The dialog is captured while the call is still pending; its hiding is taken as the sign
        // that the answer has been applied.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals("Bala Iyer", details.get(0).getUserName());
        assertEquals("AW1001", model.userDetailNetworkModelList.get(0).getSponserId());
    }

    @Test
    public void networkIsAvailableOnlyOverAKnownTransport() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(CheckInternetConnection.isNetworkAvailable(app));

        // Capabilities whose only transport is VPN make the check fail even though an active
        // network still exists.
        NetworkCapabilities vpnOnly = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpnOnly).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpnOnly);
        assertFalse(CheckInternetConnection.isNetworkAvailable(app));

        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(CheckInternetConnection.isNetworkAvailable(app));
    }
}
