/*
 * Application class whose static fields hold the channel tag and the privacy and terms texts.
 */
package com.teltavik.reading.common;

import android.app.Application;

public class App extends Application {
    public static String viterbi_app_channel = "official";
    public static String APP_PRIVACY = "书痴只在本机保存书架和书目，不收集个人信息。";
    public static String APP_TERMS = "书目仅供个人阅读，请勿传播侵权内容。";
}
