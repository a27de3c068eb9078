/*
 * Checks that a MultipleButtonEventHandler subclass set as the main or info handler has onEvent
 * called once per firing of its own button, and not at all after the handler is set back to null.
 */
package bradeRix.events;

import static bradeRix.FxTestSupport.onFx;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.Button;

import org.junit.jupiter.api.Test;

import bradeRix.InsideLeftIconButtonWithInfo;

class MultipleButtonEventHandlerTest {
    /**
     * Counts calls to onEvent; the base class handle passes each event to invokeHandler, which
     * calls back here.
     */
    private static class Counter extends MultipleButtonEventHandler {
        int calls;

        @Override
        public void onEvent() { calls++; }
    }

    @Test
    void onEventIsCalledForTheActionItIsSetOnUntilItIsRemoved() throws Exception {
        Counter main = new Counter();
        Counter info = new Counter();
        onFx(() -> {
            InsideLeftIconButtonWithInfo control = new InsideLeftIconButtonWithInfo();
            control.setOnMainAction(main);
            control.setOnInfoAction(info);
            Button btn = (Button) control.lookup("#btn");
            Button miniButton = (Button) control.lookup("#miniButton");

            btn.fire();
            assertEquals(1, main.calls);
            assertEquals(0, info.calls);
            miniButton.fire();
            assertEquals(1, main.calls);
            assertEquals(1, info.calls);

            // Setting null removes both handlers, so later firings leave both counts at 1.
            control.setOnMainAction(null);
            control.setOnInfoAction(null);
            btn.fire();
            miniButton.fire();
            assertEquals(1, main.calls);
            assertEquals(1, info.calls);
        });
    }
}
