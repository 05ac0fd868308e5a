/*
 * Checks ScreenService's binding, and that it can release and be destroyed before any projection
 * is set up.
 */
package com.lorretec.view.screen.service;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ScreenServiceTest {

    @Test
    public void bindsWithItsOwnBinderAndReleasesWithoutAProjection() {
        ServiceController<ScreenService> controller = Robolectric.buildService(ScreenService.class).create();
        ScreenService service = controller.get();
        assertTrue(service.onBind(new Intent()) instanceof ScreenService.LocalBinder);
        // Two binds give two distinct binder objects.
        assertNotSame(service.onBind(new Intent()), service.onBind(new Intent()));
        // Released straight after create with nothing started; releaseResources and destroy must
        // both run without throwing.
        service.releaseResources();
        controller.destroy();
    }
}
