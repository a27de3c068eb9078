/*
 * Builds a checkable button from an FXML layout loaded with this pane as root and controller: a
 * main button whose own text is the caption, a check-mark image and a smaller second button. A
 * main-button click first flips the check state when auto-check mode is on, then handleMainButton
 * fires PrimoEvent; the second button fires SecondoEvent. Callers listen by setting onMainAction
 * or onInfoAction, which install their handler for those event types on this pane. The check flag
 * and the checkIcon image are changed together only through check() and uncheck().
 */
package bradeRix;

import java.io.IOException;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ObjectPropertyBase;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;

import bradeRix.events.MultipleButtonEvent;
import bradeRix.events.PrimoEvent;
import bradeRix.events.SecondoEvent;

public class NeoCheckButtonWithInfo extends AnchorPane {
    /**
     * Injected by fx:id during load(), so they are null until load() returns.
     */
    @FXML protected Button btn;
    @FXML protected ImageView checkIcon;
    @FXML protected Button miniButton;
    /**
     * Stored for callers only; this control never reads it.
     */
    private int userValue;
    /**
     * Loaded in field initializers before the constructor body; if either resource is absent,
     * toString() on the null result makes construction fail.
     */
    private Image checked = new Image(getClass().getResource("/images/check.png").toString());
    private Image unchecked = new Image(getClass().getResource("/images/uncheck.png").toString());
    private boolean check = false;
    private boolean autoCheckMode = true;

    public NeoCheckButtonWithInfo()
    {
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/fxml/NeoCheckButtonWithInfo.fxml"));
        fxmlLoader.setRoot(this);
        fxmlLoader.setController(this);

        try {
            fxmlLoader.load();
        }
        catch (IOException exception) {
            // Loading failures become unchecked exceptions, so no half-built control is returned.
            throw new RuntimeException(exception);
        }
        // One click on btn toggles the mark before handleMainButton fires PrimoEvent.
        btn.addEventHandler(ActionEvent.ACTION, event -> buttonClicked());
    }

    public void setAutoCheckMode(boolean autoCheckMode) { this.autoCheckMode = autoCheckMode; }
    public String getText() { return btn.getText(); }
    public void setText(String value) { this.btn.setText(value); }
    public void setUserValue(int userValue) { this.userValue = userValue; }
    public int getUserValue() { return userValue; }

    @FXML protected void buttonClicked()
    {
        // When auto-check mode is off, clicks never change the mark; otherwise each click flips
        // it.
        if( this.autoCheckMode )
        {
            if( check )
                uncheck();
            else check();
        }
    }

    public void check() { checkIcon.setImage(checked); check = true; }
    public void uncheck() { checkIcon.setImage(unchecked); check = false; }
    public boolean isChecked() { return check; }

    @FXML public void handleMainButton()
    {
        // Fired at this pane, where onMainAction's handler is installed.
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
     * Each set replaces this pane's single PrimoEvent.ACTION handler, and null clears it; the
     * toggle listener added to btn stays in place.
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
     * Same pattern for SecondoEvent.ACTION, which handleMiniButton fires.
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
}
