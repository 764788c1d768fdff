// Stand-in for the tracking backend's profile-property update: operations ("$add", "$set", ...) on
// named profile properties, handed to TrackingClient.applyUpdate.
package tracking;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyUpdate {
    private final JSONObject operations = new JSONObject();

    public void addOperation(Object value, String op, String property) {
        try {
            JSONObject properties = operations.optJSONObject(op);
            if (properties == null) {
                properties = new JSONObject();
                operations.put(op, properties);
            }
            properties.put(property, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return operations.toString();
    }
}
