package com.cydarel.mdd.ykutils;

import com.alibaba.fastjson.JSONArray;
import com.cydarel.mdd.base.MainApplication;

/**
 * Role permission checks. Login, GuideAct, MainAct and the home and mine pages store the role's
 * permission keys as a JSON array under "PermissionList"; the screens gate each action on them.
 */
public class GetWqqPermissionUtils {

    /**
     * Returns true when the stored list lacks the key, i.e. the action is blocked. A missing or
     * unreadable list blocks every key.
     */
    public static boolean getWqqPermissionUtils(String permission) {
        String stored = MainApplication.mSpUtils.getString("PermissionList");
        if (stored == null || stored.isEmpty()) {
            return true;
        }
        try {
            JSONArray list = JSONArray.parseArray(stored);
            return list == null || !list.contains(permission);
        } catch (Exception e) {
            return true;
        }
    }
}
