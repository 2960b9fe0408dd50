// Stand-in for Firebase Realtime Database's DataSnapshot: the value found at a path (maps for inner
// nodes), read as stored, with no conversion between types.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        // Other types give null here; Firebase converts or throws.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof Map ? ((Map) value).get(name) : null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object v : ((Map) value).values()) {
                children.add(new DataSnapshot(v));
            }
        }
        return children;
    }
}
