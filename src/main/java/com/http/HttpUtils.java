/*
 * Sends the app's HTTP calls through xUtils and turns each reply into calls on an XCallBack. Each
 * public request method builds a RequestParams aimed at toApiUrl(url) and adds a Bearer token when
 * the app holds one. It then registers a CommonCallback whose onSuccess keeps the reply text in a
 * field and whose onFinished reads that text as a ResultInfo and chooses a branch by its err code.
 * post and get first add device, member, timestamp and Sign entries to the caller's map. post and
 * request decrypt the data of a successful HttpResPondResult with AESUtils before dispatch, and
 * request also sends its parameters as AES-encrypted JSON. Nonzero err codes can show a toast on
 * the current activity, clear the session through App.exitApp and open LoginActivity.
 */
package com.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.App;
import com.bean.HttpResPondResult;
import com.bean.ResultInfo;
import com.ui.module.login.LoginActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;
import com.utils.LogUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

/**
 * xUtils 工具类
 */
public class HttpUtils {

    /**
     * Lazily created shared instance; volatile so that a thread which sees it non-null in
     * getInstance also sees a fully constructed object.
     */
    private static volatile HttpUtils instance;

    /**
     * 获取SSL链接对象
     */
    private static SSLContext s_sSLContext;

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls cheap, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * When the system property api.url is set, its base URL takes the place of url's scheme and
     * host; the path and query are kept.
     */
    private static String toApiUrl(String url) {
        // The property is read on every call, so setting or clearing it changes the target of
        // later requests.
        String base = System.getProperty("api.url");
        return TextUtils.isEmpty(base) ? url : base + url.replaceFirst("^https?://[^/]+", "");
    }

    /**
     * 发送post请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void post(String url, final Map<String, String> params, final XCallBack callBack) {
        LogUtils.PrintMsg("Posturl___>:" + url);
        // The caller's map is modified in place, so it must be non-null and mutable; these five
        // entries overwrite any values the caller put under the same keys.
        params.put("DeviceKey", App.instance.getDeviceKey()); // 设备识别号
        params.put("MemberId", App.instance.getUserId_2());  // 用户账号id
        params.put("VerifiCode", App.instance.getVerifiCode()); // 用户账号VerifiCode
        params.put("DeviceType", "2");// 设备类型
        // Keeps the first ten digits of the millisecond clock, which are the whole seconds while
        // the clock has 13 digits: 1234567890123 becomes 1234567890. The round trip through
        // Long.parseLong leaves those digits unchanged.
        params.put("TimeStamp", String.valueOf(Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().
                substring(0, 10))));  // 时间戳(精确到秒)
        // Sign is computed once every other entry is in the map and before Sign itself is added,
        // so it covers the caller's entries plus the five above; an entry changed after this line
        // would no longer match the signature.
        params.put("Sign", ParamsUtils.getSign(params));  // 签名

        RequestParams param = new RequestParams(toApiUrl(url));
        param.setHeader("Content-Type", "application/json");
        String token = App.instance.getApptoken();
        if (!TextUtils.isEmpty(token)) {
            param.setHeader("Authorization", "Bearer " + token);
        }
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                // Every entry, Sign included, is sent as its own body parameter under its key.
                param.addBodyParameter(key, params.get(key));
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }
        }
        // Only the connect phase is limited, to 10 seconds.
        param.setConnectTimeout(10000);

        // 请求跟踪器
        param.setRequestTracker(new RequestTracker() {
            @Override
            public void onWaiting(RequestParams requestParams) {

            }

            @Override
            public void onStart(RequestParams requestParams) {

            }

            @Override
            public void onRequestCreated(UriRequest uriRequest) {

            }

            @Override
            public void onSuccess(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onCancelled(UriRequest uriRequest) {

            }

            @Override
            public void onError(UriRequest uriRequest, Throwable throwable, boolean b) {

            }

            @Override
            public void onCache(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onFinished(UriRequest uriRequest) {
                String token = uriRequest.getResponseHeader("Authorization");
                if (!TextUtils.isEmpty(token)) {
                }
            }
        });

        // xUtils calls onSuccess, onError or onCancelled and then onFinished, so the reply is
        // stored in result and hasError and acted on only in onFinished. A new callback object is
        // made for each request, so these fields are not shared between requests.
        x.http().post(param, new Callback.CommonCallback<String>() {

            // Written by onSuccess and read by onFinished; it stays null when the reply was null
            // or could not be parsed or decrypted.
            String result = null;
            //是否出错标记
            private boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {

                        // The reply envelope is parsed first. When it reports success, its data
                        // field is AES ciphertext that is decrypted into the JSON that onFinished
                        // reads; otherwise the raw envelope text is passed on as it is.
                        HttpResPondResult httpResPondResult = FastJsonUtil.getObject(response, HttpResPondResult.class);
                        if (httpResPondResult.isSuccess()) {
                            result = new String(AESUtils.decryptAES(httpResPondResult.getData()));
                        } else {
                            result = response;
                        }

                        LogUtils.PrintMsg("响应" + result);
                    } catch (Exception e) {
                        // A parse or decryption failure hands the raw reply to onFail and leaves
                        // result null, so onFinished then dispatches nothing and the caller gets
                        // no onResponse.
                        callBack.onFail(response);
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                LogUtils.PrintMsg("响应:" + ex.toString());
                // hasError makes onFinished skip dispatch, so after a network error the caller
                // receives only this fixed message, never the exception text.
                callBack.onFail("您的网络不给力，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs for every outcome, including cancellation. After a cancel result is still
                // null, so callBack receives no call at all for a cancelled request.
                if (!hasError && !TextUtils.isEmpty(result)) {
                    // The text must itself be JSON with err and msg fields; err alone selects one
                    // of the branches below.
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    if (resultInfo.getErr() == 0) {
                        callBack.onResponse(result);
                    } else if (resultInfo.getErr() == 777) {
                        // In every nonzero branch onResponse gets null before the toast, so
                        // callers must treat a null result as a failure that has already been
                        // handled.
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        // Codes 777 and 9000 clear the session through exitApp and then start
                        // LoginActivity with the extra type set to 1. The current activity is
                        // looked up again for each use after exitApp has run.
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == 9000) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == -1) {
                        // For -1, LoginActivity is opened without calling exitApp and without the
                        // type extra.
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else {
                        // Any other code only shows the server's msg as a toast; no activity is
                        // started.
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                    }

                }
            }
        });

    }

    /**
     * 发送post请求数据格式为form-data形式
     *
     * @param url
     * @param callBack
     */
    public void postIMG(String url, String imgPath, final XCallBack callBack) {
        // Unlike post, no device, member, timestamp or Sign fields are added and the reply is used
        // without decryption; the body is a single multipart file part.
        LogUtils.PrintMsg("Posturl___>:" + url);

        RequestParams params = new RequestParams(toApiUrl(url));
        params.setHeader("Content-Type", "multipart/form-data");
        String token = App.instance.getApptoken();
        if (!TextUtils.isEmpty(token)) {
            params.setHeader("Authorization", "Bearer " + token);
        }

        // The one file part goes under the key FileByte.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("FileByte", new File(imgPath));

        params.setMultipart(true);
        for (String key : params2.keySet()) {
            // The part is labelled image/jpeg and named after the file at imgPath, whatever the
            // file's real type is.
            params.addBodyParameter(key, params2.get(key), "image/jpeg", new File(imgPath).getName());
        }
        LogUtils.PrintMsg("请求参数:" + imgPath);

        // 请求跟踪器
        params.setRequestTracker(new RequestTracker() {
            @Override
            public void onWaiting(RequestParams requestParams) {

            }

            @Override
            public void onStart(RequestParams requestParams) {

            }

            @Override
            public void onRequestCreated(UriRequest uriRequest) {

            }

            @Override
            public void onSuccess(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onCancelled(UriRequest uriRequest) {

            }

            @Override
            public void onError(UriRequest uriRequest, Throwable throwable, boolean b) {

            }

            @Override
            public void onCache(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onFinished(UriRequest uriRequest) {
                String token = uriRequest.getResponseHeader("Authorization");
                if (!TextUtils.isEmpty(token)) {
                }
            }
        });

        x.http().post(params, new Callback.CommonCallback<String>() {

            String result = null;
            //是否出错标记
            private boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {

                        // There is no envelope or decryption step here, so the reply must already
                        // be the JSON that onFinished parses as ResultInfo.
                        result = response;

                        LogUtils.PrintMsg("响应:" + response);
                    } catch (Exception e) {
                        callBack.onFail(response);
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                LogUtils.PrintMsg("响应:" + ex.toString());
                // The caller receives the exception's own message here, which may be null, instead
                // of the fixed network text that post and get pass.
                callBack.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && !TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    // Same dispatch as post except that there is no 9000 branch, so a 9000 reply
                    // only shows a toast and passes null.
                    if (resultInfo.getErr() == 0) {

                        callBack.onResponse(result);
                    } else if (resultInfo.getErr() == 777) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == -1) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                    }

                }
            }
        });

    }

    /**
     * 发送post请求数据格式为form-data形式
     *
     * @param url
     * @param callBack
     */
    public void postOCRIMG(String url, String cardType, String cardSide, String imgPath, final XCallBack callBack) {
        // Sends cardType and cardSide as plain multipart fields plus the file under the key image.
        // No Content-Type header is set here, unlike postIMG.
        LogUtils.PrintMsg("Posturl___>:" + url);

        RequestParams params = new RequestParams(toApiUrl(url));
        String token = App.instance.getApptoken();
        if (!TextUtils.isEmpty(token)) {
            params.setHeader("Authorization", "Bearer " + token);
        }

        params.addBodyParameter("cardType", cardType);
        params.addBodyParameter("cardSide", cardSide);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("image", new File(imgPath));

        params.setMultipart(true);
        for (String key : params2.keySet()) {
            // The file part is labelled image/jpeg and named after the file at imgPath.
            params.addBodyParameter(key, params2.get(key), "image/jpeg", new File(imgPath).getName());
        }


        LogUtils.PrintMsg("请求参数:" + imgPath);

        // 请求跟踪器
        params.setRequestTracker(new RequestTracker() {
            @Override
            public void onWaiting(RequestParams requestParams) {

            }

            @Override
            public void onStart(RequestParams requestParams) {

            }

            @Override
            public void onRequestCreated(UriRequest uriRequest) {

            }

            @Override
            public void onSuccess(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onCancelled(UriRequest uriRequest) {

            }

            @Override
            public void onError(UriRequest uriRequest, Throwable throwable, boolean b) {

            }

            @Override
            public void onCache(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onFinished(UriRequest uriRequest) {
                String token = uriRequest.getResponseHeader("Authorization");
                if (!TextUtils.isEmpty(token)) {
                }
            }
        });

        x.http().post(params, new Callback.CommonCallback<String>() {

            String result = null;
            //是否出错标记
            private boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {

                        result = response;

                        LogUtils.PrintMsg("响应:" + response);
                    } catch (Exception e) {
                        callBack.onFail(response);
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                LogUtils.PrintMsg("响应:" + ex.toString());
                // As in postIMG, the exception message, possibly null, is what the caller sees.
                callBack.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && !TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    // Dispatch differs from the other methods, so callers must read err from the
                    // text themselves: 777 and unknown codes hand over the full reply text, and
                    // only -1 yields null.
                    if (resultInfo.getErr() == 0) {

                        callBack.onResponse(result);
                    } else if (resultInfo.getErr() == 777) {
                        // For 777 the caller gets the reply text first; the toast, exitApp and the
                        // switch to LoginActivity follow.
                        callBack.onResponse(result);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == -1) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else {
                        // Unknown codes reach the caller as the raw text with no toast.
                        callBack.onResponse(result);
                    }

                }
            }
        });

    }

    /**
     * 发送get请求
     *
     * @param url
     * @param params
     */
    public void get(String url, final Map<String, String> params, final XCallBack callBack) {
        // Builds the same signed parameter set as post and likewise writes into the caller's map,
        // which must be non-null. The reply is taken as plain JSON without decryption.
        LogUtils.PrintMsg("geturl___>:" + url);
        params.put("DeviceKey", App.instance.getDeviceKey()); // 设备识别号
        params.put("MemberId", App.instance.getUserId_2());  // 用户账号id
        params.put("VerifiCode", App.instance.getVerifiCode()); // 用户账号VerifiCode
        params.put("DeviceType", "2");// 设备类型
        params.put("TimeStamp", String.valueOf(Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().
                substring(0, 10))));  // 时间戳(精确到秒)
        params.put("Sign", ParamsUtils.getSign(params));  // 签名

        RequestParams param = new RequestParams(toApiUrl(url));
        param.setHeader("Content-Type", "application/json");
        String token = App.instance.getApptoken();
        if (!TextUtils.isEmpty(token)) {
            param.setHeader("Authorization", "Bearer " + token);
        }
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                param.addBodyParameter(key, params.get(key));
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }
        }
        // 请求跟踪器
        param.setRequestTracker(new RequestTracker() {
            @Override
            public void onWaiting(RequestParams requestParams) {

            }

            @Override
            public void onStart(RequestParams requestParams) {

            }

            @Override
            public void onRequestCreated(UriRequest uriRequest) {

            }

            @Override
            public void onSuccess(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onCancelled(UriRequest uriRequest) {

            }

            @Override
            public void onError(UriRequest uriRequest, Throwable throwable, boolean b) {

            }

            @Override
            public void onCache(UriRequest uriRequest, Object o) {

            }

            @Override
            public void onFinished(UriRequest uriRequest) {
                String token = uriRequest.getResponseHeader("Authorization");
                if (!TextUtils.isEmpty(token)) {
                }
            }
        });


        // Set before the request is started, so it still applies even though it comes after the
        // tracker.
        param.setConnectTimeout(10000);


        x.http().get(param, new Callback.CommonCallback<String>() {

            String result = null; //数据处理结果,解析返回数据，默认返回原结果
            //是否出错标记
            private boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                try {
                    if (response != null) {
                        // A null reply leaves result null, which onFinished treats as nothing to
                        // dispatch.
                        result = response;
                    }
                    LogUtils.PrintMsg("解密响应:" + response);
                } catch (Exception e) {
                    callBack.onFail(response);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in post, the caller sees a fixed network message, not the exception text.
                LogUtils.PrintMsg("错误响应:" + ex.toString());
                hasError = true;
                callBack.onFail("您的网络不给力，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && !TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    // Same branches as postIMG: 0 passes the text, 777 calls exitApp and opens
                    // LoginActivity with type=1, -1 opens LoginActivity only, and any other code,
                    // 9000 included, shows a toast. Every nonzero code passes null.
                    if (resultInfo.getErr() == 0) {

                        callBack.onResponse(result);
                    } else if (resultInfo.getErr() == 777) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == -1) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                    }

                }
            }


        });

    }

    /**
     * 发送request请求
     *
     * @param url
     * @param params
     */
    public void request(String url, HttpMethod method, final Map<String, String> params, final XCallBack callBack) {
        // Sends params twice: each entry as a plain body parameter, and all of them together as
        // AES-encrypted JSON in the data parameter. No signing fields are added, so the caller's
        // map is not modified, and the HTTP method comes from the caller.
        LogUtils.PrintMsg("request___>:" + url);

        RequestParams param = new RequestParams(toApiUrl(url));
        String token = App.instance.getApptoken();

        // A plain substring test, so any url containing getResInfo anywhere gets the app type and
        // version headers.
        if (url.contains("getResInfo")) {
            param.setHeader("appType", "0");
            param.setHeader("appVer", App.instance.getVersionName());
        }
        if (!TextUtils.isEmpty(token)) {
            param.setHeader("Authorization", "Bearer " + token);
        }
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                param.addBodyParameter(key, params.get(key));
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }
        }

        // na stays empty when serializing or encrypting throws, because the catch below does
        // nothing. A null params map also ends here: the loop above is skipped, size() throws, and
        // data is sent as an empty string.
        String na = "";
        try {
            // An empty map still sends an encrypted {} rather than an empty value.
            if (params.size() > 0) {
                // JSONObject built from the map keeps each value as a string, for example
                // {"page":"2"}.
                JSONObject json = new JSONObject(params);
                String contact = json.toString();// 返回json对象转换的字符串信息
                System.out.println("加密前参数:" + contact);
                na = AESUtils.encryptAES(contact);
            } else {
                na = AESUtils.encryptAES("{}");
            }
        } catch (Exception e) {
        }

        LogUtils.PrintMsg("加密后参数:" + na);
        param.addParameter("data", na);

        param.setConnectTimeout(10000);
        // The caller's HttpMethod is passed through, so the same code serves GET, POST and the
        // other verbs.
        x.http().request(method, param, new Callback.CommonCallback<String>() {

            String result = null; //数据处理结果,解析返回数据，默认返回原结果
            //是否出错标记
            private boolean hasError = false;

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        HttpResPondResult httpResPondResult = FastJsonUtil.getObject(response, HttpResPondResult.class);
                        if (httpResPondResult.isSuccess()) {
                            // As in post, only a successful envelope is decrypted; a failure
                            // envelope is handed on as its raw text.
                            result = new String(AESUtils.decryptAES(httpResPondResult.getData()));
                        } else {
                            result = response;
                        }
                        LogUtils.PrintMsg("解密响应:" + result);
                    } catch (Exception e) {
                        // A parse or decryption failure reports the raw reply and leaves result
                        // null, so onFinished dispatches nothing.
                        callBack.onFail(response);
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.PrintMsg("错误响应:" + ex.toString());
                hasError = true;
                // Unlike post and get, the exception's own message, possibly null, goes to the
                // caller.
                callBack.onFail(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && !TextUtils.isEmpty(result)) {
                    ResultInfo resultInfo = FastJsonUtil.getObject(result, ResultInfo.class);
                    // Same branches as get: there is no 9000 case, and every nonzero code passes
                    // null to onResponse.
                    if (resultInfo.getErr() == 0) {

                        callBack.onResponse(result);
                    } else if (resultInfo.getErr() == 777) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        App.instance.exitApp();
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        intent.putExtra("type", "1");
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else if (resultInfo.getErr() == -1) {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                        Intent intent = new Intent(App.instance.getCurrentActivity(), LoginActivity.class);
                        App.instance.getCurrentActivity().startActivity(intent);
                    } else {
                        callBack.onResponse(null);
                        ToathUtil.ToathShow(App.instance.getCurrentActivity(), resultInfo.getMsg());
                    }

                }
            }

        });

    }

    /**
     * Joins key=value pairs with & in ascending key order. For {b=2, a=1, c=""} with isEncode true
     * and filter "b", the keys sort to a, b, c; b is dropped as filtered, c as empty, and the
     * result is a=1.
     */
    public static String createLinkString(Map<String, String> params, boolean isEncode, String... filter) {

        // The keys are copied so they can be sorted without touching the map. String order
        // compares UTF-16 code units, so uppercase keys come before lowercase ones: Sign sorts
        // ahead of appId.
        List<String> keys = new ArrayList<String>(params.keySet());
        // 对key键值按字典升序排序
        Collections.sort(keys);

        StringBuilder prestr = new StringBuilder();

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);

            // 如果需要过滤空字符串
            if (isEncode && ("".equals(value) || value == null)) {
                // Null or empty values are dropped only when isEncode is true. With it false, a
                // null value is written as the text null and an empty one as key=. No value is
                // URL-encoded either way.
                continue;
            }

            // Keys listed in filter are skipped by exact, case-sensitive match; a null or empty
            // filter excludes nothing.
            if (filter != null && filter.length > 0) {
                boolean needFilter = false;
                for (String s : filter) {
                    if (key.equals(s)) {
                        needFilter = true;
                        break;
                    }
                }
                if (needFilter) {
                    continue;
                }
            }

            // Keys and values are appended as they are, so an & or = inside a value ends up inside
            // the joined string.
            prestr.append(key).append("=").append(value).append("&");
        }

        // Removes the trailing &; an empty map, or one where every entry was skipped, yields an
        // empty string.
        if (prestr.length() > 0) {
            // 去掉最后一个&字符
            prestr = prestr.deleteCharAt(prestr.length() - 1);
        }

        return prestr.toString();

    }


    /**
     * 获取SSL链接对象
     */
    private static SSLContext getSSLContext(Context con) {
        // Creates a new TLS context on each call and stores it in the shared static field,
        // replacing any earlier one. Passing null key and trust managers to init makes it use the
        // platform's default ones.
        try {
            s_sSLContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            s_sSLContext.init(null, null, new SecureRandom());
            return s_sSLContext;
        } catch (Exception e) {
            e.printStackTrace();
            // Failure is reported only as a printed stack trace and a null return, so callers must
            // check for null.
            return null;
        }
    }
}
