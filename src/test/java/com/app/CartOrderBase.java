/*
 * Small helpers shared by the cart, order and address tests: reading a view's text under any
 * parent, getting the latest popup window, and accepting an alert dialog once its message is
 * checked.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the cart / order / address tests. */
abstract class CartOrderBase extends AppTestCase {

    /**
     * Unlike AppTestCase's text, this takes any view as the parent, such as a bound row or a
     * window's decor view.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static android.widget.PopupWindow latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void confirmDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
