/*
 * Builds a checkable composite control from an FXML layout loaded with this pane as root and
 * controller: a main button with an icon, a label and a check mark, plus a smaller second button.
 * A click on the main button first flips the check state through buttonClicked when auto-check
 * mode is on, then handleMainButton fires PrimoEvent; the second button fires SecondoEvent. The
 * onMainAction and onInfoAction properties put the caller's handler for those event types on this
 * pane. The check flag and the checkIcon image change together through check() and uncheck(). Size
 * bindings scale the icon to the button height and widen the label.
 */
package bradeRix;

import java.io.IOException;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ObjectPropertyBase;
import javafx.beans.property.StringProperty;
import javafx.css.CssMetaData;
import javafx.css.StyleableStringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;

import bradeRix.events.MultipleButtonEvent;
import bradeRix.events.PrimoEvent;
import bradeRix.events.SecondoEvent;

public class NeoCheckButtonWithIconAndInfo extends AnchorPane {
    /**
     * FXMLLoader injects these by fx:id during load(), so they stay null until load() returns;
     * this is why every listener and binding is attached after it.
     */
    @FXML protected Button btn;
    @FXML protected Label label;
    @FXML protected AnchorPane internAnch;
    @FXML protected AnchorPane imgAnch;
    @FXML protected ImageView icon;
    @FXML protected HBox hbox;
    @FXML protected ImageView checkIcon;
    @FXML protected Button miniButton;
    /**
     * An opaque number kept for callers; nothing in this control reads it.
     */
    private int userValue;
    /**
     * Field initializers run before the constructor body, so if either image resource cannot be
     * found, getResource returns null and toString() fails construction with a
     * NullPointerException.
     */
    private Image checked = new Image(getClass().getResource("/images/check.png").toString());
    private Image unchecked = new Image(getClass().getResource("/images/uncheck.png").toString());
    /**
     * Mirrors the image shown by checkIcon. The constructor does not set that image, so until
     * check() or uncheck() runs, checkIcon shows whatever the loaded markup gives it.
     */
    private boolean check = false;
    private boolean autoCheckMode = true;

    public NeoCheckButtonWithIconAndInfo()
    {
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/fxml/NeoCheckButtonWithIconAndInfo.fxml"));
        fxmlLoader.setRoot(this);
        fxmlLoader.setController(this);

        try {
            fxmlLoader.load();
        }
        catch (IOException exception) {
            // An IOException while loading is rethrown unchecked, so construction fails instead of
            // leaving the injected fields null.
            throw new RuntimeException(exception);
        }
        // One click on btn toggles the mark before handleMainButton fires PrimoEvent.
        btn.addEventHandler(ActionEvent.ACTION, event -> buttonClicked());

        // Width left for the label beside the image; a 300-wide button with a 50-wide image pane
        // gives 250, and the label minimum becomes 250 / 1.25 = 200.
        DoubleBinding widthBesideImage = new DoubleBinding() {
            { super.bind( imgAnch.widthProperty(),  btn.widthProperty() ); }

            @Override protected double computeValue() {
                return btn.widthProperty().get() - imgAnch.widthProperty().get();
            }
        };

        // The icon stays square at 26 pixels less than the button height, for example 50 by 50 in
        // a 76-high button.
        icon.fitHeightProperty().bind(btn.heightProperty().subtract(26));
        icon.fitWidthProperty().bind(btn.heightProperty().subtract(26));

        // the label takes at least 4/5 of the button width left beside the image
        label.minWidthProperty().bind( widthBesideImage.divide(1.25) );
        // The label is kept 4 pixels shorter than the button.
        label.minHeightProperty().bind( btn.heightProperty().subtract(4) );
    }


    /**
     * With false, clicks leave the mark alone and only check() or uncheck() change it.
     */
    public void setAutoCheckMode(boolean autoCheckMode) { this.autoCheckMode = autoCheckMode; }

    @FXML protected void buttonClicked()
    {
        // Toggles: a checked control becomes unchecked and the reverse. Nothing happens when
        // auto-check mode is off.
        if( this.autoCheckMode )
        {
            if( check )
                uncheck();
            else check();
        }
    }

    public void setUserValue(int userValue) { this.userValue = userValue; }
    public int getUserValue() { return userValue; }

    public void check() { checkIcon.setImage(checked); check = true; }
    public void uncheck() { checkIcon.setImage(unchecked); check = false; }
    public boolean isChecked() { return check; }

    public String getText() { return label.getText(); }
    public void setText(String value) { label.setText(value); }

    @FXML public void handleMainButton()
    {
        // This pane is the event target, so the handler installed through onMainAction receives it
        // after the toggle above.
        this.fireEvent(new PrimoEvent());
    }

    @FXML public void handleMiniButton()
    {
        this.fireEvent(new SecondoEvent());
    }

    public final ObjectProperty<EventHandler<MultipleButtonEvent>> onMainActionProperty() {
        return onMainAction;
    }

    public final void setOnMainAction(EventHandler<MultipleButtonEvent> value) {
        onMainActionProperty().set(value);
    }

    public final EventHandler<MultipleButtonEvent> getOnMainAction() {
        return onMainActionProperty().get();
    }

    /**
     * Each set replaces this pane's single PrimoEvent.ACTION handler, and setting null removes it;
     * the toggle listener on btn is separate and keeps working.
     */
    private ObjectProperty<EventHandler<MultipleButtonEvent>> onMainAction = new ObjectPropertyBase<EventHandler<MultipleButtonEvent>>() {
        @Override
        protected void invalidated() {
            setEventHandler(PrimoEvent.ACTION, get());
        }
        @Override
        public Object getBean() {
            return btn;
        }

        @Override
        public String getName() {
            return "onMainAction";
        }
    };

    public final ObjectProperty<EventHandler<MultipleButtonEvent>> onInfoActionProperty() {
        return onInfoAction;
    }

    public final void setOnInfoAction(EventHandler<MultipleButtonEvent> value) {
        onInfoActionProperty().set(value);
    }

    public final EventHandler<MultipleButtonEvent> getOnInfoAction() {
        return onInfoActionProperty().get();
    }

    /**
     * Same pattern for SecondoEvent.ACTION, fired by handleMiniButton.
     */
    private ObjectProperty<EventHandler<MultipleButtonEvent>> onInfoAction = new ObjectPropertyBase<EventHandler<MultipleButtonEvent>>() {
        @Override
        protected void invalidated() {
            setEventHandler(SecondoEvent.ACTION, get());
        }
        @Override
        public Object getBean() {
            return miniButton;
        }

        @Override
        public String getName() {
            return "onMiniButtonAction";
        }
    };

    public final void setImage(Image image) {
        imageProperty().set(image);
    }

    public final Image getImage() {
        // Returns what the ImageView shows, not the property's stored value.
        return this.icon.getImage();
    }

    public final ObjectProperty<Image> imageProperty() {
        // Created lazily; every new value, including null, is copied into icon by invalidated.
        if (image == null) {
            image = new ObjectPropertyBase<Image>() {
                @Override
                protected void invalidated() {
                    icon.setImage(get());
                }
                @Override
                public Object getBean() {
                    return icon;
                }

                @Override
                public String getName() {
                    return "image";
                }
            };
        }
        return image;
    }

    private ObjectProperty<Image> image;
    private Image oldImage;

    ////////////////////////////////
    // url management for image
    ////////////////////////////////
    private StringProperty imageUrl = null;

    private StringProperty imageUrlProperty() {
        if (imageUrl == null) {
            imageUrl = new StyleableStringProperty() {
                @Override
                public Object getBean() {
                    return icon;
                }

                @Override
                public String getName() {
                    return "imageUrl";
                }

                @Override
                public CssMetaData<ImageView, String> getCssMetaData() {
                    return null;
                }
            };
        }
        return imageUrl;
    }
}
