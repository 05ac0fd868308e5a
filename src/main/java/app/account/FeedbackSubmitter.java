/*
 * Submits user feedback after checking the inputs in order: title present, content present, then
 * the Regular.isChinese test on the title. The first failed check shows its warning and stops.
 * Only then is a progress dialog shown and the signed request posted. showSubmitResult closes the
 * dialog in every case and either starts the finishing countdown or shows the server's error.
 */
package app.account;

import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Regular;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Map;

import contract.FeedbackPresenter;

import app.dialog.DialogHelper;
import app.dialog.RequestSigner;
import com.google.gson.JsonObject;

/**
 * Validates the feedback title and content, posts them to BaseApplication.domain3() and,
 * on code 0, shows a countdown dialog that finishes the activity.
 */
public final class FeedbackSubmitter implements FeedbackPresenter {

    @Override
    public <C extends FragmentActivity> void submitFeedback(C activity, Editable titleInput, Editable contentInput) {
        String title = String.valueOf(titleInput);
        String content = String.valueOf(contentInput);

        if (title.equals("")) {
            BaseApplication.toaster.setMsg("请输入意见标题").showWarning();
            return;
        }
        if (content.equals("")) {
            BaseApplication.toaster.setMsg("请输入意见内容").showWarning();
            return;
        }
        // Content is not checked here; only the title must pass Regular.isChinese.
        if (!Regular.isChinese(title)) {
            BaseApplication.toaster.setMsg("").showWarning();
            return;
        }

        // Shown only after validation, and cancelled in showSubmitResult on both outcomes.
        ConfigurableDialog progress = DialogHelper.showProgress(activity, "");
        progress.show();

        Map<String, Object> params = RequestSigner.feedbackParams(title, content);
        Toasts.i("意见反馈参数", params);
        Rn.sendMapPost(BaseApplication.domain3(), params, JsonObject.class,
                response -> showSubmitResult(progress, activity, response));
    }

    /**
     * Static so the callback captures only the dialog and activity it needs.
     */
    private static void showSubmitResult(ConfigurableDialog progress, FragmentActivity activity, JsonObject response) {
        Toasts.i("意见反馈数据", response);
        progress.cancel();
        if (response.get("c").getAsInt() == 0) {
            // After a three-unit countdown the activity finishes itself.
            com.lorretec.view.dialog.DialogHelper.showCountDown(activity, "", "", 3L, "", activity::finish);
        } else {
            BaseApplication.toaster.setMsg(response.get("e").getAsString()).showError();
        }
    }
}
