// Stand-in for the GroMore mediation SDK (not served): values passed along a Bridge call, by int key.
package com.bykv.vk.openvk.api.proto;

import java.util.Map;

public class ValueSet {
    private final Map<Integer, Object> values;

    public ValueSet(Map<Integer, Object> values) {
        this.values = values;
    }

    public <T> T objectValue(int key, Class<T> cls) {
        Object value = values.get(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }
}
