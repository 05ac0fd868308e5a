package scanner;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.lorretec.view.scan.ScanActivity;

/**
 * Starts {@link ScanActivity} for the screen given to {@link #init} and hands back its result code
 * and the scanned text (extra "QR").
 */
public final class ResultInput {
    private static ActivityResultLauncher<Intent> launcher;
    private static FragmentActivity host;

    public interface Callback {
        void onResult(int resultCode, String contents);
    }

    /** Registers the result callback; call it while the screen is being created. */
    public static void init(FragmentActivity activity, Callback callback) {
        host = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> callback.onResult(result.getResultCode(),
                        result.getData() == null ? null : result.getData().getStringExtra("QR")));
    }

    public static void scan() {
        launcher.launch(new Intent(host, ScanActivity.class));
    }
}
