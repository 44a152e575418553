/*
 * Wraps a given view in an AlertDialog built with that view's own context and returns it unshown.
 */
package xyz.gardelix.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public class DialogUtils {
    public static Dialog createDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        return builder.setView(view).create();
    }
}
