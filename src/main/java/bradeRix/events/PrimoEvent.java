/*
 * Defines a JavaFX event type whose invokeHandler calls the handler's onEvent without passing any
 * event data.
 */
package bradeRix.events;

import javafx.event.EventType;

public class PrimoEvent extends MultipleButtonEvent {
    /**
     * Handlers registered for the CUSTOM_EVENT_TYPE supertype also receive this event.
     */
    public static final EventType<MultipleButtonEvent> ACTION = new EventType<>(CUSTOM_EVENT_TYPE, "PrimoEvent");

    public PrimoEvent() {
        super(ACTION);
    }

    @Override
    public void invokeHandler(MultipleButtonEventHandler handler) {
        handler.onEvent();
    }
}
