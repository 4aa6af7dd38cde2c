package com.cydarel.mdd;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Starts the backend stand-in (stubs/backend/server.py) once per JVM on 127.0.0.1, on the port of the
 * app's base address setting (mdd.base.url, which the build sets to a free port before the app loads).
 */
public final class Backend {
    public static final File STATE;
    public static final String URL;

    static {
        try {
            String dir = System.getProperty("mdd.backend.dir", "stubs/backend");
            URL = System.getProperty("mdd.base.url", "http://127.0.0.1:8866/");
            String port = URL.replaceAll(".*:(\\d+)/?$", "$1");
            String state = System.getProperty("mdd.backend.state");
            STATE = state != null ? new File(state) : Files.createTempDirectory("mdd-backend").toFile();
            if (state == null) {
                // Each Robolectric sandbox loads its own copy of this class: only the first starts it.
                System.setProperty("mdd.backend.state", STATE.getPath());
                start(dir, port);
            }
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void start(String dir, String port) throws Exception {
        Process p = new ProcessBuilder("python3", dir + "/server.py", "--port", port,
                "--state", STATE.getPath()).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("listening ")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("backend stand-in did not start");
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignored) { }
        });
        drain.setDaemon(true);
        drain.start();
    }

    private Backend() {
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
