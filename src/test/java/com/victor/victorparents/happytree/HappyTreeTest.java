/*
 * Opens the happy tree for a signed-in parent's main child and follows each entry into
 * achievements, medals, star coins, rankings and the strategy web page. tree sets the user, child,
 * tree detail and harvest replies, builds HappyTreeActivity and waits for the level label, so
 * replies for a sub screen must be set before the click that opens it. Tests read values from
 * views and from the request forms, checking that the child uuid c1 is sent along. The ranking
 * helpers search the window while skipping the tab title subtree, and js posts messages to the web
 * page's bridge object the way the page would.
 */
package com.victor.victorparents.happytree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.victor.victorparents.Home.GuideAcitiveActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.WebActivity;
import com.victor.victorparents.aciton.selftask.Screens;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

/** The happy tree, achievements, medals, star coins, rankings, strategy page. */
public class HappyTreeTest extends Screens {

    /** The tree of the signed-in parent's active main child c1 at the given level (health past its next value). */
    private HappyTreeActivity tree(int level) {
        signIn(1);
        ok("user/user/get-simple-user-info", "{\"name\":\"王妈妈\"}");
        ok("parents/parents/get-main-child", "{\"status\":\"0\",\"name\":\"小明\",\"user_uuid\":\"c1\"}");
        // Values come as strings: sunshine 30 of 100, nutrition 40 of 50, and health 120, already
        // past its next value of 100.
        ok("cultivate/tree/get-tree-detail", "{\"sunshine\":\"30\",\"nutrition\":\"40\",\"health\":\"120\",\"sunshine_next\":\"100\","
                + "\"nutrition_next\":\"50\",\"health_next\":\"100\",\"level\":" + level + "}");
        ok("cultivate/tree/get-tree-harvest-info", "{\"add_sunshine\":3,\"add_nutrition\":2}");
        HappyTreeActivity tree = Robolectric.buildActivity(HappyTreeActivity.class).setup().get();
        // The level label is the only value waited on; callers read the others right after.
        idleUntil(() -> ("等级：" + level).equals(text(tree, R.id.tv_level)));
        return tree;
    }

    @Test
    public void treeShowsNamesValuesAndLevelAndATapHarvests() {
        HappyTreeActivity tree = tree(5);
        assertEquals("王妈妈", text(tree, R.id.tv_parent_name));
        assertEquals("小明", text(tree, R.id.tv_child_name));
        assertEquals("c1", request("cultivate/tree/get-tree-detail").get("user_uuid"));
        assertEquals("30/100", text(tree, R.id.tv_sunshine_percent));
        assertEquals("40/50", text(tree, R.id.tv_nutrition_percent));
        assertEquals("健康值：120", text(tree, R.id.tv_helath_value));
        // Bar weights follow 30 of 100: 30 for the filled part and 70 for the rest, while health,
        // past its next value, gets weight 0.
        assertEquals(30f, weight(tree, R.id.iv_sun_pb), 0);
        assertEquals(70f, weight(tree, R.id.iv_sun), 0);
        assertEquals(0f, weight(tree, R.id.iv_health), 0);
        // Level 5 picks the fifth tree drawable.
        assertEquals(R.drawable.happytree_05, shadowOf(((ImageView) tree.findViewById(R.id.iv_tree)).getDrawable()).getCreatedFromResId());
        // The harvest bubble shows once its info reply adds 3 sunshine.
        idleUntil(() -> tree.findViewById(R.id.fl_sunshine).getVisibility() == View.VISIBLE);
        assertEquals("阳光值\n   +3", text(tree, R.id.tv_sun));

        // The harvest reply is set before the tap; the bubble hides at once, before that reply
        // lands.
        ok("cultivate/tree/tree-harvest", "{\"add_sunshine\":3,\"add_nutrition\":2}");
        tree.findViewById(R.id.iv_sunshine).performClick();
        assertEquals(View.GONE, tree.findViewById(R.id.fl_sunshine).getVisibility());
        assertEquals("c1", request("cultivate/tree/tree-harvest").get("user_uuid"));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from tv_toast inside it.
        assertEquals("阳光值：3 营养值:2", text(ShadowToast.getLatestToast().getView(), R.id.tv_toast));
    }

    @Test
    public void theTreeImageGrowsWithTheLevelUpToTen() {
        // Level 12 still shows the tenth image, laid out at 900 by 1200 pixels.
        HappyTreeActivity tree = tree(12);
        ImageView image = tree.findViewById(R.id.iv_tree);
        assertEquals(R.drawable.happytree_10, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(900, image.getLayoutParams().width);
        assertEquals(1200, image.getLayoutParams().height);
    }

    @Test
    public void anInactiveChildLeadsToTheActivationGuideOrCloses() {
        signIn(1);
        // Status string 1 marks the child inactive, so the screen asks for activation.
        ok("parents/parents/get-main-child", "{\"status\":\"1\"}");
        ActivityController<HappyTreeActivity> first = Robolectric.buildActivity(HappyTreeActivity.class).setup();
        HappyTreeActivity tree = first.get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cancel button's text is recoloured to color_333333.
        assertEquals(tree.getResources().getColor(R.color.color_333333), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent guide = nextScreen();
        assertEquals(GuideAcitiveActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(NetModule.API_ACTIVATEBOOT, guide.getStringExtra("url"));

        first.destroy();
        // Both checks of the first screen (on resume and 300 ms after creation) have shown their
        // dialog before the dialogs are forgotten.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        // Clearing the shown dialogs makes the next latest dialog belong to the second screen.
        ShadowDialog.reset();
        HappyTreeActivity again = Robolectric.buildActivity(HappyTreeActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining activation closes the tree screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void achievementsShowProgressOrTheDateReached() {
        // One achievement in progress at 3 of 10 and one reached, with its date.
        ok("achievement/achievement-user/get-list", "{\"list\":[{\"achievement_name\":\"读书达人\",\"status\":1,\"value\":3,\"achievement_max\":10},"
                + "{\"achievement_name\":\"跳绳高手\",\"status\":2,\"accomplish_at_text\":\"2024-05-01\"}]}");
        tree(5).findViewById(R.id.tv_achieve).performClick();
        TreeAchieveActivity achieve = next(TreeAchieveActivity.class);
        View list = achieve.findViewById(R.id.rc_achieve);
        View inProgress = row(list, 2, 0);
        assertEquals("c1", request("achievement/achievement-user/get-list").get("user_uuid"));
        assertEquals("3/10", text(inProgress, R.id.tv_percent));
        // The bar carries the raw value 3, and the date stays hidden until the achievement is
        // reached.
        assertEquals(3, ((ProgressBar) inProgress.findViewById(R.id.pb_percent)).getProgress());
        assertEquals(View.GONE, inProgress.findViewById(R.id.tv_date).getVisibility());
        View reached = row(list, 2, 1);
        assertEquals("2024-05-01", text(reached, R.id.tv_date));
        assertEquals(View.GONE, reached.findViewById(R.id.ll_progress).getVisibility());
    }

    @Test
    public void medalsShowTheChildsCountsAndTotal() {
        // A catalogue of two medals, of which the child holds only the second, three times.
        ok("medal/medal/get-list", "{\"list\":[{\"medal_id\":1,\"name\":\"勤奋\"},{\"medal_id\":2,\"name\":\"守时\"}]}");
        ok("medal/medal/get-list-user", "{\"list\":[{\"medal_id\":2,\"count\":3,\"icon_url\":\"\"}]}");
        tree(5).findViewById(R.id.tv_badge).performClick();
        TreeBadgeActivity badge = next(TreeBadgeActivity.class);
        View list = badge.findViewById(R.id.rc_achieve);
        // Counts are joined by medal_id: medal 2 gets 3, medal 1 has no entry and shows 0, and the
        // total is 3.
        assertEquals("数量：3", text(row(list, 2, 1), R.id.tv_medal_num));
        assertEquals("数量：0", text(row(list, 2, 0), R.id.tv_medal_num));
        assertEquals("3枚", text(badge, R.id.tv_medal_num));
        assertEquals("c1", request("medal/medal/get-list-user").get("user_uuid"));
    }

    @Test
    public void starCoinsShowTheBalanceAndItsLog() {
        ok("user/account/get-available-number", "{\"available_number\":12}");
        // Type 1 entries show with a plus sign and type 2 entries with a minus sign.
        ok("user/account/get-log-list", "{\"list\":[{\"notes\":\"签到\",\"type\":1,\"points\":5},{\"notes\":\"兑换\",\"type\":2,\"points\":3}]}");
        tree(5).findViewById(R.id.tv_star).performClick();
        StarNumberActivity star = next(StarNumberActivity.class);
        idleUntil(() -> "12".equals(text(star, R.id.tv_star_number)));
        star.findViewById(R.id.rl_enter_detail).performClick();
        StarNumberDetailActivity log = next(StarNumberDetailActivity.class);
        View list = log.findViewById(R.id.rc_stardetails);
        assertEquals("+5", text(row(list, 2, 0), R.id.tv_get_num));
        assertEquals("-3", text(row(list, 2, 1), R.id.tv_get_num));
    }

    @Test
    public void rankingsShowTheChildsPlaceForTheChosenValue() {
        // A single class, whose uuid goes with the ranking query.
        ok("classes/class-student/get-class-info", "{\"list\":[{\"class_name\":\"一班\",\"class_type\":1,\"class_subordinate_uuid\":\"cl1\"}]}");
        // c1 is second in the returned list, so the place reads 第2名.
        ok("user/user/get-statistics-data", "{\"list\":[{\"user_uuid\":\"u0\",\"user_name\":\"甲\",\"result_value\":99},"
                + "{\"user_uuid\":\"c1\",\"user_name\":\"小明\",\"result_value\":80}]}");
        tree(5).findViewById(R.id.iv_ranking).performClick();
        TreeRankingActivity ranking = next(TreeRankingActivity.class);
        idleUntil(() -> "第2名".equals(shown(ranking, R.id.tv_top_num)));
        assertEquals("c1", request("classes/class-student/get-class-info").get("user_uuid"));
        Map<String, String> form = request("user/user/get-statistics-data");
        // Type 0 is asked for first and labelled as the overall value.
        assertEquals("0", form.get("type"));
        assertEquals("cl1", form.get("class_subordinate_uuid"));
        assertEquals("综合值", shown(ranking, R.id.tv_desc));
        assertEquals("一班", shown(ranking, R.id.tv_class));

        // Opening the value menu and picking its first tag asks again with type 6, labelled as
        // star coins.
        own(ranking, R.id.rl_all).performClick();
        assertTrue(ranking.popupWindow.isShowing());
        View tags = ranking.popupWindow.getContentView().findViewById(R.id.rc_tag);
        row(tags, 7, 0).findViewById(R.id.ll_item).performClick();
        idleUntil(() -> "6".equals(request("user/user/get-statistics-data").get("type")));
        idleUntil(() -> "星币".equals(shown(ranking, R.id.tv_desc)));
    }

    @Test
    public void strategyPageCarriesTheTokenAndItsBridgeRecordsScansAndCloses() throws Exception {
        tree(5).findViewById(R.id.tv_strategy).performClick();
        WebActivity page = next(WebActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The page loads at the strategy URL with the session token set as a cookie for it.
        assertEquals(NetModule.API_STRATEGY, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(NetModule.API_STRATEGY).contains("token=token-1"));
        // Audio and camera permissions are granted before the bridge calls that use them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        // Each message names a method and a callback; the answer is loaded as a javascript: URL
        // calling that callback.
        js(web, "{\"method\":\"startRecord\",\"callback\":\"onRecord\"}");
        idleUntil(() -> "javascript:onRecord(\"true\")".equals(shadowOf(web).getLastLoadedUrl()));
        js(web, "{\"method\":\"stopRecord\",\"callback\":\"onStop\"}");

        js(web, "{\"method\":\"scanQrcode\",\"callback\":\"onScan\"}");
        Intent scan = nextScreen();
        assertEquals(AllScanActivity.class.getName(), scan.getComponent().getClassName());
        // Delivers the scanner's result under request code 101 with the text in the result extra;
        // the bridge hands it to onScan.
        shadowOf(page).receiveResult(scan, 101, new Intent().putExtra("result", "K-1"));
        idleUntil(() -> "javascript:onScan(\"K-1\")".equals(shadowOf(web).getLastLoadedUrl()));

        // closeH5Page takes no callback and finishes the page.
        js(web, "{\"method\":\"closeH5Page\"}");
        idleUntil(page::isFinishing);
    }

    /** The page calls app.postMessage(param). */
    private static void js(WebView web, String param) throws Exception {
        // Looks up the object registered under the name app and calls its postMessage(String) by
        // reflection.
        Object app = shadowOf(web).getJavascriptInterface("app");
        Method post = app.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(app, param);
    }

    /** The text of the screen's own view id (the tab views, inflated from a shared layout, repeat its ids). */
    private static String shown(TreeRankingActivity ranking, int id) {
        return ((TextView) own(ranking, id)).getText().toString();
    }

    /**
     * Searches the whole window but skips the tab title, so the first match is the screen's own
     * view; null when none is found.
     */
    private static View own(TreeRankingActivity ranking, int id) {
        return find(ranking.getWindow().getDecorView(), id, ranking.findViewById(R.id.tab_title));
    }

    /**
     * Depth-first search returning the first view with the id, pruning the subtree rooted at skip;
     * a null skip prunes nothing.
     */
    private static View find(View v, int id, View skip) {
        if (v == skip) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), id, skip);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Layout weight of a view whose parent is a LinearLayout; the cast fails for any other parent.
     */
    private static float weight(HappyTreeActivity tree, int id) {
        return ((LinearLayout.LayoutParams) tree.findViewById(id).getLayoutParams()).weight;
    }
}
