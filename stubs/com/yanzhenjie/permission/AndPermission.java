/*
 * Replacement for AndPermission (com.yanzhenjie.permission, not served by any registry): start()
 * asks the system for the permissions not yet held, through PictureSelector's RxPermissions
 * replacement (the context is the asking activity), then calls onGranted when all are held, else
 * onDenied with the missing ones.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

public class AndPermission {

    private final Context context;
    private String[] permissions;
    private Action granted;
    private Action denied;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public AndPermission onGranted(Action action) {
        granted = action;
        return this;
    }

    public AndPermission onDenied(Action action) {
        denied = action;
        return this;
    }

    public void start() {
        // The context is cast to Activity, so any other Context throws ClassCastException here.
        // The library accepts any Context and asks through an activity of its own.
        new RxPermissions((Activity) context).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean allGranted) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    if (granted != null) granted.onAction(Arrays.asList(permissions));
                } else if (denied != null) {
                    denied.onAction(missing);
                }
            }
        });
    }
}
