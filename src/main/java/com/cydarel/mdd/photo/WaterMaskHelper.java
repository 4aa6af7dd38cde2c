/*
 * startCapture attaches a headless CaptureFragment if needed, points it at this helper and has it
 * launch the camera into a new file under the app's external files directory. The fragment's
 * onActivityResult calls onCaptured, which decodes that file and draws the listener's watermark on
 * a copy. It then writes the copy as a mask_ JPEG beside the original and passes its one path to
 * the PhotoListener. A failed decode or write returns without calling the listener, and the
 * unmarked capture is left on disk.
 */
package com.cydarel.mdd.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Takes a photo with the system camera, stamps the watermark the WaterMaskListener gives, and
 * hands the saved file's path to the PhotoListener. The camera result is received by a headless
 * fragment, so the screen needs no onActivityResult of its own. Without a camera app nothing is
 * taken and nothing is reported.
 */
public class WaterMaskHelper {
    /**
     * Also serves as the fragment tag, so repeated startCapture calls find and reuse the same
     * fragment instead of adding another.
     */
    private static final String TAG = "WaterMaskHelper";
    /**
     * The request code the fragment starts the camera with and then matches in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 0x5A1;

    private final Activity mActivity;
    private final PhotoListener mPhotoListener;
    private final WaterMask.WaterMaskListener mWaterMaskListener;

    public WaterMaskHelper(Activity activity, PhotoListener photoListener, WaterMask.WaterMaskListener waterMaskListener) {
        this.mActivity = activity;
        this.mPhotoListener = photoListener;
        this.mWaterMaskListener = waterMaskListener;
    }

    public void startCapture() {
        // The activity must be a FragmentActivity; any other Activity makes this cast throw
        // ClassCastException.
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        CaptureFragment fragment = (CaptureFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new CaptureFragment();
            // The fragment is committed synchronously so it is attached before capture() calls
            // getActivity(). With an asynchronous commit, getActivity() would still be null at
            // that point.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        // Set on every call because a reused fragment may still point at an earlier helper.
        fragment.helper = this;
        fragment.capture();
    }

    private void onCaptured(File file) {
        // Decodes the photo at full size. A null result means the file is missing or unreadable,
        // and the method then returns without reporting anything.
        Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (photo == null) {
            return;
        }
        // onDraw runs once per photo. If it returns null or no lines, draw returns a plain copy,
        // which is still saved.
        Bitmap marked = WaterMask.draw(photo, mWaterMaskListener.onDraw());
        // draw works on a copy, so the decoded original can be freed right away.
        photo.recycle();
        // For example, photo/123.jpg becomes photo/mask_123.jpg in the same directory.
        File out = new File(file.getParentFile(), "mask_" + file.getName());
        try {
            FileOutputStream stream = new FileOutputStream(out);
            // The image is saved as a JPEG at quality 90.
            marked.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // This finally block runs on success and after the catch's return alike, so the marked
            // bitmap is freed in both cases.
            marked.recycle();
        }
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(out.getAbsolutePath());
        // The listener always receives a list with exactly one path.
        mPhotoListener.onChoose(pictures);
    }

    public static class CaptureFragment extends Fragment {
        WaterMaskHelper helper;
        private File mFile;

        void capture() {
            // Photos go to a photo folder under the app's external files directory. The mkdirs
            // result is ignored because an existing folder is fine.
            File dir = new File(getActivity().getExternalFilesDir(null), "photo");
            dir.mkdirs();
            // Named by the current time in milliseconds; mFile remembers it so onActivityResult
            // knows which file the camera wrote.
            mFile = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", mFile);
            } else {
                uri = Uri.fromFile(mFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These flags grant the camera app access to write the photo into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Checked so that startActivityForResult cannot throw ActivityNotFoundException.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult rather than to the activity.
                startActivityForResult(intent, REQUEST_CAPTURE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled captures and other request codes are ignored, as is a result that arrives
            // with no helper or file set.
            if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && helper != null && mFile != null) {
                helper.onCaptured(mFile);
            }
        }
    }
}
