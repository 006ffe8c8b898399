/*
 * Forwards named statistics events to EventTracker and fires off plain GET requests to tracking
 * URLs, without waiting for them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** Sends the statistics events (to the statistics SDK) and calls the tracking addresses (a GET each). */
public class StatEventSender {
    /**
     * The context is neither kept nor used.
     */
    public StatEventSender(Context context) {
    }

    public void sendEvent(String eventName, JSONObject params) {
        EventTracker.track(eventName, params);
    }

    public void sendUrl(String url) {
        // The call is queued, so sendUrl returns at once. Only a failure is acted on, by logging
        // the URL and its message.
        HttpClientHolder.getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AdLogger.warn(null, url + " " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The body is never read, but the response is still closed to free its connection.
                response.close();
            }
        });
    }
}
