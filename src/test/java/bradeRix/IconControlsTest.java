/*
 * Checks InsideLeftIconButtonWithInfo and NeoCheckButtonWithIconAndInfo for the same icon
 * behaviour: the sizes their parts take inside a scene, and how the image property, setImage and
 * the icon stay in step. Each argument set holds the control plus method references to its
 * imageProperty and setImage, so both tests run unchanged on either control.
 */
package bradeRix;

import static bradeRix.FxTestSupport.onFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Group;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The two controls that show an icon beside a label.
 */
class IconControlsTest {
    static Stream<Arguments> iconControls() throws Exception {
        return onFx(() -> {
            InsideLeftIconButtonWithInfo iconButton = new InsideLeftIconButtonWithInfo();
            NeoCheckButtonWithIconAndInfo iconCheckButton = new NeoCheckButtonWithIconAndInfo();
            return Stream.of(
                    Arguments.of(iconButton, (Supplier<ObjectProperty<Image>>) iconButton::imageProperty,
                            (Consumer<Image>) iconButton::setImage),
                    Arguments.of(iconCheckButton, (Supplier<ObjectProperty<Image>>) iconCheckButton::imageProperty,
                            (Consumer<Image>) iconCheckButton::setImage));
        });
    }

    @ParameterizedTest
    @MethodSource("iconControls")
    void labelAndIconFollowTheButtonSizeWithoutGrowingIt(Parent control) throws Exception {
        onFx(() -> {
            // a Group gives the control its preferred size, bounded by its minimum
            Group root = new Group(control);
            new Scene(root);
            // The parts are found through the ids btn, label and icon, which both controls give
            // them.
            Button btn = (Button) control.lookup("#btn");
            Label label = (Label) control.lookup("#label");
            ImageView icon = (ImageView) control.lookup("#icon");
            // Repeats CSS and layout three times so that sizes depending on other nodes' sizes
            // settle before they are read.
            for (int pulse = 0; pulse < 3; pulse++) {
                root.applyCss();
                root.layout();
            }
            // Expected: a 300 by 66 button, a 40 by 40 icon fit, and a label whose minimum size is
            // 200 by 62.
            assertEquals(300, btn.getWidth());
            assertEquals(66, btn.getHeight());
            assertEquals(40, icon.getFitWidth());
            assertEquals(40, icon.getFitHeight());
            assertEquals(200, label.getMinWidth());
            assertEquals(62, label.getMinHeight());
        });
    }

    @ParameterizedTest
    @MethodSource("iconControls")
    void imageSetOrBoundThroughImagePropertyShowsAsTheIconAndSetImageReachesTheProperty(Parent control, Supplier<ObjectProperty<Image>> image,
            Consumer<Image> setImage) throws Exception {
        onFx(() -> {
            ImageView icon = (ImageView) control.lookup("#icon");
            // Two distinct images of different sizes, so assertSame can tell which one reached the
            // icon.
            Image first = new WritableImage(4, 4);
            Image second = new WritableImage(8, 8);

            image.get().set(first);
            assertSame(first, icon.getImage());
            setImage.accept(second);
            assertSame(second, image.get().get());

            // Binding the property to another source must carry both its current value and later
            // changes through to the icon.
            ObjectProperty<Image> source = new SimpleObjectProperty<>(second);
            image.get().bind(source);
            assertSame(second, icon.getImage());
            source.set(first);
            assertSame(first, icon.getImage());
        });
    }
}
