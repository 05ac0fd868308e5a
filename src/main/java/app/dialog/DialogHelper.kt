/*
 * Builds the app's modal dialogs and a few related helpers, all as static functions on a companion
 * object so Java callers can reach them through @JvmStatic. Each dialog follows one path:
 * DialogConfig gets a content layout and frame id, is made non-cancelable and centered, creates a
 * ConfigurableDialog bound to the activity, receives texts and button listeners, and then has its
 * frame resized in dp through Convert.Pixel. showSizedNotice, showContentDialog and showMessage
 * call show() themselves, while the others return the dialog for the caller to show. The file also
 * starts a verification-code countdown with its network request, reads the system location mode,
 * and hosts a privacy-policy WebView with a URL filter.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.lorretec.animation.view.ProgressTextView
import com.lorretec.http.use.Rn
import com.lorretec.reduce.tools.Convert
import com.lorretec.reduce.tools.CountDown
import com.lorretec.reduce.tools.Toasts
import com.lorretec.view.dialog.DialogConfig
import com.lorretec.view.dialog.ConfigurableDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.sy.lk.bake.R
import com.sy.lk.bake.base.BaseApplication
import listener.DialogButtonListener
import com.google.gson.JsonObject

/**
 * Holds no state or members of its own, and it is abstract so it is never instantiated; every
 * entry point lives in the companion object.
 */
abstract class DialogHelper {

    /**
     * The only shared state is the countdown length, so the functions do not depend on each other
     * and can be called in any order.
     */
    companion object {

        // Timeout for codes
        private val timeoutMillis = 3 * 60 * 1000

        /**
         * Returns the dialog without showing it. Its confirm button finishes the host activity
         * before cancelling the dialog, so this notice also closes the screen behind it.
         */
        @JvmStatic
        fun showNotice(activity: FragmentActivity, content: String): ConfigurableDialog {
            return DialogConfig.builder()
                .setContentLayout(R.layout.dialog_des_content_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.title_text_id, "智慧烟草系统提示您")
                .setText(R.id.content_text_id, content)
                .setButtonListener(R.id.confirm_btn_id) { dialogInterface ->
                    activity.finish()
                    dialogInterface.cancel()
                }
        }

        /**
         * The caller's listener gets the confirm button unchanged and decides on its own whether
         * the dialog closes, since this dialog cannot be cancelled by touch or back. The dialog is
         * returned unshown.
         */
        @JvmStatic
        fun showTitledDialog(
            activity: FragmentActivity,
            title: String,
            content: String,
            padding: Int,
            listener: DialogButtonListener
        ): ConfigurableDialog {

            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_des_content_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.title_text_id, title)
                .setText(R.id.content_text_id, content)
                .setButtonListener(R.id.confirm_btn_id, listener)

            // The frame's layout params are changed after create() but before any show(), so the
            // new size applies when the dialog is first laid out.
            val layout = dialog.getView<FrameLayout>(R.id.content_layout_id)
            // The cast assumes the frame sits in a FrameLayout parent; a different parent in the
            // layout would throw ClassCastException here.
            val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
            // The box spans the width minus the margins.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            // The padding is read as dp and converted to pixels for each side; for example,
            // padding 16 gives dp(16.0) on both the left and right, so the box width equals the
            // window width minus twice that amount.
            layoutParams.leftMargin = Convert.Pixel.get(activity).dp(padding.toDouble())
            layoutParams.rightMargin = Convert.Pixel.get(activity).dp(padding.toDouble())

            return dialog
        }

        /**
         * Shows the dialog itself and returns nothing, so the caller cannot dismiss it; only the
         * confirm button, which also finishes the activity, closes it.
         */
        @JvmStatic
        fun showSizedNotice(activity: FragmentActivity, content: String, width: Int) {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_des_content_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.title_text_id, "智慧烟草系统提示您")
                .setText(R.id.content_text_id, content)
                .setButtonListener(R.id.confirm_btn_id) { dialogInterface ->
                    activity.finish()
                    dialogInterface.cancel()
                }

            val layout = dialog.getView<FrameLayout>(R.id.content_layout_id)
            // Width is in dp, set straight on the existing params without a cast, and height stays
            // whatever the layout defines.
            layout.layoutParams.width = Convert.Pixel.get(activity).dp(width.toDouble())
            dialog.show()
        }

        /**
         * Confirm only forwards to the listener, so the dialog stays open unless the listener
         * closes it, while cancel always closes it.
         */
        @JvmStatic
        fun showContentDialog(
            activity: FragmentActivity,
            content: String,
            listener: DialogButtonListener
        ) {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_message_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.content_text_id, content)
                .setButtonListener(R.id.confirm_btn_id) { dialog -> listener.onClick(dialog) }
                .setButtonListener(R.id.cancel_btn_id) { dialog -> dialog.cancel() }

            val textView = dialog.getView<AppCompatTextView>(R.id.content_text_id)
            val frameLayout = dialog.getView<FrameLayout>(R.id.content_layout_id)

            // The message area has a fixed height of 150 dp and the box a fixed width of 400 dp,
            // so long content depends on the layout's own scrolling.
            textView.height = Convert.Pixel.get(activity).dp(150.0)
            frameLayout.layoutParams.width = Convert.Pixel.get(activity).dp(400.0)
            dialog.show()
        }

        /**
         * The only dialog in this file whose confirm button just closes it without touching the
         * activity; it is shown immediately.
         */
        @JvmStatic
        fun showMessage(activity: FragmentActivity, content: String) {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_des_content_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.title_text_id, "智慧烟草系统提示您")
                .setText(R.id.content_text_id, content)
                .setButtonListener(R.id.confirm_btn_id) { dialog -> dialog.cancel() }

            val frameLayout = dialog.getView<FrameLayout>(R.id.content_layout_id)
            frameLayout.layoutParams.width = Convert.Pixel.get(activity).dp(400.0)
            dialog.show()
        }

        /**
         * The countdown always runs for timeoutMillis, which is 3 * 60 * 1000 = 180000 ms, or
         * three minutes. The view must not be null, because the !! throws before anything else
         * happens.
         */
        @JvmStatic
        fun <V : TextView> startCodeCountDown(view: V?, phone: String, scene: Int): CountDown {
            val countDown = CountDown.builder()
                .setView(view!!)
                .setMillisInFuture(timeoutMillis.toLong())
                .build()

            // With no connection, the countdown is built but never started and no request is sent;
            // the caller still gets it back, only a warning appears.
            if (BaseApplication.networkConfiguration.isConnected) {
                countDown.start()
                val params = RequestSigner.sendCodeParams(scene, phone)
                // Scenes 1 to 6 log their request parameters, and any other scene value skips
                // logging but still sends the request with the same params.
                when (scene) {
                    // 账号注册获取验证码参数
                    1 -> Toasts.i("账号注册获取验证码参数", params)
                    // 账号登录获取验证码参数
                    2 -> Toasts.i("账号登录获取验证码参数", params)
                    // 忘记密码验证码
                    3 -> Toasts.i("忘记密码获取验证码参数", params)
                    // 添加设备验证码
                    4 -> Toasts.i("添加设备获取验证码参数", params)
                    // 远程生效验证码
                    5 -> Toasts.i("远程生效获取验证码参数", params)
                    // ⑥ 重绑手机 获取验证码
                    6 -> Toasts.i("重绑手机获取验证码参数", params)
                }

                // The response callback picks its message by field c. A value of 0 shows field e
                // as a success toast, and any other value shows it as an error.
                Rn.sendMapPost(BaseApplication.domain3(), params, JsonObject::class.java) { jsonResponse ->
                    when (scene) {
                        1 -> Toasts.i("账号注册获取验证码数据", jsonResponse)
                        2 -> Toasts.i("账号登录获取验证码数据", jsonResponse)
                        3 -> Toasts.i("忘记密码获取验证码数据", jsonResponse)
                        4 -> Toasts.i("添加设备获取验证码数据", jsonResponse)
                        5 -> Toasts.i("远程生效获取验证码数据", jsonResponse)
                        // ⑥ 重绑手机 获取验证码
                        6 -> Toasts.i("重绑手机获取验证码数据", jsonResponse)
                    }

                    // If the response lacks c, get returns null and the call on it throws inside
                    // the callback.
                    if (jsonResponse.get("c").getAsInt() == 0) {
                        BaseApplication.toaster.setMsg(jsonResponse.get("e")).showSuccess()
                    } else {
                        BaseApplication.toaster.setMsg(jsonResponse.get("e")).showError()
                    }
                }
            }else{
                BaseApplication.toaster.setMsg("请打开网络").showWarning()
            }
            return countDown
        }

        /**
         * Returns true for any location mode other than off. A missing setting is treated as off,
         * but a null context throws at the !!, because only SettingNotFoundException is caught.
         */
        @JvmStatic
        fun <C : Context> isLocationEnabled(context: C?): Boolean {
            var locationMode = Settings.Secure.LOCATION_MODE_OFF
            try {
                locationMode = Settings.Secure.getInt(context!!.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (exc: Settings.SettingNotFoundException) {
                locationMode = Settings.Secure.LOCATION_MODE_OFF
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }

        /**
         * Sized to a fixed 350 dp width with the message written into the ProgressTextView, and
         * returned unshown so the caller controls when it appears and is dismissed.
         */
        @JvmStatic
        fun showProgress(activity: FragmentActivity, message: String): ConfigurableDialog {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_progress_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)

            val frameLayout = dialog.getView<FrameLayout>(R.id.content_layout_id)
            frameLayout.layoutParams.width = Convert.Pixel.get(activity).dp(350.0)

            val progressTextView = dialog.getView<ProgressTextView>(R.id.message_id)
            progressTextView.updateText(message)
            return dialog
        }

        /**
         * Uses the same layout as showProgress but accepts any Activity and fills the width with a
         * 20 dp margin on each side instead of using a fixed width.
         */
        @JvmStatic
        fun showLoading(activity: Activity, message: String): ConfigurableDialog {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_progress_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)

            val frameLayout = dialog.getView<FrameLayout>(R.id.content_layout_id)
            val layoutParams = frameLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            layoutParams.leftMargin = Convert.Pixel.get(activity).dp(20.0)
            layoutParams.rightMargin = Convert.Pixel.get(activity).dp(20.0)

            val progressTextView = dialog.getView<ProgressTextView>(R.id.message_id)
            progressTextView.updateText(message)
            return dialog
        }

        /**
         * Both buttons go to the DialogHandler: confirm passes the dialog plus the typed text, and
         * cancel passes only the dialog. The handler decides whether to close it.
         */
        @JvmStatic
        fun showPasswordInput(
            activity: Activity?,
            title: String,
            listener: DialogHandler
        ): ConfigurableDialog {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_analysis_input)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setText(R.id.title_text_id, title)
                .setText(R.id.confirm_btn_id, "提交")

            val autoCompleteTextView = dialog.getView<AppCompatAutoCompleteTextView>(R.id.password_text_id)
            autoCompleteTextView.hint = "请输入登录密码"

            // The listener is attached after the field is looked up, and the text is read only at
            // click time, so the handler receives whatever is in the field when confirm is
            // pressed.
            dialog.setButtonListener(R.id.confirm_btn_id) {
                listener.onSelected(
                    it,
                    autoCompleteTextView.text.toString()
                )
            }.setButtonListener(R.id.cancel_btn_id) { listener.cancelDialog(it) }

            return dialog
        }

        /**
         * Cancel forwards to listener.onQuit, while confirm goes to the listener as registered. The
         * dialog is returned unshown.
         */
        @JvmStatic
        @SuppressLint("SetJavaScriptEnabled")
        fun showPrivacyPolicy(
            activity: FragmentActivity?,
            listener: DialogButtonListener
        ): ConfigurableDialog {
            val dialog = DialogConfig.builder()
                .setContentLayout(R.layout.dialog_privacy_policy_layout)
                .setFrameId(R.id.content_layout_id)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .create(activity)
                .setButtonListener(R.id.confirm_btn_id, listener)
                .setButtonListener(R.id.cancel_btn_id) { dialogInterface -> listener.onQuit(dialogInterface) }
                .setText(R.id.title_text_id, "隐私政策")

            // The WebView is hosted inside this container, whose height is fixed at 444.4 dp so
            // the policy page scrolls within the dialog rather than growing it.
            val webParent = dialog.getView<LinearLayoutCompat>(R.id.content_text_id)
            webParent.layoutParams.height = Convert.Pixel.get(activity).dp(444.4)

            // set policy to web view
            val webSettings = AgentWeb.with(activity!!)
                .setAgentWebParent(webParent, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .setWebChromeClient(WebChromeClient())
                .setWebViewClient(PolicyWebViewClient())
                .createAgentWeb()
                .ready()
                .go("file:///android_asset/policy/index.html")
                .getAgentWebSettings()
                .getWebSettings()

            // These settings are applied to the WebView after go() has already been called on the
            // asset page.
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportZoom(true)
            webSettings.displayZoomControls = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.setAllowFileAccess(true)
            webSettings.setAllowContentAccess(true)

            return dialog
        }

        /**
         * Intercepts only links whose path points into the app's assets, loading them directly as
         * local files; every other link goes through the default AgentWeb handling.
         */
        internal class PolicyWebViewClient : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only the path is used, so the scheme and host of the request are dropped; a link
                // to any host whose path starts with /android_asset/ is loaded from the local
                // assets.
                val path = request.url.path
                if (isAssetPath(path)) {
                    // The asset is loaded by its path alone, in place of the original navigation.
                    view.loadUrl("file://" + path)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            /**
             * Accepts only paths that start with /android_asset/ and contain no "." or ".."
             * segment. Splitting /android_asset/../x gives the parts "", "android_asset", "..",
             * "x", so that path is rejected, and a null path is also refused.
             */
            private fun isAssetPath(path: String?): Boolean {
                if (path == null || !path.startsWith("/android_asset/")) return false
                return path.split('/').none { it == ".." || it == "." }
            }
        }
    }
}
