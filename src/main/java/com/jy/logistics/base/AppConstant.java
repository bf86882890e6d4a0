package com.jy.logistics.base;

import com.jy.logistics.bean.DriverInfoBean;
import com.jy.logistics.bean.ProvinceCityAreaBean;
import com.jy.logistics.bean.RelateOrganizeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants and the app's in-memory state. Addresses here are placeholders: the app's server is
 * set by the "baseurl" preference (see Api.baseUrl), and the H5 addresses by the server-address
 * dialog on the login screen.
 */
public class AppConstant {

    /** Fallback server address when the "baseurl" preference is empty. */
    public static final String baseApiUrl = "http://127.0.0.1:8080/";
    public static final String PrivateAgreeUrl = "https://logistics.example/agreement/privacy.html";
    public static final String ServiceAgreeUrl = "https://logistics.example/agreement/service.html";
    public static final String FlowShowUrl = "https://logistics.example/transport/#/flowShow";

    /** Organisation ids compared with a bill's baseOrganize / the stored "organizeId". */
    public static final String LINGSAN_YEWU_BASE_ORGANIZE = "lingsan-yewu";
    public static final String JIANGXI_ZUZHI_ID = "jiangxi-zuzhi";

    /** Keys of the outside SDKs: placeholders, the real ones are not part of this code. */
    public static final String UM_API_KEY = "umeng-app-key";
    public static final String UM_CHANNEL = "umeng-channel";
    public static final String UM_SECRET_KEY = "umeng-message-secret";
    public static final String XIAOMI_ID = "xiaomi-app-id";
    public static final String XIAOMI_KEY = "xiaomi-app-key";
    public static final String OPPO_KEY = "oppo-app-key";
    public static final String OPPO_SECRET = "oppo-app-secret";
    public static final String BD_API_KEY = "baidu-ocr-api-key";
    public static final String BD_SECRET_KEY = "baidu-ocr-secret-key";
    public static final String CHANNEL_ID_STRING = "hypt_push";

    /** Session token, set at login (or from the stored one) and cleared on logout. */
    public static String Token = "";
    public static String h5Url = "https://logistics.example/transport";
    public static String h5NewUrl = "https://logistics.example/newtransport/#/";
    public static boolean isOpenOrganize = false;
    /** Current user with organisations and menus; null until loaded and after logout. */
    public static RelateOrganizeBean organizeBean;
    public static DriverInfoBean DRIVER_INFO;

    /** Region tree parsed once from assets/province.json and shared by the screens' pickers. */
    public static List<ProvinceCityAreaBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public static List<ProvinceCityAreaBean> options1ItemsCopy = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2ItemsCopy = new ArrayList<>();
}
