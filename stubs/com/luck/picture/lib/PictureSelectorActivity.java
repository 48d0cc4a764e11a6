/*
 * Replacement for PictureSelector (com.luck.picture.lib, not served by any registry): the screen
 * that forResult opens. It shows nothing of its own: it opens the system's picker
 * (ACTION_GET_CONTENT, several items when more than one may be picked), with the system camera
 * offered beside it unless isCamera(false) (or the app declares CAMERA without holding it),
 * copies what was picked into the app's cache, applies the options (at most maxSelectNum, at
 * least minSelectNum, videos no longer than videoMaxSecond, photos compressed and cropped when
 * asked) and returns the files as LocalMedia to the caller.
 * Declared in the app's manifest with a translucent theme.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_MAX_SELECT = "max_select_num";
    static final String EXTRA_MIN_SELECT = "min_select_num";
    static final String EXTRA_CAMERA = "is_camera";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_CROP = "enable_crop";
    static final String EXTRA_ASPECT_X = "aspect_ratio_x";
    static final String EXTRA_ASPECT_Y = "aspect_ratio_y";
    static final String EXTRA_VIDEO_MAX_SECOND = "video_max_second";
    static final String EXTRA_RECORD_VIDEO_SECOND = "record_video_second";

    private static final String TAG = "PictureSelector";
    private static final String STATE_CAMERA_OUTPUT = "camera_output";
    private static final int REQUEST_PICK = 1;
    private static final int DEFAULT_MAX_SELECT = 9;
    /** A compressed photo's longer side is brought under this many pixels by halving. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    /** The gallery entry the camera was asked to write a photo into, while the picker is open. */
    private Uri cameraOutput;
    private int fileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the picker was open: its result still comes here.
            cameraOutput = savedInstanceState.getParcelable(STATE_CAMERA_OUTPUT);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(isVideo() ? "video/*" : "image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_MAX_SELECT, DEFAULT_MAX_SELECT) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent start = pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, true) && mayUseCamera()) {
            start = Intent.createChooser(pick, null);
            start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent()});
        }
        startActivityForResult(start, REQUEST_PICK);
    }

    /**
     * The system refuses the camera's intent to an app that declares the CAMERA permission without
     * holding it.
     */
    private boolean mayUseCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        try {
            String[] declared = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            return declared == null || !Arrays.asList(declared).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The camera's intent. A video comes back as the camera's own entry; a photo is written into
     * a new gallery entry when the app may write there, else the camera hands back a small picture.
     */
    private Intent captureIntent() {
        if (isVideo()) {
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            int seconds = getIntent().getIntExtra(EXTRA_RECORD_VIDEO_SECOND, 0);
            if (seconds > 0) {
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
            }
            return capture;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            cameraOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (cameraOutput != null) {
                capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        return capture;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_OUTPUT, cameraOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        Bitmap picture = null;
        if (resultCode == RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (cameraOutput != null) {
                uris.add(cameraOutput);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                picture = (Bitmap) data.getExtras().get("data");
            }
        }
        if (cameraOutput != null && !uris.contains(cameraOutput)) {
            // The camera was not used: drop the empty gallery entry made for it.
            getContentResolver().delete(cameraOutput, null, null);
        }
        cameraOutput = null;
        final Bitmap cameraPicture = picture;
        // Copying and compressing can take a while: off the main thread, then back to deliver.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> picked = collect(uris, cameraPicture);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(picked);
                    }
                });
            }
        }, "picture-selector").start();
    }

    private void deliver(ArrayList<LocalMedia> picked) {
        // Fewer picks than minSelectNum end the whole pick as cancelled in this stub, whereas the
        // real library keeps its screen open and asks for more with a toast.
        if (picked.isEmpty() || picked.size() < getIntent().getIntExtra(EXTRA_MIN_SELECT, 1)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private ArrayList<LocalMedia> collect(List<Uri> uris, Bitmap cameraPicture) {
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECT, DEFAULT_MAX_SELECT);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        try {
            if (cameraPicture != null) {
                File file = newFile(dir, "jpg");
                writeJpeg(cameraPicture, file, 100);
                picked.add(media(file, dir));
            }
        } catch (IOException e) {
            Log.w(TAG, "can't keep the camera's picture", e);
        }
        for (Uri uri : uris) {
            // Picks beyond maxSelectNum are dropped here without notice, whereas the real library
            // refuses the extra selection with a toast.
            if (picked.size() >= max) {
                break;
            }
            try {
                File file = copy(uri, dir);
                if (isVideo() && tooLong(file)) {
                    file.delete();
                    continue;
                }
                picked.add(media(file, dir));
            } catch (IOException e) {
                Log.w(TAG, "can't read " + uri, e);
            }
        }
        return picked;
    }

    private LocalMedia media(File file, File dir) throws IOException {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        if (!isVideo() && getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            media.setCompressPath(compress(file, dir));
        }
        return media;
    }

    private File copy(Uri uri, File dir) throws IOException {
        String type = getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension != null && extension.isEmpty()) {
            extension = null;
        }
        File file = newFile(dir, extension != null ? extension : isVideo() ? "mp4" : "jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content");
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private boolean tooLong(File video) {
        int seconds = getIntent().getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0);
        if (seconds <= 0) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null && Long.parseLong(duration) > seconds * 1000L;
        } catch (RuntimeException e) {
            // The length can't be read: the video is kept.
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // released already
            }
        }
    }

    /**
     * The photo upright (as its EXIF orientation says), cut to the asked aspect ratio when cropping,
     * no larger than MAX_SIDE, as JPEG; the file itself when it can't be decoded as a picture.
     */
    private String compress(File file, File dir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file.getPath();
        }
        int degrees = rotation(file);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        if (getIntent().getBooleanExtra(EXTRA_CROP, false) && aspectX > 0 && aspectY > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int cutWidth = width;
            int cutHeight = width * aspectY / aspectX;
            if (cutHeight > height) {
                cutHeight = height;
                cutWidth = height * aspectX / aspectY;
            }
            bitmap = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        }
        File out = newFile(dir, "jpg");
        writeJpeg(bitmap, out, JPEG_QUALITY);
        return out.getPath();
    }

    private static int rotation(File file) {
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private File newFile(File dir, String extension) {
        return new File(dir, System.currentTimeMillis() + "_" + (fileCount++) + "." + extension);
    }

    private boolean isVideo() {
        return getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
    }
}
