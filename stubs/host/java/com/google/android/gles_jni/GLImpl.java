/*
 * Device stand-in (test class path only): android-all's GLImpl loads the device's native GL
 * library when its class is set up. This one has nothing to load.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Has no GL10 methods, unlike Android's GLImpl.
 */
public class GLImpl implements GL {
}
