/*
 * Drives the router page under Robolectric with faked Wi-Fi state. setWifi configures the shadowed
 * Wi-Fi and connectivity services before open builds the activity, because the page acts on that
 * state while it starts. The tests then call the page's WebViewClient directly to mimic page loads
 * and login requests, and check the toasts, login dialog, progress bar, refresh button and Back
 * handling that result.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RouterPageTest {

    private static void setWifi(boolean connected, boolean enabled) {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
        DhcpInfo dhcpInfo = new DhcpInfo();
        // DhcpInfo holds the address in little-endian order, so the low byte 0x7F is the first
        // octet.
        dhcpInfo.gateway = 0x0100007F; // 127.0.0.1
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the detailed and the coarse state are set; isConnectedOrConnecting reads the coarse
        // one, so connected=false yields DISCONNECTED and counts as no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static Router_Page open(boolean connected, boolean enabled) {
        setWifi(connected, enabled);
        return Robolectric.buildActivity(Router_Page.class).setup().get();
    }

    /**
     * The client the page installed on its WebView; calling its callbacks here imitates the
     * WebView's own page events.
     */
    private static WebViewClient client(Router_Page activity) {
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void connectedWifiLoadsTheGatewayPage() {
        Router_Page activity = open(true, true);

        assertEquals("http://127.0.0.1", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        // The progress bar shows from the start of the load until onPageFinished hides it.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client(activity).onPageFinished(activity.webView, "http://127.0.0.1");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void missingWifiShowsToastAndRefreshRetries() {
        Router_Page activity = open(false, true);

        // Not connected gives this toast, hides the progress bar and shows refresh without loading
        // anything.
        assertEquals(activity.getString(R.string.notConnectedWifi), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());

        // Connected but switched off gives a different toast, so the page checks both conditions
        // before it loads.
        setWifi(true, false);
        activity.refreshButton.performClick();
        assertEquals(activity.getString(R.string.wifiDisabled), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());

        setWifi(true, true);
        activity.refreshButton.performClick();
        assertEquals("http://127.0.0.1", shadowOf(activity.webView).getLastLoadedUrl());
    }

    /**
     * Records what the page does with the login request instead of answering a real server.
     */
    private static class RecordingAuthHandler extends HttpAuthHandler {
        String credentials;
        boolean cancelled;

        @Override
        public void proceed(String user, String password) {
            credentials = user + ":" + password;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private static AlertDialog authDialog(Router_Page activity, RecordingAuthHandler handler) {
        client(activity).onReceivedHttpAuthRequest(activity.webView, handler, "127.0.0.1", "router");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void loginDialogProceedsWithTypedCredentialsOrCancels() {
        Router_Page activity = open(true, true);

        RecordingAuthHandler okHandler = new RecordingAuthHandler();
        AlertDialog dialog = authDialog(activity, okHandler);
        ((EditText) dialog.findViewById(R.id.login_user_name)).setText("admin");
        ((EditText) dialog.findViewById(R.id.login_password)).setText("secret");
        // The dialog's button handling goes through the main looper, so idle() runs it before the
        // handler is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admin:secret", okHandler.credentials);
        assertFalse(okHandler.cancelled);

        RecordingAuthHandler cancelHandler = new RecordingAuthHandler();
        // A fresh handler per dialog keeps the cancel path from seeing the first dialog's
        // credentials.
        authDialog(activity, cancelHandler).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelHandler.cancelled);
        assertNull(cancelHandler.credentials);
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        Router_Page activity = open(true, true);
        WebView webView = activity.webView;
        // Pages that the user opened inside the router page.
        for (String url : new String[] {"http://127.0.0.1", "http://127.0.0.1/wifi", "http://127.0.0.1/wifi/security"}) {
            // Each pushed entry becomes the current one, so the WebView starts at the security
            // page with two steps back.
            shadowOf(webView).pushEntryToHistory(url);
        }
        // The key listener that a real WebView hands key presses to; Robolectric's hands it none.
        View.OnKeyListener keyListener = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With history left, the key listener consumes Back and the WebView goes one page back.
        assertTrue(keyListener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals("http://127.0.0.1/wifi", webView.getUrl());
        // The activity's own Back also steps the WebView back instead of closing the page.
        activity.onBackPressed();
        assertEquals("http://127.0.0.1", webView.getUrl());
        // At the first page the listener returns false, leaving Back to the activity, which still
        // has not finished.
        assertFalse(keyListener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.isFinishing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child; clicking it must close the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
