// Stand-in for Firebase's events.EventHandler: the receiver of published events.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
