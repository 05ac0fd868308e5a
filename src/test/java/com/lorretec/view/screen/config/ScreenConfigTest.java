/*
 * Builds a ScreenConfig from a hand-written Parcel and checks the height read back.
 */
package com.lorretec.view.screen.config;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ScreenConfigTest {

    /** A config as another process writes it: no parent activity, no title and no output path. */
    private static ScreenConfig unmarshal() {
        Parcel parcel = Parcel.obtain();
        // The class name first, as writeParcelable would write it, so readParcelable can find
        // ScreenConfig's creator.
        parcel.writeString(ScreenConfig.class.getName());
        parcel.writeParcelable(null, 0);
        // Writes 720, 721 and 722; the test expects the second as the height, so these writes must
        // follow the order in which ScreenConfig reads its fields.
        for (int i = 0; i < 3; i++) parcel.writeInt(720 + i);
        parcel.writeString(null);
        for (int i = 0; i < 6; i++) parcel.writeInt(i);
        parcel.writeString(null);
        for (int i = 0; i < 4; i++) parcel.writeInt(i);
        parcel.setDataPosition(0);
        return parcel.readParcelable(ScreenConfig.class.getClassLoader());
    }

    @Test
    public void unmarshalsFromAParcel() {
        assertEquals(721, unmarshal().getHeight());
    }
}
