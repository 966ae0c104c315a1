/*
 * Drives the app through Robolectric: tab switching, category entries, history, about, feedback
 * and searches, the last against the local classification server from stubs/service run as a child
 * process. Helpers click and idle the main looper, open the activity a previous one started, and
 * poll for the search answer.
 */
package com.example.unique.classification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own freshly resumed main
     * activity.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private Process service;

    private void startService() throws Exception {
        // Port 0 lets the system pick a free port; the server prints its real address on its first
        // output line.
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/service/ClassifyServer.java", "0").start();
        String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
        // Keeps the text from "http" onward, so the printed line's trailing address with the
        // chosen port becomes the app's address, a static that later tests share.
        Constants.serviceUrl = line.substring(line.indexOf("http"));
    }

    @After
    public void stopService() {
        // Null in tests that never start the service.
        if (service != null) {
            service.destroy();
        }
    }

    /** Waits, off the UI thread, for the service's answer. */
    private static View answer(SearchActivity activity) throws InterruptedException {
        // Up to 400 waits of 25 ms, about 10 seconds; each idle runs the main-thread task that
        // show posted, which fills the container.
        for (int i = 0; i < 400 && activity.getSupportFragmentManager().findFragmentById(R.id.container) == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        // Creates and resumes the activity named by the intent the given one last started.
        return Robolectric.buildActivity(type, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private AlertDialog dialogButton(int button) {
        // Takes the most recently shown dialog, presses a button, idles so its effects land, and
        // returns it for checking title or message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void tabsSwitchBetweenHomeAndMine() {
        click(main, R.id.tab_mine);
        // The mine fragment replaced the home one, so the home search box is gone.
        assertNull(main.findViewById(R.id.search_view));
        assertEquals("关于", text(main, R.id.about_tv));
        click(main, R.id.tab_home);
        assertEquals("有害垃圾", text(main, R.id.item_harm));
    }

    @Test
    public void eachEntryOpensItsCategory() {
        // Entry order follows type index 0 to 3, matching the category name expected on each
        // detail title.
        int[] entries = {R.id.item_recycler, R.id.item_harm, R.id.item_house, R.id.item_residual};
        String[] names = {"可回收物", "有害垃圾", "厨余垃圾", "其他垃圾"};
        for (int type = 0; type < 4; type++) {
            click(main, entries[type]);
            assertEquals(names[type], text(next(main, TypeDetailActivity.class), R.id.title));
        }
    }

    @Test
    public void historyIsListedSearchedAgainAndDeletedOneByOne() {
        Constants.saveSearchHistory(main, "电池");
        Constants.saveSearchHistory(main, "果皮");
        click(main, R.id.tab_home);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Both saved words appear as rows; their order follows the history map, which is not
        // sorted, so the test reads the first row's word.
        assertEquals(2, list.getChildCount());
        TextView row = (TextView) list.getChildAt(0);
        String word = row.getText().toString();
        String other = word.equals("电池") ? "果皮" : "电池";

        row.performClick();
        // A tap starts the search screen with the row's word under "namee".
        assertEquals(word, shadowOf(main).getNextStartedActivity().getStringExtra("namee"));
        row.performLongClick();
        // Confirming the long-press dialog deletes that word; afterwards only the other word stays
        // in history and as the first row.
        assertEquals("删除 " + word, shadowOf(dialogButton(AlertDialog.BUTTON_POSITIVE)).getTitle().toString());
        assertEquals("[" + other + "]", Constants.getSearchHistory(main).values().toString());
        assertEquals(other, ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        click(main, R.id.tab_mine);
        click(main, R.id.about_tv);
        assertEquals("垃圾分类指南 1.0", text(next(main, AboutActivity.class), R.id.title));
    }

    @Test
    public void feedbackSendsTheTextAndRefusesAnEmptyBox() {
        click(main, R.id.tab_mine);
        click(main, R.id.feedback_tv);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        click(feedback, R.id.send_btn);
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("分类很准");
        click(feedback, R.id.send_btn);
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分类很准", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearEmptiesTheHistoryAndTheHomeList() {
        Constants.saveSearchHistory(main, "电池");
        click(main, R.id.tab_mine);
        click(main, R.id.clean_tv);
        // Here the negative button confirms clearing; the dialog is read after the press.
        assertEquals("确认清除吗?", shadowOf(dialogButton(AlertDialog.BUTTON_NEGATIVE)).getMessage().toString());
        assertTrue(Constants.getSearchHistory(main).isEmpty());
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        click(main, R.id.tab_home);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void homeBoxSearchListsItemsThatOpenTheirDetail() throws Exception {
        startService();
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("电池", true);
        SearchActivity activity = next(main, SearchActivity.class);
        RecyclerView list = (RecyclerView) answer(activity);
        assertTrue(Constants.getSearchHistory(activity).containsValue("电池"));
        View row = list.getChildAt(0);
        // In the local server's table 废电池 comes before 纽扣电池, both holding 电池, so the first row is
        // 废电池 with type 1, 有害垃圾.
        assertEquals("有害垃圾", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        row.performClick();
        DetailActivity detail = next(activity, DetailActivity.class);
        assertEquals("废电池", text(detail, R.id.title));
        assertTrue(text(detail, R.id.content).startsWith("有害垃圾"));
        // Recreating after a result and idling runs the search screen through a restart while its
        // fragment is shown.
        activity.recreate();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ownBoxSearchesInPlaceAndShowsTheServiceMessage() throws Exception {
        startService();
        click(main, R.id.search_view);
        SearchActivity activity = next(main, SearchActivity.class);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("手机", true);
        // No item in the local server's table holds 手机, so it answers code 250 and its msg becomes
        // the error fragment's text.
        assertEquals("没有找到该物品的分类", ((TextView) answer(activity)).getText().toString());
    }

    @Test
    public void unreachableServiceShowsNetworkError() throws Exception {
        // With no server on port 1, the call fails and onFailure shows the network error string.
        Constants.serviceUrl = "http://localhost:1/";
        Intent intent = new Intent().putExtra("namee", "电池");
        // The extra makes onCreate search at once, without a typed query.
        View error = answer(Robolectric.buildActivity(SearchActivity.class, intent).setup().get());
        assertEquals("网络错误，请稍后再试", ((TextView) error).getText().toString());
    }
}
