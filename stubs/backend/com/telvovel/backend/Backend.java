// Stand-in for the app's HTTP backend: a small in-memory server that answers the endpoints the
// app calls, in the JSON shape of the entity each caller parses. The hosts the app names
// resolve to this machine through stubs/backend/hosts (-Djdk.net.hosts.file); requests are told
// apart by their Host header and path.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** What an endpoint does with a request: returns the entity's Data, or throws a Refusal. */
    public interface Endpoint {
        Object answer(Request request) throws Refusal;
    }

    /** A refused request: answered with Status false and the given code and message. */
    public static class Refusal extends Exception {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final String host;
        public final String path;
        public final Map<String, String> params;
        /** The raw request body (uploaded files keep their bytes here). */
        public byte[] body;
        public User user;
        /** Whether it came over TLS, to an https URL. */
        public boolean tls;

        Request(String host, String path, Map<String, String> params) {
            this.host = host;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.containsKey(name) ? params.get(name) : "";
        }

        public double number(String name) {
            String value = param(name);
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        }
    }

    /** A Data whose entries sit beside Status instead of under Data (entities such as SetData). */
    public static class TopLevel extends LinkedHashMap<String, Object> {
    }

    public static class User {
        public final int id;
        public String phone;
        public String password;
        public String name;
        public String sign;
        public int todayStep;
        public int todayValidStep;
        public double todayStepMileage;
        public double todayRunMileage;
        public double targetMileage;
        /** Wallet: balance, frozen deposits, penalty fund and coins. */
        public double money;
        public double freezeMoney;
        public double punishMoney;
        public int coins;
        /** Uploaded runs of every kind (MapList rows with their track), oldest first. */
        public final List<Map<String, Object>> runs = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

        User(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.name = "跑友" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    /** Ids of uploaded runs, shared by every kind of run. */
    public final AtomicInteger mapIds = new AtomicInteger();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsSign = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Every request received, in order, for tests to read. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());
    private final Gson gson = new Gson();
    private HttpServer server;
    private HttpsServer tlsServer;
    /** The threads that answer requests, ended with the servers. */
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        Routes.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress(Integer.getInteger("backend.port", 80)), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(backend.workers);
        backend.server.start();
        // The few https hosts (stubs/backend/tls.jks holds their certificate, trusted by the tests)
        backend.tlsServer = HttpsServer.create(new InetSocketAddress(Integer.getInteger("backend.tlsPort", 443)), 0);
        backend.tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        backend.tlsServer.createContext("/", backend::handle);
        backend.tlsServer.setExecutor(backend.workers);
        backend.tlsServer.start();
        return backend;
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore store = KeyStore.getInstance("JKS");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
        workers.shutdownNow();
    }

    /** Registers an endpoint under the full URL the app's code names. */
    public void on(String url, boolean signed, Endpoint endpoint) {
        URI uri = URI.create(url);
        endpoints.put(uri.getHost() + uri.getPath(), endpoint);
        needsSign.put(uri.getHost() + uri.getPath(), signed);
    }

    /** The endpoint registered under the URL, for a test that stands in for it a while. */
    public Endpoint endpoint(String url) {
        URI uri = URI.create(url);
        return endpoints.get(uri.getHost() + uri.getPath());
    }

    public User addUser(String phone, String password) {
        User user = new User(users.size() + 1, phone, password);
        users.put(phone, user);
        return user;
    }

    public String signIn(User user) {
        user.sign = UUID.randomUUID().toString().replace("-", "");
        return user.sign;
    }

    /** Forgets every sign it issued, as a server does when a login expires. */
    public void revokeSigns() {
        for (User user : users.values()) {
            user.sign = null;
        }
    }

    public Request last(String url) {
        String path = URI.create(url).getPath();
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.equals(path)) return received.get(i);
            }
        }
        return null;
    }

    private User bySign(String sign) {
        for (User user : users.values()) {
            if (sign.equals(user.sign)) return user;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(body, params);
        }
        Request request = new Request(host, path, params);
        request.body = raw;
        request.tls = exchange instanceof HttpsExchange;

        Map<String, Object> answer = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(host + path);
        try {
            if (endpoint == null) throw new Refusal("NOT_FOUND", "接口不存在");
            if (needsSign.get(host + path)) {
                if (request.param("sign").isEmpty()) throw new Refusal("LOGIN_SIGN_NULL", "请先登录");
                request.user = bySign(request.param("sign"));
                if (request.user == null) throw new Refusal("LOGIN_SIGN_ERROR", "登录已失效，请重新登录");
            }
            Object data = endpoint.answer(request);
            if (data instanceof byte[]) { // an image download: the bytes as they are
                received.add(request);
                exchange.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream out = exchange.getResponseBody()) { out.write((byte[]) data); }
                return;
            }
            answer.put("Status", true);
            if (data instanceof TopLevel) answer.putAll((TopLevel) data);
            else answer.put("Data", data);
        } catch (Refusal refusal) {
            answer.put("Status", false);
            answer.put("ErrorCode", refusal.code);
            answer.put("ErrorMessage", refusal.getMessage());
        }
        // Recorded once answered, so a test that sees the request also sees what it changed.
        received.add(request);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL);

    /** Text fields keep their value; a file field keeps its file name. */
    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        Matcher m = PART.matcher(body);
        while (m.find()) {
            params.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
    }
}
