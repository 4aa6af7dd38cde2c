/*
 * Covers the store-invitation screen, the invitation poster it opens, and the promotion poster
 * reached from the home menu. Two tests enter through Screens.jump with a home-menu key. The
 * poster test builds StoreInvitationActivity directly and follows the intent it starts. Counts and
 * rows come from the backend seeded for the signed-in user. Each share button is expected to end
 * in the toast the app shows when its messaging client is not installed.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Inviting stores (Home menu[YaoYuePage]), the invitation poster it opens, and the promotion poster (Home menu[share]). */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobsTest {

    /**
     * Signs in before each test, since every screen here loads its data with the session.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    @Test
    public void inviteStoresShowsInvitedStoresTasksAndSharesTheLink() {
        StoreInvitationActivity act = jump("YaoYuePage", StoreInvitationActivity.class);
        View screen = root(act);
        assertNotNull(find(screen, "邀约门店"));
        // waitFor polls until the text appears, and on failure the message lists every visible
        // text.
        assertTrue(texts(screen).toString(), waitFor(screen, "邀请列表(2)"));
        assertTrue(texts(screen).toString(), waitFor(screen, "核销任务 5 个"));
        assertNotNull(find(screen, "跑腿任务 3 个"));
        assertNotNull(find(screen, "邀请人可得优惠券 2 张"));
        assertEquals("50", ((android.widget.TextView) act.findViewById(R.id.invitedCouponMoney_tv)).getText().toString());

        // Each invited-store row is found by its store name. Going up two parents reaches the row
        // view, whose status, counters and phone are then checked inside it.
        View done = (View) find(screen, "鲜果多水果店").getParent().getParent();
        assertNotNull(find(done, "任务已完成"));
        assertNotNull(find(done, "核销已完成：5"));
        assertNotNull(find(done, "跑腿已完成：3"));
        View open = (View) find(screen, "好邻居便利店(东风路店)").getParent().getParent();
        assertNotNull(find(open, "任务未完成"));
        assertNotNull(find(open, "核销未完成：2"));
        assertNotNull(find(open, "跑腿未完成：0"));
        assertNotNull(find(open, "13912345602"));
        // the share thumbnail was fetched: no error toast
        assertNotEquals("图片不存在", ShadowToast.getTextOfLatestToast());

        // WeChat is not installed here: the real SDK finds none.
        touch(act.findViewById(R.id.send_igv));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());

        tapText(screen, "面对面邀请");
        Intent poster = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareImgInvitationActivity.class.getName(), poster.getComponent().getClassName());
    }

    @Test
    public void invitationPosterShowsPagesStaffAndQrCodeAndSavesToTheAlbum() throws Exception {
        StoreInvitationActivity invite = Robolectric.buildActivity(StoreInvitationActivity.class).setup().get();
        tapText(root(invite), "面对面邀请");
        Intent next = shadowOf(invite).getNextStartedActivity();
        ShareImgInvitationActivity act = Robolectric.buildActivity(ShareImgInvitationActivity.class, next).setup().get();
        View screen = root(act);
        assertNotNull(find(screen, "邀请有礼"));
        assertTrue(texts(screen).toString(), waitFor(screen, "王建国"));
        assertNotNull(find(screen, "注册赠送新人礼包"));
        ViewPager pages = act.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        ImageView qr = act.findViewById(R.id.display_qrcode);
        // The QR code bitmap is set some time after the screen opens, so the looper is idled until
        // the image view has a drawable.
        TestApp.idleUntil(() -> qr.getDrawable() != null);
        assertTrue("the staff QR code is shown", qr.getDrawable() instanceof BitmapDrawable);

        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/分享图片.jpg");
        // Any earlier copy is deleted first, so exists() afterwards proves this tap wrote the
        // file.
        saved.delete();
        tapText(screen, "保存图片");
        TestApp.idleUntil(saved::exists);
        assertTrue("the poster was saved to the album", saved.exists() && saved.length() > 0);

        tapText(screen, "微信好友");
        // The toast appears only after queued work runs, so the looper is idled until it does.
        TestApp.idleUntil(() -> "您需要安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionPosterFromTheHomeMenuSharesToMoments() {
        ShareImgActivity act = jump("share", ShareImgActivity.class);
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "王建国"));
        tapText(screen, "朋友圈");
        TestApp.idleUntil(() -> "您需要安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The back button finishes the poster screen.
        touch(act.findViewById(R.id.iv_back));
        assertTrue(act.isFinishing());
    }
}
