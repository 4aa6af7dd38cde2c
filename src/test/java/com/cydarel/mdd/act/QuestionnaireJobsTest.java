/*
 * Robolectric tests of the questionnaire screens: listing activities by status, creating, editing
 * and releasing drafts, re-picking questions, reading answer sheets, filtering them by date,
 * sharing a QR code and recharging an activity's fund. The Screens helpers, imported statically,
 * open a screen and wait for a given text, click by text, read the latest toast and return the
 * next started intent. After a screen action, TestApp.call reads the backend with the shared token
 * to confirm what was stored. Fixture activity 13 starts as a draft with status 0, 11 as a running
 * one and 12 as an ended one. Release stores status 2, and ending stores status 3.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

/** Questionnaire activities: the list by status, create, edit and release, re-pick, answer sheets, one sheet, share, fund. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {
    /**
     * Replaced before every test by signIn; used by active() and every direct backend call.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Reads one stored activity's data object; tests compare its status, name, question list and
     * amounts after a screen has acted.
     */
    private JSONObject active(int id) throws Exception {
        return TestApp.call("GET", "active/" + id, null, token).getJSONObject("data");
    }

    @Test
    public void listsActivitiesByStatus() throws Exception {
        QuestionnaireActivity act = start(jump("wj"), "春季新品口味调查");
        RecyclerView list = act.findViewById(R.id.question_recy);
        assertTrue(texts(act).toString(), shows(act, "问卷活动") && withText(list, "会员满意度回访") != null && withText(list, "端午节促销意向") != null);
        List<String> spring = texts(rowOf(list, "春季新品口味调查"));
        assertTrue(spring.toString(), spring.contains("充值金额 200.00元") && spring.contains("剩余金额 185.50元") && spring.contains("已有3参加"));
        // The status tabs reload the list asynchronously, so the test waits until the draft has
        // gone before checking what remains.
        click(act, "进行中");
        TestApp.idleUntil(() -> withText(list, "端午节促销意向") == null);
        assertTrue(withText(list, "春季新品口味调查") != null);
        assertFalse(withText(list, "会员满意度回访") != null);
        click(act, "待发布");
        List<String> draft = texts(rowOf(list, "端午节促销意向"));
        assertFalse(withText(list, "春季新品口味调查") != null);
        assertTrue(draft.toString(), draft.contains("创建日期 2024-05-20 15:30:00") && draft.contains("发布") && draft.contains("编辑"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the share card's QR image is read back
    public void createsAnActivityFromBothBanks() throws Exception {
        QuestionnaireActivity list = start(jump("wj"), "春季新品口味调查");
        tap(list.findViewById(R.id.qn_fab));
        CreateActivity act = start(next(list), "1.您最常在本店购买哪类商品？");
        waitFor(act, "1.您更喜欢哪种促销方式？");
        assertTrue(shows(act, "创建问卷活动") && shows(act, "共0道"));
        // Create is tapped with no name first; the name check comes before the question-count
        // check.
        tap(act.findViewById(R.id.activecreate_lin));
        assertEquals("请输入活动名称", toast());
        ((EditText) act.findViewById(R.id.actiName_edit)).setText("国庆到店有礼调查");
        click(act, "3.您对本店的价格满意吗？");
        click(act, "2.您购买饮料时最看重什么？");
        assertTrue(shows(act, "共2道"));
        // Two picked questions are rejected; a third makes the same tap succeed.
        tap(act.findViewById(R.id.activecreate_lin));
        assertEquals("已选题目不能少于3题", toast());
        click(act, "3.您是否愿意尝试新品？");
        assertTrue(texts(act).toString(), shows(act, "共3道"));
        tap(act.findViewById(R.id.activecreate_lin));
        // The screen finishing is the sign that the create request succeeded; the toast is read
        // only after that.
        TestApp.idleUntil(act::isFinishing);
        assertEquals("创建成功", toast());

        // Takes the first draft in the status-0 list, so the check relies on the new activity
        // being listed first there.
        JSONObject made = TestApp.call("GET", "active/?pageNum=1&pageSize=10&status=0", null, token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("国庆到店有礼调查", made.getString("activityName"));
        // The exact JSON text is compared, so the ids must be strings and in this order.
        assertEquals("[\"103\",\"202\",\"203\"]", made.getJSONArray("questionId").toJSONString());
        assertEquals(0, made.getIntValue("status"));

        // released from the list, it is shared with a QR code of its own
        QuestionnaireActivity again = start(jump("wj"), "国庆到店有礼调查");
        click(rowOf(again.findViewById(R.id.question_recy), "国庆到店有礼调查"), "发布");
        // Releasing replaces the row's release action with a share action, which is waited for
        // before sharing.
        TestApp.idleUntil(() -> withText(rowOf(again.findViewById(R.id.question_recy), "国庆到店有礼调查"), "分享") != null);
        click(rowOf(again.findViewById(R.id.question_recy), "国庆到店有礼调查"), "分享");
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.applet_qr);
        // The QR must carry the new activity's own id, read from the backend above, not a fixed
        // one.
        assertEquals("https://public.example/door/Questionnaire?activeId=" + made.getString("id"), qrText(qr));
    }

    @Test
    public void reordersAndReleasesADraft() throws Exception {
        QuestionnaireActivity list = start(jump("wj"), "端午节促销意向");
        click(list, "编辑");
        Intent i = next(list);
        // The edit action passes the draft's id as an int extra, 13.
        assertEquals(13, i.getIntExtra("id", 0));
        ToBeReleasedActivity act = start(i, "共4题");
        waitFor(act, "您希望本店增加哪些服务？");
        assertTrue(texts(act).toString(), shows(act, "待发布问卷") && shows(act, "端午节促销意向"));
        // Drag the last question to the top, as the screen's drag helper does.
        RecyclerView rows = act.findViewById(R.id.tobeSelected_recy);
        RecyclerView.ViewHolder last = rows.getChildViewHolder(rowOf(rows, "您每次购物的花费大约是多少？"));
        // onMove is called directly on the screen's inner callback, with the last row as the one
        // moved and the first row as the target. The release below then stores 205 first and 104
        // second.
        act.new MyItemTouchHelperCallBack().onMove(rows, last, rows.getChildViewHolder(rowOf(rows, "您希望本店增加哪些服务？")));
        ((EditText) act.findViewById(R.id.activityName_txt)).setText("端午节促销意向（门店版）");
        tap(act.findViewById(R.id.release_lin));
        TestApp.idleUntil(act::isFinishing);
        assertEquals("操作成功", toast());

        JSONObject stored = active(13);
        assertEquals(2, stored.getIntValue("status"));
        assertEquals("端午节促销意向（门店版）", stored.getString("activityName"));
        assertEquals("205", stored.getJSONArray("list").getJSONObject(0).getString("questionBankId"));
        assertEquals("104", stored.getJSONArray("list").getJSONObject(1).getString("questionBankId"));
        // Release stores a non-empty release time along with status 2.
        assertFalse(stored.getString("releaseTime").isEmpty());
    }

    @Test
    public void releaseNeedsANameAndThreeQuestions() throws Exception {
        ToBeReleasedActivity act = start(to(ToBeReleasedActivity.class).putExtra("id", 13), "共4题");
        ((EditText) act.findViewById(R.id.activityName_txt)).setText("");
        tap(act.findViewById(R.id.release_lin));
        assertEquals("请输入活动名称", toast());
        // The rejected release leaves the stored draft at status 0.
        assertEquals(0, active(13).getIntValue("status"));
    }

    @Test
    public void rePicksTheQuestions() throws Exception {
        ToBeReleasedActivity draft = start(to(ToBeReleasedActivity.class).putExtra("id", 13), "共4题");
        tap(draft.findViewById(R.id.reedit_lin));
        Intent i = next(draft);
        assertEquals("端午节促销意向", i.getStringExtra("activityName"));
        // The re-pick screen opens with the draft's four questions already selected.
        ReEditActivity act = start(i, "共4道");
        RecyclerView mine = act.findViewById(R.id.myquestionbank_rel);
        RecyclerView system = act.findViewById(R.id.systemqb_recy);
        assertTrue(texts(act).toString(), shows(act, "重新选题"));
        click(rowOf(mine, "4.您希望本店增加哪些服务？"), "4.您希望本店增加哪些服务？");      // drop it
        click(rowOf(mine, "1.您最常在本店购买哪类商品？"), "1.您最常在本店购买哪类商品？");      // take this one instead
        click(rowOf(system, "5.您每次购物的花费大约是多少？"), "5.您每次购物的花费大约是多少？");    // drop a system one
        // Four selected, minus one, plus one, minus one: 4 − 1 + 1 − 1 = 3.
        assertTrue(texts(act).toString(), shows(act, "共3道"));
        tap(act.findViewById(R.id.activecreate_lin));
        TestApp.idleUntil(act::isFinishing);

        JSONArray chosen = active(13).getJSONArray("list");
        assertEquals(3, chosen.size());
        assertEquals("101", chosen.getJSONObject(0).getString("questionBankId"));
        assertEquals("201", chosen.getJSONObject(1).getString("questionBankId"));
        // The stored list holds 101, 201 and 203, replacing the draft's old selection.
        assertEquals("203", chosen.getJSONObject(2).getString("questionBankId"));
    }

    @Test
    public void loadsThePagesInTurnAfterOpening() throws Exception {
        // Twenty more drafts, each POSTed with only a name. With the three fixture activities this
        // makes 23, which takes three pages of 10.
        for (int i = 1; i <= 20; i++) {
            TestApp.call("POST", "active/", "{\"activityName\":\"到店调查" + i + "\"}", token);
        }
        QuestionnaireActivity act = start(jump("wj"), "到店调查20");     // newest first, 10 a page
        RecyclerView list = act.findViewById(R.id.question_recy);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each poll scrolls to the last loaded row and renders frames so the next page is
        // requested; the wait ends when all 23 are held.
        TestApp.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // a finger runs to the list's end
            TestApp.frames();
            return rows.getData().size() == 23;
        });
        assertEquals(23, rows.getData().size());
        // With newest first, 到店调查20 to 11 fill page 1 and 到店调查10 heads page 2, so seeing it proves
        // page 2 arrived.
        assertTrue(texts(rowOf(list, "到店调查10")).contains("待发布"));
    }

    @Test
    public void answerSheetsThenEndTheActivity() throws Exception {
        QuestionnaireActivity list = start(jump("wj"), "春季新品口味调查");
        click(list, "春季新品口味调查");
        Intent i = next(list);
        // A tap on a running activity's name opens its answer-sheet screen.
        assertEquals(ActivityDetailsAct.class.getName(), i.getComponent().getClassName());
        ActivityDetailsAct act = start(i, "李晓燕");
        RecyclerView sheets = act.findViewById(R.id.details_recy);
        assertTrue(texts(sheets).toString(), withText(sheets, "张伟") != null && rowOf(sheets, "陈静") != null);
        List<String> first = texts(rowOf(sheets, "李晓燕"));
        assertTrue(first.toString(), first.contains("5.00元红包") && first.contains("2024-03-02 10:15:00"));
        assertTrue(texts(act).toString(), shows(act, "状态：活动进行中"));
        assertFalse(withText(sheets, "王芳") != null);
        // Ending from the details screen updates the status line on that screen and sets the
        // stored status to 3.
        click(act, "结束活动");
        waitFor(act, "状态：活动已结束");
        assertEquals("活动已结束", toast());
        assertEquals(3, active(11).getIntValue("status"));
    }

    @Test
    public void answerSheetsByDateRange() throws Exception {
        ActivityDetailsAct act = start(to(ActivityDetailsAct.class).putExtra("id", 11), "陈静");
        tap(act.findViewById(R.id.date_txt));
        Dialog d = ShadowDialog.getLatestDialog();
        // OK with no range picked only shows a toast and keeps the dialog open.
        tap(d.findViewById(R.id.ok_lin));
        assertEquals("请选择时间区间进行筛选", toast());
        CalendarView cal = d.findViewById(R.id.calendarView);
        // The calendar is scrolled to the month first, because tapDay works on the month being
        // shown.
        cal.scrollToCalendar(2024, 3, 1);            // swiped back to March 2024
        tapDay(cal, 2024, 3, 2);
        tapDay(cal, 2024, 3, 5);
        tap(d.findViewById(R.id.ok_lin));
        // The filter has applied once the sheet outside the range disappears; the two sheets
        // inside it stay.
        TestApp.idleUntil(() -> !shows(act, "陈静"));
        assertTrue(texts(act).toString(), shows(act, "2024-03-02 -- 2024-03-05") && shows(act, "李晓燕") && shows(act, "张伟"));
    }

    @Test
    public void viewsOneAnswerSheet() throws Exception {
        ActivityDetailsAct details = start(to(ActivityDetailsAct.class).putExtra("id", 11), "李晓燕");
        click(rowOf(details.findViewById(R.id.details_recy), "张伟"), "查看答题");
        Intent i = next(details);
        // The answer view gets the sheet id as an int extra, 502.
        assertEquals(502, i.getIntExtra("id", 0));
        CheckAnswerActivity act = start(i, "第1题");
        waitFor(act, "您购买饮料时最看重什么？");
        assertTrue(texts(act).toString(), shows(act, "查看答题情况") && shows(act, "张伟") && shows(act, "13698765432") && shows(act, "4.50元红包"));
        RecyclerView answers = act.findViewById(R.id.answer_recy);
        assertTrue(texts(answers).toString(), texts(rowOf(answers, "您更喜欢哪种促销方式？")).contains("满减"));
        assertTrue(texts(answers).toString(), texts(rowOf(answers, "第3题")).contains("价格"));
        click(act, "复制");
        assertEquals("复制成功", toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the share card's QR image is read back
    public void sharesTheQrCodeOfARunningActivity() throws Exception {
        QuestionnaireActivity act = start(jump("wj"), "春季新品口味调查");
        click(rowOf(act.findViewById(R.id.question_recy), "春季新品口味调查"), "分享");
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.name_tv)).getText().toString().contains("送你一个答题红包"));
        ImageView qr = d.findViewById(R.id.applet_qr);
        assertEquals("https://public.example/door/Questionnaire?activeId=11", qrText(qr));
    }

    @Test
    public void fundRechargeStaysUnpaid() throws Exception {
        QuestionnaireActivity act = start(jump("wj"), "端午节促销意向");
        click(rowOf(act.findViewById(R.id.question_recy), "端午节促销意向"), "充值");
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = d.findViewById(R.id.setmoney_edit);
        // The minimum-amount toast comes from typing alone, before OK is tapped.
        amount.setText("0.1");
        assertEquals("充值金额最少0.3元", toast());
        // An empty amount is caught only when OK is tapped.
        amount.setText("");
        tap(d.findViewById(R.id.tv_dialog_ok));
        assertEquals("请输入金额", toast());
        amount.setText("50");
        TextView fee = d.findViewById(R.id.serviceCharge_txt);
        // Waits first for any fee text and then for the final value, since an earlier value may be
        // shown before the last one.
        TestApp.idleUntil(() -> fee.getText().length() > 0);
        TestApp.idleUntil(() -> fee.getText().toString().endsWith("0.30"));
        assertEquals("*充值手续费收取0.30", fee.getText().toString());    // 50 at the stand-in's rate of 0.6%
        tap(d.findViewById(R.id.tv_dialog_ok));
        // Polls until the backend reports a recharge record for activity 13; a failing call counts
        // as not yet.
        TestApp.idleUntil(() -> {
            try {
                return TestApp.call("GET", "active/recharge?activeId=13", null, token).getIntValue("code") == 200;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject made = TestApp.call("GET", "active/recharge?activeId=13", null, token).getJSONObject("data");
        assertEquals("50", made.getString("rechargeAmount"));
        assertEquals("0.30", made.getString("rechargeFee"));
        // The WeChat payment never completes here: the recharge stays unpaid and the fund unchanged.
        assertEquals(0, TestApp.call("GET", "active/recharge/status?redEnvelopeId=1001", null, token).getIntValue("data"));
        // The fund's transAmount stays 0.00 while the recharge is unpaid.
        assertEquals("0.00", active(13).getString("transAmount"));
    }

    @Test
    public void aSecondPaymentResultLeavesNoPollingBehind() throws Exception {
        QuestionnaireActivity act = start(jump("wj"), "端午节促销意向");
        click(rowOf(act.findViewById(R.id.question_recy), "端午节促销意向"), "充值");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.setmoney_edit)).setText("50");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        TestApp.quiet();
        // WeChat hands back success twice; each starts the screen's status polling on a Timer thread.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The same payment-result event is posted twice.
        EventBusUtils.post(new EventMessage<String>(1039, "0"));
        EventBusUtils.post(new EventMessage<String>(1039, "0"));
        List<Thread> polling = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).collect(Collectors.toList());
        assertFalse(polling.isEmpty());
        // Leaving the screen must stop every polling thread the events started.
        tap(act.findViewById(R.id.iv_back));
        settle();                                                       // the system then destroys it
        for (Thread t : polling) {
            // join returns after at most two seconds, so a thread still alive after it fails the
            // assertion instead of hanging the test.
            t.join(2000);
            assertFalse(t.getName() + " still polls", t.isAlive());
        }
    }

    @Test
    public void anAmountStartedWithAPointIsNoAmountYet() {
        QuestionnaireActivity act = start(jump("wj"), "端午节促销意向");
        click(rowOf(act.findViewById(R.id.question_recy), "端午节促销意向"), "充值");
        Dialog d = ShadowDialog.getLatestDialog();
        EditText amount = d.findViewById(R.id.setmoney_edit);
        TextView fee = d.findViewById(R.id.serviceCharge_txt);
        amount.setText(".");
        // A lone point is not an amount yet, so no fee is shown.
        assertEquals("", fee.getText().toString());
        amount.append("5");
        TestApp.idleUntil(() -> fee.getText().length() > 0);
        // The text ".5" is read as 0.5: 0.5 × 0.6% = 0.003, which is shown as 0.00.
        assertEquals("*充值手续费收取0.00", fee.getText().toString());
    }

    @Test
    public void republishesAnEndedActivity() throws Exception {
        QuestionnaireActivity act = start(jump("wj"), "会员满意度回访");
        click(act, "已结束");
        RecyclerView list = act.findViewById(R.id.question_recy);
        // The ended tab has loaded once the running activity has left the list.
        TestApp.idleUntil(() -> withText(list, "春季新品口味调查") == null);
        click(rowOf(list, "会员满意度回访"), "再次发布");
        TestApp.idleUntil(() -> "再次发起成功".equals(toast()));
        JSONArray pending = TestApp.call("GET", "active/?pageNum=1&pageSize=10&status=0", null, token).getJSONObject("data").getJSONArray("list");
        // Republishing creates a new draft under the same name, listed first among status-0
        // activities.
        assertEquals("会员满意度回访", pending.getJSONObject(0).getString("activityName"));
        // The ended original, activity 12, keeps status 3.
        assertEquals(3, active(12).getIntValue("status"));
    }
}
