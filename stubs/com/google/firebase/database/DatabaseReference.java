// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the in-memory tree.
// Listeners are called posted to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    final Map<String, Object> root;
    final String path;

    DatabaseReference(Map<String, Object> root, String path) {
        this.root = root;
        this.path = path;
    }

    /**
     * Firebase throws DatabaseException for names with '.', '#', '$', '[' or ']'; this stub
     * accepts any name.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(root, path + "/" + name);
    }

    String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    // Creates the maps on the way; a null value removes the key.
    public Task<Void> setValue(Object value) {
        Map<String, Object> node = root;
        String[] keys = keys();
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        // Completes at once, unlike Firebase, whose task waits for the server.
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = root;
        for (String key : keys()) {
            value = value instanceof Map ? ((Map) value).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
