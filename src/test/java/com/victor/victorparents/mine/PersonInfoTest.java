/*
 * Checks the profile screen reached from the mine tab. openProfile waits until the name fields are
 * bound, and then the tests edit the nickname and replace the avatar. The nickname test checks
 * trimming and the empty-input toast. The avatar test goes from a gallery pick through the crop
 * result to an upload and a profile update.
 */
package com.victor.victorparents.mine;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import java.io.OutputStream;

import com.victor.victorparents.R;
import com.victor.victorparents.fragment.NMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Change my name and my avatar, from the mine tab's profile screen. */
public class PersonInfoTest extends MineScreens {

    /**
     * The profile detail arrives asynchronously, so the name is polled, and the nickname is
     * checked only after that wait.
     */
    private PersonInfoActivity openProfile() {
        NMineFragment mine = openMineTab(PROFILE);
        mine.getView().findViewById(R.id.tv_edit_info).performClick();
        PersonInfoActivity info = next(PersonInfoActivity.class);
        idleUntil(() -> "张三".equals(text(info.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("三哥", text(info.getWindow().getDecorView(), R.id.tv_nickname));
        return info;
    }

    @Test
    public void nicknameIsChangedFromTheProfile() {
        openProfile().findViewById(R.id.ll_nickname).performClick();
        ChangeNameActivity name = next(ChangeNameActivity.class);
        assertEquals("设置昵称", text(name.getWindow().getDecorView(), R.id.toolbar_title));
        EditText field = name.findViewById(R.id.clearEditText1);
        assertEquals("三哥", field.getText().toString());

        // Whitespace alone counts as empty and is refused with a toast.
        field.setText("  ");
        name.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());

        // The value is trimmed before sending, so the form holds the name without its surrounding
        // spaces, together with the device tag android.
        field.setText(" 老三 ");
        ok("user/profile/update-detail", "{}");
        idle(Duration.ofMillis(1)); // butterknife takes the next tap once the main thread has run
        name.findViewById(R.id.tv_finish).performClick();
        Map<String, String> form = request("user/profile/update-detail");
        assertEquals("老三", form.get("nickname"));
        assertEquals("android", form.get("version_device"));
        idleUntil(name::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarIsCroppedUploadedAndSaved() throws Exception {
        openProfile().findViewById(R.id.ll_avatar).performClick();
        ChangePhotoActivity photo = next(ChangePhotoActivity.class);
        photo.findViewById(R.id.iv_change).performClick();
        click(ShadowDialog.getLatestDialog(), "从相册中选择");
        pickPhoto(photo, new byte[]{1, 2, 3});
        // A picked image leads to a crop request; three bytes are written into the uri that the
        // crop intent names as its output.
        Intent crop = forResult(photo, "com.android.camera.action.CROP").intent;
        try (OutputStream out = photo.getContentResolver().openOutputStream((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{4, 5, 6});
        }
        // The upload token gives the key avatar-7, which the update must send as avatar_uuid once
        // the crop result arrives.
        uploadTokenFor("avatar-7");
        ok("user/profile/update-detail", "{}");
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals("avatar-7", request("user/profile/update-detail").get("avatar_uuid"));
        // The stored upload holds three bytes, the size of the crop output.
        assertEquals(3, backend.upload(backend.requests("").get(0).get("key")).length());
    }
}
