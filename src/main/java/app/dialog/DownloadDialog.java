package app.dialog;

import android.app.Activity;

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
