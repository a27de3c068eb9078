package bradeRix.events;

import javafx.event.EventHandler;

/**
 * Handler for setOnMainAction and setOnInfoAction: the event it receives calls back onEvent.
 */
public abstract class MultipleButtonEventHandler implements EventHandler<MultipleButtonEvent> {
    public abstract void onEvent();

    @Override
    public void handle(MultipleButtonEvent event) {
        event.invokeHandler(this);
    }
}
