/*
 * Robolectric tests cover another parent's profile (opened from an avatar in the full-screen
 * feed), blocking them, and their follows and fans lists. They also cover the signed-in user's own
 * follows list and their posts screen. One endpoint serves both the follows and the fans lists,
 * told apart by the type field, and tab counts are read from each tab's custom view.
 */
package com.victor.victorparents.community.person;

import static com.victor.victorparents.community.CommunityFeedTest.list;
import static com.victor.victorparents.community.CommunityFeedTest.openTikTok;
import static com.victor.victorparents.community.CommunityFeedTest.post;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.community.CommunityFeedTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.community.tiktok.ActivityTikTok;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another parent's profile, block, their follows and fans, my follows, my posts. */
public class CommunityPersonTest extends AppTest {
    /**
     * Profile of u2 with focus_num 35 and fans_num 120 as strings, and profession_level 120 as a
     * number, which the profile shows as an expert.
     */
    static final String PROFILE = "{\"name\":\"小红妈妈\",\"notes\":\"爱读书\",\"avatar\":\"a.png\",\"get_like_num\":\"8\",\"focus_num\":\"35\","
            + "\"fans_num\":\"120\",\"profession_level\":120,\"user_uuid\":\"u2\",\"post_num\":1,\"like_num\":0}";
    /**
     * Relationship-list endpoint for both follows and fans; the type field tells the lists apart.
     */
    static final String FOLLOWS = "community/user-relationship/relationship-list";
    /**
     * One user u3 with attention_state "1", shown as already followed.
     */
    static final String ONE_USER = "{\"list\":[{\"user_uuid\":\"u3\",\"user_name\":\"小明爸爸\",\"attention_state\":\"1\"}]}";

    /**
     * Reads the value label from a tab's custom view; a tab without a custom view makes this
     * throw.
     */
    static String tabValue(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textview_value)).getText().toString();
    }

    /**
     * Both replies are set before the avatar tap, because the profile loads its details and u2's
     * posts when it opens; the helper returns only once the name has loaded.
     */
    OtherPersonalActivity openProfile() {
        ok("parents/parents/get-more-info", PROFILE);
        ok("community/user-post/get-list", list(post("p9", "u2", 2)));
        ActivityTikTok tiktok = openTikTok(post("p1", "u2", 3));
        CommunityFeedTest.row(tiktok.findViewById(R.id.rv_tiktok), 0).findViewById(R.id.iv_avatar).performClick();
        OtherPersonalActivity profile = next(OtherPersonalActivity.class);
        idleUntil(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().toString().equals("小红妈妈"));
        return profile;
    }

    @Test
    public void profileShowsTheParentAndFollowsThem() {
        signIn(1);
        OtherPersonalActivity profile = openProfile();
        assertEquals("专家", ((TextView) profile.findViewById(R.id.tv_vip)).getText().toString());
        assertEquals("120", ((TextView) profile.findViewById(R.id.tv_fan_num)).getText().toString());
        RecyclerView works = profile.findViewById(R.id.rc_like);
        // The single post p9 from the post-list reply is the only item.
        idleUntil(() -> works.getAdapter().getItemCount() == 1);
        ok("community/user-relationship/attention", "{}");
        // Following sends u2 and switches the button label.
        profile.findViewById(R.id.tv_fous).performClick();
        assertEquals("u2", request("community/user-relationship/attention").get("issuer_uuid"));
        assertEquals("已关注", ((TextView) profile.findViewById(R.id.tv_fous)).getText().toString());
    }

    @Test
    public void blockingTheParentAsksSendsAndCloses() {
        signIn(1);
        OtherPersonalActivity profile = openProfile();
        // Blocking takes three taps: the profile's block button, the dialog's block option, then
        // the alert's positive button; the block is sent on the report endpoint with ban_user_uuid
        // u2.
        profile.findViewById(R.id.tv_block).performClick();
        ok("community/community-user-post-report/create", "{}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("u2", request("community/community-user-post-report/create").get("ban_user_uuid"));
        idleUntil(profile::isFinishing);
        assertEquals("您已成功拉黑对方", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theirFollowsAndFansKeepTheTotals() {
        signIn(1);
        OtherPersonalActivity profile = openProfile();
        ok(FOLLOWS, ONE_USER);
        profile.findViewById(R.id.ll_like).performClick();
        OhterPersonLike2Activity likes = next(OhterPersonLike2Activity.class);
        assertEquals("u2", request(FOLLOWS).get("issuer_uuid"));
        RecyclerView users = likes.findViewById(R.id.rc_like);
        idleUntil(() -> users.getAdapter().getItemCount() == 1);
        TabLayout tabs = likes.findViewById(R.id.tab_title);
        // Tab 0 shows 35, the profile's focus_num.
        assertEquals("35", tabValue(tabs, 0));
        TextView button = CommunityFeedTest.row(users, 0).findViewById(R.id.tv_fous);
        // Because attention_state is "1", the row starts as followed; unfollowing u3 needs the
        // confirm dialog and then relabels the button.
        assertEquals("取消关注", button.getText().toString());
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("u3", request("community/user-relationship/unfriended").get("issuer_uuid"));
        assertEquals("关注", button.getText().toString());
        // The request count is taken first, so the wait after selecting tab 1 only passes on a new
        // request, which must ask for fans; tab 1 then shows 120, the profile's fans_num.
        int sent = backend.requests(FOLLOWS).size();
        tabs.getTabAt(1).select();
        idleUntil(() -> backend.requests(FOLLOWS).size() > sent);
        assertEquals("fans", request(FOLLOWS).get("type"));
        assertEquals("120", tabValue(tabs, 1));
    }

    @Test
    public void myFollowsShowFollowedParentsAndUnfollowWithConfirm() {
        signIn(1);
        // The user's own profile, with focus_num "5" shown on the home tab's follow count.
        ok("parents/parents/get-more-info", "{\"name\":\"我\",\"user_uuid\":\"user-1\",\"focus_num\":\"5\",\"fans_num\":7}");
        ok(FOLLOWS, ONE_USER);
        // Tab 4 of MainActivity holds the user's own page with the follow entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 4)).setup().get();
        idleUntil(() -> ((TextView) main.findViewById(R.id.tv_myfocus_num)).getText().toString().equals("5"));
        main.findViewById(R.id.rl_myfocus).performClick();
        OhterPersonLikeActivity mine = next(OhterPersonLikeActivity.class);
        // The user's own follows list asks for type "friended".
        assertEquals("friended", request(FOLLOWS).get("type"));
        RecyclerView users = mine.findViewById(R.id.rc_like);
        idleUntil(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("5", tabValue(mine.findViewById(R.id.tab_title), 0));
        TextView button = CommunityFeedTest.row(users, 0).findViewById(R.id.tv_fous);
        // On the user's own list, a followed row uses a different label from the one on another
        // parent's list.
        assertEquals("取关", button.getText().toString());
        ok("community/user-relationship/unfriended", "{}");
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("u3", request("community/user-relationship/unfriended").get("issuer_uuid"));
        assertEquals("关注", button.getText().toString());
    }

    @Test
    public void myPostsLikesAndReviewsOpenTheFullScreenFeed() {
        signIn(1);
        // The bean is filled directly and passed to MoreThreeInfoActivity.start: profession_level
        // 100, post_num 2, shown on the first tab, and user_uuid sent with the post-list request.
        PerMoreInfoBean me = new PerMoreInfoBean();
        me.profession_level = 100;
        me.post_num = 2;
        me.user_uuid = "user-1";
        ok("community/user-post/get-list", list(post("p1", "user-1", 1), post("p2", "user-1", 2)));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreThreeInfoActivity.start(from, me);
        MoreThreeInfoActivity screen = next(MoreThreeInfoActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_title);
        // Three tabs are expected here, and the first shows post_num 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("2", tabValue(tabs, 0));
        assertEquals("user-1", request("community/user-post/get-list").get("user_uuid"));
        RecyclerView grid = screen.findViewById(R.id.rc_video);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Tapping the second post opens the full-screen feed.
        CommunityFeedTest.row(grid, 1).performClick();
        next(ActivityTikTok.class);
    }
}
