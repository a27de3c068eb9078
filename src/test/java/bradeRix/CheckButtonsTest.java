/*
 * Runs the same three checks against NeoCheckButtonWithInfo and NeoCheckButtonWithIconAndInfo by
 * wrapping each in a CheckButton record of its fields and method references, so the test bodies
 * never name a concrete class. Every control is built and every button fired on the JavaFX thread
 * through onFx, and an assertion failing inside such a step fails the test as itself.
 */
package bradeRix;

import static bradeRix.FxTestSupport.onFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.image.ImageView;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import bradeRix.events.MultipleButtonEvent;

/**
 * Both check buttons, pressed the way a click presses them.
 */
class CheckButtonsTest {
    /** The calls that both check buttons offer under the same names. */
    record CheckButton(Button btn, Button miniButton, ImageView checkIcon, BooleanSupplier isChecked,
            Consumer<Boolean> setAutoCheckMode, Runnable check,
            Consumer<EventHandler<MultipleButtonEvent>> setOnMainAction,
            Consumer<EventHandler<MultipleButtonEvent>> setOnInfoAction) {

        /**
         * The mark is read from the URL of the image in checkIcon: only an image whose URL ends in
         * /images/check.png counts as checked, so any other image reads as unchecked.
         */
        boolean showsChecked() { return checkIcon.getImage().getUrl().endsWith("/images/check.png"); }
    }

    /**
     * JUnit calls this factory once per parameterized test, so each test gets two fresh controls
     * that start unchecked.
     */
    static Stream<CheckButton> checkButtons() throws Exception {
        return onFx(() -> {
            NeoCheckButtonWithInfo plain = new NeoCheckButtonWithInfo();
            NeoCheckButtonWithIconAndInfo withIcon = new NeoCheckButtonWithIconAndInfo();
            return Stream.of(
                    new CheckButton(plain.btn, plain.miniButton, plain.checkIcon, plain::isChecked,
                            plain::setAutoCheckMode, plain::check, plain::setOnMainAction, plain::setOnInfoAction),
                    new CheckButton(withIcon.btn, withIcon.miniButton, withIcon.checkIcon, withIcon::isChecked,
                            withIcon::setAutoCheckMode, withIcon::check, withIcon::setOnMainAction, withIcon::setOnInfoAction));
        });
    }

    @ParameterizedTest
    @MethodSource("checkButtons")
    void eachClickTogglesTheMarkAndCallsTheMainHandler(CheckButton checkButton) throws Exception {
        onFx(() -> {
            List<Boolean> seenByHandler = new ArrayList<>();
            // The handler records isChecked at the moment it runs, so the expected list [true,
            // false] also shows that the mark changes before the main handler is called.
            checkButton.setOnMainAction().accept(event -> seenByHandler.add(checkButton.isChecked().getAsBoolean()));
            assertFalse(checkButton.showsChecked());

            checkButton.btn().fire();
            assertTrue(checkButton.showsChecked());
            checkButton.btn().fire();
            assertFalse(checkButton.showsChecked());
            assertEquals(List.of(true, false), seenByHandler);
        });
    }

    @ParameterizedTest
    @MethodSource("checkButtons")
    void withAutoCheckOffOnlyCheckChangesTheMark(CheckButton checkButton) throws Exception {
        onFx(() -> {
            int[] mainCalls = {0};
            checkButton.setOnMainAction().accept(event -> mainCalls[0]++);
            // With auto check off, a click still reaches the main handler once but leaves the mark
            // alone; check then sets the mark without calling the main handler, so the count stays
            // at 1.
            checkButton.setAutoCheckMode().accept(false);

            checkButton.btn().fire();
            assertEquals(1, mainCalls[0]);
            assertFalse(checkButton.isChecked().getAsBoolean());
            assertFalse(checkButton.showsChecked());

            checkButton.check().run();
            assertEquals(1, mainCalls[0]);
            assertTrue(checkButton.isChecked().getAsBoolean());
            assertTrue(checkButton.showsChecked());
        });
    }

    @ParameterizedTest
    @MethodSource("checkButtons")
    void infoButtonCallsTheInfoHandlerAndLeavesTheMark(CheckButton checkButton) throws Exception {
        onFx(() -> {
            int[] mainCalls = {0};
            int[] infoCalls = {0};
            checkButton.setOnMainAction().accept(event -> mainCalls[0]++);
            checkButton.setOnInfoAction().accept(event -> infoCalls[0]++);

            // Firing the info button must call only the info handler: the main count stays 0 and
            // the mark stays unchecked.
            checkButton.miniButton().fire();
            assertEquals(0, mainCalls[0]);
            assertEquals(1, infoCalls[0]);
            assertFalse(checkButton.isChecked().getAsBoolean());
            assertFalse(checkButton.showsChecked());
        });
    }
}
