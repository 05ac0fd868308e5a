/*
 * Checks, in a Robolectric run, that every generated view-binding class can inflate its layout and
 * that a fixed set of resource ids keep their numbers. The single test lists the binding package's
 * class files through the test class loader. It calls each class's static inflate by reflection
 * and collects the failures instead of stopping at the first one. It then compares each PINS entry
 * with the current R constant and makes Resources resolve the pinned number itself.
 */
package com.sy.lk.bake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's resources load: every binding class inflates its layout, and the pinned ids keep
 * their numbers.
 */
@RunWith(RobolectricTestRunner.class)
// a plain Application: loading resources needs none of BaseApplication's start-up requests
@Config(application = Application.class, sdk = 35)
public class ResourcesTest {

    /** {pinned number, resource} */
    private static final int[][] PINS = {
        {0x7f05001b, R.color.bake_alarm_text}, {0x7f05006f, R.color.list_stripe_bg},
        {0x7f050071, R.color.list_stripe_bg_alt}, {0x7f050072, R.color.alarm_highlight},
        {0x7f050074, R.color.text_gray}, {0x7f0500e7, R.color.value_changed},
        {0x7f0500f4, R.color.state_ok}, {0x7f0500f5, R.color.value_normal},
        {0x7f0500ff, R.color.bake_alarm_none}, {0x7f05010c, R.color.title_bar_bg},
        {0x7f07006c, R.drawable.bg_alarm_record_odd}, {0x7f07006d, R.drawable.bg_alarm_record_even},
        {0x7f070075, R.drawable.bg_device_mode_spinner},
        {0x7f080091, R.id.alarm_record}, {0x7f0800b5, R.id.bakeCurveSet_btn}, {0x7f0800bd, R.id.bakeData},
        {0x7f080140, R.id.dialog_affirm}, {0x7f080143, R.id.dialog_frame}, {0x7f080149, R.id.dialog_query},
        {0x7f08014a, R.id.dialog_quit}, {0x7f08016c, R.id.equipment_top_up}, {0x7f0801a5, R.id.histories},
        {0x7f080238, R.id.map_of_equipment}, {0x7f0802b7, R.id.redact_address},
        {0x7f0802be, R.id.redact_submit}, {0x7f08034c, R.id.time_end}, {0x7f08034d, R.id.time_start},
        {0x7f080351, R.id.title_filter}, {0x7f080353, R.id.title_more}, {0x7f080355, R.id.title_more_text},
        {0x7f080359, R.id.title_share},
        {0x7f0b0047, R.layout.adapter_device_management},
        {0x7f0d0002, R.mipmap.ic_item_expand}, {0x7f0d0006, R.mipmap.ic_title_more},
        {0x7f0d0009, R.mipmap.ic_attention_on}, {0x7f0d000b, R.mipmap.ic_attention_off},
        {0x7f0d0011, R.mipmap.ic_shack_lower}, {0x7f0d0012, R.mipmap.ic_shack_upper},
        {0x7f0d0013, R.mipmap.ic_temp_odd}, {0x7f0d0014, R.mipmap.ic_temp_even},
        {0x7f0d0015, R.mipmap.ic_control_1}, {0x7f0d0016, R.mipmap.ic_control_2},
        {0x7f0d0017, R.mipmap.ic_control_3}, {0x7f0d0018, R.mipmap.ic_control_4},
        {0x7f0d0019, R.mipmap.ic_control_7}, {0x7f0d001a, R.mipmap.ic_control_6},
        {0x7f0d0027, R.mipmap.ic_launcher}, {0x7f0d0028, R.mipmap.ic_control_illustration},
        {0x7f0d0030, R.mipmap.ic_signal_none}, {0x7f0d0031, R.mipmap.ic_signal_1},
        {0x7f0d0032, R.mipmap.ic_signal_2}, {0x7f0d0033, R.mipmap.ic_signal_3},
        {0x7f0d0034, R.mipmap.ic_signal_4}, {0x7f0d0035, R.mipmap.ic_signal_5},
        {0x7f0d0038, R.mipmap.ic_item_collapse},
    };

    /**
     * Bindings are checked before pins, so a failing inflate ends the test before any pin is
     * compared.
     */
    @Test
    public void bindingsInflateAndPinnedIdsHold() throws Exception {
        // Layouts and the final getDrawable call resolve theme attributes against AppTheme through
        // this wrapper, not against the plain application's theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources res = context.getResources();

        // every binding class on the build path
        String pkg = "com/sy/lk/bake/databinding";
        // Converting the URL to a File requires the compiled classes to sit in a directory on the
        // class path, because a File cannot open an entry inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Skips every file whose name doesn't end in Binding.class, so other classes in the
            // package are never looked up or invoked.
            if (!file.endsWith("Binding.class")) continue;
            // Builds the class name from the path, for example XBinding.class becomes
            // com.sy.lk.bake.databinding.XBinding.
            Class<?> clazz = Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", ""));
            try {
                // The receiver is null because inflate(LayoutInflater) is static. A class without
                // that method throws NoSuchMethodException, which is not caught here and fails the
                // whole test.
                ViewBinding binding = (ViewBinding) clazz.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                // A binding with a null root is recorded as a failure but still counts toward
                // inflated.
                if (binding.getRoot() == null) failures.add(clazz.getSimpleName() + ": no root");
                inflated++;
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate threw, so the cause is recorded
                // to show the real inflation error.
                failures.add(clazz.getSimpleName() + ": " + e.getCause());
            }
        }
        // Using the list as the message reports every broken binding at once.
        assertTrue(failures.toString(), failures.isEmpty());
        // Stops the loop from passing vacuously when the scanned directory holds few or no binding
        // classes.
        assertTrue("bindings found: " + inflated, inflated >= 50);

        for (int[] pin : PINS) {
            // The resource's name is the message, so a mismatch names the resource; the expected
            // value is the pinned number and the actual value is what R now holds.
            assertEquals(res.getResourceName(pin[1]), pin[0], pin[1]);
            // the number itself resolves in the table the app loads
            res.getResourceName(pin[0]);
        }
        // the launcher mipmap is a bitmap
        assertTrue(res.getDrawable(0x7f0d0027, context.getTheme()) instanceof BitmapDrawable);
    }
}
