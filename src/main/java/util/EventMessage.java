/*
 * Carries an event name and a parameter map. The map reference is stored as given, so later
 * changes made by the poster show through to readers.
 */
package util;

import java.util.Map;

/**
 * An event on the EventBus: its name and its parameters.
 */
public class EventMessage {
    public final String eventName;
    public final Map<String, Object> params;

    public EventMessage(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
