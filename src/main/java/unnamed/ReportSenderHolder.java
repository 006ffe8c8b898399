package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Posts the SDK's statistics events and error reports to its server (the "event" and "error"
 * functions of the statistics service), handing the answer to the caller's listeners.
 */
public class ReportSenderHolder extends BaseAdLoader {
    /**
     * Volatile, so that a thread passing the unlocked check sees a fully built instance.
     */
    private static volatile ReportSenderHolder instance;

    private ReportSenderHolder(Context context) {
        super(context);
    }

    public static ReportSenderHolder getInstance() {
        if (instance == null) {
            synchronized (ReportSenderHolder.class) {
                if (instance == null) {
                    // Built with the application context, so keeping it for the whole process
                    // holds no activity.
                    instance = new ReportSenderHolder(SdkManager.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpointPath() {
        return "/statistics";
    }

    /**
     * Goes to the "/event" function. Only the given listeners hear the answer or the error.
     */
    public void sendEvent(JSONObject payload, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post("/event", payload, success, error);
    }

    /**
     * Goes to the "/error" function, with the same listener handling as sendEvent.
     */
    public void sendError(JSONObject payload, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post("/error", payload, success, error);
    }
}
