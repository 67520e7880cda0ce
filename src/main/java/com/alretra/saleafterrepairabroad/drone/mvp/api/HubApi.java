/*
 * Builds the form fields for each account, profile, avatar, flight-log, firmware, activation and
 * configuration request and passes them to ApiHttpClient with an AjaxCallBack that receives the
 * result. Account and profile calls pass a relative path to post, which checks connectivity and
 * then adds ostype and versioncode to the request. Flight-log and configuration calls build a full
 * URL from the base constants and use post2, which checks connectivity but adds no fields. When
 * offline, neither helper sends anything and onFailure runs at once with a null throwable and code
 * 400. A missing upload file gets code 0 instead.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.api;

import android.net.Uri;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.drone.mvp.utils.ApiHttpClient;
import com.alretra.saleafterrepairabroad.drone.utils.ValidateHelper;

import java.io.File;
import java.io.FileNotFoundException;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class HubApi {

    /**
     * Only getServiceConfig prefixes its path with this base; the account methods pass bare
     * relative paths to post.
     */
    private static final String APP_PATH = "https://www.vendor.example/";

    /**
     * Base for the regular flight-log upload, list and clear endpoints.
     */
    private static final String APP_LOG_PATH = "https://logs.example/";
    /**
     * Holds the same value as APP_LOG_PATH; only the fall-log variants build their URLs from it,
     * so changing this one constant moves that group alone.
     */
    private static final String APP_LOG_SPECIAL_PATH = "https://logs.example/";

    /**
     * 检测手机号
     *
     * @param number        手机号
     * @param ajaxCallBack
     */
    public static void checkTelephone(String number, AjaxCallBack ajaxCallBack) {
        // Like each account call below, this builds a fresh AjaxParams, names the endpoint by
        // relative path and leaves the connectivity check and the ostype/versioncode fields to
        // post.
        AjaxParams params = new AjaxParams();
        params.put("number", number);
        String path = "account/Home/app/checkMobile";
        post(path, params, ajaxCallBack);
    }

    /**
     * 检测邮箱
     *
     * @param email        邮箱
     * @param ajaxCallBack
     */
    public static void checkEmail(String email, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("email", email);
        String path = "account/Home/app/checkEmail";
        post(path, params, ajaxCallBack);
    }


    /**
     * 获取邮箱验证码
     *
     * @param email        邮箱
     * @param ajaxCallBack
     */
    public static void getEmailCode(String email, String country, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("email", email);
        params.put("country", country);
        // Goes to the reset-password email code endpoint and sends country along with the address.
        String path = "account/Home/app/getresetpasswordemailsms";
        post(path, params, ajaxCallBack);
    }

    /**
     * 获取手机号验证码
     *
     * @param number        手机号
     * @param ajaxCallBack
     */
    public static void getTelephoneCode(String number, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("number", number);
        // Registration code endpoint; getFindPsswordTelephoneCode sends the same single number
        // field to the reset-password endpoint instead.
        String path = "account/Home/app/getregistersms";
        post(path, params, ajaxCallBack);
    }

    /**
     * 获取找回密码手机号验证码
     *
     * @param number        手机号
     * @param ajaxCallBack
     */
    public static void getFindPsswordTelephoneCode(String number, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("number", number);
        String path = "account/Home/app/getresetpasswordsms";
        post(path, params, ajaxCallBack);
    }

    /**
     * 邮箱注册
     *
     * @param ajaxCallBack
     */
    public static void registerEmail(String email, String password, String country, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("email", email);
        params.put("password", password);
        params.put("country", country);
        params.put("deviceid", deviceid);
        String path = "account/Home/app/appemailregister";
        post(path, params, ajaxCallBack);
    }

    /**
     * 手机注册
     *
     * @param ajaxCallBack
     */
    public static void registerTelephone(String number, String password, String email, String code, String country, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("number", number);//联系电话
        params.put("password", password);
        params.put("email", email);
        params.put("code", code);
        params.put("deviceid", deviceid);
        params.put("country", country);
        String path = "account/Home/app/appmobileregister";
        post(path, params, ajaxCallBack);
    }

    /**
     * 登陆
     *
     * @param username
     * @param password
     * @param country
     * @param deviceid
     * @param ajaxCallBack
     */
    public static void login(String username, String password, String country, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("username", username);
        params.put("password", password);
        params.put("country", country);
        params.put("deviceid", deviceid);
        // username is sent as given with a password; telephoneLogin uses a number and code in its
        // place.
        String path = "account/Home/app/applogin";
        post(path, params, ajaxCallBack);
    }

    /**
     * 忘记密码 邮箱-设置密码
     *
     * @param ajaxCallBack
     */
    public static void emailResetPassword(String email, String password, String code, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("email", email);
        params.put("password", password);
        params.put("code", code);
        String path = "account/Home/app/resetpasswordbyemail";
        post(path, params, ajaxCallBack);
    }

    /**
     * 忘记密码 手机号-设置密码
     *
     * @param ajaxCallBack
     */
    public static void telephoneResetPassword(String number, String password, String code, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("number", number);
        params.put("password", password);
        params.put("code", code);
        // Both reset calls send the new password with the code; they differ only in the identifier
        // field and the endpoint.
        String path = "account/Home/app/resetpasswordbymobile";
        post(path, params, ajaxCallBack);
    }


    /**
     * 手机号登录
     *
     * @param number       手机号
     * @param code
     * @param ajaxCallBack
     */
    public static void telephoneLogin(String number, String country, String code, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("number", number);
        params.put("country", country);
        params.put("code", code);
        params.put("deviceid", deviceid);
        String path = "account/Home/app/apploginusemobile";
        post(path, params, ajaxCallBack);
    }


    /**
     * 完善用户信息
     *
     * @param id
     * @param username 用户名
     * @param sex      性别
     * @param country  国家
     * @param ajaxCallBack
     */
    public static void updateUserInfo(String id, String username, String sex, String country, String
            nick, String sign, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("username", username);
        params.put("sex", sex);
        params.put("country", country);
        params.put("nick", nick);//昵称
        // The sign argument travels under the key token, as in getUserInfo, sendUserImgUrl and
        // logout; updateToken and webLogin put their own token argument under the same key.
        params.put("token", sign);//用户的识别id码
        params.put("deviceid", deviceid);
        String path = "account/Home/app/updateuserinfo";
        post(path, params, ajaxCallBack);
    }


    /**
     * 用户获取
     * 用于获取服务器对应用户信息
     *
     * @param username     用户名
     * @param ajaxCallBack
     */
    public static void getUserInfo(String id, String username, String sign, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("username", username);
        params.put("token", sign);
        params.put("deviceid", deviceid);
        String path = "account/Home/app/appgetuserinfo";
        post(path, params, ajaxCallBack);
    }

    /**
     * 添加用户图片
     *
     * @param id           用户id
     * @param imgurl       上传头象地址
     * @param sign         签收识别码
     * @param deviceid     设备识别ID
     * @param ajaxCallBack
     */
    public static void sendUserImgUrl(String id, String imgurl, String sign, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("id", id);
        params.put("imgurl", imgurl);
        params.put("token", sign);
        params.put("deviceid", deviceid);
        // This path is under File like uploadFile's, but it sends an image URL string, not file
        // contents.
        String path = "account/Home/File/appfaceupdate";
        post(path, params, ajaxCallBack);
    }

    /**
     * 登出系统
     *
     * @param username     用户名
     * @param ajaxCallBack
     */
    public static void logout(String username, String sign, String deviceId, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("username", username);
        params.put("token", sign);
        params.put("deviceid", deviceId);
        String path = "account/Home/app/applogout";
        post(path, params, ajaxCallBack);
    }

    /**
     * 更新app的推送token
     *
     * @param username     用户名(账号)
     * @param token        app的推送token
     * @param deviceid     设备识别ID
     * @param ajaxCallBack
     */
    public static void updateToken(String username, String token, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("username", username);
        // Same key that carries the session sign in the other calls, here holding the push token.
        params.put("token", token);
        params.put("deviceid", deviceid);
        String path = "account/Home/app/updateapptoken";
        post(path, params, ajaxCallBack);
    }

    /**
     * @param username     用户名(账号)
     * @param country      国家
     * @param token        登陆票据
     * @param deviceid     设备识别ID
     * @param ajaxCallBack
     */
    public static void webLogin(String username, String country, String token, String deviceid, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        params.put("username", username);//用户名
        params.put("country", country);
        params.put("token", token);//登陆票据
        params.put("deviceid", deviceid);

        String path = "account/Home/app/appwebloginusetoken";
        post(path, params, ajaxCallBack);
    }

    /**
     * @param ajaxCallBack
     */
    public static void webLogin(String url, AjaxCallBack ajaxCallBack) {
        // Posts straight to the given full URL through fullUrlpost: there is no connectivity
        // check, no ostype/versioncode fields and no offline onFailure, unlike the other overload.
        ApiHttpClient.fullUrlpost(url, ajaxCallBack);
    }


    /**
     * 上传用户头像
     *
     * @param facefile     文件图片
     * @param ajaxCallBack
     */
    public static void uploadFile(String facefile, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        // If the file does not exist, the callback gets onFailure and no request goes out.
        try {
            params.put("image", new File(facefile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Code 0 marks a local file error, so callbacks can tell it apart from the 400 that
            // post and post2 report when offline.
            ajaxCallBack.onFailure(e, 0, e.getMessage());
            return;
        }

        String path = "account/Home/File/appfaceupload";
        post(path, params, ajaxCallBack);
    }

    /**
     * 上传飞行日志
     *
     * @param ajaxCallBack
     */
    public static void uploadFile_flyLog(String sign, String logPath, String version, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        try {
            // If the file is missing, the callback gets onFailure and no upload is sent.
            params.put("filename", version);
            // The filename field carries the version string, not the log file's name; the file
            // contents go under file.
            params.put("file", new File(logPath));
            params.put("sign", sign);
            params.put("app", "android");
            params.put("project", "xhubsan2");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ajaxCallBack.onFailure(e, 0, e.getMessage());
            return;
        }
        // Full URL, so it is sent through post2 and carries no ostype or versioncode.
        String path = APP_LOG_PATH + "flight_log/api.php";
        post2(path, params, ajaxCallBack);
    }

    /**
     * 获取飞行日志的列表
     *
     * @param ajaxCallBack
     * @param page         页数
     * @param keywords     搜索关键词
     */
    public static void getRecordLogList(AjaxCallBack ajaxCallBack, int page, String keywords) {

        AjaxParams params = new AjaxParams();
        // List and clear requests send fixed username, project and password fields and not the
        // user's sign.
        params.put("username", "appuser");
        params.put("project", "xhubsan2");
        params.put("password", "YOUR_PASSWORD");
        // page is sent as its decimal string; for example, 3 becomes "3".
        params.put("page", page + "");
        // An empty string leaves out the keywords field; null is not equal to "", so it passes
        // this test and reaches put.
        if (!"".equals(keywords)) {
            params.put("keywords", keywords);

        }
        String path = APP_LOG_PATH + "flight_log/android_log/index.php";
        post2(path, params, ajaxCallBack);
    }

    /**
     * 获取飞行日志的清零
     *
     * @param ajaxCallBack
     */
    public static void getRecordLogClean(AjaxCallBack ajaxCallBack) {

        AjaxParams params = new AjaxParams();
        params.put("username", "appuser");
        params.put("password", "YOUR_PASSWORD");
        params.put("project", "xhubsan2");
        // Same endpoint as getRecordLogList; the act=clear field selects the clear action.
        params.put("act", "clear");
        String path = APP_LOG_PATH + "flight_log/android_log/index.php";
        post2(path, params, ajaxCallBack);
    }


    public static void post(String path, AjaxParams params, AjaxCallBack ajaxCallBack) {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            // These puts change the caller's params, so a params object reused in another call
            // already holds both keys, and put overwrites them; the version number is sent exactly
            // as written.
            params.put("ostype", "android");
            params.put("versioncode", "170051157");
            ApiHttpClient.post(path, params, ajaxCallBack);
        } else {
            // Offline path: no request is made and onFailure gets a null throwable, so callbacks
            // must not dereference it; 400 here is a local code, not an HTTP status from a server.
            ajaxCallBack.onFailure(null, 400, AlretraDroneApplication.getInstance().getString(R.string.network_error));
        }
    }


    /**
     * Same connectivity gate as post but without the extra fields; each caller in this class
     * passes a full URL built from a base constant.
     */
    public static void post2(String path, AjaxParams params, AjaxCallBack ajaxCallBack) {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            ApiHttpClient.post(path, params, ajaxCallBack);
        } else {
            ajaxCallBack.onFailure(null, 400, AlretraDroneApplication.getInstance().getString(R.string.network_error));
        }
    }

    /**
     * 下載固件更新
     */
    public static void getFirmwareUpdate(String path, AjaxCallBack ajaxCallBack) {
        // Routes through post with empty params, so the body holds only ostype and versioncode,
        // and path is used exactly as given.
        post(path, new AjaxParams(), ajaxCallBack);
    }

    public static String encodeUrl(String src) {
        // Uri.encode keeps letters, digits, the characters _-!.~'()* and the listed characters,
        // and escapes all others; for example, "a b/c?x=1" becomes "a%20b/c?x=1". Because % is
        // kept, an escape that is already present, such as %20, is not escaped again.
        return Uri.encode(src, "-![.:/,%?&=]");
    }

    public static void getActivationInfo(String codeUrl, AjaxCallBack ajaxCallBack) {
        LogX.e("getActivationInfo url:" + codeUrl);
        LogX.e("getActivationInfo codeUrl:" + codeUrl);
        // Sent as GET rather than POST, with no connectivity check, no added fields and no
        // encoding of the URL here.
        ApiHttpClient.get(codeUrl, ajaxCallBack);
    }

    /**
     * 上传飞行日志
     *
     * @param ajaxCallBack
     */
    public static void uploadFile_flyLog_FallLog(String sign, String logPath, String version, AjaxCallBack ajaxCallBack) {
        AjaxParams params = new AjaxParams();
        // Same as uploadFile_flyLog: if the file is missing, the callback gets onFailure and no
        // request is sent.
        try {
            params.put("filename", version);
            params.put("file", new File(logPath));
            params.put("sign", sign);
            params.put("app", "android");
            params.put("project", "xhubsan2");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ajaxCallBack.onFailure(e, 0, e.getMessage());
            return;
        }
        // Uploads go to special_flight_log, while the fall-log list and clear calls below use
        // special_flight_log2.
        String path = APP_LOG_SPECIAL_PATH + "special_flight_log/api.php";
        post2(path, params, ajaxCallBack);
    }

    /**
     * 获取飞行日志的列表
     *
     * @param ajaxCallBack
     * @param page         页数
     * @param keywords     搜索关键词
     */
    public static void getRecordLogList_FallLog(AjaxCallBack ajaxCallBack, int page, String
            keywords) {

        AjaxParams params = new AjaxParams();
        params.put("username", "appuser");
        params.put("password", "YOUR_PASSWORD");
        params.put("project", "xhubsan2");
        params.put("page", page + "");
        // Same rule as getRecordLogList: empty keywords are left out and null is passed on.
        if (!"".equals(keywords)) {
            params.put("keywords", keywords);

        }
        String path = APP_LOG_SPECIAL_PATH + "special_flight_log2/android_log/index.php";
        post2(path, params, ajaxCallBack);
    }

    /**
     * 获取飞行日志的清零
     *
     * @param ajaxCallBack
     */
    public static void getRecordLogClean_FallLog(AjaxCallBack ajaxCallBack) {

        AjaxParams params = new AjaxParams();
        params.put("username", "appuser");
        params.put("password", "YOUR_PASSWORD");
        // Clear request for the special_flight_log2 listing, selected by act=clear.
        params.put("act", "clear");
        params.put("project", "xhubsan2");
        String path = APP_LOG_SPECIAL_PATH + "special_flight_log2/android_log/index.php";
        post2(path, params, ajaxCallBack);
    }

    /**
     * 获取云端配置
     */
    public static void getServiceConfig(AjaxCallBack ajaxCallBack) {

        AjaxParams params = new AjaxParams();
        params.put("username", "appuser");
        params.put("password", "YOUR_PASSWORD");
        // The only call built on APP_PATH; it is sent through post2, so unlike the relative
        // account paths it carries no ostype or versioncode.
        String path = APP_PATH + "account/Home/Appconfig/index.html";
        post2(path, params, ajaxCallBack);
    }

}
