package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi state: whether the Wi-Fi network is connected and whether Wi-Fi is switched on.
 */
public class dh5 {

    public Context context;

    public dh5(Context context) {
        this.context = context;
    }

    /** True when the Wi-Fi network is connected or connecting. */
    public boolean n() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnectedOrConnecting();
    }

    /** True when Wi-Fi is switched on. */
    public boolean o() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }
}
