package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The day of the first report on this device (yyyy-MM-dd), kept once it is first asked for. */
public class DateStore {
    private static final String PREFS = "event_first_day";
    private static final String KEY = "date";

    public String getStoredDate() {
        SharedPreferences prefs = SdkManager.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String date = prefs.getString(KEY, null);
        // Only the first call stores a date; later calls return it even after the clock or zone
        // changes.
        if (date == null) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            prefs.edit().putString(KEY, date).apply();
        }
        return date;
    }
}
