/*
 * Stand-in for androidx.multidex.MultiDex, which no registry reachable here serves. On Android 5
 * (API 21) and later the runtime loads every dex file itself, so install has nothing to do.
 */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    /**
     * Does nothing below API 21 too, unlike the library.
     */
    public static void install(Context context) {
    }
}
