/*
 * Runs as a JavaFX application that places one of each control in a padded VBox and prints a line
 * for each main or info action. It shows both ways to attach a handler, an anonymous
 * MultipleButtonEventHandler subclass whose onEvent runs or a lambda taking the event, and both
 * ways to set the icon, setImage or imageProperty.
 */
package bradeRix.example;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import bradeRix.InsideLeftIconButtonWithInfo;
import bradeRix.NeoCheckButtonWithIconAndInfo;
import bradeRix.NeoCheckButtonWithInfo;
import bradeRix.events.MultipleButtonEventHandler;

/**
 * Shows one of each control; each click prints a line naming the control and the action.
 */
public class ControlsExample extends Application {
    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        // The icon comes from the classpath resource /example/icon.png and is shared by both icon
        // controls.
        Image image = new Image(getClass().getResource("/example/icon.png").toString());

        InsideLeftIconButtonWithInfo iconButton = new InsideLeftIconButtonWithInfo();
        iconButton.setText("Icon button");
        iconButton.setImage(image);
        iconButton.setOnMainAction(new MultipleButtonEventHandler() {
            @Override
            public void onEvent() {
                System.out.println("InsideLeftIconButtonWithInfo: main action");
            }
        });
        iconButton.setOnInfoAction(event -> System.out.println("InsideLeftIconButtonWithInfo: info action"));

        NeoCheckButtonWithInfo checkButton = new NeoCheckButtonWithInfo();
        checkButton.setText("Check button");
        // isChecked is read when the handler runs; the tests expect the mark to have changed by
        // then, so a click prints the new state.
        checkButton.setOnMainAction(event -> System.out.println("NeoCheckButtonWithInfo: main action, checked " + checkButton.isChecked()));
        checkButton.setOnInfoAction(event -> System.out.println("NeoCheckButtonWithInfo: info action, checked " + checkButton.isChecked()));

        NeoCheckButtonWithIconAndInfo iconCheckButton = new NeoCheckButtonWithIconAndInfo();
        iconCheckButton.setText("Check button with icon");
        iconCheckButton.imageProperty().set(image);
        iconCheckButton.setOnMainAction(event -> System.out.println("NeoCheckButtonWithIconAndInfo: main action, checked " + iconCheckButton.isChecked()));
        iconCheckButton.setOnInfoAction(event -> System.out.println("NeoCheckButtonWithIconAndInfo: info action, checked " + iconCheckButton.isChecked()));

        // 10 pixels of spacing between the controls, plus 10 pixels of padding around the box.
        VBox box = new VBox(10, iconButton, checkButton, iconCheckButton);
        box.setPadding(new Insets(10));
        stage.setTitle("bradeRix controls");
        stage.setScene(new Scene(box));
        stage.show();
    }
}
