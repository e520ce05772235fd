// Stand-in for the app's backend and the Qiniu upload host (services that can't be had): a small HTTP server on 127.0.0.1 that answers each path with the reply a run gives it.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths are taken without their leading '/' and without the query. A request to a path with a
 * reply gets that reply (POST or GET); any other path gets 404. A multipart POST to "/" is a Qiniu
 * form upload: the file part is stored under the form's key and the answer is the returnBody of the
 * upload token's policy (with $(key), $(etag) = the hash and $(fsize) filled in), or without one
 * {"key","hash" (sha1 hex),"file_uuid"}. Every request's form fields (urlencoded or multipart text
 * fields) are recorded, before the answer, under its path ("" for uploads).
 */
public class Backend {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private final Map<String, File> uploads = new HashMap<>();
    private final File uploadDir;

    private Backend(Map<String, String> replies) throws IOException {
        for (Map.Entry<String, String> e : replies.entrySet()) {
            this.replies.put(trim(e.getKey()), e.getValue());
        }
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** replies: path -> reply body (the JSON envelope text, or a file's content). */
    public static Backend start(Map<String, String> replies) {
        try {
            return new Backend(replies);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The same map from a JSON object file: a string value is the body itself, any other value its JSON text. */
    public static Backend start(File jsonFile) {
        try {
            String text = new String(Files.readAllBytes(jsonFile.toPath()), StandardCharsets.UTF_8);
            return start(new JsonObjectReader(text).read());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void reply(String path, String body) {
        synchronized (this) {
            replies.put(trim(path), body);
        }
    }

    public List<Map<String, String>> requests(String path) {
        synchronized (this) {
            return new ArrayList<>(requests.getOrDefault(trim(path), new ArrayList<>()));
        }
    }

    public File upload(String key) {
        synchronized (this) {
            return uploads.get(key);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new LinkedHashMap<>();
            Part filePart = null;
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
            } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
                for (Part part : parseMultipart(body, boundary(contentType))) {
                    if (part.filename == null) {
                        fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    } else if (filePart == null) {
                        filePart = part;
                    }
                }
            }
            String reply;
            synchronized (this) {
                requests.computeIfAbsent(path, p -> new ArrayList<>()).add(fields);
                reply = replies.get(path);
            }
            // Unlike Qiniu, this stub never checks the upload token's signature or deadline; any
            // token, or none, is accepted, and the token is only read for its returnBody.
            if (path.isEmpty() && "POST".equals(exchange.getRequestMethod()) && filePart != null) {
                send(exchange, 200, storeUpload(fields.get("key"), fields.get("token"), filePart.data));
            } else if (reply != null) {
                send(exchange, 200, reply);
            } else {
                send(exchange, 404, "{\"code\":404,\"message\":\"no reply for " + escape(path) + "\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"" + escape(String.valueOf(e)) + "\"}");
        } finally {
            exchange.close();
        }
    }

    private String storeUpload(String key, String token, byte[] data) throws IOException {
        // Qiniu's hash is its own etag, a URL-safe base64 value, whereas this stub uses the SHA-1
        // hex of the bytes. That hex value is also the key when the form sends none, where Qiniu
        // would use its etag.
        String hash = sha1(data);
        if (key == null) {
            key = hash;
        }
        File file = new File(uploadDir, key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        synchronized (this) {
            uploads.put(key, file);
        }
        String returnBody = returnBody(token);
        if (returnBody != null) {
            // Only $(key), $(etag) and $(fsize) are filled in here. Qiniu's other magic variables,
            // such as $(fname) or $(mimeType), stay as literal text.
            return returnBody.replace("$(key)", escape(key)).replace("$(etag)", hash)
                    .replace("$(fsize)", String.valueOf(data.length));
        }
        // Qiniu's default answer holds only hash and key; the file_uuid field with a random UUID
        // is added by this stub.
        return "{\"key\":\"" + escape(key) + "\",\"hash\":\"" + hash + "\",\"file_uuid\":\"" + UUID.randomUUID() + "\"}";
    }

    /** The returnBody of the token's policy (token "ak:sign:URL-safe base64 of the policy JSON"), or null. */
    private static String returnBody(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            String policy = new String(java.util.Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
            return new JsonObjectReader(policy).read().get("returnBody");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", body.startsWith("{") || body.startsWith("[")
                ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                String b = param.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    private static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** The parts between "--boundary" lines; each part is headers, a blank line, then its bytes. */
    private static List<Part> parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            return parts;
        }
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // the CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = indexOf(body, delimiter, headerEnd + 4);
            if (headerEnd < 0 || end < 0) {
                break;
            }
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = dispositionParam(line, "name");
                    part.filename = dispositionParam(line, "filename");
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
            if (part.name != null) {
                parts.add(part);
            }
            pos = end + delimiter.length;
        }
        return parts;
    }

    private static String dispositionParam(String line, String name) {
        for (String param : line.split(";")) {
            param = param.trim();
            if (param.startsWith(name + "=")) {
                String value = param.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Reads a top-level JSON object into key -> value (a string value decoded, any other value as its JSON text). */
    private static final class JsonObjectReader {
        private final String text;
        private int pos;

        JsonObjectReader(String text) {
            this.text = text;
        }

        Map<String, String> read() {
            Map<String, String> map = new LinkedHashMap<>();
            expect('{');
            if (peek() == '}') {
                pos++;
                return map;
            }
            while (true) {
                String key = readString();
                expect(':');
                if (peek() == '"') {
                    map.put(key, readString());
                } else {
                    int start = pos;
                    skipValue();
                    map.put(key, text.substring(start, pos));
                }
                char c = next();
                if (c == '}') {
                    return map;
                }
                if (c != ',') {
                    throw error("',' or '}'");
                }
            }
        }

        private void skipValue() {
            char c = peek();
            if (c == '"') {
                readString();
            } else if (c == '{' || c == '[') {
                int depth = 0;
                do {
                    char d = text.charAt(pos);
                    if (d == '"') {
                        readString();
                        continue;
                    }
                    if (d == '{' || d == '[') {
                        depth++;
                    } else if (d == '}' || d == ']') {
                        depth--;
                    }
                    pos++;
                } while (depth > 0);
            } else {
                while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                    pos++;
                }
            }
        }

        private String readString() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u':
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: out.append(e);
                }
            }
        }

        private char peek() {
            while (Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return text.charAt(pos);
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) {
                throw error("'" + c + "'");
            }
        }

        private IllegalArgumentException error(String expected) {
            return new IllegalArgumentException("JSON: expected " + expected + " at " + pos);
        }
    }
}
