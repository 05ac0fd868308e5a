package app.contract;

import androidx.fragment.app.FragmentActivity;

import app.account.VersionChecker;

/** The app update check and download. */
public interface VersionTask {
    <T extends FragmentActivity> void checkVersion(T activity, VersionChecker.OnVersionResult callback);

    <T extends FragmentActivity> void downloadUpdate(T activity, String url);
}
