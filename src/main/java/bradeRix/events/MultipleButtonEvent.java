package bradeRix.events;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Common supertype of PrimoEvent and SecondoEvent. Each subclass calls back the handler that
 * receives it through invokeHandler.
 */
public abstract class MultipleButtonEvent extends Event {
    public static final EventType<MultipleButtonEvent> CUSTOM_EVENT_TYPE = new EventType<>(ANY, "MultipleButtonEvent");

    public MultipleButtonEvent(EventType<? extends Event> eventType) {
        super(eventType);
    }

    public abstract void invokeHandler(MultipleButtonEventHandler handler);
}
