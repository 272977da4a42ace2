/*
 * Stand-in for the gdx-dialogs library (see GDXDialogsSystem): told the index of the button that
 * was pressed, counted in the order the buttons were added.
 */
package de.tomgrill.gdxdialogs.core.listener;

public interface ButtonClickListener {

    void click(int button);
}
