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
    /** Billing state: account -> end of its member package (millis). */
    private final Map<String, Long> memberEnd = new HashMap<>();
    private HttpServer server;
    private String base;

    private Gateway() throws Exception {
        try (InputStream in = Gateway.class.getResourceAsStream("/gateway.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        apis.put("mtop.youku.kids.ykzk.vote.detail", this::voteDetail);
        apis.put("mtop.yunos.alitv.child.page.data", this::memberPage);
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

    /** Marks the package bought by the account (billing); only a test's own call does this. */
    public synchronized void buyPackage(String account, String pkgId) {
        int days = find(data.getJSONArray("packages"), "pkgId", pkgId).getIntValue("days");
        long from = Math.max(System.currentTimeMillis(), memberEnd.getOrDefault(account, 0L));
        memberEnd.put(account, from + days * 86400000L);
    }

    /** The member page's data: the member package, its benefits picture, tiles and the account's expiry. */
    private synchronized Object memberPage(Map<String, String> p, String account) throws Fail {
        if (!"activity_child_member".equals(p.get("pageName"))) {
            throw new Fail("FAIL_BIZ_PAGE_NOT_FOUND");
        }
        JSONObject page = data.getJSONObject("memberPage");
        JSONObject pkg = find(data.getJSONArray("packages"), "pkgId", page.getString("superPkg"));
        JSONObject result = new JSONObject();
        JSONObject superPkg = new JSONObject();
        for (String key : new String[] {"pkgId", "name", "rawPrice", "currentPrice"}) {
            superPkg.put(key, pkg.get(key));
        }
        result.put("superPkg", superPkg);
        result.put("featurePicBig", img(page.getString("featurePic")));
        long end = account == null ? 0 : memberEnd.getOrDefault(account, 0L);
        result.put("hasRight", end > System.currentTimeMillis());
        if (end > System.currentTimeMillis()) {
            result.put("leftDays", (end - System.currentTimeMillis() + 86399999L) / 86400000L);
            result.put("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(end)));
        }
        JSONArray tiles = new JSONArray();
        for (Object programId : pkg.getJSONArray("programs")) {
            JSONObject program = find(data.getJSONArray("programs"), "programId", (String) programId);
            JSONObject extra = new JSONObject().fluentPut("programId", programId).fluentPut("name", program.getString("name"))
                    .fluentPut("picUrl", img(program.getString("poster")));
            tiles.add(new JSONObject().fluentPut("type", "PROGRAM").fluentPut("pkgId", pkg.getString("pkgId"))
                    .fluentPut("pkgName", pkg.getString("name")).fluentPut("extra", extra));
        }
        result.put("items", tiles);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        return answer;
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
