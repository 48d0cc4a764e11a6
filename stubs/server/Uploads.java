// Stand-in for the app's backend, which can't be had here: the file storage the Qiniu replacement
// uploads to. common/qiniuToken gives out an upload token; a multipart form POST to the server's
// root ("token", "key" optional, "file") stores the file in "files" under its key (its content hash
// when no key is given), served back by GET /<key>, and answers {"key","hash","fsize"}, or an HTTP
// error status with {"error"}.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static server.StandInServer.ok;

/**
 * Collections: "upload_tokens" {token, deadline (epoch seconds)}, "files" {key, hash, fsize,
 * content (base64)}.
 */
final class Uploads {
    /** How long a token may be used, in seconds; it serves any number of uploads until then. */
    static final long TOKEN_SECONDS = 3600;

    /** An HTTP status and the JSON body that goes with it. */
    static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Store store;

    Uploads(Store store) {
        this.store = store;
    }

    /** data: {"token"}, as QiniuTokenBean reads it. */
    JsonObject qiniuToken(StandInServer.Request r) {
        JsonObject row = new JsonObject();
        // The token is a random hex string stored with a deadline, and the upload check only looks
        // it up and compares the deadline. A real Qiniu upload token is instead signed with the
        // account's keys and carries its upload policy.
        String token = UUID.randomUUID().toString().replace("-", "");
        row.addProperty("token", token);
        row.addProperty("deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        store.insert("upload_tokens", null, row);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok("获取成功", data);
    }

    /** Is this request an upload: a multipart form POST to the server's root. */
    static boolean isUpload(String method, String path, String contentType) {
        return "POST".equals(method) && "/".equals(path)
                && contentType != null && contentType.toLowerCase().startsWith("multipart/form-data");
    }

    Answer upload(String contentType, byte[] body) {
        Map<String, Part> form = parse(body, boundary(contentType));
        Part token = form.get("token");
        if (token == null || !tokenValid(token.text())) {
            return error(401, "invalid or expired upload token");
        }
        Part file = form.get("file");
        if (file == null || file.filename == null) {
            return error(400, "file is required");
        }
        // The hash here is the hex SHA-1 of the whole content. Qiniu's own hash is its etag,
        // computed over 4 MB blocks and Base64-URL encoded, so the two values never look alike.
        String hash = sha1(file.content);
        Part keyPart = form.get("key");
        String key = keyPart == null || keyPart.text().isEmpty() ? hash : keyPart.text();

        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("hash", hash);
        row.addProperty("fsize", file.content.length);
        row.addProperty("content", Base64.getEncoder().encodeToString(file.content));
        // Any file already under the same key is replaced without complaint. Qiniu, by default,
        // refuses an upload to a key that already holds different content.
        store.removeAll("files", Store.row("key", key));
        store.insert("files", null, row);

        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        answer.addProperty("fsize", file.content.length);
        return new Answer(200, answer);
    }

    private boolean tokenValid(String token) {
        JsonObject row = store.find("upload_tokens", "token", token);
        if (row == null) return false;
        String deadline = Store.str(row, "deadline");
        return deadline != null && Long.parseLong(deadline) >= System.currentTimeMillis() / 1000;
    }

    static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Answer(status, body);
    }

    private static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- multipart/form-data ----

    /** One form field: its text or file content, and the file name when it is a file. */
    private static final class Part {
        final String filename;
        final byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                return p.substring("boundary=".length()).replace("\"", "");
            }
        }
        return null;
    }

    /** The fields by name; each part runs from its delimiter line to the CRLF before the next. */
    private static Map<String, Part> parse(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersStart = start + 2; // the CRLF after the delimiter
            int headersStop = indexOf(body, headerEnd, headersStart);
            if (headersStop < 0 || headersStop > next) break;
            String headers = new String(body, headersStart, headersStop - headersStart, StandardCharsets.UTF_8);
            int contentStart = headersStop + headerEnd.length;
            int contentStop = Math.max(contentStart, next - 2); // the CRLF before the next delimiter
            byte[] content = new byte[contentStop - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = dispositionParam(headers, "name");
            if (name != null) parts.put(name, new Part(dispositionParam(headers, "filename"), content));
            at = next;
        }
        return parts;
    }

    private static String dispositionParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String p : line.split(";")) {
                String t = p.trim();
                if (t.startsWith(param + "=")) {
                    return t.substring(param.length() + 1).replaceAll("^\"|\"$", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
