/*
 * Passes lookups to the wrapped JSONObject's opt methods, which don't throw on a missing key:
 * optString gives an empty string and optJSONObject gives null.
 */
package util;

import org.json.JSONObject;

public final class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public JSONObject optJSONObject(String key) {
        return json.optJSONObject(key);
    }
}
