package cn.cyvoto.commonbase.PermissionUtil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. onGranted when all are held, otherwise onDenied with those
 * refused; when the user has also ticked "don't ask again" for any of them, onAlwaysDeniedData
 * gives the text to show (none when it returns null).
 */
public class PermissionTool {

    private static final String TAG = "PermissionTool";
    private static final int REQUEST_CODE = 0x5A1;

    public interface PermissionQuestListener {
        void onGranted();

        void onDenied(List<String> deniedPermissions);

        String onAlwaysDeniedData();
    }

    public static void requestPermission(Activity activity, PermissionQuestListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        // A fragment without a view receives the answer, so the screens need no result hook.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private PermissionQuestListener listener;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system after the request's owner went away: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            boolean alwaysDenied = false;
            if (perms.length == 0) {
                // The request was interrupted: nothing was granted.
                denied.addAll(Arrays.asList(permissions));
            }
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perms[i])) {
                        alwaysDenied = true;
                    }
                }
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                listener.onGranted();
                return;
            }
            listener.onDenied(denied);
            if (alwaysDenied) {
                String text = listener.onAlwaysDeniedData();
                if (!TextUtils.isEmpty(text)) {
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
