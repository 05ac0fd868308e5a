package app.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.sy.lk.bake.databinding.DialogUpdateAppBinding;

/** The update download's progress dialog; "hide" closes it while the download goes on. */
public final class DownloadDialog {
    private AppCompatDialog dialog;
    private DialogUpdateAppBinding binding;

    public static DownloadDialog create() {
        return new DownloadDialog();
    }

    public DownloadDialog attach(Activity activity) {
        binding = DialogUpdateAppBinding.inflate(activity.getLayoutInflater());
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(binding.getRoot());
        // The layout's 0dp-wide content needs a window as wide as the screen to lay out in.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        binding.updateAppHide.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public void setProgress(int progress) {
        binding.updateAppPb.setProgress(progress);
        binding.updateAppPbv.setText(progress + "%");
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
