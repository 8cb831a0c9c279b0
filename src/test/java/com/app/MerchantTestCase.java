package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** What the merchant tests share: following the screens' own launches, dialogs and photos. */
abstract class MerchantTestCase extends AppTestCase {

    /** Presses a button of the latest dialog. */
    static void dialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(which));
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

    static JSONObject merchant(String id) {
        return ApiServer.store().find("merchants", "appUserId", id);
    }

    /** Opens the hub of merchant appUserId the way the merchant list does. */
    static Intent hubIntent(String appUserId, String processStatus) {
        return new Intent(RuntimeEnvironment.getApplication(), com.ui.module.home.businessinfo.BusinessInfoStep2Activity.class)
                .putExtra("userId", appUserId).putExtra("processStatus", processStatus).putExtra("TopName", "待完善");
    }
}
