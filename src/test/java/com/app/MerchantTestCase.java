package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.quaneza.assetapp.R;
import com.ui.view.wheelview.WheelView;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** What the merchant tests share: following the screens' own launches, pickers, photos and SMS codes. */
abstract class MerchantTestCase extends AppTestCase {

    /** Turns the wheel of the shown picker to row index and presses 确定. */
    static void wheel(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((WheelView) content.findViewById(R.id.province)).setCurrentItem(index);
        content.findViewById(R.id.surebn).performClick();
    }

    /** Taps a view as a user does: ButterKnife ignores a second tap in the same looper turn. */
    static void tap(Activity screen, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Presses a button of the latest dialog. */
    static void dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Chooses 从相册选择 in the photo dialog, answers the gallery with a picture file of that name and
     * waits until the upload (or recognition) the screen starts has answered.
     */
    static void pickPhoto(Activity screen, String name) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        try {
            File dir = Files.createTempDirectory("gallery").toFile();
            File file = new File(dir, name);
            Files.write(file.toPath(), ("picture " + name).getBytes("UTF-8"));
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("识别失败"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Picks a photo for a slot the screen sends to recognition: the OCR stand-in answers not
     * recognised, and in the screen's failure dialog 取消 (go on) uploads the picture as it is.
     */
    static void pickUnreadPhoto(Activity screen, String name) {
        pickPhoto(screen, name);
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps row position of a list once it shows rows. */
    static void tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        waitFor(() -> list.getCount() > position);
        shadowOf(list).performItemClick(position);
    }

    /** The code the server sent to phone (as the merchant reads it from the SMS). */
    static String sentCode(String phone) {
        JSONObject row = ApiServer.store().find("sms", "phone", phone);
        return row == null ? null : row.getString("code");
    }

    static JSONObject merchant(String id) {
        return ApiServer.store().find("merchants", "appUserId", id);
    }

    static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", not " + text);
        }
    }

    /** Opens the hub of merchant appUserId the way the merchant list does. */
    static Intent hubIntent(String appUserId, String processStatus) {
        return new Intent(RuntimeEnvironment.getApplication(), com.ui.module.home.businessinfo.BusinessInfoStep2Activity.class)
                .putExtra("userId", appUserId).putExtra("processStatus", processStatus).putExtra("TopName", "待完善");
    }
}
