package com.lorretec.http.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sy.lk.bake.AppTest;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.RequestSigner;
import app.http.ResponseCallback;

public class RnTest extends AppTest {

    @Test
    public void signedRequestReachesStandInAndReplyArrivesOnMainThread() {
        AtomicReference<JsonObject> reply = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        Rn.sendMapPost(BaseApplication.domain2(), RequestSigner.buildHeartbeatParams(), JsonObject.class, response -> {
            looper.set(Looper.myLooper());
            reply.set(response);
        });

        await(() -> reply.get() != null);
        assertSame(Looper.getMainLooper(), looper.get());
        assertEquals(0, reply.get().get("c").getAsInt());
        assertEquals(300, reply.get().get("o").getAsInt());
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AtomicReference<String> failure = new AtomicReference<>();
        Rn.sendMapPost("http://127.0.0.1:" + port + "/", new LinkedHashMap<String, Object>(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                throw new AssertionError(response);
            }

            @Override
            public void onFailure(String jsonError) {
                failure.set(jsonError);
            }
        });

        await(() -> failure.get() != null);
    }
}
