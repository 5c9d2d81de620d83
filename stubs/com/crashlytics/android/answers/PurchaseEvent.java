// Stand-in for Answers' purchase event (not served here): holds its custom attributes for the log.
package com.crashlytics.android.answers;

import java.util.HashMap;
import java.util.Map;

public class PurchaseEvent {
    private final Map<String, Number> attributes = new HashMap<String, Number>();

    public PurchaseEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
