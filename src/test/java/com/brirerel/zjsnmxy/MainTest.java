/*
 * Covers the main screen: its five bottom tabs, the home tab's ads, navigation and
 * recommendations, the service tab's notice, phone and chat, the back-key exit dialog, and the
 * silent re-sign-in on start. Tab content is looked up through the first child of llContent rather
 * than the activity's own findViewById. Tabs switch either by a click on llTab1..llTab5 or by the
 * "SonActivityToMainActivity" broadcast with a TYPE extra, and the selected bottom tab follows in
 * both cases.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.ui.HJ_LoginActivity;
import com.brirerel.zjsnmxy.ui.HJ_ShopDetailActivity;
import com.brirerel.zjsnmxy.ui.HJ_ShopListActivity;
import com.brirerel.zjsnmxy.ui.MainActivity;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.ImageCycleView;
import com.meiqia.meiqiasdk.util.ChatStandInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MainTest extends AppTest {

    /**
     * Signs in first, since the main screen falls back to login without a valid sign-in, as the
     * last test shows.
     */
    private static MainActivity main() {
        signIn();
        return start(MainActivity.class);
    }

    /** A view of the tab shown (its window is embedded in llContent, a search root of its own). */
    private static View tab(MainActivity main, int id) {
        ViewGroup content = (ViewGroup) main.findViewById(R.id.llContent);
        // Yields null both before any tab is attached and when the shown tab lacks the id; tests
        // use that to tell which tab is showing.
        return content.getChildCount() == 0 ? null : content.getChildAt(0).findViewById(id);
    }

    private static AbsListView list(MainActivity main, int id) {
        return (AbsListView) tab(main, id);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) tab(main, id)).getText().toString();
    }

    @Test
    public void switchesTabsByClickAndBroadcast() {
        MainActivity main = main();
        // The home tab is recognised by its ad cycle view.
        assertNotNull(tab(main, R.id.icvTopAd));
        assertTrue(main.findViewById(R.id.llTab1).isSelected());

        main.findViewById(R.id.llTab5).performClick();
        // The first content child no longer holds the ad view once tab 5 is shown.
        assertNull(tab(main, R.id.icvTopAd));
        AbsListView icons = list(main, R.id.gvCategory);
        assertEquals(10, icons.getAdapter().getCount());
        // 会员中心 "在线客服" (index 7) broadcasts TYPE "three"
        icons.getAdapter().getView(6, null, icons).performClick();
        // The broadcast switches to the service tab, recognised by its phone view, and llTab3
        // becomes selected.
        waitFor(() -> tab(main, R.id.tvPhone) != null);
        assertTrue(main.findViewById(R.id.llTab3).isSelected());

        // Sent through the application, the broadcast reaches the main screen, and TYPE "two"
        // brings up the shopping-cart tab.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("SonActivityToMainActivity").putExtra("TYPE", "two"));
        waitFor(() -> tab(main, R.id.lvShopCart) != null);

        // 标签四: the products of 互调专区 only
        waitFor(() -> MainData.getTempPatternList() != null);
        // Tab 4 is opened only once the pattern list is cached in MainData; it then shows the
        // single product XP1006.
        main.findViewById(R.id.llTab4).performClick();
        AbsListView shops = list(main, R.id.gvShop);
        waitFor(() -> shops.getAdapter().getCount() == 1);
        assertEquals("XP1006", ((ShopDetail) shops.getAdapter().getItem(0)).getCode());
    }

    @Test
    public void homeShowsAdsNavigationAndRecommendations() {
        MainActivity main = main();
        ImageCycleView ads = (ImageCycleView) tab(main, R.id.icvTopAd);
        AbsListView navigation = list(main, R.id.gvNavigation);
        AbsListView recommend = list(main, R.id.gvRecommend);
        // Two ads, three navigation entries and three recommendations must all be loaded before
        // any click.
        waitFor(() -> ads.getChildCount() == 2 && navigation.getAdapter().getCount() == 3
                && recommend.getAdapter().getCount() == 3);

        // The ad click opens the current ad's product, 1001.
        ads.performClick();
        assertEquals("1001", nextIntent(HJ_ShopDetailActivity.class).getStringExtra("ShopID"));

        View nav = navigation.getAdapter().getView(1, null, navigation);
        assertEquals("热销专区", ((TextView) nav.findViewById(R.id.tvTitle)).getText().toString());
        // Navigation entry 1 passes its type id "2" and its title as string extras.
        nav.performClick();
        Intent list = nextIntent(HJ_ShopListActivity.class);
        assertEquals("2", list.getStringExtra("TYPE_STRING"));
        assertEquals("热销专区", list.getStringExtra("TYPE_NAME_STRING"));

        View row = recommend.getAdapter().getView(1, null, recommend);
        assertEquals("男士商务真皮皮鞋", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // A price of 88 shows with one decimal after the yuan sign.
        assertEquals("¥88.0", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        row.performClick();
        assertEquals("1003", nextIntent(HJ_ShopDetailActivity.class).getStringExtra("ShopID"));
    }

    @Test
    public void serviceTabShowsNoticeAndPhoneAndOpensChat() {
        MainActivity main = main();
        main.findViewById(R.id.llTab3).performClick();
        TextView tvPhone = (TextView) tab(main, R.id.tvPhone);
        // Phone hint and notice load separately, so the wait covers both.
        waitFor(() -> tvPhone.getHint() != null && text(main, R.id.tvNoticeTitle).length() > 0);
        assertEquals("020-12345678", tvPhone.getHint().toString());
        assertEquals("发货通知", text(main, R.id.tvNoticeTitle));
        assertEquals("每日16点前下单当天发货。", text(main, R.id.tvNoticeContent));

        // The click opens the dialler with a tel: URI rather than placing a call, so no call
        // permission is involved.
        tvPhone.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-12345678", dial.getDataString());

        tab(main, R.id.llChat).performClick();
        next(ChatStandInActivity.class);
    }

    @Test
    public void backAsksBeforeExitingEvenFromTab4() {
        MainActivity main = main();
        main.findViewById(R.id.llTab4).performClick();
        // The grid must have rows before focus can move into it.
        waitFor(() -> list(main, R.id.gvShop).getCount() > 0);
        // With focus inside the tab's grid, the back key must still reach the activity's exit
        // dialog.
        assertTrue(tab(main, R.id.gvShop).requestFocusFromTouch());
        back(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses; idle runs the queued dismissal before the checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNotNull(tab(main, R.id.gvShop));

        // 确定 ends the process, so the next start begins with BaseApp.onCreate again.
        back(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill of this process id instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void back(MainActivity main) {
        // Activity's default back handling acts on the up event that follows a tracked down, so
        // both events are dispatched.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void signsInAgainOrFallsBackToLogin() {
        signIn();
        // Clearing the cached user while the stored credentials stay makes the main screen sign in
        // again by itself.
        UserData.setTempUser(null);
        start(MainActivity.class);
        waitFor(() -> UserData.getTempUser() != null);

        // A wrong stored password makes that sign-in fail, so the screen opens login and finishes.
        ViewUtil.setShardPString(HJ_LoginActivity.PASSWORD, "wrong");
        UserData.setTempUser(null);
        MainActivity main = start(MainActivity.class);
        nextIntent(HJ_LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
