/*
 * Builder collects sources and options; its launch hands them to a private instance, which queues
 * one task per source on a shared single worker thread, so pictures are processed one at a time in
 * load order. Each task posts onStart, runs compress, posts onSuccess or onError, and finally
 * closes its provider. compress runs the filter and size check, reads all bytes, decodes the
 * bounds, picks a power-of-two sample size, decodes, scales to the exact limit and writes to
 * targetFile.
 */
package com.cydarel.mdd.Luban.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression: Luban.with(context).load(list)...setCompressListener(l).launch() compresses
 * each picture on a worker thread and reports each result on the main thread. A picture is
 * scaled down so its long side is at most MAX_SIDE and re-encoded (JPEG, or PNG when the alpha
 * channel is kept); pictures at or under ignoreBy KB, and those the filter declines, are passed
 * through unchanged.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    /**
     * Static and single-threaded: every Luban instance in the process shares it, so one launch's
     * pictures wait behind any earlier launch's.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final List<InputStreamProvider> providers;
    private final int ignoreSizeKb;
    private final String targetDir;
    private final boolean focusAlpha;
    private final CompressionPredicate predicate;
    private final OnRenameListener renameListener;
    private final OnCompressListener compressListener;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread calls
     * launch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.providers = builder.providers;
        this.ignoreSizeKb = builder.ignoreSizeKb;
        this.targetDir = builder.targetDir;
        this.focusAlpha = builder.focusAlpha;
        this.predicate = builder.predicate;
        this.renameListener = builder.renameListener;
        this.compressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (final InputStreamProvider provider : providers) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // onStart is posted per picture, not once per launch, so three loaded pictures
                    // produce three onStart calls.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onStart();
                            }
                        }
                    });
                    try {
                        final File result = compress(provider);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onError(e);
                                }
                            }
                        });
                    } finally {
                        // Runs after success or failure alike; both providers here have an empty
                        // close, because readAll closes each stream itself.
                        provider.close();
                    }
                }
            });
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private File compress(InputStreamProvider provider) throws IOException {
        String path = provider.getPath();
        File source = new File(path);
        boolean wanted = predicate == null || predicate.apply(path);
        // With the default ignoreBy of 100, files up to 102400 bytes pass through unchanged; when
        // the path names no existing file, as can happen for a Uri source, the size check is
        // skipped and the picture is compressed.
        if (!wanted || (source.exists() && source.length() <= ignoreSizeKb * 1024L)) {
            return source;
        }
        // The whole file is held in memory so it can be decoded twice, first for bounds and then
        // for pixels, without reopening the source.
        byte[] data = readAll(provider);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds the call returns no bitmap and only fills outWidth and
        // outHeight, which stay non-positive when the bytes are not a decodable image.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Doubles while the halved long side would still be at least MAX_SIDE: for 4000×3000,
        // 4000/2 = 2000 ≥ 1280 but 4000/4 = 1000 < 1280, so the sample is 2 and the decode is
        // 2000×1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only nears the limit in powers of two; this step lands exactly on it, so
        // 2000×1500 gets scale 0.64 and becomes 1280×960, while pictures already at or under 1280
        // keep their size.
        if (longSide > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The larger decode is freed as soon as the scaled copy exists, so only one big bitmap
            // stays alive.
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = targetFile(path);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // PNG keeps transparency but ignores the quality value; JPEG at 60 drops alpha.
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }

    private File targetFile(String path) {
        // An empty or unset target dir falls back to the app cache directory.
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        dir.mkdirs();
        String name = null;
        if (renameListener != null) {
            name = renameListener.rename(path);
        }
        if (TextUtils.isEmpty(name)) {
            // Without a rename result, the name is the current time in milliseconds plus the
            // extension that matches the output format, as in <millis>.jpg.
            name = System.currentTimeMillis() + (focusAlpha ? ".png" : ".jpg");
        }
        return new File(dir, name);
    }

    private static byte[] readAll(InputStreamProvider provider) throws IOException {
        InputStream in = provider.open();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Reads in 16 KB chunks; the stream is closed in finally even when a read fails.
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    public static class Builder {
        private final Context context;
        private final List<InputStreamProvider> providers = new ArrayList<>();
        /**
         * Threshold in KB used when ignoreBy is never called.
         */
        private int ignoreSizeKb = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes paths (String), Files or content / file Uris.
         */
        public <T> Builder load(List<T> list) {
            // Items are handled one by one, so sources before an unsupported item are already
            // added when the exception is thrown.
            for (T item : list) {
                if (item instanceof String) {
                    providers.add(fileProvider((String) item));
                } else if (item instanceof File) {
                    providers.add(fileProvider(((File) item).getAbsolutePath()));
                } else if (item instanceof Uri) {
                    providers.add(uriProvider((Uri) item));
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            this.compressListener = compressListener;
            return this;
        }

        public void launch() {
            // Each call builds a new Luban from the builder's current settings; the provider list
            // is handed over as is, not copied.
            new Luban(this).launch();
        }

        private InputStreamProvider fileProvider(final String path) {
            return new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }

                @Override
                public void close() {
                }

                @Override
                public String getPath() {
                    return path;
                }
            };
        }

        private InputStreamProvider uriProvider(final Uri uri) {
            return new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    // openInputStream can return null; that case becomes an IOException, so
                    // compress reports it through onError.
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    if (in == null) {
                        throw new IOException("cannot open " + uri);
                    }
                    return in;
                }

                @Override
                public void close() {
                }

                @Override
                public String getPath() {
                    // Used only for the filter, the existence and size check and the rename
                    // listener; the bytes themselves always come from the content resolver.
                    return uri.getPath();
                }
            };
        }
    }
}
