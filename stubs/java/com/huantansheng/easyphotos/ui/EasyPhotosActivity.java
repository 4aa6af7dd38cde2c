// Device stand-in for EasyPhotos: the album picks the newest images in the device's pictures folder (none there, none picked); the camera is not available.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The album: answers at once with the newest images of the device's pictures folder, as many as
 * the caller allows, under the result keys of EasyPhotos; with no image there it answers
 * RESULT_CANCELED, as the album closed with nothing picked.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    public static final String EXTRA_GIF = "keyOfEasyPhotosGif";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> pictures = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        boolean gif = getIntent().getBooleanExtra(EXTRA_GIF, false);
        ArrayList<Photo> photos = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : pictures) {
            String type = URLConnection.guessContentTypeFromName(f.getName());
            if (paths.size() < count && f.isFile() && type != null && type.startsWith("image/")
                    && (gif || !type.equals("image/gif"))) {
                photos.add(new Photo(type));
                paths.add(f.getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                    .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths)
                    .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
        }
        finish();
    }
}
