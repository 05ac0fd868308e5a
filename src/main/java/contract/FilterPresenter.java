/*
 * Declares the alarm record screen's calls: binding paged loading to a refresh layout, filtering
 * by a start and end time, date pickers that report through a callback, the record export, and
 * showing or hiding the filter panel.
 */
package contract;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.account.AlarmRecordExporter;

/** Alarm records: paged loading, the date filter panel and its pickers, and the Excel export. */
public interface FilterPresenter {
    /**
     * Takes the chosen times as strings, together with the refresh layout whose list they filter.
     */
    void applyFilter(FrameLayout flSearch, String startTime, String endTime, SmartRefreshLayout refreshLayout);

    <C extends FragmentActivity> TimePickerView createDatePicker(C context, String title, AlarmRecordExporter.DateSelectCallback callback);

    <C extends FragmentActivity> void exportRecords(C context, String deviceId, String number, String name);

    /**
     * The deviceId and shareType choose what is loaded, and results arrive through ExportCallback.
     */
    void bindRefresh(String deviceId, String shareType, SmartRefreshLayout refreshLayout, AlarmRecordExporter.ExportCallback callback);

    /**
     * Switches the same flSearch panel that applyFilter reads from.
     */
    void toggleFilterPanel(FrameLayout flSearch);
}
