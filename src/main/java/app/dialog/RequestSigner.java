/*
 * Builds the ordered parameter maps for the app's requests, one static method per operation.
 * Nothing is kept between calls; the session uid is read from BaseApplication.mmkv each time a map
 * is built. The helpers stack: op starts a LinkedHashMap, userOp adds the uid, deviceOp adds the
 * id, and curveOp adds bit, start and end on top. textOp and historyOp build the same prefix as
 * String-only maps and turn numbers into text. LinkedHashMap keeps insertion order, so each map
 * lists op first, then uid and id where present, then the arguments in the order each method puts
 * them.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sy.lk.bake.activity.module.KeyId;
import com.sy.lk.bake.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the parameter maps posted to BaseApplication.domain2()/domain3(). Both addresses serve
 * many operations, so every map names its operation under "op", then carries the arguments under
 * plain names, plus the session "uid" where the operation is the signed-in user's. Values go in as
 * the callers pass them; the transport form-encodes them.
 */
public final class RequestSigner {
    /**
     * Private so that the class is used only through its static builders.
     */
    private RequestSigner() {
    }

    /* ── 账号 ───────────────────────────────────────────────── */

    /** 发送验证码; scene 1 注册, 2 登录, 3 忘记密码, 4 设备, 5 远程生效, 6 重绑手机. */
    public static Map<String, Object> sendCodeParams(int scene, String phone) {
        // The account builders before renewUidParams use op() alone and carry no uid, since the
        // user is not yet signed in.
        Map<String, Object> map = op("sendCode");
        map.put("scene", scene);
        map.put("phone", phone);
        return map;
    }

    /** 账号注册 */
    public static Map<String, Object> registerParams(String name, String phone, String password, String code, int type) {
        // type goes in as an int, boxed to Integer in the Object map.
        Map<String, Object> map = op("register");
        map.put("name", name);
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("type", type);
        return map;
    }

    /** 账号密码登录 */
    public static Map<String, Object> loginPasswordParams(String phone, String password) {
        // Only phone and password, with no uid; a successful reply is what establishes the
        // session.
        Map<String, Object> map = op("loginPassword");
        map.put("phone", phone);
        map.put("password", password);
        return map;
    }

    /** 验证码登录 */
    public static Map<String, Object> loginCodeParams(String phone, String code) {
        Map<String, Object> map = op("loginCode");
        map.put("phone", phone);
        map.put("code", code);
        return map;
    }

    /** 忘记密码 */
    public static Map<String, Object> resetPasswordParams(String phone, String password, String code) {
        // Carries the code received for the reset scene, together with the new password.
        Map<String, Object> map = op("resetPassword");
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        return map;
    }

    /** 用户续约UID */
    public static Map<String, String> renewUidParams(String uid) {
        // Builds its own String map and takes uid as an argument rather than reading the stored
        // one, so a caller can renew a uid it holds before storing it.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("op", "renewUid");
        map.put("uid", uid);
        return map;
    }

    /** 重绑手机: the new phone, the login password and the code sent to the new phone. */
    public static Map<String, Object> changePhoneParams(String phone, String password, String code) {
        // userOp puts the current session uid, so the change applies to the signed-in account.
        Map<String, Object> map = userOp("changePhone");
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        return map;
    }

    /** 注销账号 */
    public static Map<String, Object> cancelAccountParams(String password) {
        // The password is sent as given, alongside the session uid.
        Map<String, Object> map = userOp("cancelAccount");
        map.put("password", password);
        return map;
    }

    /** 意见反馈 */
    public static Map<String, Object> feedbackParams(String title, String content) {
        // Title and content follow the uid in insertion order.
        Map<String, Object> map = userOp("feedback");
        map.put("title", title);
        map.put("content", content);
        return map;
    }

    /** 我的烤房地图信息 */
    public static Map<String, Object> deviceMapParams() {
        // No arguments, so the map holds only op and uid.
        return userOp("deviceMap");
    }

    /* ── app ────────────────────────────────────────────────── */

    /** 获取app配置信息 */
    public static Map<String, String> configParams() {
        // Holds op and nothing else; this request needs no session.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("op", "config");
        return map;
    }

    /** 版本检查 */
    public static Map<String, String> buildVersionParams(String version) {
        // A String map, so version goes in as text, for example the value getVersionName returns.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("op", "version");
        map.put("version", version);
        return map;
    }

    /** The versionName of this package, "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for the plain package info, and only its versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /* ── 烤房 ───────────────────────────────────────────────── */

    /** 我的烤房列表 */
    public static Map<String, Object> myDevicesParams(int page, String keyword) {
        // page is boxed to Integer and keyword is put as given; a null keyword still becomes an
        // entry.
        Map<String, Object> map = userOp("myDevices");
        map.put("page", page);
        map.put("keyword", keyword);
        return map;
    }

    /** 分享给我的烤房列表 */
    public static Map<String, Object> followedDevicesParams(int page, String keyword) {
        // The operation sent is "sharedDevices", the list of devices shared with this user.
        Map<String, Object> map = userOp("sharedDevices");
        map.put("page", page);
        map.put("keyword", keyword);
        return map;
    }

    /** 添加设备 */
    public static Map<String, Object> addDeviceParams(String sn, String name, String code, String province, String city,
                                                          String district, String street, String lat, String lon) {
        // sn, name and code are put before the address, so they come before province in the map's
        // order.
        Map<String, Object> map = userOp("addDevice");
        map.put("sn", sn);
        map.put("name", name);
        map.put("code", code);
        // Appends the six address fields after the device fields; see putAddress for their order.
        putAddress(map, province, city, district, street, lat, lon);
        return map;
    }

    /** 编辑烤房名称和地址 */
    public static Map<String, Object> editDeviceParams(String id, String name, String province, String city,
                                                         String district, String street, String lat, String lon) {
        // deviceOp already holds op, uid and id, so only the name and address follow.
        Map<String, Object> map = deviceOp("editDevice", id);
        map.put("name", name);
        putAddress(map, province, city, district, street, lat, lon);
        return map;
    }

    /** 更换设备: the new device code replaces the device of record id. */
    public static Map<String, Object> replaceDeviceParams(String sn, String id, String code) {
        // The record id comes from deviceOp, while sn and code describe the new device.
        Map<String, Object> map = deviceOp("replaceDevice", id);
        map.put("sn", sn);
        map.put("code", code);
        return map;
    }

    /** 删除烤房 */
    public static Map<String, Object> deleteDeviceParams(String id) {
        // Needs nothing beyond op, uid and id.
        return deviceOp("deleteDevice", id);
    }

    /** 分享烤房给手机号 */
    public static Map<String, Object> shareDeviceParams(String id, String phone, String type) {
        // type is a String here, unlike registerParams where it is an int.
        Map<String, Object> map = deviceOp("shareDevice", id);
        map.put("phone", phone);
        map.put("type", type);
        return map;
    }

    /** 分享列表 */
    public static Map<String, Object> shareListParams(String id, int page) {
        // One page of the share list for device id.
        Map<String, Object> map = deviceOp("shareList", id);
        map.put("page", page);
        return map;
    }

    /** 取消分享; id is the share's id. */
    public static Map<String, Object> cancelShareParams(String id) {
        // The id slot carries the share's id rather than a device id, as deviceOp puts whatever it
        // is given.
        return deviceOp("cancelShare", id);
    }

    /** 特别关注 (own device) */
    public static Map<String, Object> followParams(String id) {
        // The four follow builders differ only in the op name: own versus shared device, follow
        // versus unfollow.
        return deviceOp("follow", id);
    }

    /** 取消特关 (own device) */
    public static Map<String, Object> unfollowParams(String id) {
        return deviceOp("unfollow", id);
    }

    /** 特别关注 (shared device) */
    public static Map<String, Object> followSharedParams(String id) {
        return deviceOp("followShared", id);
    }

    /** 取消特关 (shared device) */
    public static Map<String, Object> unfollowSharedParams(String id) {
        return deviceOp("unfollowShared", id);
    }

    /** 设备充值支付地址 */
    public static Map<String, Object> rechargeParams(String id) {
        // Asks for the payment address for device id; the reply is handled elsewhere.
        return deviceOp("recharge", id);
    }

    /* ── 烤房数据 ───────────────────────────────────────────── */

    /** 烤房数据 (own device) */
    public static Map<String, String> bakeDataParams(String id) {
        // A String-only map, unlike the Object maps of the curve builders.
        return textOp("bakeData", id);
    }

    /** 烤房数据 (shared device) */
    public static Map<String, String> sharedBakeDataParams(String id) {
        return textOp("sharedBakeData", id);
    }

    /** 烤房曲线 (own device); start and end in seconds, 0 for open. */
    public static Map<String, Object> curveParams(String id, String bit, long start, long end) {
        // start and end stay longs, boxed to Long, and are not turned into text, unlike the
        // history builders.
        return curveOp("curve", id, bit, start, end);
    }

    /** 烤房曲线 (shared device) */
    public static Map<String, Object> sharedCurveParams(String id, String bit, long start, long end) {
        return curveOp("sharedCurve", id, bit, start, end);
    }

    /** 历史记录一页 (own device) */
    public static Map<String, String> historyParams(String id, int page, long start, long end) {
        // Goes through historyOp, so page, start and end reach the map as decimal strings, for
        // example page 2 becomes "2".
        return historyOp("history", id, page, start, end);
    }

    /** 历史记录一页 (shared device) */
    public static Map<String, String> sharedHistoryParams(String id, int page, long start, long end) {
        return historyOp("sharedHistory", id, page, start, end);
    }

    /** 历史记录导出 (own device); page and size 0 ask for every row. */
    public static Map<String, String> historyExportParams(String id, int page, int size, long start, long end) {
        // size is added last, after end. historyExportParams("7", 0, 0, 0, 0) yields
        // op=historyExport, uid, id=7, page=0, start=0, end=0, size=0.
        Map<String, String> map = historyOp("historyExport", id, page, start, end);
        map.put("size", String.valueOf(size));
        return map;
    }

    /** 历史记录导出 (shared device) */
    public static Map<String, String> sharedHistoryExportParams(String id, int page, int size, long start, long end) {
        // Same layout as historyExportParams under the shared operation name.
        Map<String, String> map = historyOp("sharedHistoryExport", id, page, start, end);
        map.put("size", String.valueOf(size));
        return map;
    }

    /** 报警记录一页 */
    public static Map<String, Object> alarmsParams(String id, int page, long start, long end, int flag) {
        // Built by hand on deviceOp rather than historyOp, so page, start, end and flag stay
        // numbers.
        Map<String, Object> map = deviceOp("alarms", id);
        map.put("page", page);
        map.put("start", start);
        map.put("end", end);
        map.put("flag", flag);
        return map;
    }

    /** 报警记录导出 */
    public static Map<String, Object> alarmExportParams(String id) {
        return deviceOp("alarmExport", id);
    }

    /** 读取曲线设定 */
    public static Map<String, Object> curveSettingsParams(String id, String key, int flag) {
        // key and flag follow the device id.
        Map<String, Object> map = deviceOp("curveSettings", id);
        map.put("key", key);
        map.put("flag", flag);
        return map;
    }

    /** 远程生效: data is the two-digit count followed by the five-character codes. */
    public static Map<String, Object> writeCurveParams(String id, String data, int flag, String password) {
        // The password travels with the data in the same map, after flag.
        Map<String, Object> map = deviceOp("writeCurve", id);
        map.put("data", data);
        map.put("flag", flag);
        map.put("password", password);
        return map;
    }

    /* ── helpers ────────────────────────────────────────────── */

    private static Map<String, Object> op(String op) {
        // The only helper that creates the Object-valued map; every other Object builder starts
        // from it.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("op", op);
        return map;
    }

    private static Map<String, Object> userOp(String op) {
        Map<String, Object> map = op(op);
        // Read at build time, so a map built before a uid change carries the old value.
        map.put("uid", BaseApplication.mmkv.decodeString(KeyId.UID));
        return map;
    }

    /**
     * Puts id right after uid, so device maps always begin with op, uid, id.
     */
    private static Map<String, Object> deviceOp(String op, String id) {
        Map<String, Object> map = userOp(op);
        map.put("id", id);
        return map;
    }

    private static Map<String, String> textOp(String op, String id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("op", op);
        // Repeats userOp's uid lookup, because the String map cannot reuse the Object-map helpers.
        map.put("uid", BaseApplication.mmkv.decodeString(KeyId.UID));
        map.put("id", id);
        return map;
    }

    /**
     * page, start and end are converted with String.valueOf, so 0 becomes "0" and is still sent.
     */
    private static Map<String, String> historyOp(String op, String id, int page, long start, long end) {
        Map<String, String> map = textOp(op, id);
        map.put("page", String.valueOf(page));
        map.put("start", String.valueOf(start));
        map.put("end", String.valueOf(end));
        return map;
    }

    /**
     * Shared by curveParams and sharedCurveParams, which differ only in op.
     */
    private static Map<String, Object> curveOp(String op, String id, String bit, long start, long end) {
        Map<String, Object> map = deviceOp(op, id);
        map.put("bit", bit);
        map.put("start", start);
        map.put("end", end);
        return map;
    }

    private static void putAddress(Map<String, Object> map, String province, String city, String district,
                                   String street, String lat, String lon) {
        // Fixed order: province, city, district, street, lat, lon; lat and lon stay strings.
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("street", street);
        map.put("lat", lat);
        map.put("lon", lon);
    }
}
