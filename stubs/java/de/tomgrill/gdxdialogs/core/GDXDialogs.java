/*
 * Stand-in for the gdx-dialogs library (see GDXDialogsSystem): makes the dialogs of the
 * application it was installed for. GDXButtonDialog is the one kind there is.
 */
package de.tomgrill.gdxdialogs.core;

import com.badlogic.gdx.backends.android.AndroidApplicationBase;

import de.tomgrill.gdxdialogs.core.dialogs.GDXButtonDialog;

public class GDXDialogs {

    private final AndroidApplicationBase app;

    GDXDialogs(AndroidApplicationBase app) {
        this.app = app;
    }

    public <T> T newDialog(Class<T> type) {
        return type.cast(new GDXButtonDialog(app));
    }
}
