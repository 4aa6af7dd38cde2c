/*
 * Shares and saves poster bitmaps. The share methods choose a WeChat activity by component name,
 * insert the bitmap into the system media store and send its content URI with ACTION_SEND.
 * saveBitmap writes a JPEG under DCIM and reports the outcome with a toast.
 */
package com.cydarel.mdd.ykutils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves poster bitmaps to the album and hands them to WeChat (chat or Moments) through the
 * system share intent, which needs no WeChat app id.
 */
public class PlatformUtil {
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENT = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    public static void shareWechatFriend(Context context, Bitmap bitmap) {
        share(context, bitmap, WECHAT_FRIEND);
    }

    public static void shareWechatMoment(Context context, Bitmap bitmap) {
        share(context, bitmap, WECHAT_MOMENT);
    }

    /**
     * type 0 shares to a WeChat chat, 1 to Moments.
     */
    public static void shareImg(Bitmap bitmap, Context context, int type) {
        // Any type other than 1, not just 0, goes to a chat.
        share(context, bitmap, type == 1 ? WECHAT_MOMENT : WECHAT_FRIEND);
    }

    /**
     * Saves to the album and tells the user, on the main thread: the stock poster saves from a
     * worker thread.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String said;
        try {
            saveToLocal(context, bitmap, "share" + System.currentTimeMillis());
            said = "图片已保存到相册";
        } catch (IOException e) {
            e.printStackTrace();
            said = "保存失败";
        }
        final String text = said;
        // Toasts need a Looper thread, so the message is posted to the main one whichever thread
        // called.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Writes the bitmap as DCIM/&lt;name&gt;.jpg and asks the media scanner to add it to the album.
     */
    public static void saveToLocal(Context context, Bitmap bitmap, String name) throws IOException {
        // DCIM sits directly under external storage; it is created when missing, and IOException
        // is thrown if that fails.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting, and a file of the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // The scan broadcast makes the new file appear in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static void share(Context context, Bitmap bitmap, String activityName) {
        // Without the package, a toast says so and nothing is inserted or sent.
        if (!isInstalled(context)) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (path == null) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT, activityName));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        // Needed when context is not an Activity, since starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context) {
        try {
            // Only the package's presence is checked, and NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
