/*
 * Builds an Intent for a target screen from a context, optional extras and an optional task reset.
 * start() then launches it and can finish the calling Activity.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * One prepared screen start, made by {@code This.activity(..)}.
 */
public final class ActivityStarter {

    private final Context context;
    private final Intent intent;
    private final boolean finish;

    public ActivityStarter(Context context, Class<?> target, Bundle extras, boolean clearTask, boolean finish) {
        this.context = context;
        this.finish = finish;
        this.intent = new Intent(context, target);
        if (extras != null) intent.putExtras(extras);
        // NEW_TASK together with CLEAR_TASK empties the existing task first, so the target becomes
        // its only screen.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void start() {
        context.startActivity(intent);
        // Finishing happens only when the context is an Activity; any other context just starts
        // the screen.
        if (finish && context instanceof Activity) ((Activity) context).finish();
    }
}
