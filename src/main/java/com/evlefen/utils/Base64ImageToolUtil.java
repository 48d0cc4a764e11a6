/*
 * Reads a local file fully into memory in 1024-byte chunks and returns it as Base64 text with
 * Android's DEFAULT flags, which wrap the output in lines.
 */
package com.evlefen.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Base64ImageToolUtil {
    /**
     * 本地图片转换Base64的方法
     */
    public static String ImageToBase64ByLocal(String imgPath){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            // If the file could not be opened, fis stays null and the loop never runs, so the
            // encoding of no bytes is returned. A read failure keeps the bytes read before it.
            while (fis != null && (len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] data = baos.toByteArray();
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64;
    }

}
