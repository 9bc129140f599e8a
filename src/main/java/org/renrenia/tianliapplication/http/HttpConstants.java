/*
 * Builds endpoint URLs from a base address read once, at class load, from the tianli.server system
 * property.
 */
package org.renrenia.tianliapplication.http;

/**
 * 网络接口配置
 *
 */

public class HttpConstants {

    public static final int RESULT_Ok = 1000;
    private static final String ROOT_URL=System.getProperty("tianli.server", "http://service.example/api/");

    public static String UPLOAD_IMAGE =ROOT_URL+"app/uploadWifi/";

}
