/*
 * Defines a second JavaFX event type, separate from PrimoEvent, whose invokeHandler likewise calls
 * onEvent with no event data.
 */
package bradeRix.events;

import javafx.event.EventType;

public class SecondoEvent extends MultipleButtonEvent {
    /**
     * A separate type from PrimoEvent.ACTION, so each can have its own handlers.
     */
    public static final EventType<MultipleButtonEvent> ACTION = new EventType<>(CUSTOM_EVENT_TYPE, "SecondoEvent");

    public SecondoEvent() {
        super(ACTION);
    }
    @Override
    public void invokeHandler(MultipleButtonEventHandler handler) {
        handler.onEvent();
    }
}
