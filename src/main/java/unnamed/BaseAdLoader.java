package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Base of the SDK's server calls: each subclass names its service path ({@link #getEndpointPath}) and
 * builds its addresses from the server host, that path and the function name ({@link #encryptParam}).
 */
public abstract class BaseAdLoader {
    protected final Context context;

    protected BaseAdLoader(Context context) {
        // Keeps the application context, so a loader holds no activity. A null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The service path of this caller's functions. */
    public abstract String getEndpointPath();

    /** The address of one function of this service. */
    public String encryptParam(String functionName) {
        // The address depends on getEndpointPath, so changing that path changes every function
        // address of this caller.
        return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getServerHost(), getEndpointPath(), functionName);
    }

    /** Posts a JSON body to one function of this service. */
    protected void post(String functionName, JSONObject body, Response.Listener<JSONObject> success,
                        Response.ErrorListener error) {
        // build() must produce an AdRequestChain, or the cast throws ClassCastException. Volley
        // adds timeout × 1.0 before each retry, so the waits are 15 s, then 30, 60 and 120 s over
        // up to 3 retries.
        AdRequestChain request = (AdRequestChain) AdRequestBuilder
                .create(context)
                .setUrl(encryptParam(functionName))
                .setJsonBody(body)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build();
        request.execute();
    }
}
