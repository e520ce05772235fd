/*
 * Checks the settings screen reached from the mine tab, and both ways the app updates itself. The
 * version row shows the number from setting/version/get-last, and tapping it either toasts that
 * the app is current or offers a CustomUpDateDialog whose confirm downloads the APK and hands it
 * to an installer. A reply with code 420 instead asks for the unknown-sources permission and, once
 * granted, opens UpdateActivity, which downloads and shows its progress. installedApk finds the
 * installer intent and reads back the downloaded file, so the tests can compare it with what the
 * backend served. The first test also covers cache clearing, both agreements and signing out.
 */
package com.victor.victorparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import android.app.AlertDialog;

import com.victor.victorparents.aciton.UpdateActivity;
import com.victor.victorparents.custom.dialog.CustomUpDateDialog;
import com.victor.victorparents.fragment.NMineFragment;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.login.PersonalPrivateActivity;
import com.victor.victorparents.mine.MineScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Settings, the app update (from the settings row, or forced by a reply with code 420). */
public class SettingsTest extends MineScreens {

    /**
     * Opens the mine tab on PROFILE, taps its settings row and returns the SettingActivity it
     * starts.
     */
    private SettingActivity openSettings() {
        NMineFragment mine = openMineTab(PROFILE);
        mine.getView().findViewById(R.id.rel_item_set).performClick();
        return next(SettingActivity.class);
    }

    /**
     * Stubs the latest-version reply; notes are always the same text, so the dialog and update
     * screen expect it after their header line.
     */
    private void lastVersion(String number, String url) {
        ok("setting/version/get-last", "{\"number\":\"" + number + "\",\"notes\":\"新功能\",\"url\":\"" + url + "\"}");
    }

    /** The installer the app handed the downloaded APK to: the APK's content. */
    private static String installedApk() throws Exception {
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            // Drains every started activity, skipping all but ACTION_VIEW, so screens started
            // before the installer do not stop the search.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The installer intent must carry the APK MIME type; its data path is the downloaded file,
        // read back as UTF-8 text.
        assertEquals("application/vnd.android.package-archive", found[0].getType());
        return new String(Files.readAllBytes(new File(found[0].getData().getPath()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void settingsShowCacheAndVersionOpenAgreementsAndSignOut() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        // A 4096-byte file in the cache dir makes the cache size something other than 0KB until it
        // is cleared.
        Files.write(cached.toPath(), new byte[4096]);
        // Version 1.0.6 with no URL matches the current version, so the about row only toasts that
        // the app is up to date.
        lastVersion("1.0.6", "");
        SettingActivity settings = openSettings();
        View v = settings.getWindow().getDecorView();
        idleUntil(() -> "最新版本V1.0.6".equals(text(v, R.id.tv_version)));
        Map<String, String> form = request("setting/version/get-last");
        // The version check identifies the app as "parent".
        assertEquals("parent", form.get("version_app"));
        assertEquals("当前版本V1.0.6", text(v, R.id.tv_myversion));
        settings.findViewById(R.id.rel_item_about).performClick();
        assertEquals("当前已是最新版！", ShadowToast.getTextOfLatestToast());

        assertNotEquals("0KB", text(v, R.id.tv_version_code));
        settings.findViewById(R.id.rel_item_help).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("0KB", text(v, R.id.tv_version_code));
        assertFalse(cached.exists());

        settings.findViewById(R.id.tv_usrc).performClick();
        // Both agreement rows open a screen with an "agrment" extra naming which agreement to
        // show.
        assertEquals("register_agreement", nextScreen().getStringExtra("agrment"));
        settings.findViewById(R.id.tv_usrp).performClick();
        Intent privacy = nextScreen();
        assertEquals(PersonalPrivateActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy_agreement", privacy.getStringExtra("agrment"));

        settings.findViewById(R.id.logout_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(LoginHelper.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedInTheUpdateDialogAndInstalled() throws Exception {
        // The backend serves the APK's body as plain text, so installedApk can compare it as a
        // string.
        backend.reply("apk/parents-1.0.10.apk", "APK 1.0.10");
        // 1.0.10 is newer than the current 1.0.6 only when the last parts compare as numbers, 10 >
        // 6; compared as text it would sort lower.
        lastVersion("1.0.10", backend.url() + "/apk/parents-1.0.10.apk");
        SettingActivity settings = openSettings();
        idleUntil(() -> "最新版本V1.0.10".equals(text(settings.getWindow().getDecorView(), R.id.tv_version)));
        settings.findViewById(R.id.rel_item_about).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomUpDateDialog);
        assertEquals("1.0.10", text(dialog.getWindow().getDecorView(), R.id.tv_code));
        // The notes are shown under a header line joined with a newline.
        assertEquals("更新内容\n新功能", text(dialog.getWindow().getDecorView(), R.id.tv_notes));

        // Confirming closes the dialog and starts the download that ends in the installer.
        dialog.findViewById(R.id.tv_confim).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("APK 1.0.10", installedApk());
    }

    @Test
    public void aReplyWithCode420OpensTheUpdateScreenWhichDownloadsAndInstalls() throws Exception {
        backend.reply("apk/parents.apk", "APK forced");
        // Code 420 carries the notes and APK URL in data.
        backend.reply("setting/version/get-last", "{\"code\":420,\"message\":\"请更新\",\"data\":{\"notes\":\"必须更新\",\"url\":\""
                + backend.url() + "/apk/parents.apk\"}}");
        SettingActivity settings = openSettings();
        // the app first asks to be allowed to install apps
        Intent ask = forResult(settings, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).intent;
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, null);

        UpdateActivity update = next(UpdateActivity.class);
        assertEquals("更新内容\n必须更新", text(update.getWindow().getDecorView(), R.id.txt2));
        assertEquals("APK forced", installedApk());
        // After the install the progress text and bar both read 100.
        assertEquals("100%", text(update.getWindow().getDecorView(), R.id.tv_progress));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.number_progress_bar)).getProgress());
    }
}
