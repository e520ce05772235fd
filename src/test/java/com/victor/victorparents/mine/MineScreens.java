package com.victor.victorparents.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.common.Constants;
import com.victor.victorparents.fragment.NMineFragment;

import com.kongzue.dialog.v3.WaitDialog;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** What the tests of the mine tab and the screens it opens share: a signed-in mine tab and ways to read and click it. */
public abstract class MineScreens extends AppTest {
    public static final String PROFILE = "{\"user_uuid\":\"user-1\",\"name\":\"张三\",\"nickname\":\"三哥\",\"avatar\":\"\",\"notes\":\"爱读书\",\"focus_num\":\"3\","
            + "\"fans_num\":5,\"profession_level\":10,\"post_num\":2,\"like_num\":\"0\",\"post_comment_num\":1,\"relation_title\":\"爸爸\"}";
    protected static final String CHILD = "{\"user_uuid\":\"child-1\",\"name\":\"小明\",\"status\":0,\"avatar\":\"\",\"bind_time_text\":\"2023-05-01\"}";

    /** A wait dialog left up (the app leaves some up) would otherwise be dismissed by the next test's, in a window gone with this test. */
    @After
    public void closeWaitDialog() {
        WaitDialog.dismiss();
    }

    /** The mine tab of a signed-in parent whose profile (get-more-info data) is profile, once its header shows. */
    protected NMineFragment openMineTab(String profile) {
        signIn(1);
        ok("parents/parents/get-more-info", profile);
        ok("parents/parents/get-main-child", CHILD);
        ok("message/message/get-count-new", "{\"count\":\"2\"}");
        ok("community/user-post/get-list", "{\"list\":[{\"community_user_post_uuid\":\"p1\"},{\"community_user_post_uuid\":\"p2\"}]}");
        ok("community/user-post/get-like-list", "{\"list\":[]}");
        ok("community/user-post/get-commented-list", "{\"list\":[{\"community_user_post_uuid\":\"p3\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 4)).setup().get();
        NMineFragment mine = (NMineFragment) main.getSupportFragmentManager().findFragmentByTag(Constants.MINE_TAG);
        idleUntil(() -> text(mine.getView(), R.id.tv_name).endsWith("的爸爸"));
        return mine;
    }

    /**
     * The upload token the backend hands out: its policy's returnBody makes the Qiniu stand-in answer
     * {"data":{"file_uuid":fileUuid}}, as the app's storage is set up to.
     */
    protected void uploadTokenFor(String fileUuid) {
        String policy = "{\"scope\":\"bucket\",\"deadline\":4102444800,\"returnBody\":\"{\\\"data\\\":{\\\"file_uuid\\\":\\\""
                + fileUuid + "\\\",\\\"key\\\":\\\"$(key)\\\"}}\"}";
        ok("file/qiniu/get-token", "{\"token\":\"ak:sig=:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)) + "\"}");
    }

    /** The next screen with this action that activity asked a result of (a system screen). */
    protected static ShadowActivity.IntentForResult forResult(Activity activity, String action) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> {
            while ((found[0] = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (action.equals(found[0].intent.getAction())) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Picks a photo holding these bytes in the album. */
    protected static Uri pickPhoto(Activity activity, byte[] bytes) throws Exception {
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), bytes);
        shadowOf(activity).receiveResult(forResult(activity, Intent.ACTION_PICK).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return Uri.fromFile(picked);
    }

    /** The text of a QR picture, which must be drawn in black on white. */
    protected static String decode(Bitmap qr) throws Exception {
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p : pixels) {
            assertTrue(Integer.toHexString(p), p == Color.BLACK || p == Color.WHITE);
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** Taps the shortcut of the mine tab with this title. */
    protected static void shortcut(NMineFragment mine, String title) {
        RecyclerView row = mine.getView().findViewById(R.id.topicRecyclerView);
        RecyclerView.Adapter adapter = row.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(row, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (title.equals(text(holder.itemView, R.id.tv_title))) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no shortcut " + title);
    }

    /** Taps the view of a dialog that shows this text. */
    protected static void click(Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("no " + label);
        }
        found.performClick();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
