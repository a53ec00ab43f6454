package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's remote gateway (the mtop APIs): a small HTTP server on a loopback port
 * that answers each API the module calls from the data file gateway.json, and serves each
 * image name as a small plain PNG. {@link #start()} points the setting edu.gateway at it.
 */
public class Gateway {

    /** One API: its data for the parameters, or a {@link Fail}. */
    interface Api {
        Object answer(Map<String, String> params, String account) throws Fail;
    }

    /** A call the gateway refuses, with its return code. */
    static class Fail extends Exception {
        Fail(String code) {
            super(code);
        }
    }

    final JSONObject data;
    private final Map<String, Api> apis = new HashMap<>();
    private HttpServer server;
    private String base;

    private Gateway() throws Exception {
        try (InputStream in = Gateway.class.getResourceAsStream("/gateway.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        apis.put("mtop.youku.kids.ykzk.vote.detail", this::voteDetail);
        apis.put("mtop.yunos.alitv.child.program.search", this::programSearch);
    }

    /** Starts a gateway on a free loopback port and points the app at it. */
    public static Gateway start() throws Exception {
        Gateway gateway = new Gateway();
        gateway.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.base = "http://127.0.0.1:" + gateway.server.getAddress().getPort();
        gateway.server.createContext("/gw/", gateway::api);
        gateway.server.createContext("/img/", gateway::image);
        gateway.server.start();
        System.setProperty("edu.gateway", gateway.base + "/gw");
        return gateway;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address of the picture of that name. */
    public String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private Object voteDetail(Map<String, String> p, String account) {
        JSONObject event = find(data.getJSONArray("events"), "activityId", p.get("activityId"));
        JSONObject result = new JSONObject();
        if (event != null) {
            JSONObject detail = new JSONObject();
            detail.put("jumpUrl", event.getString("jumpUrl"));
            detail.put("ottBgPic", img(event.getString("poster")));
            result.put("result", detail);
        }
        return result;
    }

    /** The catalogue's programs whose name or initials hold the keyword (any case), a page of them. */
    private Object programSearch(Map<String, String> p, String account) throws Fail {
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
        if (keyword.isEmpty()) {
            throw new Fail("FAIL_BIZ_PARAM_ERROR");
        }
        JSONArray found = new JSONArray();
        for (Object o : data.getJSONArray("programs")) {
            JSONObject program = (JSONObject) o;
            if (program.getString("name").toLowerCase().contains(keyword)
                    || program.getString("initials").toLowerCase().contains(keyword)) {
                JSONObject extra = new JSONObject();
                extra.put("id", program.getString("programId"));
                extra.put("name", program.getString("name"));
                extra.put("picUrl", img(program.getString("poster")));
                JSONObject item = new JSONObject();
                item.put("albumId", program.getString("programId"));
                item.put("title", program.getString("name"));
                item.put("picUrl", img(program.getString("poster")));
                item.put("extra", extra);
                found.add(item);
            }
        }
        int pageNo = Math.max(1, Integer.parseInt(p.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "20")));
        JSONObject result = new JSONObject();
        result.put("record", new JSONArray(found.subList(Math.min(found.size(), (pageNo - 1) * pageSize),
                Math.min(found.size(), pageNo * pageSize))));
        result.put("total", found.size());
        result.put("pageNumber", pageNo);
        result.put("pageSize", pageSize);
        result.put("pageCount", (found.size() + pageSize - 1) / pageSize);
        result.put("hasNext", pageNo * pageSize < found.size());
        return new JSONObject(Map.of("result", result));
    }

    static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private void api(HttpExchange ex) throws java.io.IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String sid = params.get("sid");
        String account = sid != null && sid.startsWith("st-") ? sid.substring(3) : null;
        JSONObject answer = new JSONObject();
        answer.put("api", path.length > 2 ? path[2] : "");
        Api api = path.length > 2 ? apis.get(path[2]) : null;
        try {
            if (api == null) {
                throw new Fail("FAIL_SYS_API_NOT_FOUNDED");
            }
            answer.put("data", api.answer(params, account));
            answer.put("ret", new String[] {"SUCCESS::调用成功"});
        } catch (Fail f) {
            answer.put("ret", new String[] {f.getMessage() + "::" + f.getMessage()});
        }
        send(ex, "application/json", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid square whose colour follows the name, so that pictures tell apart. */
    private void image(HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(5);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
