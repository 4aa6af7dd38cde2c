/*
 * Walks the permission-management screens under Robolectric, reaching each one the way the Mine
 * grid does and checking both the UI and the backend. Each test signs in first; hub, staffList and
 * roleList chain from the hub into the clerk or role list, and row picks a RecyclerView row by its
 * text so that taps go to that row's own controls. Tests seed clerks and roles through
 * TestApp.call with the token, act on them on screen, then read the results back through the staff
 * and role endpoints. The permission tests also check that the visible labels of the tree do not
 * overlap after a toggle, and that leaving with unsaved changes asks before closing.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.type;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Permission management (Mine grid 权限管理): staff list, add/edit/delete a clerk, roles and their menu permissions. */
@RunWith(RobolectricTestRunner.class)
public class StaffAndRolesTest {
    /**
     * Token from the latest sign-in, sent with every call that seeds or reads staff and roles;
     * auth/login/password is the one call made without it.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** Mine grid key "qxgl" opens the hub the way JumpruleUtil does. */
    private AdministrationActivity hub() {
        // jump is given the Mine grid key qxgl as it stands, together with the screen it must
        // open, the hub.
        return jump("qxgl", AdministrationActivity.class);
    }

    private ClerkMgtActivity staffList() {
        // Each list is reached through the hub's entry; follow takes the screen the hub's click
        // started, typed as the expected class.
        AdministrationActivity hub = hub();
        click(hub, R.id.clerkmgt_lin);
        return follow(hub, ClerkMgtActivity.class);
    }

    private RoleManagementActivity roleList() {
        AdministrationActivity hub = hub();
        click(hub, R.id.role_lin);
        return follow(hub, RoleManagementActivity.class);
    }

    /** The list row (a RecyclerView child) that shows this text. */
    private static View row(Activity a, String text) {
        // The search stays inside the screen's recycler, and tests then look up a control by id
        // within the returned row, so a tap hits that row's edit or delete control and not another
        // row's.
        return rowOf(a.findViewById(R.id.recycler), text);
    }

    private JSONArray staff() throws Exception {
        // Reads only the first page of up to 50 staff for store 1, so staffByPhone sees only the
        // clerks on that page.
        return TestApp.call("GET", "staff/page?pageNum=1&pageSize=50&storeId=1", null, token)
                .getJSONObject("data").getJSONArray("list");
    }

    private JSONObject staffByPhone(String phone) throws Exception {
        // Linear search by loginPhone that returns null when no clerk has it; deleteClerk relies
        // on that null.
        for (Object o : staff()) {
            if (phone.equals(((JSONObject) o).getString("loginPhone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void listStaff() {
        ClerkMgtActivity list = staffList();
        // The list loads after the screen opens, so the test waits for 李娜 before reading the
        // phone, the role name and a second clerk.
        awaitText(list, "李娜");
        assertTrue(texts(list).toString(), texts(list).contains("13900139001"));
        assertTrue(texts(list).contains("店员"));
        assertTrue(texts(list).contains("王建国"));
    }

    @Test
    public void addClerkWithRole() throws Exception {
        ClerkMgtActivity list = staffList();
        // The right title text opens the add form; the same ClerkAddedActivity also serves edits,
        // under a different title.
        click(list, R.id.tv_rt_title);
        ClerkAddedActivity add = follow(list, ClerkAddedActivity.class);
        assertEquals("新增店员", Screens.text(add, R.id.tv_title));
        type(add, R.id.staffname, "赵敏");
        type(add, R.id.loginphone, "13700137002");
        type(add, R.id.password_edit, "zm202401");
        // the picker lists the roles once they have arrived; a user who finds it empty closes and reopens it
        TestApp.idleUntil(() -> {
            click(add, R.id.role_tv);
            // Each try opens the picker and looks for 店员 in the dialog; dismissing an empty picker
            // before returning false keeps only one picker open across the retries.
            boolean listed = withText(dialog().getWindow().getDecorView(), "店员") != null;
            if (!listed) {
                dialog().dismiss();
            }
            return listed;
        });
        Screens.tap(withText(dialog().getWindow().getDecorView(), "店员"));
        // Picking a role writes its name into role_tv, which is the field the form checks for a
        // role.
        assertEquals("店员", Screens.text(add, R.id.role_tv));
        click(add, R.id.baocun);
        assertEquals("新增成功", awaitToast("新增成功"));
        // The new clerk is found by phone because the backend assigns the id, and its role comes
        // back by name.
        JSONObject made = staffByPhone("13700137002");
        assertNotNull(made);
        assertEquals("赵敏", made.getString("staffName"));
        assertEquals("店员", made.getString("roleName"));
    }

    @Test
    public void editClerk() throws Exception {
        // Seeds a clerk with roleId 2, which the form shows as 店员, and a known password, so that a
        // sign-in with that password can be tried after the edit.
        TestApp.call("POST", "staff/", "{\"staffName\":\"周静\",\"loginPhone\":\"13600136005\",\"password\":\"zj202402\","
                + "\"roleId\":2,\"storeId\":1,\"tenantId\":\"1\"}", token);
        ClerkMgtActivity list = staffList();
        // The tap goes to the row's clerk_item_lin, which opens the edit form; tv_delete in the
        // same row deletes instead.
        Screens.tap(row(list, "周静").findViewById(R.id.clerk_item_lin));
        ClerkAddedActivity edit = follow(list, ClerkAddedActivity.class);
        assertEquals("修改店员", Screens.text(edit, R.id.tv_title));
        // The edit form fills its fields after loading the clerk, so it waits for the name before
        // reading the phone and the role.
        TestApp.idleUntil(() -> "周静".equals(Screens.text(edit, R.id.staffname)));
        assertEquals("13600136005", Screens.text(edit, R.id.loginphone));
        assertEquals("店员", Screens.text(edit, R.id.role_tv));
        type(edit, R.id.staffname, "周静怡");
        click(edit, R.id.baocun);
        assertEquals("修改成功", awaitToast("修改成功"));
        // The change is read back by phone, which the edit left alone.
        assertEquals("周静怡", staffByPhone("13600136005").getString("staffName"));
        // an edit that leaves the password empty keeps the clerk's sign-in
        assertEquals(200, TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13600136005\",\"password\":\"zj202402\"}", null).getIntValue("code"));
    }

    @Test
    public void deleteClerk() throws Exception {
        TestApp.call("POST", "staff/", "{\"staffName\":\"钱多多\",\"loginPhone\":\"13600136003\",\"roleId\":2,\"storeId\":1}", token);
        ClerkMgtActivity list = staffList();
        // The row's delete asks in a dialog warning that the account will no longer sign in to
        // this store, and yes_lin confirms.
        Screens.tap(row(list, "钱多多").findViewById(R.id.tv_delete));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("删除店员后，该账号将无法登录本门店"));
        Screens.tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("删除成功", awaitToast("删除成功"));
        // The backend no longer lists the phone, and the list drops the row only when it reloads,
        // hence the wait before the final check.
        assertEquals(null, staffByPhone("13600136003"));
        TestApp.idleUntil(() -> withText(list.getWindow().getDecorView(), "钱多多") == null);
        assertFalse(texts(list).contains("钱多多"));
    }

    @Test
    public void clerkFormChecksItsFields() {
        // The form checks name, then phone, then role, and reports only the first one missing; no
        // password is typed, yet the third toast is about the role, so the password is not checked
        // before it.
        ClerkAddedActivity add = open(ClerkAddedActivity.class);
        click(add, R.id.baocun);
        assertEquals("请输入店员名称", Screens.toast());
        type(add, R.id.staffname, "孙丽");
        click(add, R.id.baocun);
        assertEquals("请输入店员手机号", Screens.toast());
        type(add, R.id.loginphone, "13500135004");
        click(add, R.id.baocun);
        assertEquals("请选择角色", Screens.toast());
    }

    @Test
    public void hubNeedsItsPermissions() {
        // PermissionList is a JSON array of keys; holding only auth, the hub still opens but both
        // of its entries answer 暂无权限.
        MainApplication.mSpUtils.putString("PermissionList", "[\"auth\"]");
        AdministrationActivity hub = hub();
        click(hub, R.id.clerkmgt_lin);
        assertEquals("暂无权限", Screens.toast());
        click(hub, R.id.role_lin);
        assertEquals("暂无权限", Screens.toast());
        // With an empty list even the grid key qxgl is refused; the jump goes straight through
        // JumpruleUtil from a bare activity, since hub() expects the hub to open.
        MainApplication.mSpUtils.putString("PermissionList", "[]");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(mine).Jumprule("qxgl", "");
        assertEquals("暂无权限", Screens.toast());
    }

    @Test
    public void listRolesAndOwnerRoleIsFixed() {
        RoleManagementActivity roles = roleList();
        awaitText(roles, "店员");
        assertTrue(texts(roles).contains("收银、库存查询与打卡"));
        // The owner role 店长 is listed but locked: editing, setting permissions and deleting each
        // answer with their own toast instead of opening anything.
        Screens.tap(row(roles, "店长").findViewById(R.id.role_item_lin));
        assertEquals("不可编辑修改", Screens.toast());
        Screens.tap(row(roles, "店长").findViewById(R.id.setpermissions_tv));
        assertEquals("不可修改配置权限", Screens.toast());
        Screens.tap(row(roles, "店长").findViewById(R.id.tv_delete));
        assertEquals("不可删除角色", Screens.toast());
    }

    @Test
    public void createRole() throws Exception {
        RoleManagementActivity roles = roleList();
        click(roles, R.id.addclerk);
        AddRoleActivity add = follow(roles, AddRoleActivity.class);
        // A save with no name is refused with 请输入角色名称; the description is filled only after that.
        click(add, R.id.baocun);
        assertEquals("请输入角色名称", Screens.toast());
        type(add, R.id.rolenameedit, "仓管");
        type(add, R.id.description_edit, "负责入库与盘点");
        click(add, R.id.baocun);
        assertEquals("操作成功", awaitToast("操作成功"));
        // role/select returns all roles, and the new name appearing anywhere in its JSON text is
        // taken as proof that the role was created.
        assertTrue(TestApp.call("GET", "role/select", null, token).getJSONArray("data").toString().contains("仓管"));
    }

    @Test
    public void editRole() throws Exception {
        // Seeds the role over the API, then takes its id from role/select?name=, so the rename can
        // be checked by id once the name has changed.
        TestApp.call("POST", "role/", "{\"name\":\"导购\",\"description\":\"门店导购\"}", token);
        RoleManagementActivity roles = roleList();
        String rid = TestApp.call("GET", "role/select?name=导购", null, token).getJSONArray("data").getJSONObject(0).getString("id");
        // Tapping the row body opens AddRoleActivity prefilled with the role's name and
        // description, and saving there renames the existing role.
        Screens.tap(row(roles, "导购").findViewById(R.id.role_item_lin));
        AddRoleActivity edit = follow(roles, AddRoleActivity.class);
        assertEquals("导购", Screens.text(edit, R.id.rolenameedit));
        assertEquals("门店导购", Screens.text(edit, R.id.description_edit));
        type(edit, R.id.rolenameedit, "高级导购");
        click(edit, R.id.baocun);
        assertEquals("操作成功", awaitToast("操作成功"));
        assertEquals("高级导购", TestApp.call("GET", "role/" + rid, null, token).getJSONObject("data").getString("name"));
    }

    @Test
    public void deleteRole() throws Exception {
        TestApp.call("POST", "role/", "{\"name\":\"临时工\",\"description\":\"节假日帮忙\"}", token);
        RoleManagementActivity roles = roleList();
        // The row's delete asks for confirmation; after yes_lin the name must be gone from
        // role/select.
        Screens.tap(row(roles, "临时工").findViewById(R.id.tv_delete));
        Screens.tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("操作成功", awaitToast("操作成功"));
        assertFalse(TestApp.call("GET", "role/select", null, token).getJSONArray("data").toString().contains("临时工"));
    }

    @Test
    public void configureRolePermissions() throws Exception {
        // Seeds the role with the single key store:order:cashier and reads back its id, so the
        // saved keys can be checked on the role itself.
        TestApp.call("POST", "role/", "{\"name\":\"收银员\",\"permissions\":[\"store:order:cashier\"]}", token);
        String rid = TestApp.call("GET", "role/select?name=收银员", null, token).getJSONArray("data").getJSONObject(0).getString("id");
        RoleManagementActivity roles = roleList();
        Screens.tap(row(roles, "收银员").findViewById(R.id.setpermissions_tv));
        PermissionsActivity perms = follow(roles, PermissionsActivity.class);
        // The permission tree loads after the screen opens; waiting for 收款提醒 ensures its row
        // exists before switchOf looks it up.
        awaitText(perms, "收款提醒");
        // the role has 收银台 on and 收款提醒 off; turn 收款提醒 on as a user would
        assertFalse(switchOf(perms, "收款提醒").isChecked());
        Screens.toggle(switchOf(perms, "收款提醒"));
        TestApp.frames();
        // the tree is drawn again from the change: on, and no row's label over another's
        assertTrue(switchOf(perms, "收款提醒").isChecked());
        // Pairwise check: each shown, non-empty label is compared with every label kept before it,
        // so any two that overlap on screen fail with both texts in the message; hidden and empty
        // TextViews are skipped.
        List<TextView> labels = new ArrayList<>();
        for (TextView t : Screens.all(perms.findViewById(R.id.permissions_recy), TextView.class)) {
            if (t.isShown() && t.getText().length() > 0) {
                for (TextView other : labels) {
                    assertFalse(t.getText() + " over " + other.getText(), Rect.intersects(onScreen(t), onScreen(other)));
                }
                labels.add(t);
            }
        }
        // The right title text saves, and the role must then hold the new key
        // store:payment:reminder while keeping store:order:cashier.
        click(perms, R.id.tv_rt_title);
        assertEquals("操作成功", awaitToast("操作成功"));
        JSONArray granted = TestApp.call("GET", "role/" + rid, null, token).getJSONObject("data").getJSONArray("permissions");
        assertTrue(granted.toString(), granted.contains("store:payment:reminder"));
        assertTrue(granted.contains("store:order:cashier"));
    }

    private static Rect onScreen(View v) {
        // Builds a view's screen rectangle from its on-screen position and size; a view at (10,
        // 20) sized 100 by 30 gives Rect(10, 20, 110, 50). Rect.intersects is false for rectangles
        // that only share an edge, so rows that merely touch pass.
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The switch of the permission row that shows this name. */
    private static Switch switchOf(Activity perms, String name) {
        // The switch is looked up within the parent of the label's view, so it belongs to the same
        // row; if no view shows the name, withText yields null and this line throws.
        return ((View) withText(perms, name).getParent()).findViewById(R.id.switch_permiss);
    }

    @Test
    public void leavingPermissionsWithChangesAsksToSave() throws Exception {
        RoleManagementActivity roles = roleList();
        // Toggling 收款提醒 on 店员 leaves the screen with one unsaved change.
        Screens.tap(row(roles, "店员").findViewById(R.id.setpermissions_tv));
        PermissionsActivity perms = follow(roles, PermissionsActivity.class);
        awaitText(perms, "收款提醒");
        Screens.toggle(switchOf(perms, "收款提醒"));
        // Back with a change pending must not close the screen; it stays open until yes_lin in the
        // dialog saves and then finishes it.
        click(perms, R.id.iv_back);
        // the screen's own back code asks while it stays open, and 确认 saves the change
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("是否保存所做的修改？"));
        assertFalse(perms.isFinishing());
        Screens.tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("操作成功", awaitToast("操作成功"));
        assertTrue(perms.isFinishing());
        // Looks up 店员's id by name so the save can be confirmed through role/{id}.
        String rid = TestApp.call("GET", "role/select?name=店员", null, token).getJSONArray("data").getJSONObject(0).getString("id");
        JSONArray granted = TestApp.call("GET", "role/" + rid, null, token).getJSONObject("data").getJSONArray("permissions");
        assertTrue(granted.toString(), granted.contains("store:payment:reminder"));
        // reopened with nothing changed, the back arrow just closes it
        RoleManagementActivity again = roleList();
        Screens.tap(row(again, "店员").findViewById(R.id.setpermissions_tv));
        PermissionsActivity reopened = follow(again, PermissionsActivity.class);
        awaitText(reopened, "收款提醒");
        assertTrue(switchOf(reopened, "收款提醒").isChecked());
        click(reopened, R.id.iv_back);
        assertTrue("no change: the screen just closes", reopened.isFinishing());
        assertFalse(Screens.dialogTexts().contains("是否保存所做的修改？"));
    }
}
