package com.cydarel.mdd;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in (stubs/backend/server.py) once per test JVM on a free port of
 * 127.0.0.1 and points the app's base address setting (mdd.base.url) at it. Surefire runs it as a
 * listener before any test, so the setting is there before the app's API class loads; Robolectric's
 * sandboxes load their own copy of this class, which finds the stand-in already running.
 */
public final class Backend extends RunListener {
    public static final File STATE;
    public static final String URL;

    static {
        try {
            if (System.getProperty("mdd.backend.state") == null) {
                File state = Files.createTempDirectory("mdd-backend").toFile();
                int port;
                try (ServerSocket free = new ServerSocket(0)) {
                    port = free.getLocalPort();
                }
                start(System.getProperty("mdd.backend.dir", "stubs/backend"), String.valueOf(port), state);
                System.setProperty("mdd.base.url", "http://127.0.0.1:" + port + "/");
                System.setProperty("mdd.backend.state", state.getPath());
            }
            URL = System.getProperty("mdd.base.url");
            STATE = new File(System.getProperty("mdd.backend.state"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void start(String dir, String port, File state) throws Exception {
        Process p = new ProcessBuilder("python3", dir + "/server.py", "--port", port,
                "--state", state.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening ")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("backend stand-in did not start");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) { }
        });
        drain.setDaemon(true);
        drain.start();
    }

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    /** Ensures the stand-in is running; returns its base address. */
    public static String start() {
        return URL;
    }

    /** The SMS code the stand-in issued to a phone (it writes them into its state dir). */
    public static String smsCode(String phone) throws Exception {
        String json = new String(Files.readAllBytes(new File(STATE, "sms_codes.json").toPath()), StandardCharsets.UTF_8);
        return com.alibaba.fastjson.JSON.parseObject(json).getString(phone);
    }

    /** The test-only path: sets fields of a record, as only a test may (subscription, payment status). */
    public static void set(String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(URL + "_test/set")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }
}
