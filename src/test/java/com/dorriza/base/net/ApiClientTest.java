/*
 * Runs ApiClient against a loopback JDK HttpServer, so real status codes, JSON bodies and cookie
 * headers pass through the client. Each test sets status, body or setCookie before calling
 * fetch(); the handler reads them on every request and records the Cookie header it received.
 * startServer stores the server's address under the "base_url" preference before any service is
 * created. fetch() observes one call and pumps the main looper until a result arrives or five
 * seconds pass.
 */
package com.dorriza.base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorriza.base.data.SessionManager;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.network.result.ApiError;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    interface UserApi {
        @GET("user/info")
        LiveData<ApiResult<DataResponse<Object>>> info();
    }

    private HttpServer server;
    private int status = 200;
    /**
     * The default body is a business success, code 0, returned with HTTP 200 unless a test changes
     * status.
     */
    private String body = "{\"code\":0,\"message\":\"ok\"}";
    private String setCookie;
    /**
     * Volatile because the server handler writes it on its own thread and the test thread reads
     * it.
     */
    private volatile String sentCookie;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back later through getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            sentCookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (setCookie != null) exchange.getResponseHeaders().add("Set-Cookie", setCookie);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is that of the encoded bytes, which for UTF-8 text can exceed the
            // string's char count.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // commit() writes synchronously, so the address is stored before any test builds a
        // service.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ApiResult<DataResponse<Object>> fetch() throws InterruptedException {
        List<ApiResult<DataResponse<Object>>> results = new ArrayList<>();
        // A new service is created for every fetch; observeForever both starts delivery and
        // collects each result.
        ApiClient.createService(RuntimeEnvironment.getApplication(), UserApi.class).info()
                .observeForever(results::add);
        long deadline = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Throws IndexOutOfBoundsException if no result came within five seconds.
        return results.get(0);
    }

    @Test
    public void businessCodeOneMeansNotLoggedIn() throws Exception {
        // HTTP stays 200; only the body's code of 1 is expected to map to NOLOGIN.
        body = "{\"code\":1,\"message\":\"please log in\"}";

        ApiError error = fetch().getError();

        assertEquals(ApiError.ErrorType.NOLOGIN, error.getType());
        assertEquals(1, error.getCode());
    }

    @Test
    public void httpErrorStatusMapsToItsMessage() throws Exception {
        status = 404;
        // Two requests against the same server, changing only the status in between.
        assertEquals("请求资源不存在", fetch().getError().getMessage());
        status = 500;
        assertEquals("服务器出了点小问题", fetch().getError().getMessage());
    }

    @Test
    public void sessionCookieIsSentAndSetCookieIsSaved() throws Exception {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // The saved session is "old" and the server answers with "new", so sending and saving can
        // be told apart.
        session.saveSession("PHPSESSID=old");
        setCookie = "PHPSESSID=new; path=/";

        ApiResult<DataResponse<Object>> result = fetch();
        // Saving cookies is a separate call made here on the result's response; the request alone
        // is expected to carry the old session.
        session.saveCookies(result.response);

        assertEquals("PHPSESSID=old", sentCookie);
        assertEquals("PHPSESSID=new; path=/", session.getSession());
    }
}
