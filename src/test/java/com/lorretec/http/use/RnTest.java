/*
 * Checks the HTTP layer end to end. A signed form POST must deliver its reply on the main looper,
 * and a refused connection must end in onFailure. MsgModule must keep its fields through a Parcel
 * round trip and Java serialization. AsyncRequestSender must resend each timed-out request once
 * when retry is 1, with or without a callback. IGNORED serves wherever a callback is needed but
 * its result is not checked.
 */
package com.lorretec.http.use;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.os.Parcel;

import com.google.gson.JsonObject;
import com.lorretec.http.net.module.MsgModule;
import com.sy.lk.bake.AppTest;
import com.sy.lk.bake.base.BaseApplication;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.RequestSigner;
import app.http.ResponseCallback;
import net.jalvovia.AsyncRequestSender;
import net.jalvovia.StringCallback;

public class RnTest extends AppTest {

    private static final StringCallback IGNORED = new StringCallback() {
        @Override
        public void onSuccess(String msg) {
        }

        @Override
        public void onFailure(String msg) {
        }
    };

    /**
     * Rewinds to position 0 after writing so that createFromParcel reads from the start. Without
     * setDataPosition the read would begin after the written data.
     */
    private static MsgModule parceled(MsgModule message) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return MsgModule.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void signedRequestReachesStandInAndReplyArrivesOnMainThread() {
        AtomicReference<JsonObject> reply = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        // The handler records the looper it runs on, so the test can assert that the reply arrived
        // on the main thread and not on a network thread.
        Rn.sendMapPost(BaseApplication.domain2(), RequestSigner.configParams(), JsonObject.class, response -> {
            looper.set(Looper.myLooper());
            reply.set(response);
        });

        await(() -> reply.get() != null);
        assertSame(Looper.getMainLooper(), looper.get());
        // Both reply fields must hold the exact values asserted here, which shows the reply was
        // parsed into the requested JsonObject type.
        assertEquals(0, reply.get().get("c").getAsInt());
        assertEquals(300, reply.get().get("o").getAsInt());
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AtomicReference<String> failure = new AtomicReference<>();
        Rn.sendMapPost("http://127.0.0.1:" + port + "/", new LinkedHashMap<String, Object>(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Any success fails the test, because nothing at that port could have answered.
                throw new AssertionError(response);
            }

            @Override
            public void onFailure(String jsonError) {
                failure.set(jsonError);
            }
        });

        await(() -> failure.get() != null);
    }

    @Test
    public void messageKeepsItsFieldsThroughParcelAndExternalForm() throws Exception {
        // Built from text alone: its bytes are unset.
        assertEquals("text", parceled(new MsgModule("text", IGNORED)).getMsg());

        // Writes the text, the bytes and a millis double in the layout this test expects
        // createFromParcel to read. A second parcel round trip must then keep the millis value
        // 2.5.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("text");
        parcel.writeByteArray(new byte[]{1, 2, 3});
        parcel.writeDouble(2.5);
        parcel.setDataPosition(0);
        MsgModule received = MsgModule.CREATOR.createFromParcel(parcel);
        assertEquals(2.5, parceled(received).getMillis(), 0);

        // Java serialization must keep all three fields: the text, the bytes 1, 2, 3 and the
        // millis value 2.5.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(received);
        }
        MsgModule read = (MsgModule) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("text", read.getMsg());
        assertArrayEquals(new byte[]{1, 2, 3}, read.getBytes());
        assertEquals(2.5, read.getMillis(), 0);
    }

    @Test
    public void eachRequestKeepsItsOwnTimeoutRetriesAlsoWithoutCallback() throws Exception {
        // A server that takes connections and never answers, so every request times out (10 s).
        List<Socket> taken = new CopyOnWriteArrayList<>();
        try (ServerSocket server = new ServerSocket(0)) {
            // The accepting thread keeps every connection open and never writes, so each request
            // waits out its timeout. Closing the server in try-with-resources ends accept with an
            // IOException, which stops the thread.
            new Thread(() -> {
                try {
                    while (true) taken.add(server.accept());
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
            AsyncRequestSender sender = new AsyncRequestSender();
            // This request has no callback, yet with retry 1 it must still be sent a second time.
            sender.post(url, new LinkedHashMap<String, Object>(), 1, null);
            // Starts the two requests one second apart, so the count shows that each keeps its own
            // timeout and retry count.
            sleep(1000);
            sender.post(url, new LinkedHashMap<String, Object>(), 1, IGNORED);
            // Each of the two requests is sent once more after its timeout.
            for (int i = 0; i < 80 && taken.size() < 4; i++) sleep(250);
            // Two requests, each with one first try and one retry, give 4 accepted sockets. The
            // polling loop above waits at most 80 × 250 ms = 20 s for them.
            assertEquals(4, taken.size());
        } finally {
            // Closes every accepted socket, even when the assert fails, so no connection outlives
            // the test.
            for (Socket socket : taken) socket.close();
        }
    }
}
