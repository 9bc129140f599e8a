/*
 * Holds the server's endpoint URLs, each built once by joining a path to ROOT_URL when the class
 * is first loaded.
 */
package org.renrenia.tianliapplication.utils;

/**
 * Server addresses. The root comes from the system property "tianli.server" when it is set.
 */
public class Constants {

    /**
     * Read once at class load, so setting the property after Constants is first touched changes
     * none of the URLs below. The root must end in a slash, since every path is appended as is; a
     * root ending in "api" would give "apiapp/login/".
     */
    public static final String ROOT_URL = System.getProperty("tianli.server", "http://service.example/api/");

    /**
     * Endpoints of the work-order app, each ROOT_URL plus "app/", a name and a trailing slash.
     */
    public static final String LOGIN = ROOT_URL + "app/login/";
    public static final String EXCEPTION = ROOT_URL + "app/exception/";
    public static final String BASEINFO = ROOT_URL + "app/baseinfo/";
    public static final String GETVERSION = ROOT_URL + "app/getversion/";
    public static final String ORDERLIST = ROOT_URL + "app/orderlist/";
    public static final String ASSIGNEDLIST = ROOT_URL + "app/assignedlist/";
    public static final String COUNTLIST = ROOT_URL + "app/countlist/";
    public static final String COUNTDETAIL = ROOT_URL + "app/countdetail/";
    public static final String GETWORKER = ROOT_URL + "app/getworker/";
    public static final String ASSIGNEDEDIT = ROOT_URL + "app/assignededit/";
    public static final String GETAPPOINTMENTINFO = ROOT_URL + "app/getappointmentinfo/";
    public static final String APPOINTMENTEDIT = ROOT_URL + "app/appointmentedit/";
    public static final String DETAIL = ROOT_URL + "app/detail/";
    public static final String EDIT = ROOT_URL + "app/edit/";
    public static final String GETTIME = ROOT_URL + "app/gettime/";
    public static final String DELIMG = ROOT_URL + "app/delimg/";
    public static final String EDITPASSWORD = ROOT_URL + "app/editpassword/";
    public static final String GETSERVERTYPE = ROOT_URL + "app/getservertype/";
    public static final String SERVERNOEDIT = ROOT_URL + "app/servernoedit/";
    public static final String UPLOAD = ROOT_URL + "app/upload/";

    /**
     * Endpoints for VR orders and their images, in the same form with a "vr" prefix on the name.
     */
    public static final String VR_DETAIL = ROOT_URL + "app/vrdetail/";
    public static final String VR_BASEINFO = ROOT_URL + "app/vrbaseinfo/";
    public static final String VR_UPLOAD = ROOT_URL + "app/vrupload/";
    public static final String VR_DELIMG = ROOT_URL + "app/vrdelimg/";
    public static final String VR_EDIT = ROOT_URL + "app/vredit/";
    public static final String VR_EDITIMG = ROOT_URL + "app/vreditimg/";
    public static final String VR_SORTIMG = ROOT_URL + "app/vrsortimg/";

    // Stored images are served under this prefix; the server returns paths relative to it.
    public static final String URL_IMG = ROOT_URL + "uploads/";

    // The folder, under the app's own external files, where the new apk is downloaded.
    public static final String BASE_PATH = "download";
}
