package unnamed;

import android.content.Context;

/**
 * Base of the SDK's server calls: each subclass names its service path ({@link #getEndpointPath}) and
 * builds its addresses from the server host, that path and the function name ({@link #encryptParam}).
 */
public abstract class BaseAdLoader {
    protected final Context context;

    protected BaseAdLoader(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The service path of this caller's functions. */
    public abstract String getEndpointPath();

    /** The address of one function of this service. */
    public String encryptParam(String functionName) {
        return DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getServerHost(), getEndpointPath(), functionName);
    }
}
