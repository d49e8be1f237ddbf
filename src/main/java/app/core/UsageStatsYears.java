package app.core;

import java.util.Calendar;

public abstract class UsageStatsYears {
    /** The year before the current one: the last whose usage stats are complete. */
    public static int getLastCompleteYear() {
        return Calendar.getInstance().get(Calendar.YEAR) - 1;
    }
}
