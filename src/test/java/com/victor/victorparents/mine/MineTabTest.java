/*
 * Drives the mine tab of a signed-in profile through Robolectric. openMineTab builds the tab from
 * the PROFILE fixture, and the tests read the bound views, wait with idleUntil for the
 * asynchronous lists and badges, then check the requests that were sent and the screen each tap
 * starts. The expert test builds its profile by text replacement of the profession_level field, so
 * that field must keep its exact spelling in PROFILE. The introduction tests go from the tab into
 * MyDescActivity. The invite test registers both poster replies before the tap, then decodes the
 * QR bitmap and reads the clipboard.
 */
package com.victor.victorparents.mine;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.Home.HomeMsg;
import com.victor.victorparents.R;
import com.victor.victorparents.RelativeActivity;
import com.victor.victorparents.SettingActivity;
import com.victor.victorparents.aciton.MyDescActivity;
import com.victor.victorparents.course.MyCourseActivity;
import com.victor.victorparents.fragment.NMineFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** The mine tab, the profile introduction, the invite poster. */
public class MineTabTest extends MineScreens {
    @Test
    public void mineTabShowsProfileCountsPostsAndOpensEachShortcut() {
        // PROFILE holds profession_level 10, which gives the entry-level label; 3 and 5 are its
        // follow and fan counts.
        NMineFragment mine = openMineTab(PROFILE);
        View v = mine.getView();
        assertEquals("入门级", text(v, R.id.tv_level));
        assertEquals("爱读书", text(v, R.id.tv_notes));
        assertEquals("3", text(v, R.id.tv_myfocus_num));
        assertEquals("5", text(v, R.id.tv_myfans_num));
        TabLayout tabs = v.findViewById(R.id.tab_title);
        // A non-expert gets two tabs, and the first tab's counter reads 2, matching the two rows
        // the grid waits for.
        assertEquals(2, tabs.getTabCount());
        assertEquals("2", text(tabs.getTabAt(0).getCustomView(), R.id.textview_value));
        RecyclerView grid = v.findViewById(R.id.rc_video);
        // The grid fills after its request returns, so the count is polled; the post list request
        // names the signed-in user's uuid.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("user-1", request("community/user-post/get-list").get("user_uuid"));
        // The unread badge turns visible only after its own request completes, hence a second
        // wait.
        idleUntil(() -> v.findViewById(R.id.tv_msg_count).getVisibility() == View.VISIBLE);

        // The second tab's list comes back empty here, so the empty view shows and the grid is
        // hidden.
        tabs.getTabAt(1).select();
        idleUntil(() -> v.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.getVisibility());

        // Each shortcut tap must start the named activity, and nextScreen reads the started
        // intents in order.
        shortcut(mine, "亲友团");
        assertEquals(RelativeActivity.class.getName(), nextScreen().getComponent().getClassName());
        shortcut(mine, "我的课程");
        assertEquals(MyCourseActivity.class.getName(), nextScreen().getComponent().getClassName());
        v.findViewById(R.id.rel_item_set).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen().getComponent().getClassName());
        v.findViewById(R.id.tv_edit_info).performClick();
        assertEquals(PersonInfoActivity.class.getName(), nextScreen().getComponent().getClassName());
        v.findViewById(R.id.rel_meassage).performClick();
        assertEquals(HomeMsg.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void anExpertGetsThePostReviewTab() {
        NMineFragment mine = openMineTab(PROFILE.replace("\"profession_level\":10", "\"profession_level\":100"));
        View v = mine.getView();
        // At level 100 the label changes and a third tab appears with counter 1; selecting it asks
        // for the commented list from page 1.
        assertEquals("专 家", text(v, R.id.tv_level));
        TabLayout tabs = v.findViewById(R.id.tab_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("1", text(tabs.getTabAt(2).getCustomView(), R.id.textview_value));
        tabs.getTabAt(2).select();
        RecyclerView grid = v.findViewById(R.id.rc_video);
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("1", request("community/user-post/get-commented-list").get("page"));
    }

    @Test
    public void profileIntroductionIsSavedWithoutSpaces() {
        NMineFragment mine = openMineTab(PROFILE);
        mine.getView().findViewById(R.id.tv_notes).performClick();
        MyDescActivity desc = next(MyDescActivity.class);
        EditText field = desc.findViewById(R.id.et_desc);
        assertEquals("爱读书", field.getText().toString());
        // The counter shows the text length over the limit of 20, so three characters read 3/20.
        assertEquals("3/20", text(desc.getWindow().getDecorView(), R.id.tv_num));

        // Input made only of blanks is refused with a toast.
        field.setText(" ");
        desc.findViewById(R.id.tv_confim).performClick();
        assertEquals("个人简介不能为空！", ShadowToast.getTextOfLatestToast());

        // Spaces are dropped as they are typed, so the field already holds the text without them,
        // and the form sends that same value.
        field.setText("爱 运 动");
        assertEquals("爱运动", field.getText().toString());
        // The reply is registered before the tap because the save request is sent on the click.
        ok("user/profile/update-detail", "{}");
        desc.findViewById(R.id.tv_confim).performClick();
        assertEquals("爱运动", request("user/profile/update-detail").get("notes"));
        // The screen finishes once the update succeeds, and the success toast follows.
        idleUntil(desc::isFinishing);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingAfterAnIntroductionWithSpacesKeepsTheCursorInTheText() {
        // The saved introduction has spaces that are stripped when the editor loads it; appending
        // must land after the last character, giving the stripped text plus the mark.
        NMineFragment mine = openMineTab(PROFILE.replace("爱读书", "爱 读 书"));
        mine.getView().findViewById(R.id.tv_notes).performClick();
        EditText field = next(MyDescActivity.class).findViewById(R.id.et_desc);
        field.append("!");
        assertEquals("爱读书!", field.getText().toString());
    }

    @Test
    public void invitePosterCarriesTheInviteQrCodeAndCopiesTheLink() throws Exception {
        NMineFragment mine = openMineTab(PROFILE);
        // Both replies are registered before the shortcut tap, because the share screen's requests
        // follow that tap.
        ok("user/profile/get-invite-url", "{\"invite_url\":\"http://127.0.0.1/invite?code=42\"}");
        ok("user/user-share-poster/get-list", "{\"list\":[{\"file_url\":\"\",\"name\":\"春\"},{\"file_url\":\"\",\"name\":\"夏\"}]}");
        shortcut(mine, "邀请有礼");
        InvateShareActivity share = next(InvateShareActivity.class);
        Banner banner = share.findViewById(R.id.banner1);
        // Two posters in the reply give a real count of two in the looping banner.
        idleUntil(() -> banner.getRealCount() == 2);

        // Child 0 of the ViewPager2 is its inner RecyclerView; in the looping pager, row 1 holds
        // the first real poster.
        View page = row((RecyclerView) banner.getViewPager2().getChildAt(0), 1);
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertEquals("http://127.0.0.1/invite?code=42", decode(qr));
        // a swipe to the second poster (page 2 of the looping pager) selects it
        banner.setCurrentItem(2);
        // curposition counts only the real posters from zero, so page 2 maps to 1.
        idleUntil(() -> share.curposition == 1);

        // Copy puts the bare url on the clipboard, while the toast shows it in quotes.
        share.findViewById(R.id.tv_copy).performClick();
        assertEquals("\"http://127.0.0.1/invite?code=42\"已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite?code=42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
