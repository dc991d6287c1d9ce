// Plain stand-in for the app's servers (sign-in api/..., AI writing, speech to text): a small
// HTTP server on 127.0.0.1 whose JSON answers are worked out from what it receives. Accounts and
// codes live in memory per instance. The app's base url is http://127.0.0.1:18391/.
package com.torralio.ogiznq.isual.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoopbackServer {

    private static final class Account {
        final int id;
        final String username;
        final String pwd;
        final String nickName;

        Account(int id, String username, String pwd, String nickName) {
            this.id = id;
            this.username = username;
            this.pwd = pwd;
            this.nickName = nickName;
        }
    }

    /** A JSON answer with its HTTP status. */
    private static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();

    private LoopbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static LoopbackServer start(int port) {
        try {
            return new LoopbackServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to [mobile], or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                answer = new Answer(405, msg("只支持POST"));
            } else if (path.equals("/api/asr")) {
                answer = asr(body);
            } else {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                switch (path) {
                    case "/api/doRegister": answer = register(form); break;
                    case "/api/dologin": answer = login(form); break;
                    case "/api/sendCode": answer = sendCode(form); break;
                    case "/api/codeLogin": answer = codeLogin(form); break;
                    case "/api/chat": answer = chat(form); break;
                    default: answer = new Answer(404, msg("接口不存在"));
                }
            }
        } catch (RuntimeException e) {
            answer = new Answer(500, msg("服务器错误: " + e));
        }
        byte[] out = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- accounts ----

    private Answer register(Map<String, String> form) {
        String username = form.getOrDefault("username", "");
        if (username.isEmpty()) {
            return ok(coded(400, "账号不能为空"));
        }
        String nickName = form.getOrDefault("nickName", "");
        boolean[] created = {false};
        Account account = accounts.computeIfAbsent(username, u -> {
            created[0] = true;
            return new Account(nextId.getAndIncrement(), u, form.getOrDefault("pwd", ""),
                    nickName.isEmpty() ? u : nickName);
        });
        if (!created[0]) {
            return ok(coded(1, "账号已存在"));
        }
        JsonObject json = coded(200, "注册成功");
        json.add("obj", user(account));
        return ok(json);
    }

    private Answer login(Map<String, String> form) {
        Account account = accounts.get(form.getOrDefault("username", ""));
        if (account == null) {
            return ok(coded(400, "账号不存在"));
        }
        if (!account.pwd.equals(form.getOrDefault("pwd", ""))) {
            return ok(coded(400, "密码错误"));
        }
        JsonObject json = coded(200, "登录成功");
        json.add("obj", user(account));
        return ok(json);
    }

    private Answer sendCode(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{11}")) {
            return ok(coded(400, "手机号格式不正确"));
        }
        codes.put(mobile, String.format(Locale.US, "%06d", random.nextInt(1_000_000)));
        return ok(coded(200, "验证码已发送"));
    }

    private Answer codeLogin(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(form.getOrDefault("code", ""))) {
            return ok(coded(400, "验证码错误"));
        }
        Account account = accounts.computeIfAbsent(mobile,
                m -> new Account(nextId.getAndIncrement(), m, "", m));
        JsonObject json = coded(200, "登录成功");
        json.add("obj", user(account));
        return ok(json);
    }

    private static JsonObject user(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("id", account.id);
        json.addProperty("username", account.username);
        json.addProperty("nickName", account.nickName);
        json.addProperty("isVip", false);
        return json;
    }

    // ---- AI writing ----

    private static final Pattern SENTENCE_END = Pattern.compile("[。！？!?；;\\n]+|\\.(\\s+|$)");
    private static final Pattern WORD = Pattern.compile("[\\p{IsHan}]{2,}|[A-Za-z][A-Za-z'-]+|\\d+");
    private static final String[] NUMERALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private Answer chat(Map<String, String> form) {
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return new Answer(400, msg("内容为空"));
        }
        List<String> sentences = new ArrayList<>();
        for (String s : SENTENCE_END.split(content)) {
            if (!s.trim().isEmpty()) sentences.add(s.trim());
        }
        List<String> keywords = keywords(content);
        int chars = content.codePointCount(0, content.length());

        StringBuilder text = new StringBuilder();
        text.append("标题：").append(shorten(sentences.get(0), 20)).append('\n');
        text.append("原文共").append(chars).append("字，").append(sentences.size()).append("句");
        if (!keywords.isEmpty()) {
            text.append("，关键词：").append(String.join("、", keywords));
        }
        text.append("。\n提纲：\n");
        int parts = Math.min(sentences.size(), NUMERALS.length);
        for (int i = 0; i < parts; i++) {
            text.append(NUMERALS[i]).append("、").append(shorten(sentences.get(i), 30)).append('\n');
        }
        text.append("结语：围绕“").append(keywords.isEmpty() ? shorten(sentences.get(0), 10) : keywords.get(0))
                .append("”总结全文");
        if (chars < 50) {
            text.append("，原文较短，可再补充细节");
        }
        text.append("。");
        JsonObject json = new JsonObject();
        json.addProperty("result", text.toString());
        return ok(json);
    }

    /** The three most frequent words (Han runs of two characters, split into pairs; Latin words; numbers). */
    private static List<String> keywords(String content) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        Matcher m = WORD.matcher(content);
        while (m.find()) {
            String w = m.group();
            if (Character.UnicodeScript.of(w.codePointAt(0)) == Character.UnicodeScript.HAN) {
                for (int i = 0; i + 2 <= w.length(); i++) {
                    counts.merge(w.substring(i, i + 2), 1, Integer::sum);
                }
            } else {
                counts.merge(w.toLowerCase(Locale.ROOT), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<String> result = new ArrayList<>();
        for (int i = 0; i < entries.size() && i < 3; i++) {
            result.add(entries.get(i).getKey());
        }
        return result;
    }

    private static String shorten(String s, int max) {
        return s.codePointCount(0, s.length()) <= max ? s : s.substring(0, s.offsetByCodePoints(0, max)) + "…";
    }

    // ---- speech to text ----

    /** Root mean square level (of 32768) from which a second counts as sound. */
    private static final double SOUND_RMS = 500.0;

    private Answer asr(byte[] wav) {
        ByteBuffer buf = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 12 || !ascii(wav, 0, "RIFF") || !ascii(wav, 8, "WAVE")) {
            return new Answer(400, msg("音频格式不支持"));
        }
        int channels = 0;
        int sampleRate = 0;
        int bits = 0;
        int format = 0;
        int dataStart = -1;
        int dataLength = 0;
        int pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            long size = buf.getInt(pos + 4) & 0xffffffffL;
            int start = pos + 8;
            if (id.equals("fmt ") && start + 16 <= wav.length) {
                format = buf.getShort(start) & 0xffff;
                channels = buf.getShort(start + 2) & 0xffff;
                sampleRate = buf.getInt(start + 4);
                bits = buf.getShort(start + 14) & 0xffff;
            } else if (id.equals("data")) {
                dataStart = start;
                dataLength = (int) Math.min(size, wav.length - start);
                break;
            }
            pos = (int) Math.min((long) wav.length, start + size + (size & 1));
        }
        // 0xFFFE is WAVE_FORMAT_EXTENSIBLE, which ffmpeg writes for more than two channels.
        if ((format != 1 && format != 0xFFFE) || bits != 16 || channels < 1 || sampleRate <= 0 || dataStart < 0) {
            return new Answer(400, msg("音频格式不支持"));
        }

        int frameBytes = 2 * channels;
        int frames = dataLength / frameBytes;
        double seconds = frames / (double) sampleRate;
        int wholeSeconds = (int) Math.ceil(seconds);
        List<Boolean> sound = new ArrayList<>();
        List<Integer> levels = new ArrayList<>();
        for (int s = 0; s < wholeSeconds; s++) {
            int from = s * sampleRate;
            int to = Math.min(frames, from + sampleRate);
            double sum = 0;
            long n = 0;
            for (int f = from; f < to; f++) {
                for (int c = 0; c < channels; c++) {
                    double v = buf.getShort(dataStart + f * frameBytes + c * 2);
                    sum += v * v;
                    n++;
                }
            }
            double rms = n == 0 ? 0 : Math.sqrt(sum / n);
            levels.add((int) Math.round(rms));
            sound.add(rms >= SOUND_RMS);
        }

        int voiced = 0;
        for (boolean b : sound) if (b) voiced++;
        StringBuilder text = new StringBuilder();
        text.append(String.format(Locale.US, "音频时长%.1f秒，%dHz，%d声道。", seconds, sampleRate, channels));
        if (voiced == 0) {
            text.append("全程静音，未识别到语音。");
        } else {
            text.append("有声音").append(voiced).append("秒，静音").append(sound.size() - voiced).append("秒。");
            // Runs of equal seconds, e.g. "第1-3秒：有声音（音量1234）".
            int i = 0;
            while (i < sound.size()) {
                int j = i;
                long levelSum = 0;
                while (j < sound.size() && sound.get(j).equals(sound.get(i))) {
                    levelSum += levels.get(j);
                    j++;
                }
                text.append(i + 1 == j ? "第" + j + "秒：" : "第" + (i + 1) + "-" + j + "秒：");
                if (sound.get(i)) {
                    text.append("有声音（音量").append(levelSum / (j - i)).append("）");
                } else {
                    text.append("静音");
                }
                text.append(j < sound.size() ? "；" : "。");
                i = j;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("result", text.toString());
        return ok(json);
    }

    private static boolean ascii(byte[] bytes, int offset, String tag) {
        return new String(bytes, offset, 4, StandardCharsets.US_ASCII).equals(tag);
    }

    // ---- helpers ----

    private static Answer ok(JsonObject json) {
        return new Answer(200, json);
    }

    private static JsonObject coded(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", message);
        return json;
    }

    private static JsonObject msg(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("msg", message);
        return json;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
