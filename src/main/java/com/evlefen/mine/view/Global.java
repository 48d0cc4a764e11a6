package com.evlefen.mine.view;

import android.graphics.Bitmap;
import android.os.Environment;

/**
 * 页面之间共用的静态数据：要放大显示的二维码图片，保存图片的目录
 */
public class Global {

    /**
     * 点击二维码时放进来，DaTu_chu 打开后显示它
     */
    public static Bitmap bitmap;

    /**
     * 保存图片的目录
     */
    public static String FilePath_cun = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tongban/";
}
