/*
 * Runs under Robolectric with a plain Application and checks DialogConfig and DialogModule.
 * Building a second config must not change the content layout of the first. A config without a
 * frame id must still inflate its content, so its views can be found and set. A DialogModule with
 * its frame id and gravity set must come back equal after a Parcel round trip.
 */
package com.lorretec.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Parcel;
import android.widget.TextView;

import com.sy.lk.bake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ConfigurableDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachConfigKeepsItsOwnLayoutAndAFramelessDialogFindsItsViews() {
        DialogConfig message = DialogConfig.builder().setContentLayout(R.layout.dialog_message_layout)
                .setFrameId(R.id.content_layout_id).build();
        // Built and then dropped, only to show that it leaves the layout of message unchanged.
        DialogConfig.builder().setContentLayout(R.layout.dialog_progress_layout).build();
        assertNotNull(message.create(app).findViewById(R.id.content_text_id));

        ConfigurableDialog frameless = DialogConfig.builder().setContentLayout(R.layout.dialog_message_layout)
                .build().create(app).setText(R.id.content_text_id, "提示");
        assertEquals("提示", ((TextView) frameless.findViewById(R.id.content_text_id)).getText().toString());
    }

    @Test
    public void moduleComesBackFromAParcel() {
        DialogModule module = new DialogModule(Parcel.obtain());
        module.setFrameId(R.id.content_layout_id);
        module.setGravity(80);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(module, 0);
        // Rewinds so that readParcelable starts at the written module. The comparison relies on
        // DialogModule's equals.
        parcel.setDataPosition(0);
        assertEquals(module, parcel.readParcelable(DialogModule.class.getClassLoader()));
    }
}
