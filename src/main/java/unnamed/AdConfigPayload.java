package unnamed;

import org.json.JSONObject;

public class AdConfigPayload implements JsonHelpers.JsonSerializable {
    public final AdConfigHolder owner;
    public final JSONObject config;

    @Override
    public Object toJson() {
        JSONObject result = new JSONObject();

        JSONObject config = new JSONObject();
        JsonUtils2.write(this.config, config);

        try {
            result.put("appId", this.owner.config.appId);
            result.put("config", config);
        } catch (Throwable ignored) {

        }

        return result;
    }

    public AdConfigPayload(AdConfigHolder owner, JSONObject configJson) {
        this.owner = owner;
        this.config = configJson;
    }
}
