/*
 * Drives the family circle screens against canned backend replies: each test opens the circle
 * through the mine tab, registers a reply with ok before the click that triggers its request, then
 * waits with idleUntil and checks the screens' texts and the form fields the app sent. Helpers
 * chain, so openChildEditor builds on openFamilyCircle and every test starts from the same loaded
 * circle.
 */
package com.victor.victorparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.fragment.NMineFragment;
import com.victor.victorparents.mine.MineScreens;
import com.victor.victorparents.relationship.HaveJoinActivity;
import com.victor.victorparents.relationship.InvateRelationActivity;
import com.victor.victorparents.scan.AllScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The family circle (relatives, child QR code, children list, scan to join), edit or delete a child. */
public class FamilyCircleTest extends MineScreens {
    /**
     * Two relatives, so the circle's header ends in (2); the first carries user-1, the uuid
     * AppTest.signIn stores, and the second, p-2, is the one the removal test deletes.
     */
    static final String RELATIVES = "{\"list\":[{\"user_uuid\":\"user-1\",\"name\":\"张三\",\"avatar\":\"\",\"level\":1,\"title\":\"爸爸\"},"
            + "{\"user_uuid\":\"p-2\",\"name\":\"李四\",\"avatar\":\"\",\"level\":2,\"title\":\"妈妈\"}]}";

    /**
     * Opens the circle through the mine tab's shortcut with the relatives reply registered first,
     * since the circle asks for them on start, and waits until the header counts both.
     */
    private RelativeActivity openFamilyCircle() {
        NMineFragment mine = openMineTab(PROFILE);
        ok("parents/parents/get-relations", RELATIVES);
        shortcut(mine, "亲友团");
        RelativeActivity circle = next(RelativeActivity.class);
        idleUntil(() -> "亲友团 (2)".equals(text(circle.getWindow().getDecorView(), R.id.tv_p_num)));
        return circle;
    }

    @Test
    public void familyCircleShowsTheChildAndRemovesARelative() {
        RelativeActivity circle = openFamilyCircle();
        View v = circle.getWindow().getDecorView();
        assertEquals("小明", text(v, R.id.tv_child_name));
        assertEquals("绑定于：2023-05-01", text(v, R.id.tv_bindtime));
        assertEquals("已激活", text(v, R.id.tv_child_active));
        assertEquals("张三", text(v, R.id.tv_parent_name));
        // The relations request names the child, child-1, not the signed-in parent user-1.
        assertEquals("child-1", request("parents/parents/get-relations").get("user_uuid"));
        RecyclerView list = circle.findViewById(R.id.rv_shiplist);
        // A row joins the relative's name with the title in parentheses.
        assertEquals("李四(妈妈)", text(row(list, 1), R.id.tv_name));

        // the main relative can't be removed
        row(list, 0).performClick();
        assertEquals(View.GONE, next(RelativeDetailActivity.class).findViewById(R.id.tv_delete).getVisibility());

        // The detail reply is registered before the tap, as the detail screen requests it when it
        // opens.
        ok("parents/parents/get-relation-detail", "{\"title\":\"妈妈\",\"avatar\":\"\"}");
        row(list, 1).performClick();
        RelativeDetailActivity detail = next(RelativeDetailActivity.class);
        idleUntil(() -> "妈妈".equals(text(detail.getWindow().getDecorView(), R.id.tv_call)));
        assertEquals("李四", text(detail.getWindow().getDecorView(), R.id.tv_parent_name));
        ok("parents/parents/delete-secondary-account", "{}");
        detail.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete form sends the child as student_uuid and the removed relative p-2 as
        // parents_uuid.
        Map<String, String> form = request("parents/parents/delete-secondary-account");
        assertEquals("child-1", form.get("student_uuid"));
        assertEquals("p-2", form.get("parents_uuid"));
        // A finished delete closes the detail screen.
        idleUntil(detail::isFinishing);
    }

    @Test
    public void childQrCodeChildrenListAndScanToJoin() throws Exception {
        RelativeActivity circle = openFamilyCircle();
        ok("student/student/get-child-info-qrcode", "{\"data\":\"join-child:child-1\"}");
        circle.findViewById(R.id.ll_invate).performClick();
        InvateRelationActivity qr = next(InvateRelationActivity.class);
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // The QR image is set only after the reply arrives, so the test waits for a drawable
        // before reading it.
        idleUntil(() -> code.getDrawable() != null);
        assertEquals("child-1", request("student/student/get-child-info-qrcode").get("user_uuid"));
        assertEquals("小明", text(qr.getWindow().getDecorView(), R.id.tv_child_name));
        // Decoding the bitmap must give back the reply's data string exactly, so the screen
        // encodes what the backend sends.
        assertEquals("join-child:child-1", decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        ok("parents/parents/get-students-list", "{\"list\":[{\"name\":\"小明\",\"status\":0,\"user_uuid\":\"child-1\"},"
                + "{\"name\":\"小红\",\"status\":1,\"user_uuid\":\"child-2\"}]}");
        circle.findViewById(R.id.tv_haveJoin).performClick();
        HaveJoinActivity children = next(HaveJoinActivity.class);
        RecyclerView list = children.findViewById(R.id.rc_alive);
        // Two students in the reply give two rows and hide the empty view.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, children.findViewById(R.id.rl_empty).getVisibility());
        View second = row(list, 1);
        assertEquals("未激活", text(second, R.id.tv_state));
        // Editing from row 1 passes that row's uuid, child-2, not the circle's child.
        second.findViewById(R.id.tv_update).performClick();
        Intent edit = nextScreen();
        assertEquals(UpdateChildInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("child-2", edit.getStringExtra("user_uuid"));

        circle.findViewById(R.id.tv_scan).performClick();
        Intent scan = nextScreen();
        assertEquals(AllScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen must be started with the type extra 3; the default 0 would mean the
        // extra is absent.
        assertEquals(3, scan.getIntExtra("type", 0));
    }

    /**
     * Opens the editor from the circle and waits until the name field holds the name from the
     * get-detail reply.
     */
    private UpdateChildInfoActivity openChildEditor() {
        RelativeActivity circle = openFamilyCircle();
        ok("student/student/get-detail", "{\"name\":\"小明\",\"birthday_cn\":\"2019年01月02日\",\"sex\":\"1\",\"face_url\":\"\"}");
        circle.findViewById(R.id.tv_modify).performClick();
        UpdateChildInfoActivity edit = next(UpdateChildInfoActivity.class);
        idleUntil(() -> "小明".equals(((EditText) edit.findViewById(R.id.et_child_name)).getText().toString()));
        assertEquals("child-1", request("student/student/get-detail").get("user_uuid"));
        return edit;
    }

    @Test
    public void childNameSexBirthdayAndFacePhotoAreSaved() throws Exception {
        UpdateChildInfoActivity edit = openChildEditor();
        assertEquals("2019年01月02日", text(edit.getWindow().getDecorView(), R.id.tv_date));
        RadioButton boy = edit.findViewById(R.id.rb_boy);
        // Sex 1 in the detail reply checks the boy button.
        assertTrue(boy.isChecked());
        ((EditText) edit.findViewById(R.id.et_child_name)).setText("小明明");
        edit.findViewById(R.id.rb_girl).performClick();
        assertFalse(boy.isChecked());

        edit.findViewById(R.id.iv_picture).performClick();
        click(ShadowDialog.getLatestDialog(), "从相册选择");
        ok("parents/parents/update-student-info", "{}");
        ok("user/user/face-add", "{}");
        // The face-add form must carry this file id, face-file-1.
        uploadTokenFor("face-file-1");
        pickPhoto(edit, new byte[]{1, 2, 3});
        edit.findViewById(R.id.ll_confirm).performClick();

        Map<String, String> form = request("parents/parents/update-student-info");
        assertEquals("child-1", form.get("user_uuid"));
        assertEquals("小明明", form.get("child_name"));
        // Choosing girl turns into child_sex 2.
        assertEquals("2", form.get("child_sex"));
        // The birthday goes out in dash-separated year-month-day form, not the display form the
        // detail reply gave.
        assertEquals("2019-01-02", form.get("child_birthday"));
        Map<String, String> face = request("user/user/face-add");
        assertEquals("child-1", face.get("user_uuid"));
        assertEquals("face-file-1", face.get("file_uuid"));
        idleUntil(edit::isFinishing);
    }

    @Test
    public void childIsDeletedOnlyAfterTheConfirmation() {
        UpdateChildInfoActivity edit = openChildEditor();
        ((EditText) edit.findViewById(R.id.et_child_name)).setText("");
        edit.findViewById(R.id.ll_confirm).performClick();
        assertEquals("请输入名字！", ShadowToast.getTextOfLatestToast());

        ok("parents/parents/delete-student", "{}");
        edit.findViewById(R.id.toolbar_delete).performClick();
        click(ShadowDialog.getLatestDialog(), "取消");
        // backend.requests is read directly here because request() would wait up to 10 s for a
        // call that cancel must never make.
        assertTrue(backend.requests("parents/parents/delete-student").isEmpty());
        edit.findViewById(R.id.toolbar_delete).performClick();
        click(ShadowDialog.getLatestDialog(), "确认");
        assertEquals("child-1", request("parents/parents/delete-student").get("user_uuid"));
        idleUntil(edit::isFinishing);
        // The success toast is checked after the screen finishes.
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }
}
