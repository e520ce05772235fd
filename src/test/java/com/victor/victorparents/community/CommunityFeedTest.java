/*
 * Robolectric tests drive the community screens against the backend stubs inherited from AppTest.
 * Each reply is set with ok before the action that calls that endpoint, and request is then read
 * for the form fields that were sent. The static helpers here build post JSON, open the community
 * screen from MainActivity, find a fragment by type, wait for a RecyclerView row and open the
 * full-screen feed from parsed beans. The topic and person tests reuse these helpers. Each test
 * signs in first, clicks real views, waits with idleUntil for asynchronous loads, and only then
 * asserts on text, item counts and sent forms.
 */
package com.victor.victorparents.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.fragment.FocusFragment;
import com.victor.victorparents.community.fragment.ReconmadFragment;
import com.victor.victorparents.community.report.VideoReportActivity;
import com.victor.victorparents.community.tiktok.ActivityTikTok;
import com.victor.victorparents.community.tiktok.JzvdStdTikTok;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Recommended feed, full-screen feed and likes, followed feed, comments, follow, report. */
public class CommunityFeedTest extends AppTest {
    /**
     * Post-list endpoint shared by the recommended feed's first page, its load-more pages and the
     * page-number checks.
     */
    static final String POSTS = "community/user-post/get-list";

    /**
     * Builds one post object by plain concatenation, so arguments must not contain quotes or
     * backslashes; e.g. post("p1","a",3) gives issuer_name "name-a", user_like_number 3 and a
     * file_url ending "p1.mp4".
     */
    public static String post(String uuid, String issuer, int likes) {
        return "{\"community_user_post_uuid\":\"" + uuid + "\",\"issuer_uuid\":\"" + issuer + "\",\"issuer_name\":\"name-" + issuer
                + "\",\"user_like_number\":" + likes + ",\"topic_name\":\"T\",\"file_url\":\"http://video.example/" + uuid + ".mp4\"}";
    }

    /**
     * Wraps post objects in a "list" array; with no arguments it yields an empty list, which the
     * followed-feed empty-state test uses.
     */
    public static String list(String... posts) {
        return "{\"list\":[" + String.join(",", posts) + "]}";
    }

    /** The community screen, reached from the home tab's community entry. */
    static CommunityActivity openCommunity() {
        // setup() creates, starts and resumes MainActivity on tab 0 so the iv_social entry exists;
        // the click must start CommunityActivity for next to pick it up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        main.findViewById(R.id.iv_social).performClick();
        return next(CommunityActivity.class);
    }

    static <F extends Fragment> F fragment(CommunityActivity a, Class<F> cls) {
        // Returns the first attached fragment that is an instance of cls, so a subclass also
        // matches; a fragment on a tab not yet created is not in this list.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        // Fails the test with the class's simple name when no attached fragment matches.
        throw new AssertionError(cls.getSimpleName());
    }

    public static View row(RecyclerView rv, int position) {
        // Rows are bound only after asynchronous replies and layout, and
        // findViewHolderForAdapterPosition returns null until then, so the second lookup is
        // non-null only because of this wait.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recommendedFeedShowsPageOneOnceLoadsMoreAndOpensTheTappedPost() {
        signIn(1);
        ok(POSTS, list(post("p1", "a", 3), post("p2", "b", 5)));
        ReconmadFragment feed = fragment(openCommunity(), ReconmadFragment.class);
        RecyclerView grid = feed.getView().findViewById(R.id.recyclerview);
        // Waits for both page-one posts, then idles a second and checks the count is still 2; a
        // second page-one load appended to the list would show here as 4.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        idle(Duration.ofSeconds(1));
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 is p2, whose topic_name "T" appears inside the expected label.
        assertEquals("#T#第1周", ((TextView) row(grid, 1).findViewById(R.id.tv_topic_name)).getText().toString());

        // The next reply holds one more post, so a load-more must grow the grid from 2 to 3 and
        // ask for page 2.
        ok(POSTS, list(post("p3", "c", 7)));
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("2", request(POSTS).get("page"));

        // Tapping p2 opens the full-screen feed with all three loaded posts; page 1 there shows
        // p2's like count of 5.
        row(grid, 1).performClick();
        ActivityTikTok tiktok = next(ActivityTikTok.class);
        RecyclerView pager = tiktok.findViewById(R.id.rv_tiktok);
        idleUntil(() -> pager.getAdapter().getItemCount() == 3);
        assertEquals("5", ((TextView) row(pager, 1).findViewById(R.id.tv_like)).getText().toString());

        // Back on the feed, it shows page 1 afresh and pages on from there.
        int asked = backend.requests(POSTS).size();
        ok(POSTS, list(post("p1", "a", 3), post("p2", "b", 5)));
        // onResume is called directly to stand for returning to the feed; the request count taken
        // first lets the wait detect the new call.
        feed.onResume();
        idleUntil(() -> backend.requests(POSTS).size() > asked);
        assertEquals("1", request(POSTS).get("page"));
        idle(Duration.ofSeconds(1));
        // Still 2 after a second means page one replaced the earlier three items rather than being
        // appended to them.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Paging must restart from the fresh page one, growing the grid back to 3.
        ok(POSTS, list(post("p3", "c", 7)));
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idleUntil(() -> grid.getAdapter().getItemCount() == 3);
    }

    @SuppressWarnings("unchecked")
    public static ActivityTikTok openTikTok(String... posts) {
        // A bare Activity is only the launcher for ActivityTikTok.start.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Joins the post objects into a JSON array and parses it with Gson into beans; at least
        // one post is needed, since beans.get(0) throws on an empty list.
        List<CommunityBean> beans = new Gson().fromJson("[" + String.join(",", posts) + "]", new TypeToken<List<CommunityBean>>() {
        }.getType());
        ActivityTikTok.start(from, beans, beans.get(0));
        return next(ActivityTikTok.class);
    }

    @Test
    public void fullScreenFeedPlaysThroughTheCacheAndLikesWithTheCount() {
        signIn(1);
        ActivityTikTok tiktok = openTikTok(post("p1", "a", 3), post("p2", "b", 9));
        View page = row(tiktok.findViewById(R.id.rv_tiktok), 0);
        JzvdStdTikTok player = page.findViewById(R.id.videoplayer);
        // The player's URL points at the local host rather than the post's file_url, so playback
        // goes through a local proxy.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().startsWith("http://127.0.0.1"));
        TextView likes = page.findViewById(R.id.tv_like);

        // The first click likes p1: 3 becomes 4, and create-mark is sent with type 1; the second
        // click unlikes it: 4 becomes 3, and cancel-mark is sent.
        page.findViewById(R.id.shine_button).performClick();
        assertEquals("4", likes.getText().toString());
        Map<String, String> form = request("community/post-mark/create-mark");
        assertEquals("p1", form.get("community_user_post_uuid"));
        assertEquals("1", form.get("type"));
        page.findViewById(R.id.shine_button).performClick();
        assertEquals("3", likes.getText().toString());
        assertEquals("p1", request("community/post-mark/cancel-mark").get("community_user_post_uuid"));
    }

    @Test
    public void followedFeedEmptyStateLeadsToRecommendedParents() {
        signIn(1);
        ok("community/user-post/get-follow-list", list());
        CommunityActivity community = openCommunity();
        // Tab 0 must be selected before FocusFragment is looked up, or the lookup finds no such
        // fragment.
        community.getTabTitle().getTabAt(0).select();
        FocusFragment focus = fragment(community, FocusFragment.class);
        idleUntil(() -> focus.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        ok("community/user-relationship/recommend-follow", "{\"list\":[{\"user_uuid\":\"u2\",\"user_name\":\"小红妈妈\"}]}");
        focus.getView().findViewById(R.id.tv_gofous).performClick();
        RecondFousActivity recommend = next(RecondFousActivity.class);
        RecyclerView users = recommend.findViewById(R.id.rc_recomand);
        // Row 0 of this list holds the search box, so a count above 1 means at least one
        // recommended parent is shown, starting at row 1.
        idleUntil(() -> users.getAdapter().getItemCount() > 1);
        View user = row(users, 1);
        assertEquals("小红妈妈", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        ok("community/user-relationship/attention", "{}");
        user.findViewById(R.id.tv_fous).performClick();
        assertEquals("u2", request("community/user-relationship/attention").get("issuer_uuid"));

        // An empty reply for the search makes the list shrink back to only the search row, hence
        // the count of 1 below.
        ok("community/user-relationship/recommend-follow", "{\"list\":[]}");
        EditText search = row(users, 0).findViewById(R.id.et_serch);
        // The box is given focus before the text and the search action, as a user typing into it
        // would do.
        shadowOf(recommend).setCurrentFocus(search);
        search.setText("小刚");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("小刚", request("community/user-relationship/recommend-follow").get("name"));
    }

    @Test
    public void followedFeedLikesCountFromTheLikedPost() {
        signIn(1);
        ok("community/user-post/get-follow-list", list(post("p1", "a", 5), post("p2", "b", 9)));
        CommunityActivity community = openCommunity();
        community.getTabTitle().getTabAt(0).select();
        RecyclerView feed = fragment(community, FocusFragment.class).getView().findViewById(R.id.rv_tiktok);
        // The first row's view is kept before scrolling, so its like button and count can still be
        // used after scrolling back.
        View first = row(feed, 0);
        idle(Duration.ofSeconds(1));
        assertEquals(2, feed.getAdapter().getItemCount());
        // Scrolling to p2 and back ensures the like is applied to the post on screen; p1 has 5
        // likes, so the count must read 6, whereas starting from p2's 9 would give 10.
        feed.scrollToPosition(1);
        row(feed, 1);
        feed.scrollToPosition(0);
        idle(Duration.ofMillis(500));
        first.findViewById(R.id.shine_button).performClick();
        assertEquals("6", ((TextView) first.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void expertReadsAndWritesCommentsAndUnfollowsWithConfirm() {
        signIn(1);
        // A profession level of 100 puts the signed-in user in the expert case that reads and
        // writes expert comments.
        Settings.putInt("user_profession_level", 100);
        // Adds is_focus 1 by replacing the single closing brace of the post object, so the issuer
        // starts out as followed.
        ActivityTikTok tiktok = openTikTok(post("p1", "a", 3).replace("}", ",\"is_focus\":1}"));
        View page = row(tiktok.findViewById(R.id.rv_tiktok), 0);
        ok("community/post-comment/get-list", "{\"list\":[{\"comment\":\"好\"}]}");
        page.findViewById(R.id.tv_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView count = sheet.findViewById(R.id.tv_number_comment);
        // One returned comment makes the sheet's header count read 1.
        idleUntil(() -> count.getText().toString().equals("专家点评(1)"));

        ok("community/post-comment/publish", "{}");
        sheet.findViewById(R.id.tv_input).performClick();
        // The input dialog is fetched as the latest dialog right after tv_input opens it, before
        // any other dialog replaces it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("很棒");
        input.findViewById(R.id.tv_send).performClick();
        Map<String, String> form = request("community/post-comment/publish");
        assertEquals("很棒", form.get("comment"));
        assertEquals("p1", form.get("community_user_post_uuid"));

        // The follow label on the sheet reflects is_focus 1; unfollowing needs the confirm
        // dialog's tv_confirm before unfriended is sent with issuer "a".
        TextView fous = sheet.findViewById(R.id.tv_fous);
        assertEquals("已关注", fous.getText().toString());
        ok("community/user-relationship/unfriended", "{}");
        fous.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("a", request("community/user-relationship/unfriended").get("issuer_uuid"));
        idleUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", fous.getText().toString());
    }

    @Test
    public void reportingAPostClosesTheReportAndDropsThePostFromTheFeed() {
        signIn(1);
        ActivityTikTok tiktok = openTikTok(post("p1", "a", 3), post("p2", "b", 9));
        RecyclerView pager = tiktok.findViewById(R.id.rv_tiktok);
        // tv_share opens a dialog holding tv_report; the category reply is set before the tap
        // because the report screen loads categories when it opens.
        row(pager, 0).findViewById(R.id.tv_share).performClick();
        ok("community/community-user-post-report/category-list",
                "{\"list\":[{\"title\":\"违规\",\"children\":[{\"title\":\"广告\",\"category_id\":7}]}]}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        VideoReportActivity report = next(VideoReportActivity.class);
        RecyclerView groups = report.findViewById(R.id.rc_report);
        // Children of a category are in a nested RecyclerView inside the group row, so row waits
        // on it separately.
        RecyclerView children = row(groups, 0).findViewById(R.id.rc_child);
        ok("community/community-user-post-report/create", "{}");
        // Tapping the only child (category_id 7) opens an alert, and its positive button sends the
        // report with post p1 and category 7.
        row(children, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Map<String, String> form = request("community/community-user-post-report/create");
        assertEquals("p1", form.get("community_user_post_uuid"));
        assertEquals("7", form.get("category_id"));
        idleUntil(report::isFinishing);
        // After the report screen finishes, the reported post is removed from the pager, leaving 1
        // of the 2 posts.
        idleUntil(() -> pager.getAdapter().getItemCount() == 1);
    }
}
