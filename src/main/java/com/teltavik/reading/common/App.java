package com.teltavik.reading.common;

import android.app.Application;

public class App extends Application {
    public static String viterbi_app_channel = "official";
    public static String APP_PRIVACY = "书痴只在本机保存书架、书目和阅读记录，不收集个人信息；导入书籍时才读取存储中的文本文件。";
    public static String APP_TERMS = "书目来自书痴的数据服务，仅供个人阅读；请勿导入或传播侵权内容。";
}
