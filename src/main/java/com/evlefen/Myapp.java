/*
 * Sets up process-wide state when the app starts: a static context, a list of live activities kept
 * by lifecycle callbacks, Fresco for images, the Tencent instance for QQ, and the login check that
 * LoginAspect uses. finishAllActivity walks the activity list to close every screen at once.
 * LoginAspect calls isLogin, which treats a non-empty member id in SPUtil as signed in, and
 * otherwise calls login to open LoginActivity.
 */
package com.evlefen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlefen.activity.LoginActivity;
import com.evlefen.utils.SPUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.jacksen.aspectj.core.login.ILogin;
import com.jacksen.aspectj.core.login.LoginAspect;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Application：保存全局 Context，记下打开的页面（finishAllActivity 全部关闭），
 * 初始化 Fresco、QQ 和登录检查（@Login）
 */
public class Myapp extends Application {

    public static Context sContext;
    /**
     * Created once in onCreate, so getmTencent returns null if it is called before that.
     */
    private static Tencent mTencent;
    /**
     * 打开着的页面，按打开的顺序
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Screens are added on creation rather than on start, so screens in the back stack
                // are included as well.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        initFresco();
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);
        // @Login 标注的方法：已登录时执行，否则打开登录页
        LoginAspect.init(this, new ILogin() {
            @Override
            public boolean isLogin(Context context) {
                return !TextUtils.isEmpty(SPUtil.getMemberId(context));
            }

            @Override
            public void login(Context context) {
                Intent intent = new Intent(context, LoginActivity.class);
                // The context passed in may be the application itself, and starting an activity
                // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * 图片用 Java 内存解码，不加载 Fresco 的 native 库
     */
    private void initFresco() {
        SoLoader.setInTestMode();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    /**
     * 关闭所有打开的页面
     */
    public static void finishAllActivity() {
        // The loop walks a copy because each finish can lead to onActivityDestroyed removing
        // entries from the list while it is being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied right away; the destroy callbacks that arrive later remove entries
        // that are already gone, which changes nothing.
        activities.clear();
    }
}
