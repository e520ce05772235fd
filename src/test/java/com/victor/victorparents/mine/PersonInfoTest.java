package com.victor.victorparents.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.victor.victorparents.R;
import com.victor.victorparents.fragment.NMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * J19 change my name, from the mine tab's profile screen. (The avatar path crops through a
 * FileProvider URI, whose ParcelFileDescriptor Robolectric can't close here: see the report.)
 */
public class PersonInfoTest extends MineScreens {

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

        field.setText("  ");
        name.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());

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
}
