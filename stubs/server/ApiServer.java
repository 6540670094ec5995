// Stand-in for the app's real server, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver) that answers the app's form POSTs from in-memory state seeded from
// /server/seed.json on the class path (or the file named by the system property server.seed),
// and serves uploaded files back over GET /files/<name>.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Every request is a form POST to /api/Public/bbzx/ whose field "service" names the action. The
 * reply is {"ret":200,"msg":"","data":{payload}}; the payload holds ret 0 and msg, and "info" or
 * "list". A refusal carries payload ret 1 and its msg. Where the screen reads the payload's ret
 * (Attend.leaveApply) the envelope stays 200; elsewhere the screens act on any delivered reply,
 * so the envelope's ret is 4xx with the msg, which HttpModelImpl shows as a toast.
 */
public class ApiServer {
    static final String API = "/api/Public/bbzx/";
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter READ = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]");

    private final HttpServer http;
    private final JSONObject db;                                     // the seed's tables, changed by the writes
    private final Map<String, byte[]> files = new HashMap<>();       // "/files/x.png" -> content
    private final Map<String, String> attachments = new HashMap<>(); // notice attachment id -> file path
    private String base;                                             // http://host:port of the request being answered

    /** A refused request: the envelope carries code and msg. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port, JSONObject seed) throws IOException {
        db = seed;
        for (Map.Entry<String, Object> e : seed.getJSONObject("files").entrySet())
            files.put("/files/" + e.getKey(), Base64.getMimeDecoder().decode((String) e.getValue()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::api);
        http.createContext("/files/", this::file);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 and the given port (0 = a free one). */
    public static ApiServer start(int port) {
        try {
            String path = System.getProperty("server.seed");
            try (InputStream in = path != null ? new FileInputStream(path) : ApiServer.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) throw new FileNotFoundException("/server/seed.json");
                return new ApiServer(port, JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080")));
        System.out.println("API stand-in at " + s.baseUrl());
        for (JSONObject u : s.rows("users"))
            System.out.println("  " + (u.getIntValue("role") == 2 ? "teacher" : "parent ") + "  phone " + u.getString("phone")
                    + "  password " + u.getString("password") + "  " + u.getString("username"));
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        JSONObject reply = obj("ret", 200, "msg", "");
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Refusal(405, "只接受POST请求");
            Map<String, String> p = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String host = ex.getRequestHeaders().getFirst("Host");
            reply.put("data", call(p.getOrDefault("service", ""), p, "http://" + (host != null ? host : "127.0.0.1:" + port())));
        } catch (RuntimeException e) {
            int code = e instanceof Refusal ? ((Refusal) e).code : 400;
            String msg = e instanceof Refusal ? e.getMessage() : "请求有误: " + e;
            reply = obj("ret", code, "msg", msg, "data", obj("ret", 1, "msg", msg));
        }
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        synchronized (this) {
            body = files.get(path);
        }
        if (body == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String ext = path.substring(path.lastIndexOf('.') + 1);
            send(ex, 200, ext.equals("png") || ext.equals("gif") ? "image/" + ext
                    : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream", body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        try {
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- the actions ----

    private synchronized JSONObject call(String service, Map<String, String> p, String base) {
        this.base = base;
        switch (service) {
            case "User.CreateHXUser": {
                JSONObject u = find("users", "phone", p.get("phone"), "用户不存在");
                boolean made = u.getBooleanValue("hx");
                u.put("hx", true);
                return ok("开通成功", "info", list(obj("hx_id", u.getString("phone"), "status", made ? 2 : 1)));
            }
            case "User.Login": {
                JSONObject u = first("users", "phone", p.get("phone"));
                if (u == null || !u.getString("password").equals(p.get("password"))) throw new Refusal(401, "手机号或密码错误");
                return ok("登录成功", "info", list(pick(u, "phone", "user_id", "kindergarden_id", "grade_id", "username", "role",
                        "video_account", "video_password")));
            }
            case "User.GetUserInfo": {
                JSONObject u = find("users", "phone", p.get("phone"), "用户不存在");
                JSONObject o = pick(u, "user_id", "phone", "username", "signature");
                o.put("avatar", url(u.getString("avatar")));
                o.put("background", url(u.getString("background")));
                o.put("identity", u.getIntValue("role") == 2 ? "老师" : "家长");
                o.put("grade_name", find("grades", "grade_id", u.getString("grade_id"), "班级不存在").getString("grade_name"));
                return ok("成功", "info", list(o));
            }
            case "User.UpdateUserInfo": {
                JSONObject u = find("users", "phone", p.get("phone"), "用户不存在");
                for (String k : new String[]{"username", "signature", "avatar", "background"})
                    if (p.get(k) != null) u.put(k, p.get(k));
                return ok("修改成功");
            }
            case "User.ResetPassword": {
                JSONObject u = find("users", "phone", p.get("phone"), "用户不存在");
                if (!u.getString("password").equals(p.get("oldpassword"))) throw new Refusal(403, "旧密码不正确");
                if (empty(p.get("password")) || !p.get("password").equals(p.get("repassword")))
                    throw new Refusal(400, "两次输入的密码不一致");
                u.put("password", p.get("password"));
                return ok("密码修改成功");
            }
            case "User.getUserAvatar": {
                JSONObject u = first("users", "phone", p.get("phone"));
                return ok("成功", "info", u == null ? new JSONArray() : list(obj("phone", u.getString("phone"),
                        "userid", u.getString("user_id"), "username", u.getString("username"), "avatar", url(u.getString("avatar")))));
            }
            case "User.getStudentList": {
                JSONArray l = new JSONArray();
                for (JSONObject u : rows("users"))
                    if (u.getIntValue("role") == 1 && eq(u, "grade_id", p.get("grade_id")))
                        l.add(obj("userid", u.getString("user_id"), "username", u.getString("username")));
                return ok("成功", "list", l);
            }
            case "Upload.UploadFile":
            case "Upload.uploadNoticeFile": {
                String path = store(p.get("upfile"), p.get("ext"));
                JSONObject info = obj("url_path", path, "url_full", url(path));
                if (service.equals("Upload.uploadNoticeFile")) {
                    String id = String.valueOf(attachments.size() + 1);
                    attachments.put(id, path);
                    info.put("attachmentid", id);
                }
                return ok("上传成功", "info", info);
            }
            case "Article.getTopArticleList": {
                JSONObject l = new JSONObject(true);
                l.put("baby", top(p, "baby_updatetime", 5, 6));
                l.put("recipe", top(p, "recipe_updatetime", 3));
                l.put("garden", top(p, "garden_updatetime", 1));
                return ok("成功", "list", l);
            }
            case "Article.getKindergardenArticleList":
                return page(articles(a -> eq(a, "kindergarden_id", p.get("kindergarden_id")) && eq(a, "type", p.get("type"))), p, null);
            case "Article.getGradeArticleList":
                return page(articles(a -> eq(a, "grade_id", p.get("grade_id")) && eq(a, "type", p.get("type"))), p, null);
            case "Article.getFeedArticleList": {
                String scope = gradeScoped(num(p, "type", 5)) ? "grade_id" : "kindergarden_id";
                return page(articles(a -> eq(a, scope, p.get(scope)) && eq(a, "type", p.get("type"))), p, p.get("userid"));
            }
            case "Article.getUserArticleList":
                return page(articles(a -> eq(a, "userid", p.get("userid"))), p, p.get("userid"));
            case "Article.getArticleDetail":
                return ok("成功", "info", article(find("articles", "content_id", p.get("content_id"), "文章不存在"), null));
            case "Article.praise": {
                JSONObject a = find("articles", "content_id", p.get("content_id"), "文章不存在");
                user(p.get("userid"));
                if (arr(a, "praise").contains(p.get("userid"))) throw new Refusal(409, "您已经赞过了");
                arr(a, "praise").add(p.get("userid"));
                return ok("点赞成功");
            }
            case "Article.comment":
            case "Article.reply": {
                JSONObject a = find("articles", "content_id", p.get("content_id"), "文章不存在");
                user(p.get("userid"));
                if (empty(p.get("content"))) throw new Refusal(400, "评论内容不能为空");
                String to = service.equals("Article.reply") ? comment(a, p.get("comment_id")).getString("comment_id") : null;
                int max = 0;
                for (JSONObject x : rows("articles"))
                    for (Object c : arr(x, "comments")) max = Math.max(max, ((JSONObject) c).getIntValue("comment_id"));
                String id = String.valueOf(max + 1);
                arr(a, "comments").add(obj("comment_id", id, "userid", p.get("userid"), "content", p.get("content"), "ctime", now(), "reply_to", to));
                return ok("评论成功", "info", obj("comment_id", id));
            }
            case "Article.publishGradeArticle": {
                JSONObject u = user(p.get("userid"));
                if (empty(p.get("content"))) throw new Refusal(400, "内容不能为空");
                JSONArray pics = new JSONArray();
                if (!empty(p.get("pictures")))
                    for (Object v : JSON.parseObject(p.get("pictures")).values()) {
                        JSONObject f = (JSONObject) v;
                        pics.add(f.getString("url_path") != null ? f.getString("url_path") : f.getString("url_full"));
                    }
                arr(db, "articles").add(obj("content_id", next("articles", "content_id"), "type", num(p, "type", 5),
                        "kindergarden_id", or(p.get("kindergarden_id"), u.getString("kindergarden_id")),
                        "grade_id", or(p.get("grade_id"), u.getString("grade_id")), "userid", u.getString("user_id"),
                        "title", or(p.get("title"), ""), "content", p.get("content"), "ctime", now(), "files", pics));
                return ok("成功发布文章");
            }
            case "Attend.checkOnList": {
                String uid = user(p.get("userid")).getString("user_id");
                YearMonth ym = YearMonth.of(num(p, "year", 0), num(p, "month", 0));
                LocalDate today = LocalDate.now(ZONE);
                JSONArray l = new JSONArray();
                for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(today); d = d.plusDays(1))
                    l.add(obj("day", d.getDayOfMonth(), "status", checkin(uid, d) != null ? 1 : onLeave(uid, d) ? 2 : 0));
                JSONObject c = checkin(uid, today);
                return ok("成功", "list", l, "isCheck", c == null ? 0 : 1, "checktime", c == null ? "" : show(epoch(c.get("time"))));
            }
            case "Attend.checkOn": {
                String uid = user(p.get("userid")).getString("user_id");
                boolean done = checkin(uid, LocalDate.now(ZONE)) != null;
                if (!done) arr(db, "checkins").add(obj("userid", uid, "time", now()));
                return ok(done ? "今天已经签到过了" : "签到成功", "info", obj("result", done ? 1 : 0));
            }
            case "Attend.leaveApply": {
                JSONObject u = user(p.get("userid"));
                if (empty(p.get("reason"))) return obj("ret", 1, "msg", "请输入请假说明");
                long s, e;
                try {
                    s = epoch(p.get("stime"));
                    e = epoch(p.get("etime"));
                } catch (RuntimeException x) {
                    return obj("ret", 1, "msg", "请假时间不正确");
                }
                if (s > e) return obj("ret", 1, "msg", "开始时间不能大于结束时间");
                arr(db, "leaves").add(obj("leave_id", next("leaves", "leave_id"), "userid", u.getString("user_id"),
                        "grade_id", or(p.get("grade_id"), u.getString("grade_id")),
                        "kindergarden_id", or(p.get("kindergarden_id"), u.getString("kindergarden_id")),
                        "type", num(p, "type", 1), "reason", p.get("reason"), "stime", p.get("stime"), "etime", p.get("etime"),
                        "status", 0, "ctime", now()));
                return ok("记录添加成功");
            }
            case "Attend.leaveList":
                return leaves(l -> eq(l, "userid", p.get("userid")), num(p, "status", 9));
            case "Attend.reviewList":
                return leaves(l -> eq(l, "grade_id", p.get("grade_id")), num(p, "status", 9));
            case "Attend.leaveDetail":
                return ok("成功", "info", leave(find("leaves", "leave_id", p.get("leave_id"), "请假记录不存在")));
            case "Attend.leaveReview": {
                JSONObject l = find("leaves", "leave_id", p.get("leave_id"), "请假记录不存在");
                user(p.get("review_userid"));
                int status = num(p, "status", 0);
                if (status != 1 && status != 2) throw new Refusal(400, "审批结果不正确");
                l.put("status", status);
                l.put("review_userid", p.get("review_userid"));
                l.put("review_reason", p.get("review_reason"));
                return ok("审批完毕");
            }
            case "Notice.noticeList": {
                String scope = num(p, "type", 1) == 2 ? "grade_id" : "kindergarden_id";
                JSONArray l = new JSONArray();
                for (JSONObject n : newest(rows("notices"), "create_time", "notice_id"))
                    if (eq(n, "type", p.get("type")) && eq(n, scope, p.get(scope))) l.add(notice(n, p.get("userid")));
                return ok("成功", "list", l);
            }
            case "Notice.noticeDetail":
                return ok("成功", "info", notice(find("notices", "notice_id", p.get("notice_id"), "通知不存在"), p.get("userid")));
            case "Notice.setReaded": {
                JSONObject n = find("notices", "notice_id", p.get("notice_id"), "通知不存在");
                String uid = user(p.get("userid")).getString("user_id");
                if (!arr(n, "read").contains(uid)) arr(n, "read").add(uid);
                return ok("成功", "info", obj("result_id", n.getString("notice_id")));
            }
            case "Notice.publishNotice": {
                JSONObject u = user(p.get("userid"));
                if (empty(p.get("title")) || empty(p.get("content"))) throw new Refusal(400, "标题和内容不能为空");
                JSONArray fl = new JSONArray();
                if (p.get("attachmentid") != null) {
                    String path = attachments.get(p.get("attachmentid"));
                    if (path == null) throw new Refusal(404, "附件不存在");
                    fl.add(obj("file", path, "file_type", path.matches(".*\\.(png|jpe?g|gif)") ? "image" : "file"));
                }
                arr(db, "notices").add(obj("notice_id", next("notices", "notice_id"), "type", num(p, "type", 2),
                        "kindergarden_id", or(p.get("kindergarden_id"), u.getString("kindergarden_id")),
                        "grade_id", or(p.get("grade_id"), u.getString("grade_id")), "userid", u.getString("user_id"),
                        "title", p.get("title"), "text", p.get("content"), "create_time", now(), "files", fl));
                return ok("成功发布通知");
            }
            case "Group.groupDetail": {
                JSONObject g = find("groups", "hxgroup_id", p.get("hxgroup_id"), "群不存在");
                JSONArray avatars = new JSONArray();
                for (JSONObject u : rows("users")) if (eq(u, "grade_id", g.getString("grade_id"))) avatars.add(url(u.getString("avatar")));
                return ok("成功", "info", obj("hxgroup_id", g.getString("hxgroup_id"), "group_name", g.getString("group_name"),
                        "icon", url(g.getString("icon")), "avatar_list", avatars, "cateory_id", g.getIntValue("cateory_id")));
            }
            case "Group.groupMemberList": {
                JSONObject g = find("groups", "hxgroup_id", p.get("hxgroup_id"), "群不存在");
                JSONArray l = new JSONArray();
                for (JSONObject u : rows("users"))
                    if (eq(u, "grade_id", g.getString("grade_id")))
                        l.add(obj("userid", u.getString("user_id"), "username", u.getString("username"), "avatar", url(u.getString("avatar"))));
                return ok("成功", "list", l);
            }
            default:
                throw new Refusal(400, "未知的接口: " + service);
        }
    }

    /** One home-page section: its newest article and how many are newer than the client's time. */
    private JSONObject top(Map<String, String> p, String timeKey, Integer... types) {
        List<JSONObject> l = articles(a -> eq(a, "kindergarden_id", p.get("kindergarden_id"))
                && Arrays.asList(types).contains(a.getIntValue("type")));
        if (l.isEmpty()) return null;
        long since = epoch(or(p.get(timeKey), "0"));
        JSONObject o = article(l.get(0), null);
        o.put("update_count", String.valueOf(l.stream().filter(a -> epoch(a.get("ctime")) > since).count()));
        return o;
    }

    private JSONObject page(List<JSONObject> l, Map<String, String> p, String viewer) {
        int count = num(p, "count", 10) > 0 ? num(p, "count", 10) : 10;
        int from = (Math.max(num(p, "page", 1), 1) - 1) * count;
        JSONArray out = new JSONArray();
        for (int i = from; i < l.size() && i < from + count; i++) out.add(article(l.get(i), viewer));
        return ok("成功", "list", out);
    }

    private List<JSONObject> articles(Predicate<JSONObject> filter) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : rows("articles")) if (filter.test(a)) l.add(a);
        return newest(l, "ctime", "content_id");
    }

    /** An article as the lists show it; viewer decides is_praise. */
    private JSONObject article(JSONObject a, String viewer) {
        JSONObject u = user(a.getString("userid"));
        JSONObject o = pick(a, "content_id", "type", "title", "content", "userid");
        o.put("username", u.getString("username"));
        o.put("avatar", url(u.getString("avatar")));
        o.put("atatar", url(u.getString("avatar")));
        o.put("ctime", show(epoch(a.get("ctime"))));
        JSONArray fl = new JSONArray();
        for (Object f : arr(a, "files")) fl.add(obj("file", url((String) f)));
        o.put("files", fl);
        JSONArray praise = new JSONArray();
        for (Object id : arr(a, "praise")) praise.add(obj("userid", id, "username", user((String) id).getString("username")));
        o.put("praise", praise);
        o.put("praise_count", praise.size());
        o.put("is_praise", arr(a, "praise").contains(viewer) ? 1 : 0);
        JSONArray comments = new JSONArray();
        for (Object x : arr(a, "comments")) {
            JSONObject c = (JSONObject) x;
            JSONObject to = c.getString("reply_to") == null ? null : comment(a, c.getString("reply_to"));
            comments.add(obj("comment_id", c.getString("comment_id"), "content_id", a.getString("content_id"),
                    "userid", c.getString("userid"), "username", user(c.getString("userid")).getString("username"),
                    "content", c.getString("content"), "ctime", show(epoch(c.get("ctime"))), "is_reply", to == null ? 0 : 1,
                    "reply_info", to == null ? "[]" : JSON.toJSONString(obj("reply_userid", to.getString("userid"),
                            "reply_username", user(to.getString("userid")).getString("username")))));
        }
        o.put("comment_count", comments.size());
        o.put("comment", comments.toJSONString());
        return o;
    }

    private JSONObject comment(JSONObject article, String id) {
        for (Object c : arr(article, "comments")) if (eq((JSONObject) c, "comment_id", id)) return (JSONObject) c;
        throw new Refusal(404, "评论不存在");
    }

    private JSONObject notice(JSONObject n, String viewer) {
        JSONObject u = user(n.getString("userid"));
        JSONObject o = pick(n, "notice_id", "type", "title", "text");
        o.put("username", u.getString("username"));
        o.put("avatar", url(u.getString("avatar")));
        o.put("create_time", show(epoch(n.get("create_time"))));
        o.put("status", arr(n, "read").contains(viewer) ? 1 : 0);
        JSONArray fl = new JSONArray();
        for (Object x : arr(n, "files")) fl.add(obj("file", url(((JSONObject) x).getString("file")), "file_type", ((JSONObject) x).getString("file_type")));
        o.put("files", fl);
        return o;
    }

    private JSONObject leaves(Predicate<JSONObject> filter, int status) {
        JSONArray out = new JSONArray();
        for (JSONObject l : newest(rows("leaves"), "ctime", "leave_id"))
            if (filter.test(l) && (status == 9 || l.getIntValue("status") == status)) out.add(leave(l));
        return ok("成功", "list", out);
    }

    private JSONObject leave(JSONObject l) {
        JSONObject o = pick(l, "leave_id", "userid", "grade_id", "type", "reason", "status");
        o.put("username", user(l.getString("userid")).getString("username"));
        o.put("leave_time", show(epoch(l.get("stime"))));
        o.put("end_time", show(epoch(l.get("etime"))));
        o.put("ctime", show(epoch(l.get("ctime"))));
        return o;
    }

    private JSONObject checkin(String uid, LocalDate day) {
        for (JSONObject c : rows("checkins"))
            if (eq(c, "userid", uid) && date(epoch(c.get("time"))).equals(day)) return c;
        return null;
    }

    private boolean onLeave(String uid, LocalDate day) {
        for (JSONObject l : rows("leaves"))
            if (eq(l, "userid", uid) && l.getIntValue("status") == 1
                    && !day.isBefore(date(epoch(l.get("stime")))) && !day.isAfter(date(epoch(l.get("etime"))))) return true;
        return false;
    }

    /** Decodes a Base64 upload and keeps it under /files/; returns that path. */
    private String store(String upfile, String ext) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(or(upfile, ""));
        } catch (IllegalArgumentException e) {
            throw new Refusal(400, "文件不是Base64编码");
        }
        if (bytes.length == 0) throw new Refusal(400, "文件为空");
        String path = "/files/upload" + (files.size() + 1) + "." + (ext != null && ext.matches("[A-Za-z0-9]{1,5}") ? ext.toLowerCase() : "bin");
        files.put(path, bytes);
        return path;
    }

    // ---- state helpers ----

    private List<JSONObject> rows(String table) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : arr(db, table)) l.add((JSONObject) o);
        return l;
    }

    private JSONObject first(String table, String key, String value) {
        for (JSONObject o : rows(table)) if (eq(o, key, value)) return o;
        return null;
    }

    private JSONObject find(String table, String key, String value, String missing) {
        JSONObject o = first(table, key, value);
        if (o == null) throw new Refusal(404, missing);
        return o;
    }

    private JSONObject user(String id) {
        return find("users", "user_id", id, "用户不存在");
    }

    private String next(String table, String key) {
        int max = 0;
        for (JSONObject o : rows(table)) max = Math.max(max, o.getIntValue(key));
        return String.valueOf(max + 1);
    }

    private static List<JSONObject> newest(List<JSONObject> l, String timeKey, String idKey) {
        l.sort(Comparator.comparingLong((JSONObject o) -> epoch(o.get(timeKey))).thenComparingLong(o -> o.getLongValue(idKey)).reversed());
        return l;
    }

    private static boolean gradeScoped(int type) {
        return type == 4 || type == 5;
    }

    /** A stored path ("/files/...") as an absolute URL of the host the client called. */
    private String url(String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("/") ? base + path : path;
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    private static boolean eq(JSONObject o, String key, String value) {
        return value != null && value.equals(o.getString(key));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String or(String s, String other) {
        return s != null ? s : other;
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return empty(p.get(key)) ? def : Integer.parseInt(p.get(key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数错误: " + key);
        }
    }

    // ---- times: stored as epoch seconds (the seed may write "yyyy-MM-dd HH:mm"), shown as "yyyy-MM-dd HH:mm" ----

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long epoch(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        String s = v.toString().trim();
        return s.matches("\\d+") ? Long.parseLong(s) : LocalDateTime.parse(s, READ).atZone(ZONE).toEpochSecond();
    }

    private static String show(long epoch) {
        return Instant.ofEpochSecond(epoch).atZone(ZONE).format(SHOW);
    }

    private static LocalDate date(long epoch) {
        return Instant.ofEpochSecond(epoch).atZone(ZONE).toLocalDate();
    }

    // ---- JSON builders ----

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(String msg, Object... kv) {
        JSONObject o = obj("ret", 0, "msg", msg);
        o.putAll(obj(kv));
        return o;
    }

    private static JSONArray list(Object... items) {
        return new JSONArray(new ArrayList<>(Arrays.asList(items)));
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }
}
