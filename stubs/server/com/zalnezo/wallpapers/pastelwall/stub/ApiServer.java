// Stand-in for the wallpaper API server that the app's Config names; the real one can't be had here.
// It answers the paths the pastelwall.server setting gives Config (/api?, /category/, /more) from an
// in-memory H2 database seeded from data/seed.sql, and serves generated placeholder PNGs.
package com.zalnezo.wallpapers.pastelwall.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.imageio.ImageIO;

/**
 * A small HTTP/1.1 server on 127.0.0.1, one thread per connection, each answered and closed.
 * An API request ({@code /api?<operation>&key=value...}) is answered by its parameters only, never
 * by its operation token: {@code search}, {@code id} or {@code order} give wallpapers, none gives
 * the categories and slides. The app's {@code order} and {@code filter} SQL runs as written.
 */
public class ApiServer {

    private final ServerSocket socket;
    private final Connection db;

    private ApiServer(ServerSocket socket, Connection db) {
        this.socket = socket;
        this.db = db;
    }

    /** Starts the server on the port (0 takes a free one), seeded from {@code pastelwall.stubdata}. */
    public static ApiServer start(int port) throws IOException, SQLException {
        String data = System.getProperty("pastelwall.stubdata", "stubs/server/data");
        // the H2 driver is called directly, not through DriverManager, which checks the caller's
        // class loader (Robolectric's sandbox loads the test classes itself)
        Connection db = new org.h2.Driver().connect("jdbc:h2:mem:", new Properties());
        try (PreparedStatement seed = db.prepareStatement("RUNSCRIPT FROM ? CHARSET 'UTF-8'")) {
            seed.setString(1, new File(data, "seed.sql").getAbsolutePath());
            seed.execute();
        }
        ApiServer server = new ApiServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), db);
        Thread accept = new Thread(server::acceptLoop, "api-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
            db.close();
        } catch (IOException | SQLException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8931);
        System.out.println("wallpaper API stand-in at " + server.url());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "api-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String requestLine = readLine(in);
            // headers are not needed; a GET has no body
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            }
            OutputStream out = client.getOutputStream();
            if (requestLine == null || !requestLine.contains(" HTTP/")) {
                send(out, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // the JVM client sends the query as written: raw spaces, quotes and non-ASCII chars
            String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(" HTTP/"));
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            try {
                if (path.equals("/api")) {
                    String json = api(params(q < 0 ? "" : target.substring(q + 1)));
                    send(out, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/more")) {
                    String json = query("SELECT m.link AS name, CONCAT(?, '/img/', m.img) AS img FROM more_apps m ORDER BY m.id",
                            List.of(url())).json;
                    send(out, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/category/")) {
                    send(out, 200, "image/png", png(path, 100, 60));
                } else if (path.startsWith("/img/")) {
                    send(out, 200, "image/png", png(path, 60, 100));
                } else {
                    send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                send(out, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
        }
    }

    /** The key=value parts of a query, URL-decoded; parts without '=' (the operation) are left out. */
    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private String api(Map<String, String> p) throws SQLException {
        if (p.isEmpty()) {
            String categories = query("SELECT c.cid AS category_id, c.category_name, c.category_image,"
                    + " (SELECT COUNT(*) FROM wallpapers g WHERE g.cat_id = c.cid AND g.image_extension != 'all') AS total_wallpaper"
                    + " FROM category c ORDER BY c.cid", List.of()).json;
            String slides = query("SELECT CONCAT(?, '/img/', s.slider_image) AS slider_image, s.url, s.slider_name,"
                    + " s.slider_type, s.cat_id, s.collection FROM slides s ORDER BY s.id", List.of(url())).json;
            return "{\"status\":\"ok\",\"categories\":" + categories + ",\"slides\":" + slides + "}";
        }
        // own values are bound; the app's filter and order follow as written, so an order that
        // starts with AND (the featured feed) still extends the WHERE before its ORDER BY
        List<Object> args = new ArrayList<>(List.of(url(), url()));
        StringBuilder sql = new StringBuilder("SELECT g.id AS image_id, g.image_name, g.image_upload,"
                + " CONCAT(?, '/img/', g.image_upload) AS image_url, CONCAT(?, '/img/', g.image_upload) AS thumb_url,"
                + " g.type, g.resolution, g.size, g.mime, g.download_count AS downloads, g.featured, g.tags,"
                + " g.cat_id AS category_id, c.category_name, g.view_count AS views"
                + " FROM wallpapers g JOIN category c ON c.cid = g.cat_id WHERE 1=1");
        if (p.containsKey("id")) {
            sql.append(" AND g.cat_id = ?");
            args.add(p.get("id"));
        }
        if (p.containsKey("search")) {
            String like = "%" + p.get("search").toLowerCase() + "%";
            sql.append(" AND (LOWER(g.image_name) LIKE ? OR LOWER(g.tags) LIKE ?)");
            args.add(like);
            args.add(like);
        }
        if (p.containsKey("filter")) {
            sql.append(" AND ").append(p.get("filter"));
        }
        if (p.containsKey("order")) {
            sql.append(' ').append(p.get("order"));
        }
        int count = Integer.parseInt(p.getOrDefault("count", "150"));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        sql.append(" LIMIT ? OFFSET ?");
        args.add(count);
        args.add((page - 1) * count);
        Rows posts = query(sql.toString(), args);
        return "{\"status\":\"ok\",\"count\":" + posts.count + ",\"posts\":" + posts.json + "}";
    }

    private static class Rows {
        String json;
        int count;
    }

    /** Runs the query and gives its rows as a JSON array, keys the lower-case column labels. */
    private synchronized Rows query(String sql, List<Object> args) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < args.size(); i++) {
                st.setObject(i + 1, args.get(i));
            }
            try (ResultSet rs = st.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                Rows rows = new Rows();
                StringBuilder b = new StringBuilder("[");
                while (rs.next()) {
                    b.append(rows.count++ > 0 ? ",{" : "{");
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        String v = rs.getString(i);
                        int type = md.getColumnType(i);
                        boolean number = type == Types.INTEGER || type == Types.BIGINT;
                        b.append(i > 1 ? "," : "").append(quote(md.getColumnLabel(i).toLowerCase())).append(':')
                                .append(number && v != null ? v : quote(v == null ? "" : v));
                    }
                    b.append('}');
                }
                rows.json = b.append(']').toString();
                return rows;
            }
        }
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch)); else b.append(ch);
            }
        }
        return b.append('"').toString();
    }

    /** A placeholder: one pastel colour derived from the name, so images differ. */
    private static byte[] png(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (float) Math.abs(name.hashCode() * 0.6180339887 % 1);
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One line of the request head (the JVM client sends raw chars as UTF-8), without its CR LF; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
