package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi state: whether the Wi-Fi network is connected and whether Wi-Fi is switched on.
 */
public class WifiChecker {

    public Context context;

    public WifiChecker(Context context) {
        this.context = context;
    }

    /** True when the Wi-Fi network is connected or connecting. */
    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnectedOrConnecting();
    }

    /** True when Wi-Fi is switched on. */
    public boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }
}
