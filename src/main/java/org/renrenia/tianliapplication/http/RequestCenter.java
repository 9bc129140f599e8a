/*
 * Sends the app's HTTP calls through the lib_network CommonOkHttpClient. The generic methods build
 * a GET, POST or upload request with CommonRequest and wrap the listener in a DisposeDataHandle,
 * optionally together with a Class. Results reach the caller only through that listener. The
 * endpoint helpers below fill a RequestParams with form fields and delegate to the generic
 * overloads without a Class, using URLs from Constants, from HttpConstants or from the tianli.vr
 * system property.
 */
package org.renrenia.tianliapplication.http;

import com.ly.lib_network.CommonOkHttpClient;
import com.ly.lib_network.listener.DisposeDataHandle;
import com.ly.lib_network.listener.DisposeDataListener;
import com.ly.lib_network.request.CommonRequest;
import com.ly.lib_network.request.RequestParams;

import java.io.File;
import java.util.List;

import org.renrenia.tianliapplication.utils.Constants;

/**
 * 请求中心类，用于发送请求
 *
 */

public class RequestCenter {

    /**
     * Query fields in requestParams go to CommonRequest.createGetRequest, and clz is handed to the
     * DisposeDataHandle together with the listener.
     */
    public static void getRequest(String url, RequestParams requestParams,DisposeDataListener listener,Class<?> clz) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, requestParams)
                , new DisposeDataHandle(listener,clz));
    }

    public static void getRequest(String url, RequestParams requestParams,DisposeDataListener listener) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, requestParams)
                , new DisposeDataHandle(listener));
    }

    /**
     * This is the POST counterpart of getRequest; creatPostRequest builds the request from the
     * same RequestParams.
     */
    public static void postRequest(String url, RequestParams requestParams,DisposeDataListener listener,Class<?> clz) {
        CommonOkHttpClient.post(CommonRequest.creatPostRequest(url, requestParams), new DisposeDataHandle(listener,clz));
    }

    public static void postRequest(String url, RequestParams requestParams,DisposeDataListener listener) {
        CommonOkHttpClient.post(CommonRequest.creatPostRequest(url, requestParams), new DisposeDataHandle(listener));
    }

    /**
     * Uploads several File objects in one request, all under the single form field name.
     */
    public static void uploadRequest(String url, List<File> files, String name, DisposeDataListener listener, Class<?> clz){
        CommonOkHttpClient.post(CommonRequest.creatUploadRequest(url,files,name),new DisposeDataHandle(listener,clz));
    }

    /**
     * Works like uploadRequest but takes file paths as strings instead of File objects.
     */
    public static void uploadImgRequest(String url,List<String> imagePaths,String name,DisposeDataListener listener, Class<?> clz){
        CommonOkHttpClient.post(CommonRequest.creatImgsRequest(url,imagePaths,name),new DisposeDataHandle(listener,clz));
    }

    /**
     * Uploads a single image that also carries the fields in requestParams. The overload below
     * differs only in passing no Class.
     */
    public static void uploadImg(String url,String imagePath,RequestParams requestParams,DisposeDataListener listener,Class<?> clz){
        CommonOkHttpClient.post(CommonRequest.creatImgRequest(url,imagePath,requestParams),new DisposeDataHandle(listener,clz));
    }

    public static void uploadImg(String url,String imagePath,RequestParams requestParams,DisposeDataListener listener){
        CommonOkHttpClient.post(CommonRequest.creatImgRequest(url,imagePath,requestParams),new DisposeDataHandle(listener));
    }

    /**
     * 上传图片
     */
    public static void uploadImage(DisposeDataListener disposeDataListener, String file, String order_id,String type,String token){
        // Sends order_id, type and token as form fields beside the image at file, posting to
        // HttpConstants.UPLOAD_IMAGE.
        RequestParams requestParams = new RequestParams();
        requestParams.put("order_id",order_id);
        requestParams.put("type",type);
        requestParams.put("token",token);
        uploadImg(HttpConstants.UPLOAD_IMAGE,file,requestParams,disposeDataListener);
    }

    //上传签名
    public static void uploadImgQM(DisposeDataListener disposeDataListener,String file,String order_id,String token) {
        // Has the same shape as uploadImage but sends no type field and posts to Constants.UPLOAD.
        RequestParams params=new RequestParams();
        params.put("order_id",order_id);
        params.put("token",token);
        uploadImg(Constants.UPLOAD,file,params,disposeDataListener);
    }

    //VR页面详情
    public static void vrDetail(DisposeDataListener disposeDataListener,String token,String appointment_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        requestParams.put("appointment_id",appointment_id);
        postRequest(Constants.VR_DETAIL,requestParams,disposeDataListener);
    }

    //VR基础信息
    public static void vrBaseinfo(DisposeDataListener disposeDataListener) {
        // No fields are added, so this posts an empty parameter set.
        RequestParams requestParams = new RequestParams();
        postRequest(Constants.VR_BASEINFO,requestParams,disposeDataListener);
    }

    /**
     * VR上传
     */
    public static void vrUpload(DisposeDataListener disposeDataListener,String filePath,String id,String token,String name) {
        // The id argument is sent under the key order_id, while name travels as its own field next
        // to the uploaded file.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        requestParams.put("order_id",id);
        requestParams.put("name",name);
        uploadImg(Constants.VR_UPLOAD,filePath,requestParams,disposeDataListener);
    }

    public static void vrDelete(DisposeDataListener disposeDataListener,String token,String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        // Here id is sent under its own key, id, not as order_id the way vrUpload sends it.
        requestParams.put("id",id);
        postRequest(Constants.VR_DELIMG,requestParams,disposeDataListener);
    }

    public static void vrEdit(DisposeDataListener disposeDataListener,String token,String order_id,String music_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        requestParams.put("order_id",order_id);
        requestParams.put("music_id",music_id);
        postRequest(Constants.VR_EDIT,requestParams,disposeDataListener);
    }

    public static void vrEditName(DisposeDataListener disposeDataListener,String token,String id,String name) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        requestParams.put("name",name);
        requestParams.put("id",id);
        postRequest(Constants.VR_EDITIMG,requestParams,disposeDataListener);
    }

    /**
     * ids is passed through as one string field, and its format is left to the caller.
     */
    public static void vrSortimg(DisposeDataListener disposeDataListener,String token,String order_id,String ids) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token",token);
        requestParams.put("order_id",order_id);
        requestParams.put("ids",ids);
        postRequest(Constants.VR_SORTIMG,requestParams,disposeDataListener);
    }

    /**
     * vr访问地址
     */
    public static void tlorderImgVr(DisposeDataListener disposeDataListener,String id) {
        // The base address is read from the tianli.vr system property on every call, and id
        // becomes a path segment rather than a form field. For example, with id 42 the URL is the
        // base followed by tlorderimgvr/42.
        RequestParams requestParams = new RequestParams();
        postRequest(System.getProperty("tianli.vr", "http://203.0.113.10:8080/")+"tlorderimgvr/"+id,requestParams,disposeDataListener);
    }


}
