package com.lorretec.http.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.http.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RnTest {

    /** Runs the main looper until the reference is set, for at most 10 s. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ref.get();
    }

    @Test
    public void formPostRepliesParsedOnMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("c", 0);
            reply.addProperty("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            reply.addProperty("e", body);
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("phone", "13800000000");
            params.put("page", 1);
            AtomicReference<JsonObject> reply = new AtomicReference<>();
            AtomicReference<Looper> looper = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Rn.sendMapPost(url, params, JsonObject.class, response -> {
                looper.set(Looper.myLooper());
                reply.set(response);
            });

            assertNotNull(await(reply));
            assertSame(Looper.getMainLooper(), looper.get());
            assertEquals(0, reply.get().get("c").getAsInt());
            assertEquals("application/x-www-form-urlencoded", reply.get().get("type").getAsString());
            assertEquals("phone=13800000000&page=1", reply.get().get("e").getAsString());
        } finally {
            server.stop(0);
        }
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

        assertNotNull(await(failure));
    }
}
