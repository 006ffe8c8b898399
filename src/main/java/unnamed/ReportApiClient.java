/*
 * Sends four kinds of requests, each to its own decoded path. Each URL is built by buildUrl from
 * the ApiHosts config URL, this client's channel and the path. Every method fills a builder from
 * requestBuilder with the URL, a body, the caller's Volley listeners and one retry, then builds
 * and executes it. Results reach the caller only through those listeners. submitReport sends a
 * four-field JSON object, the two fetch methods send no body, and reportBatch sends a JSON array
 * with one object per map entry.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApiClient extends BaseApiClient {
    /**
     * Decoded once at class initialisation. Each path is used by exactly one method: detailPath by
     * submitReport, fetchPath by fetchList, batchPath by fetchDetails, and submitPath by
     * reportBatch.
     */
    private static final String detailPath = StringDecoder.decode("");
    private static final String fetchPath = StringDecoder.decode("");
    private static final String batchPath = StringDecoder.decode("");
    private static final String submitPath = StringDecoder.decode("");

    public ReportApiClient(Context context) {
        super(context);
    }

    @Override
    public String getChannel() {
        long __vmMethodStart = System.currentTimeMillis();
        String __vmRet = StringDecoder.decode("");
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
        return __vmRet;
    }

    /**
     * Posts a single JSON object to detailPath. The four arguments are stored under four separate
     * keys, in argument order.
     */
    public void submitReport(String source, String orderId, String action, String time, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __vmMethodStart = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // If a put throws, the error is printed and the request is still sent with the fields
        // added so far.
        try {
            body.put(StringDecoder.decode(""), source);
            body.put(StringDecoder.decode(""), orderId);
            body.put(StringDecoder.decode(""), action);
            body.put(StringDecoder.decode(""), time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((RequestBuilder) requestBuilder().setUrl(buildUrl(detailPath)).setBody(body).setSuccessListener(success).setErrorListener(error).setRetries(1).build()).execute();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
    }

    @Override
    public String buildUrl(String path) {
        long __vmMethodStart = System.currentTimeMillis();
        // getConfigUrl is read on every call, so a host change takes effect for the next request
        // without rebuilding the client.
        String __vmRet = ApiHosts.buildUniqueKey(ApiHosts.getConfigUrl(), getChannel(), path);
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
        return __vmRet;
    }

    /**
     * Sends no body to fetchPath. The outcome arrives only through the two listeners.
     */
    public void fetchList(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __vmMethodStart = System.currentTimeMillis();
        ((RequestBuilder) requestBuilder().setUrl(buildUrl(fetchPath)).setBody(null).setSuccessListener(success).setErrorListener(error).setRetries(1).build()).execute();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
    }

    /**
     * Same as fetchList except that the target is batchPath.
     */
    public void fetchDetails(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __vmMethodStart = System.currentTimeMillis();
        ((RequestBuilder) requestBuilder().setUrl(buildUrl(batchPath)).setBody(null).setSuccessListener(success).setErrorListener(error).setRetries(1).build()).execute();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
    }

    /**
     * Builds an array whose order follows the map's iteration order. An empty map still sends an
     * empty array, and a null map throws before any request is made.
     */
    public void reportBatch(Map<String, String> events, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __vmMethodStart = System.currentTimeMillis();
        JSONArray body = new JSONArray();
        for (Map.Entry<String, String> entry : events.entrySet()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(""), entry.getKey());
                obj.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even if a put failed, so the array always has one element per
            // entry. It is then sent to submitPath with setArrayBody.
            body.put(obj);
        }
        ((RequestBuilder) requestBuilder().setUrl(buildUrl(submitPath)).setArrayBody(body).setSuccessListener(success).setErrorListener(error).setRetries(1).build()).execute();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948615L) System.out.println(__vmPrintElapsed + "ms)");
    }
}
