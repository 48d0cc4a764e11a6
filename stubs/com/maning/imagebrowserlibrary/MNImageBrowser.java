/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry):
 * gathers what to show and whom to tell, then show() opens MNImageBrowserActivity on it.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {

    /** What the browser screen being opened shows (listeners cannot travel in an Intent). */
    static MNImageBrowser current;

    private final Context context;
    ArrayList<String> imageList = new ArrayList<>();
    int currentPosition;
    ImageEngine imageEngine;
    OnClickListener onClickListener;
    OnLongClickListener onLongClickListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : imageList;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
        return this;
    }

    /** Opens the browser on the pictures; view is the picture tapped to open it. */
    public void show(View view) {
        if (imageList.isEmpty()) return;
        current = this;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
