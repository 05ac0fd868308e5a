/*
 * Declares the calls the device list screen makes. These cover showing or hiding its bars, checks
 * that return whether privacy is agreed and a user is logged in, paged fetches of own and followed
 * devices, and the settings and per-device popup menus. Both fetches report rows through
 * DevicePanelHelper.ListCallback.
 */
package app.contract;

import android.graphics.Point;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sy.lk.bake.DeviceMain;

import app.account.DevicePanelHelper;
import app.popup.PopupDialog;

/** The device list screen: lists, search bar, privacy and login checks, and its menus. */
public interface PanelActions {
    /**
     * Either view may be null, so an implementation has to handle a missing scroll area or bar;
     * togglerState chooses which way to switch.
     */
    void toggleLayoutVisibility(@Nullable ConstraintLayout scrollView, @Nullable LinearLayoutCompat bar, boolean togglerState);

    <C extends FragmentActivity> boolean checkPrivacyAgreement(C activity, DevicePanelHelper.PrivacyAgreeCallback callback);

    <C extends FragmentActivity> void openAddDevice(C activity);

    <C extends FragmentActivity> boolean checkLoggedIn(C activity);

    /**
     * Takes a page number and search keyword and returns a String as well as delivering rows to
     * the callback.
     */
    String fetchMyDevicesDelayed(int page, String keyword, DevicePanelHelper.ListCallback callback);

    /**
     * Same shape as fetchMyDevicesDelayed, applied to the devices shared with the user.
     */
    String fetchFollowedDevicesDelayed(int page, String keyword, DevicePanelHelper.ListCallback callback);

    <V extends TextView> void toggleTextVisibility(V editText, DevicePanelHelper.TextCallback callback);

    <A extends FragmentActivity> PopupDialog createSettingsDialog(A activity);

    <A extends FragmentActivity> void showDeviceActionDialog(A activity, Point point, SmartRefreshLayout smartRefreshLayout, DeviceMain.ListDataModule device);
}
