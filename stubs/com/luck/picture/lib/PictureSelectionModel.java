/*
 * Replacement for PictureSelector (com.luck.picture.lib, not served by any registry): the options of
 * one pick, set in a chain and started with forResult(requestCode). What the system's picker can't
 * show (a preview step, a cropping frame) is not offered: previewVideo and enablePreviewAudio have
 * no effect, and a crop is a centred cut at the asked aspect ratio, made when the photo is
 * compressed (circleDimmedLayer and freeStyleCropEnabled only shape the real library's cropping
 * screen, so they have no effect either).
 */
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN_SELECT, minSelectNum);
        return this;
    }

    /** Whether the camera is offered beside the picker (it is unless turned off). */
    public PictureSelectionModel isCamera(boolean isCamera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, isCamera);
        return this;
    }

    /** Photos are re-encoded as JPEG, no larger than needed, into LocalMedia.getCompressPath(). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /**
     * Without compress(true) no crop is made in this stub, because cropping only happens inside
     * compression, whereas the real library crops on its own and returns the cut file through
     * LocalMedia.getCutPath().
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectRatioX);
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return this;
    }

    /** Videos longer than this many seconds are left out of the result. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    /** The camera records at most this many seconds of video. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        intent.putExtra(PictureSelectorActivity.EXTRA_RECORD_VIDEO_SECOND, recordVideoSecond);
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets requestCode and RESULT_OK with the files. */
    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
