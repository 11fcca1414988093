/*
 * Static helpers used across the app. They check for an active network connection, read an asset
 * file into a string, turn a 24-hour "HH:mm" time into 12-hour form, and test whether a preference
 * key is present.
 */
package com.sysania.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (manager != null) {
            netInfo = manager.getActiveNetworkInfo();
        }
        // Returns false when the system service is missing or there is no active network, so
        // callers need no null checks.
        return netInfo != null && netInfo.isConnected();
    }

    private static String getAssetJsonData(Context context, String filename) {
        String json;
        try {
            InputStream stream = context.getAssets().open(filename);
            // The buffer is sized by available() and filled with one read. An IOException makes
            // the method return null rather than a partial string.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static String convertToAmPm(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        // The result stays empty if parsing fails. For example, "13:05" gives "01:05 PM" under an
        // English default locale; the AM/PM marker follows Locale.getDefault().
        String output = "";

        try{
            Date date= sdf.parse(time);

            output= outFormat.format(date);
        }
        catch(ParseException e){
            e.printStackTrace();
        }
        return output;
    }

    public static boolean isAlarm(String key){
        // Only presence is checked: any value stored under the key, even false or empty, counts as
        // true.
        return PrefManager.getInstance().hasThisKey(key);
    }
}
