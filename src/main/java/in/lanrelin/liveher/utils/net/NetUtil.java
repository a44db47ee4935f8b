/*
 * Reads the telephony and connectivity system services to report the SIM carrier and whether a
 * network of a given type, such as VPN, is connected. All methods are static and keep no state, so
 * every call queries the service again.
 */
package in.lanrelin.liveher.utils.net;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

@SuppressLint("DefaultLocale")
public class NetUtil {

    /**
     * Get the current carrier
     *
     */
    public static String getMobileOperator(Context context) {
        // Returned unchanged when the telephony service is unavailable.
        String operator = "unknown";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return operator;
        }
        // A few fixed operator codes are swapped for display names below; any other code, or null,
        // is returned as read.
        operator = telephonyManager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                operator = "中国移动";
            } else if (operator.equals("46001")) {
                operator = "中国联通";
            } else if (operator.equals("46003")) {
                operator = "中国电信";
            }
        }

        return operator;
    }

    /**
     * Is a VPN connected
     *
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isVpnConnected(Context context) {
        // Delegates to the type scan below, passing the VPN type constant.
        return isNetworkConnected(context, ConnectivityManager.TYPE_VPN);
    }

    public static boolean isNetworkConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Returns true on the first network whose info matches the type and reports connected;
        // networks without info are skipped, and an empty list yields false.
        Network[] networks = cm.getAllNetworks();
        for (Network netWork : networks) {
            NetworkInfo networkInfo = cm.getNetworkInfo(netWork);
            if (networkInfo == null) {
                continue;
            }
            if (networkInfo.getType() == type && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }


}
