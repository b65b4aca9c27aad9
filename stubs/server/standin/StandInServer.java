// Stand-in servers on 127.0.0.1 for the two hosts the app talks to, which can't be had here:
//  - the sponsor-ad server: POST Application/getAdsSettings answers the sponsor config in
//    stubs/server/sponsor_config.json, POST AP/incrementAppClick records the click, and a GET
//    answers an image for the app icons and banners;
//  - the translate server: GET translate_a/single?client=gtx&dt=t&sl=..&tl=..&q=.. answers
//    [[["translation","source",null,null,1]],null,"sl"], translating word by word from the word
//    list in stubs/server/words.tsv (English, Spanish); a word it does not know is passed through.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    public static final String CONFIG = "stubs/server/sponsor_config.json";
    private final HttpServer server;
    /** The sponsor config that getAdsSettings answers; a test may set another. */
    public volatile String sponsorConfig;
    /** The bodies of the config requests, in order. */
    public final List<String> configRequests = Collections.synchronizedList(new ArrayList<>());
    /** The bodies of the clicks reported, in order. */
    public final List<String> clicks = Collections.synchronizedList(new ArrayList<>());
    /** The paths of the images asked for. */
    public final List<String> imageRequests = Collections.synchronizedList(new ArrayList<>());
    /** The query of the last translate request (sl, tl, q, ...). */
    public volatile Map<String, String> lastTranslateQuery;
    private final Map<String, String> toSpanish = new HashMap<>();
    private final Map<String, String> toEnglish = new HashMap<>();

    public StandInServer() throws IOException {
        sponsorConfig = read(CONFIG);
        for (String line : read("stubs/server/words.tsv").split("\n")) {
            String[] pair = line.split("\t");
            if (pair.length == 2) {
                toSpanish.put(pair[0].toLowerCase(), pair[1]);
                toEnglish.put(pair[1].toLowerCase(), pair[0]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Application/getAdsSettings", ex -> {
            configRequests.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(ex, "application/json", sponsorConfig.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/AP/incrementAppClick", ex -> {
            clicks.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(ex, "application/json", "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/translate_a/single", this::translate);
        server.createContext("/", ex -> {
            imageRequests.add(ex.getRequestURI().getPath());
            answer(ex, "image/png", Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/ic_launcher.png")));
        });
        server.start();
    }

    /** The base URL, for ApiClient.baseUrl and the translate setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void translate(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        for (String part : ex.getRequestURI().getRawQuery().split("&")) {
            String[] kv = part.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        lastTranslateQuery = query;
        Map<String, String> words = "en".equals(query.get("tl")) ? toEnglish : toSpanish;
        StringBuilder out = new StringBuilder();
        for (String word : query.getOrDefault("q", "").split(" ")) {
            out.append(out.length() > 0 ? " " : "").append(words.getOrDefault(word.toLowerCase(), word));
        }
        String json = "[[[" + quote(out.toString()) + "," + quote(query.get("q")) + ",null,null,1]],null,"
                + quote(query.get("sl")) + "]";
        answer(ex, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String s) {
        return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
