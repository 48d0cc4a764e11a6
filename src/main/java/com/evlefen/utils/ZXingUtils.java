/*
 * Encodes a string as a QR code with ZXing and copies the resulting bit matrix into an opaque
 * black-and-white ARGB bitmap of the requested size.
 */
package com.evlefen.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具：把文字编码成黑白二维码图片
 */
public class ZXingUtils {

    /**
     * 生成二维码图片，内容为空或编码失败时返回 null
     *
     * @param url    二维码的内容
     * @param width  图片宽度（像素）
     * @param height 图片高度（像素）
     */
    public static Bitmap createQRImage(String url, final int width, final int height) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content such as Chinese text be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // 逐点写入：黑色为码点，白色为底色
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The index is row-major: with width 200, the point at x 3, y 2 lands at 2 *
                    // 200 + 3 = 403.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught; after it the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
