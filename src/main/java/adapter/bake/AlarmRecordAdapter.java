/*
 * Shows alarm records in a list: callers pass records to setRecords or addRecords, which copy them
 * into the adapter's own list and redraw everything, and onBindViewHolder turns each record into
 * one row. A row gets an alternating background, an optional content line, a name, two formatted
 * times, a resolved or unresolved state, a count badge, and alarm text built by doFilter from the
 * record's two status strings. The Context used for resources is captured in onCreateViewHolder,
 * so binding depends on a holder having been created first. Taps are forwarded by position to the
 * setting and delete listeners, which must be set before any row is tapped.
 */
package adapter.bake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.lorretec.reduce.tools.Convert;
import com.sy.lk.bake.R;
import com.sy.lk.bake.activity.module.AlarmRecordModule;
import com.sy.lk.bake.databinding.AdapterAlarmRecordBinding;

import java.util.LinkedList;
import java.util.List;

import app.dialog.StatusCodeFilter;

public final class AlarmRecordAdapter extends RecyclerView.Adapter<AlarmRecordAdapter.AlarmRecordViewHolder> {

    /**
     * Adapter-owned copy of the records; because it is final, setRecords and addRecords change its
     * contents rather than replacing the list.
     */
    private final List<AlarmRecordModule> records;
    /**
     * Taken from the parent in onCreateViewHolder and read by onBindViewHolder for drawables and
     * colors; it is null until the first holder is created.
     */
    private Context context;
    /**
     * Receives the position when a row's setting icon is tapped; it is public, so it can be set
     * directly or through setSettingListener.
     */
    public OnAlarmActionListener settingListener;
    /**
     * Receives the position when a row's main layout is tapped.
     */
    public OnAlarmActionListener deleteListener;

    public AlarmRecordAdapter() {
        records = new LinkedList<>();
    }

    public interface OnAlarmActionListener {
        void onAlarmAction(int position);
    }

    private void notifyDelete(int position, View v) {
        // If no delete listener was set, a tap here throws NullPointerException; the view argument
        // is not used.
        deleteListener.onAlarmAction(position);
    }

    private void notifySetting(int position, View v) {
        // Same precondition as notifyDelete, applied to the setting listener.
        settingListener.onAlarmAction(position);
    }

    // Builds the alarm text from the two status bytes, one label per set bit.
    private String doFilter(String u1, String u2) {
        // Each status string is converted with Convert.Ary.toBinary and then read one character at
        // a time at positions 0 to 7, so both results need at least eight characters or substring
        // throws; positions 0 and 1 of the second result are never read.
        StringBuilder stringBuilder = new StringBuilder();
        String u1I = Convert.Ary.toBinary(u1);
        String u2I = Convert.Ary.toBinary(u2);
        String upperWetSensor = u1I.substring(0, 1);
        String upperDrySensor = u1I.substring(1, 2);
        String lowerWetSensor = u1I.substring(2, 3);
        String lowerDrySensor = u1I.substring(3, 4);
        String highHumidity = u1I.substring(4, 5);
        String lowHumidity = u1I.substring(5, 6);
        String highTemp = u1I.substring(6, 7);
        String lowTemp = u1I.substring(7, 8);

        String inverter = u2I.substring(2, 3);
        String wetBulbSetting = u2I.substring(3, 4);
        String overload = u2I.substring(4, 5);
        String bakeTimeUp = u2I.substring(5, 6);
        String voltage = u2I.substring(6, 7);
        String coalMotor = u2I.substring(7, 8);
        // Only when both converted strings are exactly "00000000" is the text "无"; if just the
        // unread positions 0 or 1 of the second string are set, no label matches and the result is
        // empty.
        if (u1I.equals("00000000") && u2I.equals("00000000")){
            stringBuilder.append("无");
        } else {
            // Labels for the second string are appended first, from position 7 down to 2, then
            // labels for the first string from position 7 down to 0. For example, u1 converting to
            // "00000011" and u2 to "00000001" gives "供煤电机 低温 高温 ", with each label followed by a
            // space. The else branches append nothing.
            if (coalMotor.equals("1")) {
                stringBuilder.append("供煤电机").append(" ");
            } else {
                stringBuilder.append("");
            }
            // This label carries its own trailing "& " instead of a separately appended space.
            if (voltage.equals("1")) {
                stringBuilder.append("电压& ");
            } else {
                stringBuilder.append("");
            }
            if (bakeTimeUp.equals("1")) {
                stringBuilder.append("烘烤时间已用完").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (overload.equals("1")) {
                stringBuilder.append("过载缺相").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (wetBulbSetting.equals("1")) {
                stringBuilder.append("湿球设定异常" + " ");
            } else {
                stringBuilder.append("");
            }
            if (inverter.equals("1")) {
                stringBuilder.append("变频器").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (lowTemp.equals("1")) {
                stringBuilder.append("低温").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (highTemp.equals("1")) {
                stringBuilder.append("高温").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (lowHumidity.equals("1")) {
                stringBuilder.append("低湿").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (highHumidity.equals("1")) {
                stringBuilder.append("高湿").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (lowerDrySensor.equals("1")) {
                stringBuilder.append("下棚干球传感器").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (lowerWetSensor.equals("1")) {
                stringBuilder.append("下棚湿球传感器").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (upperDrySensor.equals("1")) {
                stringBuilder.append("上棚干球传感器").append(" ");
            } else {
                stringBuilder.append("");
            }
            if (upperWetSensor.equals("1")) {
                stringBuilder.append("上棚湿球传感器").append(" ");
            } else {
                stringBuilder.append("");
            }
        }

        // The result keeps the trailing space after the last label.
        return stringBuilder.toString();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setRecords(List<AlarmRecordModule> records) {
        // Clearing first makes this a replacement; a null argument throws from addAll after the
        // old contents are already gone.
        this.records.clear();
        this.records.addAll(records);
        // Every row is redrawn, since individual changes are not tracked.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addRecords(List<AlarmRecordModule> records) {
        // Appends after the existing records, so earlier positions keep their rows; like
        // setRecords, it redraws every row.
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull AlarmRecordViewHolder alarmRecordViewHolder, final int position) {
        // The position must be inside records, which is read by index on every bind.
        AlarmRecordModule alarmRecordModule = records.get(position);
        // Even positions use the even background and odd ones the odd background; for example, the
        // first row (0) gets bg_alarm_record_even and the fourth (3) gets bg_alarm_record_odd.
        if (position % 2 == 0) {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_alarm_record_even, context.getTheme()));
        } else {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_alarm_record_odd, context.getTheme()));
        }
        // Only type 1 shows the content line with the record's hds_n text; every other value hides
        // it. Both branches are needed because holders are reused across rows.
        if (alarmRecordModule.getHds_tp() == 1) {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordContentLayout.setVisibility(View.VISIBLE);
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordContentImg.setColorFilter(context.getResources().getColor(R.color.value_normal, context.getTheme()));
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordContent.setText(alarmRecordModule.getHds_n());
        } else {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordContentLayout.setVisibility(View.GONE);
        }
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordSetting.setColorFilter(context.getResources().getColor(R.color.value_normal, context.getTheme()));
        // Both lambdas capture the position as it was at bind time, not the holder's current
        // position.
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordSetting.setOnClickListener(view -> notifySetting(position, view));
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.setOnClickListener(view -> notifyDelete(position, view));
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordName.setText(alarmRecordModule.getHds_name());
        // The raw timestamp is first formatted to "yyyy-MM-dd HH:mm:ss" and then reformatted into
        // a year-month-day hour-minute form with Chinese unit characters, dropping the seconds;
        // the update time below goes through the same two steps.
        String time = Convert.Timestamp.cover(alarmRecordModule.getHds_t(), "yyyy-MM-dd HH:mm:ss");
        String ftime = Convert.Timestamp.refining(time, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH时mm分");
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordTime.setText(ftime);
        // This StatusCodeFilter text is replaced later in the same bind by the doFilter text, so
        // the row ends up showing doFilter's output.
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordInfo.setText(StatusCodeFilter.getStatus(alarmRecordModule.getHds_u1(), alarmRecordModule.getHds_u2()));
        // The badge is hidden here and shown again with the record's count near the end of the
        // bind.
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.hiddenBadge();
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        String utime = Convert.Timestamp.cover(alarmRecordModule.getHds_ut(), "yyyy-MM-dd HH:mm:ss");
        String fu = Convert.Timestamp.refining(utime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH时mm分");
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordUtime.setText(fu);
        // An hds_zt of 0 reads "未解除" and any other value reads "解除"; the following branch colors
        // the text to match, using value_normal for 0 and state_ok otherwise.
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordState.setText(alarmRecordModule.getHds_zt() == 0 ? "未解除" : "解除");
        if (alarmRecordModule.getHds_zt() == 0) {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordState.setTextColor(context.getResources().getColor(R.color.value_normal, context.getTheme()));
        } else {
            AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordState.setTextColor(context.getResources().getColor(R.color.state_ok, context.getTheme()));
        }
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordInfo.setText(doFilter(alarmRecordModule.getHds_u1(), alarmRecordModule.getHds_u2()));
        // The badge text is the decimal form of hds_num.
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.showTextBadge(String.valueOf(alarmRecordModule.getHds_num()));
        AlarmRecordViewHolder.getBinding(alarmRecordViewHolder).itemAlarmRecordLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
    }

    @Override
    public int getItemCount() {
        // Gives the same result as records.size(); an empty list yields 0.
        return records.isEmpty() ? 0 : records.size();
    }

    @NonNull
    @Override
    public AlarmRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten each time a holder is created; onBindViewHolder uses whichever context was
        // stored last.
        context = parent.getContext();
        // Passing false for attach leaves it to RecyclerView to add the row to the parent.
        AdapterAlarmRecordBinding binding = AdapterAlarmRecordBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AlarmRecordViewHolder(binding);
    }

    public void setSettingListener(OnAlarmActionListener listener) {
        this.settingListener = listener;
    }

    public void setDeleteListener(OnAlarmActionListener listener) {
        this.deleteListener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    protected static class AlarmRecordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can reach the row's views without looking them up.
         */
        private final AdapterAlarmRecordBinding binding;

        protected AlarmRecordViewHolder(@NonNull AdapterAlarmRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor the outer adapter uses for every view it touches during a bind.
         */
        private static AdapterAlarmRecordBinding getBinding(@NonNull AlarmRecordViewHolder alarmRecordViewHolder) {
            return alarmRecordViewHolder.binding;
        }

    }
}
