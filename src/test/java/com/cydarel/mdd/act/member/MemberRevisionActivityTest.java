package com.cydarel.mdd.act.member;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.popup;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static com.cydarel.mdd.act.Screens.waitForGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.NewMemberDetailsActivity;
import com.cydarel.mdd.act.RepurchaseActivity;
import com.cydarel.mdd.act.SearchVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Member management (Home menu[Member]): summary, filters, list, nickname, and the ways out of it. */
@RunWith(RobolectricTestRunner.class)
public class MemberRevisionActivityTest {
    private String token;
    private MemberRevisionActivity act;
    private View screen;

    @Before
    public void open() throws Exception {
        token = TestApp.signIn();
        act = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "张敏"));
    }

    @Test
    public void showsSummaryAndMembers() {
        assertEquals("12", ((android.widget.TextView) act.findViewById(R.id.totalmember_txt)).getText().toString());
        assertEquals("8", ((android.widget.TextView) act.findViewById(R.id.consumedmembers_txt)).getText().toString());
        assertEquals("--", ((android.widget.TextView) act.findViewById(R.id.newyesterday_txt)).getText().toString());
        assertNotNull(find(screen, "联系:138****2201"));
        assertNotNull(find(screen, "昵称：老顾客"));
        assertEquals("4", ((android.widget.TextView) act.findViewById(R.id.repurchaseRemindCount)).getText().toString());

        // two reminders sent from the plan: the count of open reminders drops by two
        tapText(screen, "复购提醒");
        RepurchaseActivity plan = Robolectric.buildActivity(RepurchaseActivity.class, next()).setup().get();
        for (String name : new String[]{"刘洋", "孙浩"}) {
            View row = rowOf(plan.findViewById(R.id.worecord_recy), name);
            int toasts = ShadowToast.shownToastCount();
            touch(find(row, "联系会员"));
            touch(dialogView().findViewById(R.id.no_lin));
            TestApp.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("提交成功，需您线下联系", ShadowToast.getTextOfLatestToast());
        }
        MemberRevisionActivity again = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        android.widget.TextView count = again.findViewById(R.id.repurchaseRemindCount);
        TestApp.idleUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void levelFilterShowsOnlyThatLevel() {
        tapText(screen, "会员等级");
        View menu = popup();
        assertNotNull("the level menu drops down", menu);
        ListView levels = Screens.all(menu, ListView.class).get(0);
        TestApp.idleUntil(() -> levels.getCount() > 4);
        levels.scrollListBy(levels.getHeight());   // a finger swipes the levels up
        assertTrue(waitFor(menu, "王者会员"));
        tapText(menu, "王者会员");
        RecyclerView members = act.findViewById(R.id.rele_storelist);
        assertNotNull(rowOf(members, "吴昊"));
        assertNotNull(Screens.withText(members, "张敏"));
        assertNull(Screens.withText(members, "王磊"));
    }

    @Test
    public void screenFilterShowsTheMembersWhoJoinedToday() throws Exception {
        TestApp.call("POST", "member/", "{\"userName\":\"林新\",\"userNames\":\"林新\",\"phone\":\"13812340001\"}", token);
        tapText(screen, "筛选");
        View menu = popup();
        assertNotNull("the filter drops down", menu);
        tapText(menu, "确定");   // 注册时间, today to today
        assertTrue(waitFor(screen, "林新"));
        assertTrue(waitForGone(screen, "张敏"));
    }

    @Test
    public void editNicknameIsStored() throws Exception {
        View row = rowOf(act.findViewById(R.id.rele_storelist), "王磊");
        touch(find(row, "昵称：未备注"));
        View d = dialogView();
        assertNotNull("the nickname dialog opens", d);
        ((EditText) d.findViewById(R.id.nick_edit)).setText("小王");
        touch(d.findViewById(R.id.tv_yes));
        TestApp.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小王", TestApp.call("GET", "member/3", null, token).getJSONObject("data").getString("nickname"));
        assertTrue(waitFor(screen, "昵称：小王"));
    }

    @Test
    public void nicknameOfMoreThanEightCharactersIsRefused() throws Exception {
        touch(find(screen, "昵称：老顾客"));
        ((EditText) dialogView().findViewById(R.id.nick_edit)).setText("一二三四五六七八九");
        touch(dialogView().findViewById(R.id.tv_yes));
        assertEquals("昵称不可超过八个字！", ShadowToast.getTextOfLatestToast());
        assertEquals("老顾客", TestApp.call("GET", "member/1", null, token).getJSONObject("data").getString("nickname"));
    }

    @Test
    public void opensSearchDetailsAndRepurchase() {
        touch(act.findViewById(R.id.search_img));
        assertEquals(SearchVipActivity.class.getName(), next().getComponent().getClassName());
        tapText(screen, "张敏");
        Intent details = next();
        assertEquals(NewMemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        tapText(screen, "复购提醒");
        assertEquals(RepurchaseActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void repurchaseNeedsTheStoreVersion() throws Exception {
        // The clerk's role has neither the store's nor the account's reminder key.
        com.alibaba.fastjson.JSONObject clerk = TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13900139001\",\"password\":\"lina2023\"}", null).getJSONObject("data");
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("PermissionList",
                com.alibaba.fastjson.JSON.toJSONString(TestApp.call("GET", "auth/authority", null, clerk.getString("token")).get("data")));
        tapText(screen, "复购提醒");
        assertTrue(texts(dialogView()).toString(), texts(dialogView()).toString().contains("当前门店版本不包含此功能"));
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    private Intent next() {
        Intent i = shadowOf(act).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        return i;
    }
}
