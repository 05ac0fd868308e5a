/*
 * Sends a local file to a WeChat chat through the WeChat OpenSDK. getInstance lazily builds a
 * single helper on the application context. The helper's constructor registers the app ID with the
 * SDK, and registers it again whenever the SDK's refresh broadcast arrives. shareFile turns a path
 * into a FileProvider content URI with getFileUri, which also grants the WeChat package read
 * access, then sends a file message and shows a result toast. getPathFromUri is a standalone
 * helper that maps file and content URIs back to a filesystem path.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.sy.lk.bake.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信分享文件
 */
public final class WeChatShareHelper {
    private final IWXAPI api;
    private WeChatShareHelper(@NonNull Context context) {
        // The true argument asks the SDK to check the WeChat client's signature.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 将该app注册到微信，创建微信消息处理器
        //注册微信消息异步监听器
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 将uri解析成绝对路径
     * @param context 上下文
     * @param uri 被解析的uri
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        // A URI without a scheme, such as one parsed from "/sdcard/a.xls", is treated like a file
        // URI and its path is returned as is. Schemes other than file and content give null.
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[] {MediaStore.Images.ImageColumns.DATA}, null, null, null );
            // Null is returned when the query yields no cursor, no rows or no DATA column. The
            // cursor is closed in every case where it exists.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // The authority must match a FileProvider declared for this app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, "com.sy.lk.bake.provider", file);
        // Granting read access lets the WeChat package open this content URI.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * The first caller's application context is the one kept; later contexts are ignored.
     */
    public static WeChatShareHelper getInstance(@NonNull Context context) {
        return SingletonHolder.get(context);
    }

    public void shareFile(Context context, String path, String title) {
        File file = new File(path);
        String fileUri = getFileUri(context, file);
        if (fileUri != null) {
            WXFileObject fileObject = new WXFileObject();
            fileObject.filePath = fileUri;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // WXSceneSession sends to a chat conversation. Success is reported as soon as the
            // request is handed to the SDK.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            WXMediaMessage mediaMessage = new WXMediaMessage(fileObject);
            mediaMessage.title = title;
            mediaMessage.description = "来自示例公司-智慧烘焙app分享";
            req.message = mediaMessage;
            api.sendReq(req);
            BaseApplication.toaster.setMsg("数据分享成功").showSuccess();
        } else {
            BaseApplication.toaster.setMsg("未获取到文件url, 数据分享失败").showWarning();
        }
    }

    private static final class SingletonHolder {
        private static volatile WeChatShareHelper instance;
        private static WeChatShareHelper getOrCreate(@NonNull Context context) {
            // Double-checked locking: the volatile instance lets later callers skip the lock, and
            // the second null check under the lock stops two threads from both constructing a
            // helper.
            if (instance == null) {
                synchronized (WeChatShareHelper.class) {
                    if (instance == null) {
                        instance = new WeChatShareHelper(context.getApplicationContext());
                    }
                }
            }
            return instance;
        }

        static WeChatShareHelper get(@NonNull Context context) {
            return getOrCreate(context);
        }
    }
}
