/*
 * Downloads a URL into the shared Pictures directory on a new thread. On success it passes the
 * file's absolute path to the listener on that same thread, so UI work in the callback must be
 * posted to the main thread. Any exception is printed and ends the download without calling the
 * listener.
 */
package com.cydarel.mdd.ykutils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a picture into the public Pictures folder on a background thread and reports the
 * saved path (from that thread). A failed download reports nothing.
 */
public class DownPicUtil {

    public static void downPic(final String url, final DownFinishListener downFinishListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    // Names the file after the last path segment without its query, so
                    // ".../a/b.png?x=1" gives "b.png"; a name without a dot falls back to the
                    // current time in milliseconds plus ".jpg".
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    int queryStart = name.indexOf('?');
                    if (queryStart >= 0) {
                        name = name.substring(0, queryStart);
                    }
                    if (name.isEmpty() || !name.contains(".")) {
                        name = System.currentTimeMillis() + ".jpg";
                    }
                    // An existing file of the same name is overwritten.
                    File file = new File(dir, name);
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // try-with-resources closes both streams before the listener is given the
                    // path.
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (downFinishListener != null) {
                        downFinishListener.getDownPath(file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    public interface DownFinishListener {
        void getDownPath(String path);
    }
}
