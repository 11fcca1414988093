// Stand-in for the app's news server, which can't be had here: a small HTTP server on this
// machine that computes every answer from a news data file, read again on each request. It also
// serves the remote-config values that the Firebase stand-in fetches, and one plain placeholder
// image for every image URL. Run it alone as the README says.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class NewsServer {

    /** The port the app's base_url names. */
    public static final int DEFAULT_PORT = 8089;
    private static final int PAGE_SIZE = 5;
    private static final Predicate<JsonObject> TOP = a -> a.has("top") && a.get("top").getAsBoolean();

    private final HttpServer server;
    private final Path dataFile;
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final byte[] placeholderImage;

    /**
     * Data file: {"remoteConfig": {...}, "articles": [{"id", "catId", "categoryName", "title",
     * "summery", "details", "author", "datetime" ("yyyy-MM-dd HH:mm:ss"), "image" (a path on this
     * server, or none), "newsUrl", "top" (true for top news), "reads"}]}.
     */
    public NewsServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        placeholderImage = placeholder();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : System.getProperty("news.data", "stubs/news.json"));
        int port = Integer.getInteger("news.port", DEFAULT_PORT);
        new NewsServer(port, data).start();
        System.out.println("News server on http://localhost:" + port + "/ serving " + data.toAbsolutePath());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The push tokens posted so far. */
    public List<String> getTokens() {
        return tokens;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderImage);
                return;
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement article : data.getAsJsonArray("articles")) {
                articles.add(withBase(article.getAsJsonObject(), base));
            }
            JsonObject answer = new JsonObject();
            switch (path) {
                case "/home":
                    answer.add("topNews", array(articles, TOP));
                    answer.add("latestNews", array(newestFirst(articles), a -> true));
                    List<JsonObject> mostRead = new ArrayList<>(articles);
                    mostRead.sort(Comparator.comparingInt((JsonObject a) -> a.has("reads") ? a.get("reads").getAsInt() : 0).reversed());
                    answer.add("mostRead", array(mostRead, a -> true));
                    answer.add("photoGallery", array(articles, a -> a.has("image")));
                    answer.add("allCatNews", categories(articles));
                    break;
                case "/top_news":
                    answer.add("topNews", array(articles, TOP));
                    break;
                case "/category_news":
                    page(answer, "catNews", newestFirst(articles), id -> id.equals(query.get("category_id")), query.get("page"));
                    break;
                case "/own_news":
                    List<String> ids = Arrays.asList(query.getOrDefault("category_ids", "").split("\\+"));
                    page(answer, "myNews", newestFirst(articles), ids::contains, query.get("page"));
                    break;
                case "/details":
                    articles.stream().filter(a -> a.get("id").getAsString().equals(query.get("news_id")))
                            .findFirst().ifPresent(a -> answer.add("news", a));
                    break;
                case "/token":
                    String token = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("token");
                    tokens.add(token);
                    System.out.println("Push token received: " + token);
                    break;
                case "/remote_config":
                    answer.add("app_version", data.getAsJsonObject("remoteConfig").get("app_version"));
                    break;
                default:
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The article with its image path turned into a URL on this server. */
    private static JsonObject withBase(JsonObject article, String base) {
        if (article.has("image") && article.get("image").getAsString().startsWith("/")) {
            article.addProperty("image", base + article.get("image").getAsString());
        }
        return article;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> articles) {
        List<JsonObject> sorted = new ArrayList<>(articles);
        // "yyyy-MM-dd HH:mm:ss" sorts as text in time order.
        sorted.sort(Comparator.comparing((JsonObject a) -> a.get("datetime").getAsString()).reversed());
        return sorted;
    }

    private static JsonArray array(List<JsonObject> articles, Predicate<JsonObject> filter) {
        JsonArray array = new JsonArray();
        articles.stream().filter(filter).forEach(array::add);
        return array;
    }

    /** Each category, in the order it first appears, with its articles. */
    private static JsonArray categories(List<JsonObject> articles) {
        Map<String, List<JsonObject>> byCategory = articles.stream().collect(
                Collectors.groupingBy(a -> a.get("catId").getAsString(), LinkedHashMap::new, Collectors.toList()));
        JsonArray categories = new JsonArray();
        byCategory.forEach((id, news) -> {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", id);
            category.addProperty("categoryName", news.get(0).get("categoryName").getAsString());
            category.add("news", array(news, a -> true));
            categories.add(category);
        });
        return categories;
    }

    /**
     * One page of the category's articles, from 1 (an empty page or 0 means the first), with a
     * paginator only while a further page exists.
     */
    private static void page(JsonObject answer, String name, List<JsonObject> articles, Predicate<String> category, String page) {
        List<JsonObject> chosen = articles.stream().filter(a -> category.test(a.get("catId").getAsString())).collect(Collectors.toList());
        int number = page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(chosen.size(), (number - 1) * PAGE_SIZE);
        int to = Math.min(chosen.size(), from + PAGE_SIZE);
        answer.add(name, array(chosen.subList(from, to), a -> true));
        if (to < chosen.size()) {
            JsonObject paginator = new JsonObject();
            paginator.addProperty("currentPage", number);
            paginator.addProperty("nextPage", number + 1);
            answer.add("paginator", paginator);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null) {
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x78909C));
        graphics.fillRect(0, 0, 64, 48);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
