/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry):
 * gathers what to show, then show() opens MNImageBrowserActivity on it.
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

    /** The configuration of the browser screen being opened (listeners cannot travel in an Intent). */
    static ImageBrowserConfig current;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        config.setTransformType(transformType);
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        config.setIndicatorType(indicatorType);
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        config.setScreenOrientationType(screenOrientationType);
        return this;
    }

    public MNImageBrowser setCurrentPosition(int position) {
        config.setCurrentPosition(position);
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.setImageEngine(imageEngine);
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        config.setImageList(imageList);
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        config.setOnClickListener(listener);
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        config.setOnLongClickListener(listener);
        return this;
    }

    /** Opens the browser on the pictures; view is the picture tapped to open it. */
    public void show(View view) {
        if (config.getImageList().isEmpty()) return;
        current = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
