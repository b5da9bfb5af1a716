/*
 * Exercises HttpGet and HttpPost against a local server. The server side records each request, and
 * the client side records each result along with the thread it arrived on. response() pumps the
 * Robolectric main looper so that callbacks posted to it run, then expects exactly one result. The
 * tests fix query and form encoding, cookie joining, the two body formats of HttpPostParamType,
 * and a null result for any status but 200.
 */
package com.Pelrevo.Network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET and POST against a server on 127.0.0.1 that answers 200 with "pong", or 404 on /missing.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private HttpServer server;
    private String url;
    // What the server got: the request line, then the Cookie and Content-Type headers and the body.
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    // What onResponse got, and whether on the main thread.
    private final List<String> responses = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into url after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Cookie") + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] answer = "pong".getBytes(UTF_8);
            // The content length is declared up front as answer.length, so the body must be
            // written in full. Closing the stream in try-with-resources ends the exchange.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void respond(String result) {
        // Tags each result by comparing loopers. Every test expects "main: ", so a callback on the
        // worker thread fails the assertion.
        responses.add((Looper.myLooper() == Looper.getMainLooper() ? "main: " : "other: ") + result);
    }

    /** Runs the main looper until onResponse has come, and returns what it got. */
    private String response() throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s in all. The sleep lets the worker thread finish,
        // and idle runs what it posted to the main looper. The assert then fails if no result
        // arrived or if more than one did.
        for (int i = 0; i < 1000 && responses.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(responses.toString(), 1, responses.size());
        // Removing the result leaves the list empty for a second request in the same test.
        return responses.remove(0);
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // Arguments alternate key and value. LinkedHashMap keeps their order, which the expected
        // query and cookie strings depend on.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void getSendsEncodedQueryAndCookies() throws Exception {
        new HttpGet(url + "/get", map("name", "a b&c", "n", "1"), map("session", "x y", "lang", "zh")) {
            @Override
            public void onResponse(String result) {
                respond(result);
            }
        }.Excute();
        assertEquals("main: pong", response());
        // Worked example: "a b&c" encodes to a+b%26c and pairs join with &. Cookies are encoded
        // the same way and joined with ";" with no space. Even a GET carries the form Content-Type
        // and an empty body.
        assertEquals("GET /get?name=a+b%26c&n=1\nsession=x+y;lang=zh\napplication/x-www-form-urlencoded\n",
                requests.get(0));
    }

    @Test
    public void postSendsFormOrJsonBody() throws Exception {
        for (HttpPostParamType type : HttpPostParamType.values()) {
            new HttpPost(url + "/post", map("name", "a b&c=d"), map("session", "x y"), type) {
                @Override
                public void onResponse(String result) {
                    respond(result);
                }
            }.Excute();
            assertEquals("main: pong", response());
        }
        // In values() order the form body comes first and JSON second. The form body escapes & and
        // = as %26 and %3D, while the JSON body keeps the value as it is.
        assertEquals("POST /post\nsession=x+y\napplication/x-www-form-urlencoded\nname=a+b%26c%3Dd", requests.get(0));
        assertEquals("POST /post\nsession=x+y\napplication/json\n{\"name\":\"a b&c=d\"}", requests.get(1));
    }

    @Test
    public void answerOtherThan200GivesNull() throws Exception {
        // The server still sends "pong" with the 404, yet onResponse gets null, for GET and POST
        // alike.
        new HttpGet(url + "/missing", map()) {
            @Override
            public void onResponse(String result) {
                respond(result);
            }
        }.Excute();
        assertEquals("main: null", response());
        new HttpPost(url + "/missing", map(), HttpPostParamType.json) {
            @Override
            public void onResponse(String result) {
                respond(result);
            }
        }.Excute();
        assertEquals("main: null", response());
    }
}
