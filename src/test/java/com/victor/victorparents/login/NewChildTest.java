/*
 * Tests creating a new child from the account confirmation screen. The form takes a parent role (a
 * direct title or one picked on the More screen), a name, the child's name, sex and birthday, and
 * sends family-info-add. The returned child_user_uuid then ties the cropped face photo, uploaded
 * with a Qiniu-style token, to face-add. Other tests cover which values the form refuses or maps,
 * and an upload that fails without binding a photo. Static helpers build tokens and pictures,
 * answer camera and crop requests, drive the date picker and search view trees depth-first.
 */
package com.victor.victorparents.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** A new child from the account confirmation, through its face photo, to the main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewChildTest extends AppTest {
    /**
     * Roles come in two groups: family_role holds direct choices with string ids, while
     * family_role_other holds groups whose children, with numeric ids, are shown on the More
     * screen.
     */
    static final String ROLES = "{\"family_role\":[{\"category_id\":\"11\",\"title\":\"父亲\"},{\"category_id\":\"12\",\"title\":\"母亲\"}],"
            + "\"family_role_other\":[{\"category_id\":3,\"title\":\"长辈\",\"children\":[{\"category_id\":31,\"title\":\"爷爷\"},{\"category_id\":32,\"title\":\"奶奶\"}]}]}";

    @Test
    public void newChildIsCreatedAndItsPhotoBound() throws Exception {
        signIn(0);
        ok("parents/parents/get-roles", ROLES);
        AcountConfirmActivity confirm = Robolectric.buildActivity(AcountConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.tv_noaccount).performClick();
        WriteInfoActivity info = next(WriteInfoActivity.class);
        idleUntil(() -> "父亲".equals(text(info, R.id.rb_father)));

        info.findViewById(R.id.tv_more).performClick();
        Intent moreIntent = nextScreen();
        // Robolectric does not start the next activity itself, so the More screen is built from
        // the captured intent and its result is delivered back by hand at the next lines.
        MoreInfoActivity more = Robolectric.buildActivity(MoreInfoActivity.class, moreIntent).setup().get();
        // The More screen fills its list asynchronously, so the test waits until a child title
        // from family_role_other is drawn.
        idleUntil(() -> withText(more.getWindow().getDecorView(), "奶奶") != null);
        withText(more.getWindow().getDecorView(), "奶奶").performClick();
        assertTrue(more.isFinishing());
        shadowOf(info).receiveResult(moreIntent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        // Picking the grandmother child (id 32) replaces the More label, and 32 is what the form
        // later sends as family_role.
        assertEquals("奶奶", text(info, R.id.tv_more));

        ((EditText) info.findViewById(R.id.et_releation)).setText(" 王芳 ");
        ((EditText) info.findViewById(R.id.et_child_name)).setText("小明");
        info.findViewById(R.id.rb_boy).performClick();
        // Months are 1-based and zero-padded, so 2018, 3, 7 shows as 2018-03-07.
        pickDate(info, 2018, 3, 7);
        assertEquals("2018-03-07", text(info, R.id.tv_date));
        // The child_user_uuid returned here, child-7, is carried to the photo screen and sent as
        // face-add's user_uuid.
        ok("parents/parents/family-info-add", "{\"child_user_uuid\":\"child-7\"}");
        info.findViewById(R.id.tv_next).performClick();
        Map<String, String> form = request("parents/parents/family-info-add");
        assertEquals("32", form.get("family_role"));
        assertEquals("王芳", form.get("name"));
        assertEquals("小明", form.get("child_name"));
        assertEquals("2018-03-07", form.get("child_birthday"));
        // The boy button sends child_sex 1; the girl button sends 2.
        assertEquals("1", form.get("child_sex"));

        WriteInfoUpphotoActivity photo = next(WriteInfoUpphotoActivity.class);
        TextView privacy = photo.findViewById(R.id.tv_content);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        assertEquals("protect_agreement", nextScreen().getStringExtra("agrment"));
        photo.findViewById(R.id.iv_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take).performClick();
        answer(photo, picture(Color.GRAY));
        byte[] picture = picture(Color.YELLOW);
        answer(photo, picture);
        // The token's returnBody makes the upload answer carry file_uuid file-9, which face-add
        // then sends.
        ok("file/qiniu/get-token", "{\"token\":\"" + token("{\\\"data\\\":{\\\"file_uuid\\\":\\\"file-9\\\"}}") + "\"}");
        ok("user/user/face-add", "{}");
        photo.findViewById(R.id.tv_finish).performClick();

        Map<String, String> face = request("user/user/face-add");
        assertEquals("child-7", face.get("user_uuid"));
        assertEquals("file-9", face.get("file_uuid"));
        // The storage upload is recorded under the empty path. Its key is a date path, then
        // victorUpload, then 32 hex digits and .jpeg.
        String key = backend.requests("").get(0).get("key");
        assertTrue(key, key.matches("\\d{4}/\\d{2}/\\d{2}/victorUpload/[0-9a-f]{32}\\.jpeg"));
        assertArrayEquals(picture, Files.readAllBytes(backend.upload(key).toPath()));
        next(MainActivity.class);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void parentRoleSexAndMissingValuesDecideWhatIsSent() {
        signIn(0);
        // get-roles has no answer yet, so the form has no roles loaded.
        WriteInfoActivity info = Robolectric.buildActivity(WriteInfoActivity.class).setup().get();
        // Before get-roles has answered there is no role to take: the tap is ignored.
        info.findViewById(R.id.rb_father).performClick();
        assertFalse(((CompoundButton) info.findViewById(R.id.rb_father)).isChecked());

        ok("parents/parents/get-roles", ROLES);
        // A fresh form is built after the roles answer is set, because the first one loaded its
        // roles before that answer existed.
        WriteInfoActivity form = Robolectric.buildActivity(WriteInfoActivity.class).setup().get();
        idleUntil(() -> "母亲".equals(text(form, R.id.rb_mother)));
        form.findViewById(R.id.tv_next).performClick();
        // Next is refused until a parent role is chosen.
        assertEquals("请选择家长信息", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rb_father).performClick();
        // Father then mother leaves only mother checked, so family_role is 12.
        form.findViewById(R.id.rb_mother).performClick();
        ((EditText) form.findViewById(R.id.et_releation)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_child_name)).setText("   ");
        form.findViewById(R.id.rb_girl).performClick();
        pickDate(form, 2020, 12, 31);
        form.findViewById(R.id.tv_next).performClick();
        // A child name of only spaces counts as empty and is refused before any request.
        assertEquals("请填写孩子的姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("parents/parents/family-info-add").isEmpty());

        ((EditText) form.findViewById(R.id.et_child_name)).setText("小红");
        ok("parents/parents/family-info-add", "{\"child_user_uuid\":\"child-8\"}");
        form.findViewById(R.id.tv_next).performClick();
        Map<String, String> sent = request("parents/parents/family-info-add");
        assertEquals("12", sent.get("family_role"));
        assertEquals("2", sent.get("child_sex"));
        assertEquals("2020-12-31", sent.get("child_birthday"));
    }

    @Test
    public void failedUploadBindsNoPhoto() throws Exception {
        // The photo screen is opened directly with a child_user_uuid, so no form step is needed.
        signIn(1);
        WriteInfoUpphotoActivity photo = Robolectric.buildActivity(WriteInfoUpphotoActivity.class,
                new Intent().putExtra("child_user_uuid", "child-7")).setup().get();
        // Finishing with no photo shows a toast instead of uploading.
        photo.findViewById(R.id.tv_finish).performClick();
        assertEquals("照片不能为空", ShadowToast.getTextOfLatestToast());

        photo.findViewById(R.id.iv_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose).performClick();
        File picked = new File(photo.getCacheDir(), "album.jpg");
        // The album file must exist before the pick result is delivered, since the screen reads
        // the returned Uri.
        Files.write(picked.toPath(), picture(Color.BLUE));
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // not-a-token has no policy part, so no upload can be built from it.
        ok("file/qiniu/get-token", "{\"token\":\"not-a-token\"}");
        ok("user/user/face-add", "{}");
        photo.findViewById(R.id.tv_finish).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        request("file/qiniu/get-token");
        // The wait dialog closes once the upload fails, and neither the storage upload nor
        // face-add is ever requested.
        idleUntil(() -> !wait.isShowing());
        assertTrue(backend.requests("").isEmpty());
        assertTrue(backend.requests("user/user/face-add").isEmpty());
        assertFalse(photo.isFinishing());
    }

    /** An upload token as the token endpoint gives it: its policy carries the answer's returnBody. */
    static String token(String returnBody) {
        String policy = "{\"scope\":\"bucket\",\"deadline\":4102444800,\"returnBody\":\"" + returnBody + "\"}";
        // Builds the accessKey:signature:encodedPolicy shape, with the policy URL-safe Base64
        // encoded.
        return "ak:sig=:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The camera or crop screen writes its picture where it was asked and answers OK. */
    static void answer(Activity activity, byte[] picture) throws Exception {
        // Takes the next request-for-result, which must carry EXTRA_OUTPUT; the bytes are written
        // there through the content resolver.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(picture);
        }
        // The result intent is empty, so the screen has to read the picture from the output Uri it
        // asked for.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.tv_date).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected depth-first, and that order is taken as year, month, day.
        collect(picker, NumberPicker.class, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // The confirm button is found by its submit tag, not by an id.
        picker.findViewWithTag("submit").performClick();
    }

    static View withText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView v : views) {
            // Returns the first TextView, depth-first, whose whole text matches; null lets
            // idleUntil keep waiting.
            if (text.equals(v.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Walks the tree pre-order, adding each view of the type before its children.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
