/*
 * Builds a composite control from an FXML layout loaded with this pane as both root and
 * controller: a main button holding an icon and a label, beside a smaller second button.
 * handleMainButton and handleMiniButton fire PrimoEvent and SecondoEvent from this pane. The
 * onMainAction and onInfoAction properties install whatever handler they hold for those event
 * types on this pane, so callers subscribe through them. Bindings made after loading keep the icon
 * square and scaled to the button height, and give the label most of the width left beside the
 * image. The image property passes each new image on to the ImageView.
 */
package bradeRix;

import java.io.IOException;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ObjectPropertyBase;
import javafx.beans.property.StringProperty;
import javafx.css.CssMetaData;
import javafx.css.StyleableStringProperty;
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

public class InsideLeftIconButtonWithInfo extends AnchorPane {
    /**
     * FXMLLoader fills these from elements with matching fx:id values during load(), so each stays
     * null until load() returns and must not be touched before then.
     */
    @FXML protected Button btn;
    @FXML protected Label label;
    @FXML protected AnchorPane internAnch;
    @FXML protected AnchorPane imgAnch;
    @FXML protected ImageView icon;
    @FXML protected Button miniButton;
    @FXML protected HBox hbox;

    public InsideLeftIconButtonWithInfo() {
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("/fxml/InsideLeftIconButtonWithInfo.fxml"));
        fxmlLoader.setRoot(this);
        fxmlLoader.setController(this);

        try {
            fxmlLoader.load();
        }
        catch (IOException exception) {
            // An IOException while loading is rethrown unchecked, so the constructor fails instead
            // of returning a control whose parts are null.
            throw new RuntimeException(exception);
        }

        // Recomputed whenever either width changes; a 300-wide button with a 50-wide image pane
        // gives 250, so the label minimum below becomes 250 / 1.25 = 200.
        DoubleBinding widthBesideImage = new DoubleBinding() {
            { super.bind( imgAnch.widthProperty(),  btn.widthProperty() ); }

            @Override protected double computeValue() {
                return btn.widthProperty().get() - imgAnch.widthProperty().get();
            }
        };

        // Both fit sizes follow the same value, which keeps the icon square at 26 pixels less than
        // the button height; a 76-high button gives a 50 by 50 icon.
        icon.fitHeightProperty().bind(btn.heightProperty().subtract(26));
        icon.fitWidthProperty().bind(btn.heightProperty().subtract(26));

        // the label takes at least 4/5 of the button width left beside the image
        label.minWidthProperty().bind( widthBesideImage.divide(1.25) );
        // Keeps the label 4 pixels shorter than the button, for example 36 for a 40-high button.
        label.minHeightProperty().bind( btn.heightProperty().subtract(4) );
    }

    public String getText() { return label.getText(); }
    public void setText(String value) { label.setText(value); }

    @FXML public void handleMainButton()
    {
        // This pane is the event target, so the handler that onMainAction installs on this pane
        // receives it.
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
     * Each set replaces this pane's single PrimoEvent.ACTION handler slot with the new value, and
     * setting null clears it; handlers added through addEventHandler are kept apart and stay in
     * place.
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
     * Same pattern for SecondoEvent.ACTION, the event handleMiniButton fires.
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
        // Reads the ImageView itself rather than the property, so it returns whatever image icon
        // currently shows.
        return this.icon.getImage();
    }

    public final ObjectProperty<Image> imageProperty() {
        // Created on first use; invalidated copies every new value, null included, into the
        // ImageView, which is how setImage takes effect.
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
