/*
 * Stand-in for the gdx-dialogs library, which no registry reachable here serves: a small working
 * replacement with only the members this game calls. install() binds the dialogs to the running
 * AndroidApplication, which shows them as real Android AlertDialogs.
 */
package de.tomgrill.gdxdialogs.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;

public final class GDXDialogsSystem {

    private GDXDialogsSystem() {
    }

    public static GDXDialogs install() {
        // Assumes Android, unlike the library.
        return new GDXDialogs((AndroidApplicationBase) Gdx.app);
    }
}
