/*
 * Stand-in for the gdx-dialogs library (see GDXDialogsSystem): a dialog with a title, a message
 * and up to three buttons, shown as an Android AlertDialog on the UI thread. The first button
 * added is the positive one, the second the negative and the third the neutral one; a press calls
 * the click listener with that index.
 */
package de.tomgrill.gdxdialogs.core.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.backends.android.AndroidApplicationBase;

import java.util.ArrayList;
import java.util.List;

import de.tomgrill.gdxdialogs.core.listener.ButtonClickListener;

/**
 * A concrete class in this stub, unlike the gdx-dialogs library, where GDXButtonDialog is an
 * interface with a separate implementation for each platform; this one always builds an Android
 * AlertDialog.
 */
public class GDXButtonDialog {

    private final AndroidApplicationBase app;
    private final List<CharSequence> buttons = new ArrayList<>();
    private CharSequence title, message;
    private ButtonClickListener listener;
    private AlertDialog dialog;

    public GDXButtonDialog(AndroidApplicationBase app) {
        this.app = app;
    }

    public GDXButtonDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public GDXButtonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public GDXButtonDialog setClickListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public GDXButtonDialog addButton(CharSequence label) {
        buttons.add(label);
        return this;
    }

    public GDXButtonDialog build() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(app.getContext())
                        .setTitle(title).setMessage(message).setCancelable(false);
                for (int i = 0; i < buttons.size(); i++) {
                    final int index = i;
                    DialogInterface.OnClickListener press = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.click(index);
                            }
                        }
                    };
                    if (i == 0) {
                        builder.setPositiveButton(buttons.get(i), press);
                    } else if (i == 1) {
                        builder.setNegativeButton(buttons.get(i), press);
                    } else {
                        builder.setNeutralButton(buttons.get(i), press);
                    }
                }
                dialog = builder.create();
            }
        });
        return this;
    }

    public GDXButtonDialog show() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        return this;
    }

    public GDXButtonDialog dismiss() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }
}
