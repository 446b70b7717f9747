package eni.bws.com.enicalibration.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values (UserName, UserID, HostedID), kept in one preferences file.
 */
public class PreferenceConnector {

    public static final String PREF_NAME = "ENI_CALIBRATION_PREFERENCES";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Removes every stored value, as on log out.
     */
    public static void delete(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
