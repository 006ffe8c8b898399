/*
 * Builds a JSON body from the event's fields and posts it through the base loader's post method;
 * the caller's listeners hear the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts one ad event (its type, the ad's type and id, the slot and extra info) to the SDK's report service. */
public class AdRequest extends BaseAdLoader {

    public AdRequest(Context context) {
        super(context);
    }

    @Override
    public String getEndpointPath() {
        return "/ad";
    }

    public void sendReport(int eventType, String adType, String adId, String slotId, String extraInfo,
                           Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject body = new JSONObject();
        try {
            body.put("eventType", eventType);
            body.put("adType", adType);
            body.put("adId", adId);
            body.put("slotId", slotId);
            // org.json drops a key whose value is null, so a missing field is left out of the body
            // rather than sent as null.
            body.put("extraInfo", extraInfo);
        } catch (JSONException e) {
            // A body that cannot be built is reported as a VolleyError, and nothing is posted.
            if (error != null) {
                error.onErrorResponse(new VolleyError(e));
            }
            return;
        }
        post("/report", body, success, error);
    }
}
