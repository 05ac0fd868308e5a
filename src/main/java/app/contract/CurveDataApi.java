/*
 * Declares the bake-curve calls a screen relies on: sharing a device's curve, querying it, and
 * applying a start and end time to the selection panel.
 */
package app.contract;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.sy.lk.bake.DeviceMain;

import app.account.CurveShareManager;

/** The bake curve: query, time range, and export with share. */
public interface CurveDataApi {
    <C extends FragmentActivity> void shareCurve(C activity, String tabTitle, DeviceMain.ListDataModule device, CurveShareManager.ReplyCallback replyCallback);

    /**
     * The query result comes back through the same ReplyCallback type that shareCurve uses, not
     * through a return value.
     */
    void queryCurve(DeviceMain.ListDataModule device, String tabTitle, CurveShareManager.ReplyCallback queryCallback);

    /**
     * The time bounds arrive as strings, and selectLayout is the panel they apply to.
     */
    void setTimeRange(FrameLayout selectLayout, String timeStart, String timeEnd);
}
