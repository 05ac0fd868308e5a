package constant;

import adapter.bake.AlarmRecordAdapter;

/** Row actions of the alarm record list. */
public final class ListStyle {
    /** The record rows have no setting or delete action: a tap does nothing. */
    public static final AlarmRecordAdapter.OnAlarmActionListener DEFAULT = position -> { };

    private ListStyle() {
    }
}
