/*
 * Declares the history-reading operations: binding paged refresh to a SmartRefreshLayout by device
 * id and share type, filtering by start and end dates, and offering an Excel export dialog.
 */
package app.contract;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.account.HistoryExporter;

/** History readings: paged loading, the date filter and the Excel export. */
public interface HistoriesPresenter {
    void applyDateFilter(FrameLayout frameLayout, String startStr, String endStr, SmartRefreshLayout refreshLayout);

    <C extends FragmentActivity> void showExportDialog(C activity);

    void setupRefresh(String id, String shareType, SmartRefreshLayout layout, HistoryExporter.OnHistoryResult callback);
}
