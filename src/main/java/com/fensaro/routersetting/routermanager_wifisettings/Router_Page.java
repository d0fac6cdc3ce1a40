/*
 * Shows the Wi-Fi gateway's web admin page inside a WebView. onCreate binds the views, creates
 * wifiChecker and calls loadRouterPage, and the refresh button repeats that call. loadRouterPage
 * checks Wi-Fi state, reads the gateway address from DHCP, configures the WebView and loads the
 * page over http. RouterWebViewClient hides the spinner when a page finishes and sends HTTP auth
 * challenges to showLoginDialog. Back presses, whether from the key listener or from
 * onBackPressed, step through WebView history before leaving the activity.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.WifiChecker;

public class Router_Page extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ImageView refreshButton;
    public WifiChecker wifiChecker;
    /**
     * Dotted IPv4 text of the DHCP gateway, rewritten on each loadRouterPage call and used as the
     * page host.
     */
    public String gatewayIp;



    /**
     * Goes through onBackPressed first, so page history is stepped back before super.onSupportNavigateUp() runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * Checks Wi-Fi, then loads the gateway page. If either check fails it shows a toast, hides the
     * spinner and shows the refresh button so the user can retry, and returns before touching the
     * WebView. Exceptions during setup are only logged, leaving the views as they were.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    public void loadRouterPage() {

        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isConnection = activeNetworkInfo.isConnectedOrConnecting();
            // The connection test runs first, so when Wi-Fi is both off and disconnected only the
            // not-connected message appears.
            if (!wifiChecker.isWifiConnected()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.notConnectedWifi), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                return;
            } else if (!wifiChecker.isWifiEnabled()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.wifiDisabled), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return;
        }


        try {

            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();

            gatewayIp = Formatter.formatIpAddress(dhcpInfo.gateway);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // The spinner stays visible until RouterWebViewClient.onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);



            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webView.setOnKeyListener(new BackKeyListener());
            webView.setWebViewClient(new RouterWebViewClient());
            // Loaded over plain http on the default port, so the router must serve its admin page
            // at the bare gateway address.
            webView.loadUrl("http://" + gatewayIp);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Asks for HTTP auth credentials in a custom dialog and answers the WebView's pending
     * challenge through handler.
     */
    public final void showLoginDialog(final HttpAuthHandler handler, final String host, final String realm, final String title, final String username, final String password) {

        try {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.login_dialog, null);
            final EditText userNameField = view.findViewById(R.id.login_user_name);
            final EditText passwordField = view.findViewById(R.id.login_password);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(userNameField, InputMethodManager.SHOW_IMPLICIT);
            imm.showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
            // Not cancelable, so the dialog closes only through a button and the handler receives
            // either proceed or cancel.
            alert.setView(view).setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @SuppressLint({"WrongConstant"})
                public void onClick(DialogInterface dialog, int whichButton) {
                    String user = userNameField.getText().toString();
                    String pass = passwordField.getText().toString();
                    // Saves the entered pair for this host and realm in the WebView's store, then
                    // resumes the request with it.
                    webView.setHttpAuthUsernamePassword(host, realm, user, pass);
                    handler.proceed(user, pass);
                    // The authenticated request loads a page, so the spinner is shown again and
                    // onPageFinished hides it.
                    progressBar.setVisibility(View.VISIBLE);

                }
            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.cancel();
                }
            }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // webView is assigned in onCreate; if that failed early it is still null and the press
            // is ignored.
            if (webView == null) {
                return;
            }
            // Steps back one page while history exists, and only at the first page does the
            // default behaviour close the activity.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_router_page);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            wifiChecker = new WifiChecker(getApplicationContext());
            progressBar = findViewById(R.id.progress);
            refreshButton = findViewById(R.id.refresh);
            webView = findViewById(R.id.webview);


            loadRouterPage();

            refreshButton.setOnClickListener(new RefreshClickListener());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public class RouterWebViewClient extends WebViewClient {




        @SuppressLint("WrongConstant")
        public void onPageFinished(WebView webView, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(webView, url);
        }







        /**
         * Each challenge opens a fresh login dialog, and the handler is held until the user
         * presses a button.
         */
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            showLoginDialog(handler, host, realm, null, null, null);
        }
    }




    /**
     * Handles the back key when the WebView has focus, consuming it only when there is history to
     * go back to.
     */
    public class BackKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Ignoring key-up keeps one press to one goBack, since both down and up reach this
            // listener.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            WebView webView = (WebView) v;
            // Returning false lets the activity handle the key, so at the first page back leaves
            // the activity.
            if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
                return false;
            }
            webView.goBack();
            return true;
        }
    }


    /**
     * Reruns the whole load, which rechecks Wi-Fi and re-reads the gateway, so after switching
     * networks the new router's page is loaded.
     */
    public class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadRouterPage();
        }
    }
}
