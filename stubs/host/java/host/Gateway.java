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
    /** Billing: orders by number (product, account, paid, end), and what each account bought. */
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final java.util.Set<String> bought = new java.util.HashSet<>();
    /** The packages each account bought: id, pay date and end (millis). */
    private final Map<String, JSONArray> purchases = new HashMap<>();
    private final Map<String, String> shortUrls = new HashMap<>();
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
        apis.put("mtop.yunos.alitv.child.page.data", this::memberPage);
        apis.put("mtop.yunos.alitv.child.star.hall", this::starHall);
        apis.put("mtop.yunos.alitv.child.star.detail", this::starDetail);
        apis.put("mtop.alidme.xtop.tv.product.purchasable.get", this::purchasable);
        apis.put("mtop.wenyu.tvtrade.product.getProductPurchaseInfoDTO", this::purchasable);
        apis.put("mtop.wenyu.tvtrade.product.pkg.detail", this::packageDetail);
        apis.put("mtop.alidme.xtop.url.qrcode.get", this::shortUrl);
        apis.put("mtop.wenyu.tvtrade.qrcode.generate", this::shortUrl);
        apis.put("mtop.alidme.xtop.tv.subject.isProgramPurchased", this::subjectPurchased);
        apis.put("tvtrade.subject.isProgramPurchased", this::subjectPurchased);
        apis.put("mtop.alidme.xtop.tv.order.status.get", this::orderStatus);
        apis.put("mtop.tvtrade.orderservice.pollqrcode", this::orderStatus);
        apis.put("mtop.yunos.alitv.child.program.search", this::programSearch);
        apis.put("mtop.yunos.alitv.child.bought.list", this::boughtList);
    }

    /** Starts a gateway on a free loopback port and points the app at it. */
    public static Gateway start() throws Exception {
        Gateway gateway = new Gateway();
        gateway.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.base = "http://127.0.0.1:" + gateway.server.getAddress().getPort();
        gateway.server.createContext("/gw/", gateway::api);
        gateway.server.createContext("/img/", gateway::image);
        gateway.server.createContext("/s/", gateway::redirect);
        gateway.server.start();
        System.setProperty("edu.gateway", gateway.base + "/gw");
        return gateway;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the API fail from now on, as a server error would (a test's own call). */
    public void refuse(String api) {
        apis.put(api, (p, a) -> {
            throw new Fail("FAIL_SYS_SERVICE_UNAVAILABLE");
        });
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

    /** Marks the order paid (billing); only a test's own call does this. False for an unknown order. */
    public synchronized boolean markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.put("paid", true);
        order.put("gmtEnd", java.time.LocalDate.now().plusDays(order.getIntValue("days")).toString());
        if (order.getString("account") != null) {
            bought.add(order.getString("account") + "/" + order.getString("productId"));
            if (find(data.getJSONArray("packages"), "pkgId", order.getString("productId")) != null) {
                addPurchase(order.getString("account"), order.getString("productId"), order.getIntValue("days"));
            }
        }
        return true;
    }

    /** Marks the package or title bought (or renewed) by the account for that many days from now (billing; a test's own call). */
    public synchronized void addPurchase(String account, String productId, int days) {
        bought.add(account + "/" + productId);
        JSONArray list = purchases.computeIfAbsent(account, a -> new JSONArray());
        JSONObject pkg = find(list, "id", productId);
        long now = System.currentTimeMillis();
        if (pkg == null) {
            pkg = new JSONObject().fluentPut("id", productId).fluentPut("end", now);
            list.add(pkg);
        }
        pkg.put("payDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
        pkg.put("end", Math.max(pkg.getLongValue("end"), now) + days * 86400000L);
    }

    /** The account's bought packages with the days left, its bought titles with the minutes left, and its phone number. */
    private synchronized Object boughtList(Map<String, String> p, String account) throws Fail {
        JSONObject user = account == null ? null : data.getJSONObject("accounts").getJSONObject(account);
        if (user == null) {
            throw new Fail("FAIL_SYS_SESSION_EXPIRED");
        }
        JSONArray pkgList = new JSONArray();
        JSONArray programList = new JSONArray();
        for (Object o : purchases.getOrDefault(account, new JSONArray())) {
            JSONObject b = (JSONObject) o;
            JSONObject pkg = find(data.getJSONArray("packages"), "pkgId", b.getString("id"));
            if (pkg == null) {
                programList.add(new JSONObject().fluentPut("id", b.getString("id")).fluentPut("payDate", b.getString("payDate"))
                        .fluentPut("bizType", "PROGRAM").fluentPut("extra", extra(find(data.getJSONArray("programs"), "programId", b.getString("id"))))
                        .fluentPut("leftMinutes", Math.max(0, (b.getLongValue("end") - System.currentTimeMillis()) / 60000L)));
                continue;
            }
            pkgList.add(new JSONObject().fluentPut("id", b.getString("id")).fluentPut("payDate", b.getString("payDate"))
                    .fluentPut("bizType", "PKG").fluentPut("name", pkg.getString("name")).fluentPut("picUrl", img(pkg.getString("poster")))
                    .fluentPut("leftDays", Math.max(0, (b.getLongValue("end") - System.currentTimeMillis() + 86399999L) / 86400000L)));
        }
        JSONObject result = new JSONObject().fluentPut("phoneNum", user.getString("phone")).fluentPut("failure", false)
                .fluentPut("pkgList", pkgList).fluentPut("programList", programList);
        return new JSONObject().fluentPut("result", result);
    }

    /** The long URL behind a short one of {@link #shortUrl}, or null. */
    public synchronized String expand(String shortUrl) {
        return shortUrls.get(shortUrl);
    }

    /** The VIP trade APIs send their parameters as one JSON text under "req". */
    private static Map<String, String> req(Map<String, String> p) {
        Map<String, String> all = new HashMap<>(p);
        if (p.get("req") != null) {
            JSON.parseObject(p.get("req")).forEach((k, v) -> all.put(k, String.valueOf(v)));
        }
        return all;
    }

    /** A product's offer; each call opens a new unpaid order for the caller. */
    private synchronized Object purchasable(Map<String, String> p, String account) throws Fail {
        p = req(p);
        String id = p.get("productId");
        boolean pkg = "5".equals(p.get("productType"));
        JSONObject offer = pkg ? find(data.getJSONArray("packages"), "pkgId", id)
                : find(data.getJSONArray("titleOffers"), "programId", id);
        if (offer == null) {
            throw new Fail("FAIL_BIZ_PRODUCT_NOT_FOUND");
        }
        String seq = "ord" + (orders.size() + 1);
        JSONObject order = new JSONObject();
        order.put("productId", id);
        order.put("account", account);
        order.put("days", offer.getIntValue("days"));
        orders.put(seq, order);
        JSONObject result = new JSONObject();
        result.put("name", pkg ? offer.getString("name")
                : find(data.getJSONArray("programs"), "programId", id).getString("name"));
        result.put("periodText", offer.getString("periodText"));
        result.put("currentPrice", offer.getIntValue("currentPrice"));
        result.put("orderSeq", seq);
        result.putAll(data.getJSONObject("orderPages"));
        return result;
    }

    private Object packageDetail(Map<String, String> p, String account) throws Fail {
        JSONObject pkg = find(data.getJSONArray("packages"), "pkgId", p.get("pkgId"));
        if (pkg == null) {
            throw new Fail("FAIL_BIZ_PKG_NOT_FOUND");
        }
        JSONObject result = new JSONObject();
        result.put("id", pkg.getString("pkgId"));
        result.put("name", pkg.getString("name"));
        result.put("qrcodePosterUrl", img(pkg.getString("poster")));
        result.put("uri", "yunostv_child://package?pkgId=" + pkg.getString("pkgId"));
        result.put("rawPrice", pkg.getIntValue("rawPrice"));
        result.put("currentPrice", pkg.getIntValue("currentPrice"));
        JSONArray products = new JSONArray();
        for (Object programId : pkg.getJSONArray("programs")) {
            JSONObject program = find(data.getJSONArray("programs"), "programId", (String) programId);
            products.add(new JSONObject().fluentPut("id", programId).fluentPut("name", program.getString("name")));
        }
        result.put("products", products);
        result.put("tokenValid", account != null);
        return result;
    }

    /** Shortens the content (URL-safe Base64 under "req") to an address of this gateway. */
    private synchronized Object shortUrl(Map<String, String> p, String account) {
        Map<String, String> all = req(p);
        String content = p.get("req") == null ? all.get("content")
                : new String(java.util.Base64.getUrlDecoder().decode(all.get("content")), StandardCharsets.UTF_8);
        String shortUrl = base + "/s/" + (shortUrls.size() + 1);
        shortUrls.put(shortUrl, content);
        return new JSONObject().fluentPut("shortUrl", shortUrl);
    }

    private synchronized Object subjectPurchased(Map<String, String> p, String account) {
        JSONObject result = new JSONObject();
        for (String id : req(p).get("subjectIds").split(",")) {
            result.put(id, String.valueOf(bought.contains(account + "/" + id)));
        }
        return result;
    }

    private synchronized Object orderStatus(Map<String, String> p, String account) {
        Map<String, String> all = req(p);
        JSONObject order = orders.get(all.containsKey("sessionId") ? all.get("sessionId") : all.get("session_id"));
        boolean paid = order != null && order.getBooleanValue("paid");
        return new JSONObject().fluentPut("isFinish", paid).fluentPut("gmtEnd", paid ? order.getString("gmtEnd") : "");
    }

    private void redirect(HttpExchange ex) throws java.io.IOException {
        String target = expand(base + ex.getRequestURI().getPath());
        ex.getResponseHeaders().set("Location", target == null ? base : target);
        ex.sendResponseHeaders(target == null ? 404 : 302, -1);
        ex.close();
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
                JSONObject item = new JSONObject();
                item.put("albumId", program.getString("programId"));
                item.put("title", program.getString("name"));
                item.put("picUrl", img(program.getString("poster")));
                item.put("extra", extra(program));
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
     * blacklist), grouped by language, and no relates when none is left; an unknown number gives no result.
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
                JSONObject item = new JSONObject();
                item.put("id", program.getString("programId"));
                item.put("name", program.getString("name"));
                item.put("type", "PROGRAM");
                item.put("extra", extra(program));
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
        if (!groups.isEmpty()) {
            result.put("relates", new JSONArray(new java.util.ArrayList<Object>(groups.values())));
        }
        return new JSONObject(Map.of("result", result));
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
        JSONObject bought = account == null ? null : find(purchases.get(account), "id", pkg.getString("pkgId"));
        long end = bought == null ? 0 : bought.getLongValue("end");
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

    /** A program's extra in the recommendation shape: its id, name and poster. */
    private JSONObject extra(JSONObject program) {
        return new JSONObject().fluentPut("id", program.getString("programId")).fluentPut("name", program.getString("name"))
                .fluentPut("picUrl", img(program.getString("poster")));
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
