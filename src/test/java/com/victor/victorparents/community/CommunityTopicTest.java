/*
 * Robolectric tests cover the topic tab and a topic's page, filtering the community grid by a
 * chosen topic, and topic search with its saved history. Two fixtures give one category and one
 * topic, and the post helpers and community opener come from CommunityFeedTest.
 */
package com.victor.victorparents.community;

import static com.victor.victorparents.community.CommunityFeedTest.fragment;
import static com.victor.victorparents.community.CommunityFeedTest.list;
import static com.victor.victorparents.community.CommunityFeedTest.openCommunity;
import static com.victor.victorparents.community.CommunityFeedTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MyApp;
import com.victor.victorparents.R;
import com.victor.victorparents.community.fragment.TopicFragment;
import com.victor.victorparents.custom.flow.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Topics and a topic's page, search with history, topic filter. */
public class CommunityTopicTest extends AppTest {
    /**
     * One topic category, with own_topic 0.
     */
    static final String CATEGORIES = "{\"list\":[{\"name\":\"育儿\",\"community_topic_category_uuid\":\"c1\",\"own_topic\":0}]}";
    /**
     * One topic t1 with post_count 4 and browse_count 9, which feed the counts line on the topic
     * page.
     */
    static final String TOPICS = "{\"list\":[{\"name\":\"阅读\",\"community_topic_uuid\":\"t1\",\"post_count\":4,\"browse_count\":9,\"intro\":\"每天读\",\"cover_file_url\":\"c.png\"}]}";

    @Test
    public void topicTabOpensATopicPageWithItsPosts() {
        signIn(1);
        ok("community/topic-category/get-list", CATEGORIES);
        ok("community/topic/get-list", TOPICS);
        ok("community/user-post/get-topic-post-list", list(post("p1", "a", 1), post("p2", "b", 2)));
        CommunityActivity community = openCommunity();
        // Tab 2 must be selected before TopicFragment exists among the attached fragments.
        community.getTabTitle().getTabAt(2).select();
        TopicFragment topics = fragment(community, TopicFragment.class);
        RecyclerView kinds = topics.getView().findViewById(R.id.recycle_type);
        // The category list has no adapter until it is set up, so the null check must come before
        // the count.
        idleUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 3);
        CommunityFeedTest.row(topics.getView().findViewById(R.id.recycler_details), 0).performClick();
        TopicDetailsListActivity page = next(TopicDetailsListActivity.class);
        assertEquals("#阅读#", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The counts line is built from post_count 4 and browse_count 9.
        assertEquals("4内容 ｜ 9浏览", ((TextView) page.findViewById(R.id.tv_seenum)).getText().toString());
        assertEquals("t1", request("community/user-post/get-topic-post-list").get("community_topic_uuid"));
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void chosenTopicFiltersTheCommunityGrid() {
        signIn(1);
        ok("community/topic-category/get-list", CATEGORIES);
        ok("community/topic/get-list", TOPICS);
        CommunityActivity community = openCommunity();
        // tv_transform launches the chooser for a result, so nextScreen captures that intent and
        // the chooser is built from it by hand.
        community.findViewById(R.id.tv_transform).performClick();
        Intent pick = nextScreen();
        ChooseTopicActivity choose = Robolectric.buildActivity(ChooseTopicActivity.class, pick).setup().get();
        CommunityFeedTest.row(choose.findViewById(R.id.recycler_details), 0).performClick();
        // The reply is set before the result is delivered, because delivering it triggers the
        // topic post load.
        ok("community/user-post/get-topic-post-list", list(post("p1", "a", 1)));
        // The chooser's result intent is fed back as RESULT_OK against the same request intent.
        shadowOf(community).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // The grid title shows only a leading hash, unlike the topic page's "#阅读#".
        assertEquals("#阅读", ((TextView) community.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("t1", request("community/user-post/get-topic-post-list").get("community_topic_uuid"));
        RecyclerView grid = community.findViewById(R.id.recyclerview);
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
    }

    /**
     * Gives the box focus, sets the word and fires the search action, as a user pressing search on
     * the keyboard would.
     */
    static void search(TopicSearchActivity screen, String word) {
        EditText box = screen.findViewById(R.id.et_content);
        shadowOf(screen).setCurrentFocus(box);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsPostsAndKeepsADistinctNewestFirstHistoryUntilCleared() {
        signIn(1);
        CommunityActivity community = openCommunity();
        community.findViewById(R.id.iv_serch).performClick();
        TopicSearchActivity screen = next(TopicSearchActivity.class);
        ok("community/user-post/get-list", list(post("p1", "a", 1)));
        search(screen, "阅读");
        // The typed word is sent as search_condition on the general post-list endpoint.
        assertEquals("阅读", request("community/user-post/get-list").get("search_condition"));
        RecyclerView found = screen.findViewById(R.id.recyclerview);
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        // After the searches for 阅读, 画画 and 阅读 again, the history holds 2 tags with 阅读 first: a
        // repeated word moves to the front rather than being added twice.
        search(screen, "画画");
        search(screen, "阅读");

        TagFlowLayout tags = screen.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());
        assertEquals("阅读", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("画画", ((TextView) tags.getChildAt(1)).getText().toString());

        // Clearing needs the confirm alert; afterwards both the tags and the stored SearchDao rows
        // are empty.
        screen.findViewById(R.id.iv_transh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals(0, MyApp.mDaoSession.getSearchDaoDao().loadAll().size());
    }
}
