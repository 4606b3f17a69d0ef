// Stand-in for Google Mobile Ads' internal client event record: started, given a result and an
// outcome, then built into an immutable map.
package app.ads3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProtoEvent {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public ProtoEvent(int type) {
        fields.put("type", type);
    }

    public void start() {
        fields.put("startMs", System.currentTimeMillis());
    }

    public void setResult(Object result) {
        fields.put("result", result);
    }

    public void setSuccess(boolean success) {
        fields.put("success", success);
    }

    public Map<String, Object> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }
}
