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
        apis.put("mtop.youku.kids.ykzk.favor.list", (p, a) -> programs(record(a, "favorites"), null, false));
        apis.put("mtop.youku.kids.ykzk.history.list", (p, a) -> programs(record(a, "history"), record(a, "blacklist"),
                "true".equals(p.get("languageFilter"))));
        apis.put("mtop.youku.kids.ykzk.blacklist.list", (p, a) -> programs(record(a, "blacklist"), null, false));
        apis.put("mtop.youku.kids.ykzk.blacklist.add", (p, a) -> blacklist(record(a, "blacklist"), "programs", "programId", p, true));
        apis.put("mtop.youku.kids.ykzk.blacklist.remove", (p, a) -> blacklist(record(a, "blacklist"), "programs", "programId", p, false));
        apis.put("mtop.youku.kids.ykzk.blacklist.star.list", this::blacklistStars);
        apis.put("mtop.youku.kids.ykzk.blacklist.star.remove", (p, a) -> blacklist(record(a, "blacklistStars"), "stars", "starId", p, false));
        apis.put("mtop.youku.kids.ykzk.recommend.list", this::recommend);
        apis.put("mtop.yunos.alitv.child.star.hall", this::starHall);
        apis.put("mtop.yunos.alitv.child.star.detail", this::starDetail);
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

    /** A list of the data (e.g. "starHall"), for a test to change what the gateway knows. */
    public JSONArray list(String key) {
        return data.getJSONArray(key);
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

    /** The signed-in account's record (favorites, history, blacklist, blacklistStars). */
    public JSONArray record(String account, String key) throws Fail {
        JSONObject records = account == null ? null : data.getJSONObject("accounts").getJSONObject(account);
        if (records == null) {
            throw new Fail("FAIL_SYS_SESSION_EXPIRED");
        }
        return records.getJSONArray(key);
    }

    /** The programs of the ids, each flagged when on the blacklist; languageFilter keeps the app's language. */
    private Object programs(JSONArray ids, JSONArray blacklist, boolean languageFilter) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject program = find(data.getJSONArray("programs"), "programId", ids.getString(i));
            if (program != null && !(languageFilter && !data.getString("language").equals(program.getString("language")))) {
                JSONObject item = new JSONObject();
                item.put("programId", program.getString("programId"));
                item.put("name", program.getString("name"));
                item.put("picUrl", img(program.getString("poster")));
                if (blacklist != null) {
                    item.put("blackList", blacklist.contains(program.getString("programId")));
                }
                list.add(item);
            }
        }
        return new JSONObject(Map.of("result", list));
    }

    /** Puts the id first on the list, or takes it off; an unknown id, or one not on the list, is refused. */
    private Object blacklist(JSONArray list, String catalogue, String key, Map<String, String> p, boolean add) throws Fail {
        String id = p.get(key);
        if (find(data.getJSONArray(catalogue), key, id) == null || list.contains(id) == add) {
            throw new Fail(add ? "FAIL_BIZ_ALREADY_IN_BLACKLIST" : "FAIL_BIZ_NOT_IN_BLACKLIST");
        }
        if (add) {
            list.add(0, id);
        } else {
            list.remove(id);
        }
        return new JSONObject(Map.of("result", id));
    }

    private Object blacklistStars(Map<String, String> p, String account) throws Fail {
        JSONArray ids = record(account, "blacklistStars");
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject star = find(data.getJSONArray("stars"), "starId", ids.getString(i));
            JSONObject item = new JSONObject();
            item.put("starId", star.getString("starId"));
            item.put("name", star.getString("name"));
            item.put("picUrl", img(star.getString("icon")));
            list.add(item);
        }
        return new JSONObject(Map.of("result", list));
    }

    /** The recommended programs, less those on the signed-in account's blacklist. */
    private Object recommend(Map<String, String> p, String account) throws Fail {
        JSONArray ids = new JSONArray(data.getJSONArray("recommend"));
        if (account != null) {
            ids.removeAll(record(account, "blacklist"));
        }
        return programs(ids, null, false);
    }

    /** The hall's cartoon stars (by their hall number), less those the signed-in account blocked. */
    private Object starHall(Map<String, String> p, String account) throws Fail {
        JSONArray list = new JSONArray();
        JSONArray hall = data.getJSONArray("starHall");
        for (int i = 0; i < hall.size(); i++) {
            JSONObject star = find(data.getJSONArray("stars"), "starId", hall.getJSONObject(i).getString("starId"));
            if (account == null || !record(account, "blacklistStars").contains(star.getString("starId"))) {
                JSONObject item = new JSONObject();
                item.put("id", hall.getJSONObject(i).getString("id"));
                item.put("name", star.getString("name"));
                item.put("type", "CARTOON_STAR");
                item.put("picIcon", img(star.getString("icon")));
                item.put("picBg", img(star.getString("background")));
                item.put("scm", "star_hall." + star.getString("starId"));
                list.add(item);
            }
        }
        return new JSONObject(Map.of("result", list));
    }

    /**
     * A hall star's profile with its programs (those of its starId, less the signed-in account's
     * blacklist), grouped by language; an unknown number gives no result.
     */
    private Object starDetail(Map<String, String> p, String account) throws Fail {
        JSONObject entry = find(data.getJSONArray("starHall"), "id", p.get("starId"));
        JSONObject star = entry == null ? null : find(data.getJSONArray("stars"), "starId", entry.getString("starId"));
        if (star == null) {
            return new JSONObject();
        }
        JSONArray blocked = account == null ? new JSONArray() : record(account, "blacklist");
        Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        JSONArray programs = data.getJSONArray("programs");
        for (int i = 0; i < programs.size(); i++) {
            JSONObject program = programs.getJSONObject(i);
            if (star.getString("starId").equals(program.getString("starId")) && !blocked.contains(program.getString("programId"))) {
                String language = program.getString("language");
                JSONObject group = groups.computeIfAbsent(language, l -> new JSONObject(Map.of("catalogId", l,
                        "catalogName", "zh".equals(l) ? "中文节目" : "外语节目", "items", new JSONArray())));
                JSONObject extra = new JSONObject();
                extra.put("id", program.getString("programId"));
                extra.put("name", program.getString("name"));
                extra.put("picUrl", img(program.getString("poster")));
                JSONObject item = new JSONObject();
                item.put("id", program.getString("programId"));
                item.put("name", program.getString("name"));
                item.put("type", "PROGRAM");
                item.put("extra", extra);
                group.getJSONArray("items").add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("starId", entry.getString("id"));
        result.put("name", star.getString("name"));
        result.put("gender", star.getString("gender"));
        result.put("birthTime", star.getString("birthday"));
        result.put("introduction", star.getString("introduction"));
        result.put("picBg", img(star.getString("background")));
        result.put("relates", new JSONArray(new java.util.ArrayList<Object>(groups.values())));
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
