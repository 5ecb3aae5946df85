/*
 * Returns one fixed text explaining what storage access is used for.
 */
package com.teltavik.reading.utils;

import android.content.Context;

public class VTBStringUtils {
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限：读取存储中的文本文件，导入书架";
    }
}
