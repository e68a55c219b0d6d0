/*
 * Stand-in for the school's server (not available here): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's GetDataService paths with the JSON shapes of the
 * app's models, computed from its data (school.json beside this file, loaded afresh for each
 * server). Runnable alone: SchoolServer [port]; tests start it in-process on a free port.
 */
package com.tech.quantum.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class SchoolServer {

    /** Answers one path; the returned element is sent as JSON. */
    public interface Route {
        JsonElement handle(Request request);
    }

    /** Makes a PDF document from the path segments after its prefix; null when there is none. */
    public interface Document {
        byte[] make(String[] segments);
    }

    /** A request's form fields (url-encoded or multipart), uploaded files and JSON body. */
    public static final class Request {
        public final Map<String, List<String>> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonElement json;

        public String field(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0);
        }

        public List<String> fieldList(String name) {
            List<String> values = fields.get(name);
            return values == null ? new ArrayList<>() : values;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Document> documents = new HashMap<>();
    /** Files served under files/: uploads and generated documents, by name. */
    final Map<String, byte[]> files = new HashMap<>();
    public final JsonObject data;

    public SchoolServer(int port) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("school.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        CoreRoutes.register(this);
        DashboardRoutes.register(this);
        FeesRoutes.register(this);
        ClassworkRoutes.register(this);
        SchoolRoutes.register(this);
        OnlineRoutes.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SchoolServer on " + server.url() + " (school code " + server.data.getAsJsonObject("school").get("code").getAsString() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a route for a path such as "apischool/login" (matched without regard to case). */
    public void on(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    /** Serves PDF documents under a path prefix such as "StudentApi/pdfdownload/". */
    public void onDocument(String prefix, Document document) {
        documents.put(prefix.toLowerCase(Locale.ROOT), document);
    }

    // ---- helpers for the routes ----------------------------------------------------------------

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The rows of data[name] that the test accepts, copied. */
    public JsonArray rows(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) out.add(e.deepCopy());
        }
        return out;
    }

    /** The first row of data[name] whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** {"response":"1","msg":msg,"data":data} */
    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = reply("1", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject reply(String response, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("msg", msg);
        return o;
    }

    /** Full URL of a stored relative path such as "files/logo.png"; "" stays "". */
    public String fileUrl(String path) {
        return path == null || path.isEmpty() ? "" : url() + path;
    }

    /** Today's Bikram Sambat date as the data writes dates, e.g. 2083-09-02. */
    public static String today() {
        Model today = new DateConverter().getNepaliDate(Calendar.getInstance());
        return String.format("%d-%02d-%02d", today.getYear(), today.getMonth() + 1, today.getDay());
    }

    /** Keeps an uploaded or generated file; returns its relative path under files/. */
    public String storeFile(String name, byte[] content) {
        files.put(name, content);
        return "files/" + name;
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                byte[] body = file(path.substring("files/".length()));
                send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, contentType(path));
                return;
            }
            for (Map.Entry<String, Document> d : documents.entrySet()) {
                if (path.toLowerCase(Locale.ROOT).startsWith(d.getKey())) {
                    byte[] body;
                    synchronized (this) {
                        body = d.getValue().make(path.substring(d.getKey().length()).split("/"));
                    }
                    send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/pdf");
                    return;
                }
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                send(exchange, 404, GSON.toJson(reply("0", "No such path: " + path)).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Request request = parse(exchange);
            JsonElement answer;
            synchronized (this) {
                answer = route.handle(request);
            }
            send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /**
     * A stored file, or one made for a name that the data lists: an image for .png/.jpg, else a
     * document; null for any other name.
     */
    private byte[] file(String name) {
        if (files.containsKey(name)) return files.get(name);
        if (!data.toString().contains("\"files/" + name + "\"")) return null;
        if (name.matches(".*\\.(png|jpg|jpeg)$")) return Png.solid(name.hashCode());
        if (name.endsWith(".pdf")) return Pdf.of(List.of(name));
        return ("Document " + name + " of " + str(data.getAsJsonObject("school"), "name")).getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, request);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (type.contains("json") && body.length > 0) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private static void parseForm(String form, Request request) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, bytes);
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String attribute) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** A solid-colour PNG, the colour taken from a seed. */
    static final class Png {
        static byte[] solid(int seed) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(seed & 0xffffff));
            g.fillRect(0, 0, 32, 32);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        }
    }

    /** A one-page PDF showing the given lines. */
    public static final class Pdf {
        public static byte[] of(List<String> lines) {
            try (PDDocument document = new PDDocument()) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    text.setLeading(16);
                    text.newLineAtOffset(50, 780);
                    for (String line : lines) {
                        text.showText(line);
                        text.newLine();
                    }
                    text.endText();
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.save(out);
                return out.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
