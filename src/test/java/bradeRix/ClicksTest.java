/*
 * Shows the three controls in a real window and clicks each target with a Robot, collecting the
 * events that bubble up to the enclosing VBox as main or info, in click order.
 */
package bradeRix;

import static bradeRix.FxTestSupport.onFx;
import static bradeRix.FxTestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.VBox;
import javafx.scene.robot.Robot;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import bradeRix.events.PrimoEvent;
import bradeRix.events.SecondoEvent;

/**
 * Real mouse clicks on the three controls in a window: what lies over the main button presses it,
 * the info button presses only itself.
 */
class ClicksTest {
    @Test
    void clicksReachTheButtonUnderTheMarkIconAndLabelAndTheInfoButtonAlone() throws Exception {
        List<String> events = new ArrayList<>();
        InsideLeftIconButtonWithInfo iconButton = onFx(InsideLeftIconButtonWithInfo::new);
        NeoCheckButtonWithInfo checkButton = onFx(NeoCheckButtonWithInfo::new);
        NeoCheckButtonWithIconAndInfo iconCheckButton = onFx(NeoCheckButtonWithIconAndInfo::new);
        Stage stage = onFx(() -> {
            // A blank 40 by 40 image gives each icon an area that can be clicked.
            iconButton.setImage(new WritableImage(40, 40));
            iconCheckButton.setImage(new WritableImage(40, 40));
            VBox box = new VBox(iconButton, checkButton, iconCheckButton);
            box.addEventHandler(PrimoEvent.ACTION, event -> events.add("main"));
            box.addEventHandler(SecondoEvent.ACTION, event -> events.add("info"));
            Stage window = new Stage();
            window.setScene(new Scene(box));
            window.show();
            return window;
        });
        // Gives the window time to appear and lay out before screen coordinates are read.
        Thread.sleep(1000);
        Robot robot = onFx(Robot::new);

        // The expected list matches this order one to one: the icon, label and check mark each
        // count as a main action, and every miniButton as info.
        List<Node> targets = List.of(iconButton.icon, iconButton.label, iconButton.miniButton,
                checkButton.checkIcon, checkButton.miniButton,
                iconCheckButton.checkIcon, iconCheckButton.icon, iconCheckButton.label, iconCheckButton.miniButton);
        for (Node target : targets) {
            int before = onFx(events::size);
            onFx(() -> {
                // The centre of the target in screen coordinates, where the robot clicks.
                Bounds bounds = target.localToScreen(target.getLayoutBounds());
                robot.mouseMove(bounds.getCenterX(), bounds.getCenterY());
                robot.mouseClick(MouseButton.PRIMARY);
            });
            // Waits for this click's event before the next click, so events stay in click order;
            // if none comes within the wait, the loop moves on and the final comparison fails.
            waitFor(() -> events.size() > before);
        }
        onFx(stage::close);

        assertEquals(List.of("main", "main", "info", "main", "info", "main", "main", "main", "info"), events);
    }
}
