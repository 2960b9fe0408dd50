// Stand-in for Firebase's components.EventBus: delivers an event to a subscription entry, whose key
// is the handler (and whose value is the executor that runs this delivery).
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public class EventBus {
    public static void deliverEvent(Map.Entry entry, Event event) {
        ((EventHandler) entry.getKey()).handle(event);
    }
}
