// Backend stand-in for the app: a small working server with in-memory state (loaded from seed.json), not the real backend.
package org.renrenia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.renrenia.stubserver.StubServer.Req;
import org.renrenia.stubserver.StubServer.Resp;

/**
 * The state (users, lookup lists, orders with their photos, press, after-sale and VR records) and
 * the endpoints working on it. Callers hold this object's lock.
 */
class Backend {

    private static final String[] TIME_FIELDS = {"server_time", "press_start_time", "press_end_time", "sh_time"};

    /** One order: scalar fields as strings (absent = null) plus its record lists. */
    static class Order {
        final Map<String, String> f = new LinkedHashMap<>();
        final List<Map<String, String>> imgs = new ArrayList<>();
        final List<Map<String, String>> press = new ArrayList<>();
        final List<Map<String, String>> sh = new ArrayList<>();
        final List<Map<String, String>> vr = new ArrayList<>();

        String get(String k) {
            return f.get(k);
        }
    }

    private final Path files;
    private final int version;
    private final byte[] apk;
    private final List<Map<String, String>> users;
    private final List<Map<String, String>> workers;
    private final List<Map<String, String>> dealers;
    private final List<Map<String, String>> decorates;
    private final List<Map<String, String>> roomTypes;
    private final List<Map<String, String>> materialColors;
    private final List<Map<String, String>> areas;
    private final List<Map<String, String>> serverTypes;
    private final List<Map<String, String>> musicList;
    private final List<Map<String, String>> roomNames;
    private final List<Order> orders = new ArrayList<>();
    /** Texts posted to EXCEPTION. */
    final List<String> exceptions = new ArrayList<>();

    private int nextImgId;
    private int nextPressId;
    private int nextShId;
    private int nextVrId;
    private int nextFile = 1;

    Backend(String seedJson, Path files) throws IOException {
        this.files = files;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        version = seed.get("version").getAsInt();
        users = list(seed, "users");
        workers = list(seed, "workers");
        dealers = list(seed, "dealers");
        decorates = list(seed, "decorates");
        roomTypes = list(seed, "room_types");
        materialColors = list(seed, "material_colors");
        areas = list(seed, "areas");
        serverTypes = list(seed, "server_types");
        musicList = list(seed, "music_list");
        roomNames = list(seed, "room_name_list");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order order = new Order();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getValue().isJsonPrimitive()) {
                    order.f.put(en.getKey(), en.getValue().getAsString());
                }
            }
            order.imgs.addAll(list(o, "img_url"));
            order.press.addAll(list(o, "press_list"));
            order.sh.addAll(list(o, "sh_list"));
            order.vr.addAll(list(o, "vr_list"));
            orders.add(order);
            nextImgId = Math.max(nextImgId, maxId(order.imgs));
            nextPressId = Math.max(nextPressId, maxId(order.press));
            nextShId = Math.max(nextShId, maxId(order.sh));
            nextVrId = Math.max(nextVrId, maxId(order.vr));
        }
        nextImgId++;
        nextPressId++;
        nextShId++;
        nextVrId++;
        // The seeded photos, VR images, signatures and music are small generated files.
        for (Order o : orders) {
            for (Map<String, String> img : o.imgs) {
                writePng(img.get("img_url"), 8, 8);
            }
            for (Map<String, String> img : o.vr) {
                writePng(img.get("img_url"), 16, 8);
            }
            if (o.get("sign_img") != null && !o.get("sign_img").isEmpty()) {
                writePng(o.get("sign_img"), 8, 4);
            }
        }
        for (Map<String, String> m : musicList) {
            Path p = files.resolve(m.get("music_url"));
            Files.createDirectories(p.getParent());
            Files.write(p, ("ID3 stub music " + m.get("name")).getBytes(StandardCharsets.UTF_8));
        }
        apk = makeApk();
    }

    // ---------------------------------------------------------------- dispatch

    Resp app(String name, Req r) throws IOException {
        switch (name) {
            case "login": return Resp.json(login(r));
            case "exception": return Resp.json(exception(r));
            case "baseinfo": return Resp.json(baseinfo(r));
            case "getversion": return Resp.json(map("version", version, "url", "http://" + r.host + "/api/apk/app-" + version + ".apk"));
            case "orderlist": return Resp.json(orderlist(r));
            case "assignedlist": return Resp.json(assignedlist(r));
            case "countlist": return Resp.json(countlist(r));
            case "countdetail": return Resp.json(countdetail(r));
            case "getworker": return Resp.json(user(r) == null ? RELOGIN : workers);
            case "assignededit": return Resp.json(assignededit(r));
            case "getappointmentinfo": return Resp.json(getappointmentinfo(r));
            case "appointmentedit": return Resp.json(appointmentedit(r));
            case "detail": return Resp.json(detail(r));
            case "edit": return Resp.json(edit(r));
            case "gettime": return Resp.text(200, "text/plain; charset=utf-8", String.valueOf(now()));
            case "delimg": return Resp.json(delimg(r));
            case "editpassword": return Resp.json(editpassword(r));
            case "getservertype": return Resp.json(getservertype());
            case "servernoedit": return Resp.json(servernoedit(r));
            case "upload": return Resp.json(upload(r));
            case "uploadWifi": return Resp.json(uploadWifi(r));
            case "vrdetail": return Resp.json(vrdetail(r));
            case "vrbaseinfo": return Resp.json(vrbaseinfo(r));
            case "vrupload": return Resp.json(vrupload(r));
            case "vrdelimg": return Resp.json(vrdelimg(r));
            case "vredit": return Resp.json(vredit(r));
            case "vreditimg": return Resp.json(vreditimg(r));
            case "vrsortimg": return Resp.json(vrsortimg(r));
            default: return Resp.notFound();
        }
    }

    private static final Map<String, Object> RELOGIN = map("status", -1, "msg", "请重新登录");
    private static final Map<String, Object> NO_ORDER = map("status", 0, "msg", "订单不存在");

    // ---------------------------------------------------------------- account

    private Object login(Req r) {
        Map<String, String> u = find(users, "phone", r.p("phone"));
        if (u == null) {
            return map("status", 0, "msg", "账号不存在");
        }
        if (!u.get("password").equals(r.p("password"))) {
            return map("status", 0, "msg", "密码错误");
        }
        return map("status", 1, "name", u.get("name"), "is_leader", u.get("is_leader"), "token", u.get("token"));
    }

    private Object editpassword(Req r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return RELOGIN;
        }
        if (!u.get("password").equals(r.p("password"))) {
            return map("status", 0, "msg", "旧密码错误");
        }
        u.put("password", r.p("newpassword"));
        return map("status", 1, "msg", "修改成功");
    }

    private Object exception(Req r) {
        exceptions.add(r.p("error"));
        return map("status", 1);
    }

    private Object baseinfo(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        return map("room_type_list", roomTypes, "worker_list", workers, "dealer_list", dealers,
                "decorate_list", decorates, "material_color_list", materialColors, "area_list", areas,
                "server_type", serverTypes);
    }

    private Object getservertype() {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> t : serverTypes) {
            out.add(map("server_type", t.get("server_type"), "server_type_name", t.get("name")));
        }
        return out;
    }

    // ---------------------------------------------------------------- lists

    private Object orderlist(Req r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return RELOGIN;
        }
        List<Order> hits = new ArrayList<>();
        for (Order o : orders) {
            if (u.get("worker_id").equals(o.get("worker_id")) && statusMatches(o, r.p("status"))) {
                hits.add(o);
            }
        }
        return page(hits, r.p("page"));
    }

    private Object assignedlist(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        String area = r.p("area_id");
        List<Order> hits = new ArrayList<>();
        for (Order o : orders) {
            if (statusMatches(o, r.p("status")) && (area == null || area.isEmpty() || area.equals(o.get("area_id")))) {
                hits.add(o);
            }
        }
        return page(hits, r.p("page"));
    }

    private static boolean statusMatches(Order o, String status) {
        return status == null || status.isEmpty() || status.equals("-1") || status.equals(o.get("status"));
    }

    /** Newest first (assigned time, then appointment id), 10 a page, as OrderInfo rows. */
    private List<Object> page(List<Order> hits, String pageParam) {
        hits.sort((a, b) -> {
            int c = Long.compare(num(b.get("assigned_time")), num(a.get("assigned_time")));
            return c != 0 ? c : Long.compare(num(b.get("appointment_id")), num(a.get("appointment_id")));
        });
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException ignored) {
        }
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * 10; i < hits.size() && i < page * 10; i++) {
            Order o = hits.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"order_id", "address", "appointed_phone", "appointment_id", "assigned_time",
                    "door_time", "remark", "sn", "server_type", "latitude", "longitude", "sign_img"}) {
                row.put(k, o.get(k));
            }
            out.add(row);
        }
        return out;
    }

    private Object countlist(Req r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return RELOGIN;
        }
        TreeMap<String, BigDecimal> months = new TreeMap<>();
        for (Order o : finished(u)) {
            months.merge(month(o), score(o), BigDecimal::add);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : months.descendingMap().entrySet()) {
            out.add(map("score", e.getValue().stripTrailingZeros().toPlainString(), "month", e.getKey()));
        }
        return out;
    }

    private Object countdetail(Req r) {
        Map<String, String> u = user(r);
        if (u == null) {
            return RELOGIN;
        }
        List<Order> hits = new ArrayList<>();
        for (Order o : finished(u)) {
            if (month(o).equals(r.p("month"))) {
                hits.add(o);
            }
        }
        hits.sort((a, b) -> Long.compare(num(b.get("complete_time")), num(a.get("complete_time"))));
        List<Object> out = new ArrayList<>();
        for (Order o : hits) {
            out.add(map("score", score(o).stripTrailingZeros().toPlainString(), "complete_time", o.get("complete_time"),
                    "address", o.get("address"), "order_id", o.get("order_id")));
        }
        return out;
    }

    /** Orders of the user's worker with status 3 and a complete_time. */
    private List<Order> finished(Map<String, String> u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (u.get("worker_id").equals(o.get("worker_id")) && "3".equals(o.get("status")) && num(o.get("complete_time")) > 0) {
                out.add(o);
            }
        }
        return out;
    }

    private static String month(Order o) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(num(o.get("complete_time")) * 1000));
    }

    private static BigDecimal score(Order o) {
        try {
            return new BigDecimal(o.get("score").trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---------------------------------------------------------------- appointments

    private Object assignededit(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return NO_ORDER;
        }
        o.f.put("worker_id", r.p("worker_id"));
        o.f.put("status", "1");
        o.f.put("assigned_time", String.valueOf(now()));
        return map("status", 1, "msg", "分配成功");
    }

    private Object getappointmentinfo(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return NO_ORDER;
        }
        return map("appointment_id", o.get("appointment_id"), "door_time", o.get("door_time"), "status", o.get("status"));
    }

    private Object appointmentedit(Req r) {
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return NO_ORDER;
        }
        if (r.p("door_time") != null) {
            o.f.put("door_time", r.p("door_time"));
        }
        if (r.p("status") != null) {
            o.f.put("status", r.p("status"));
            if (r.p("status").equals("3")) {
                o.f.put("complete_time", String.valueOf(now()));
            }
        }
        return map("status", 1, "msg", "修改成功");
    }

    private Object servernoedit(Req r) {
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return NO_ORDER;
        }
        if (r.p("server_no") != null && !r.p("server_no").isEmpty()) {
            o.f.put("order_id", r.p("server_no"));
        }
        if (r.p("server_type") != null && !r.p("server_type").isEmpty()) {
            o.f.put("server_type", r.p("server_type"));
        }
        return map("status", 1, "msg", "修改成功");
    }

    // ---------------------------------------------------------------- order detail and edit

    private Object detail(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return NO_ORDER;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.get("appointment_id"));
        d.putAll(o.f);
        Map<String, String> w = find(workers, "worker_id", o.get("server_worker_id"));
        if (w != null) {
            d.put("server_worker_name", w.get("name"));
            d.put("server_worker_phnoe", w.get("phone"));
        }
        w = find(workers, "worker_id", o.get("press_worker_id"));
        if (w != null) {
            d.put("press_worker_name", w.get("name"));
            d.put("press_worker_phone", w.get("phone"));
        }
        putName(d, "dealer_name", dealers, "dealer_id", o.get("dealer_id"));
        putName(d, "decorate_name", decorates, "decorate_id", o.get("decorate_id"));
        putName(d, "room_type_name", roomTypes, "room_type_id", o.get("room_type_id"));
        List<Object> imgs = new ArrayList<>();
        for (Map<String, String> img : o.imgs) {
            imgs.add(map("id", img.get("id"), "img_url", img.get("img_url")));
        }
        d.put("img_url", imgs);
        List<Object> press = new ArrayList<>();
        for (Map<String, String> p : o.press) {
            Map<String, Object> m = map("id", p.get("id"), "appointment_id", o.get("appointment_id"), "order_id", o.get("order_id"),
                    "press", p.get("press"), "press_end_time", p.get("press_end_time"), "press_start_time", p.get("press_start_time"),
                    "press_worker_id", p.get("press_worker_id"), "remark", p.get("remark"));
            putName(m, "press_worker_name", workers, "worker_id", p.get("press_worker_id"));
            press.add(m);
        }
        d.put("press_list", press);
        List<Object> sh = new ArrayList<>();
        for (Map<String, String> s : o.sh) {
            Map<String, Object> m = map("id", s.get("id"), "appointment_id", o.get("appointment_id"), "order_id", o.get("order_id"),
                    "remark", s.get("remark"), "sh_time", s.get("sh_time"), "sh_worker_id", s.get("sh_worker_id"));
            putName(m, "sh_worker_name", workers, "worker_id", s.get("sh_worker_id"));
            sh.add(m);
        }
        d.put("sh_list", sh);
        return d;
    }

    private Object edit(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            o = byOrderId(r.p("order_id"));
        }
        if (o == null) {
            return NO_ORDER;
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("token") || k.equals("appointment_id")) {
                continue;
            }
            String v = e.getValue();
            // Time columns hold epoch seconds; an empty one is stored as "0" (unset), as the app reads them back with parseLong.
            for (String t : TIME_FIELDS) {
                if (t.equals(k) && v.trim().isEmpty()) {
                    v = "0";
                }
            }
            o.f.put(k, v);
        }
        String start = r.p("press_start_time");
        String end = r.p("press_end_time");
        if (num(start) > 0 && num(end) > 0) {
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("press", o.get("press") == null ? "" : o.get("press"));
            rec.put("press_start_time", start);
            rec.put("press_end_time", end);
            rec.put("press_worker_id", o.get("press_worker_id") == null ? "" : o.get("press_worker_id"));
            rec.put("remark", "");
            addRecord(o.press, rec, nextPressId);
            if (rec.containsKey("id")) {
                nextPressId++;
            }
        }
        String shTime = r.p("sh_time");
        String shWorker = r.p("sh_worker_id");
        if (shTime != null && !shTime.isEmpty() && shWorker != null && !shWorker.isEmpty()) {
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("sh_time", shTime);
            rec.put("sh_worker_id", shWorker);
            rec.put("remark", "");
            addRecord(o.sh, rec, nextShId);
            if (rec.containsKey("id")) {
                nextShId++;
            }
        }
        return map("status", 1, "msg", "保存成功");
    }

    /** Appends rec with the given id unless a record with the same fields exists. */
    private static void addRecord(List<Map<String, String>> list, Map<String, String> rec, int id) {
        for (Map<String, String> old : list) {
            boolean same = true;
            for (Map.Entry<String, String> e : rec.entrySet()) {
                if (!e.getKey().equals("remark") && !e.getValue().equals(old.get(e.getKey()))) {
                    same = false;
                }
            }
            if (same) {
                return;
            }
        }
        rec.put("id", String.valueOf(id));
        list.add(rec);
    }

    // ---------------------------------------------------------------- photos and signature

    private Object upload(Req r) throws IOException {
        if (user(r) == null) {
            return RELOGIN;
        }
        if (r.file == null) {
            return map("status", 0, "msg", "请选择文件");
        }
        String rel = store("sign", r);
        return map("status", 1, "msg", "上传成功", "img_url", rel);
    }

    private Object uploadWifi(Req r) throws IOException {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byOrderId(r.p("order_id"));
        if (o == null) {
            return NO_ORDER;
        }
        if (r.file == null) {
            return map("status", 0, "msg", "请选择文件");
        }
        String rel = store("order/" + safe(o.get("order_id")), r);
        Map<String, String> img = new LinkedHashMap<>();
        img.put("id", String.valueOf(nextImgId++));
        img.put("img_url", rel);
        img.put("type", "1".equals(r.p("type")) ? "1" : "0");
        o.imgs.add(img);
        return map("status", 1, "msg", "上传成功");
    }

    private Object delimg(Req r) {
        for (Order o : orders) {
            for (Map<String, String> img : o.imgs) {
                if (img.get("id").equals(r.p("id"))) {
                    o.imgs.remove(img);
                    return map("status", "1", "msg", "删除成功");
                }
            }
        }
        return map("status", "0", "msg", "图片不存在");
    }

    // ---------------------------------------------------------------- VR

    private Object vrdetail(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byAppointment(r.p("appointment_id"));
        if (o == null) {
            return map("status", "0", "msg", "订单不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, String> v : sortedVr(o)) {
            list.add(map("id", v.get("id"), "order_id", o.get("order_id"), "type", v.get("type"), "name", v.get("name"),
                    "img_url", v.get("img_url"), "sort", v.get("sort"), "status", v.get("status")));
        }
        return map("order_img_vr_list", list, "music_id", o.get("music_id") == null ? "" : o.get("music_id"),
                "vr_status", "1".equals(o.get("vr_status")) ? 1 : 0);
    }

    private Object vrbaseinfo(Req r) {
        List<Object> music = new ArrayList<>();
        for (Map<String, String> m : musicList) {
            music.add(map("id", m.get("id"), "name", m.get("name"), "music_url", "http://" + r.host + "/api/uploads/" + m.get("music_url")));
        }
        return map("music_list", music, "room_name_list", roomNames);
    }

    private Object vrupload(Req r) throws IOException {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byOrderId(r.p("order_id"));
        if (o == null) {
            return map("status", "0", "msg", "订单不存在");
        }
        if (r.file == null) {
            return map("status", "0", "msg", "请选择图片");
        }
        String rel = store("vr/" + safe(o.get("order_id")), r);
        long sort = 0;
        for (Map<String, String> v : o.vr) {
            sort = Math.max(sort, num(v.get("sort")));
        }
        Map<String, String> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(nextVrId++));
        v.put("type", "0");
        v.put("name", r.p("name") == null ? "" : r.p("name"));
        v.put("img_url", rel);
        v.put("sort", String.valueOf(sort + 1));
        v.put("status", "1");
        o.vr.add(v);
        return map("status", "1", "msg", "上传成功", "order_img_vr_id", v.get("id"), "img_url", rel);
    }

    private Object vrdelimg(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        for (Order o : orders) {
            Map<String, String> v = find(o.vr, "id", r.p("id"));
            if (v != null) {
                o.vr.remove(v);
                return map("status", "1", "msg", "删除成功");
            }
        }
        return map("status", "0", "msg", "图片不存在");
    }

    private Object vreditimg(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        for (Order o : orders) {
            Map<String, String> v = find(o.vr, "id", r.p("id"));
            if (v != null) {
                v.put("name", r.p("name") == null ? "" : r.p("name"));
                return map("status", "1", "msg", "修改成功");
            }
        }
        return map("status", "0", "msg", "图片不存在");
    }

    private Object vredit(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byOrderId(r.p("order_id"));
        if (o == null) {
            return map("status", "0", "msg", "订单不存在");
        }
        o.f.put("music_id", r.p("music_id") == null ? "" : r.p("music_id"));
        return map("status", "1", "msg", "修改成功");
    }

    /** Numbers the listed images 1..n in the given order; unlisted ones follow in their old order. */
    private Object vrsortimg(Req r) {
        if (user(r) == null) {
            return RELOGIN;
        }
        Order o = byOrderId(r.p("order_id"));
        if (o == null) {
            return map("status", "0", "msg", "订单不存在");
        }
        List<Map<String, String>> rest = sortedVr(o);
        List<Map<String, String>> ordered = new ArrayList<>();
        for (String id : (r.p("ids") == null ? "" : r.p("ids")).split(",")) {
            Map<String, String> v = find(rest, "id", id.trim());
            if (v != null) {
                rest.remove(v);
                ordered.add(v);
            }
        }
        ordered.addAll(rest);
        for (int i = 0; i < ordered.size(); i++) {
            ordered.get(i).put("sort", String.valueOf(i + 1));
        }
        return map("status", "1", "msg", "修改成功");
    }

    private static List<Map<String, String>> sortedVr(Order o) {
        List<Map<String, String>> list = new ArrayList<>(o.vr);
        list.sort((a, b) -> Long.compare(num(a.get("sort")), num(b.get("sort"))));
        return list;
    }

    /** POST tlorderimgvr/{order_id} on the VR host. */
    Resp generateVr(String orderId) {
        Order o = byOrderId(orderId);
        if (o == null) {
            return Resp.json(map("code", "1", "msg", "订单不存在"));
        }
        if (o.vr.isEmpty()) {
            return Resp.json(map("code", "1", "msg", "请先上传图片"));
        }
        // Only sets vr_status; nothing is rendered here, and tour builds its page from the stored
        // VR images on each request.
        o.f.put("vr_status", "1");
        return Resp.json(map("code", "0", "msg", "生成成功"));
    }

    /** GET tour/{order_id} on the VR host: one image per VR picture, in sort order. */
    Resp tour(String orderId, String host) {
        Order o = byOrderId(orderId);
        if (o == null) {
            return Resp.text(404, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>VR全景</title></head><body><p>订单不存在</p></body></html>");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>VR全景</title></head><body>\n");
        sb.append("<h3>").append(html(o.get("address"))).append("</h3>\n");
        for (Map<String, String> v : sortedVr(o)) {
            sb.append("<div><p>").append(html(v.get("name"))).append("</p><img src=\"http://").append(html(host))
                    .append("/api/uploads/").append(html(v.get("img_url"))).append("\" alt=\"").append(html(v.get("name")))
                    .append("\"></div>\n");
        }
        sb.append("</body></html>\n");
        return Resp.text(200, "text/html; charset=utf-8", sb.toString());
    }

    /** GET apk/app-N.apk */
    Resp apk(String name) {
        if (!name.equals("app-" + version + ".apk")) {
            return Resp.notFound();
        }
        return new Resp(200, "application/vnd.android.package-archive", apk);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, String> user(Req r) {
        String token = r.p("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        return find(users, "token", token);
    }

    private Order byAppointment(String id) {
        for (Order o : orders) {
            if (o.get("appointment_id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private Order byOrderId(String orderId) {
        for (Order o : orders) {
            if (o.get("order_id").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, String> m : list) {
            if (value.equals(m.get(key))) {
                return m;
            }
        }
        return null;
    }

    private static void putName(Map<String, Object> into, String field, List<Map<String, String>> list, String key, String value) {
        Map<String, String> m = find(list, key, value);
        if (m != null) {
            into.put(field, m.get("name"));
        }
    }

    /** Stores the uploaded file under dir and returns its path relative to the uploads root. */
    private String store(String dir, Req r) throws IOException {
        String ext = "";
        String fn = r.fileName == null ? "" : r.fileName;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = fn.substring(dot).toLowerCase();
        }
        String rel = dir + "/" + System.currentTimeMillis() + "_" + (nextFile++) + ext;
        Path p = files.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, r.file);
        return rel;
    }

    private static String safe(String s) {
        return s.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    private void writePng(String rel, int w, int h) throws IOException {
        int rgb = 0x404040 | (rel.hashCode() & 0xBFBFBF);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                img.setRGB(x, y, (x + y) % 4 == 0 ? 0xFFFFFF : rgb);
            }
        }
        Path p = files.resolve(rel);
        Files.createDirectories(p.getParent());
        ImageIO.write(img, "png", p.toFile());
    }

    /**
     * The zip holds just a text AndroidManifest.xml with no compiled manifest, code or signature,
     * so Android cannot install it as an update package.
     */
    private byte[] makeApk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- stand-in update package, version " + version + " -->\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String html(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int maxId(List<Map<String, String>> list) {
        int max = 0;
        for (Map<String, String> m : list) {
            max = Math.max(max, (int) num(m.get("id")));
        }
        return max;
    }

    private static List<Map<String, String>> list(JsonObject o, String key) {
        List<Map<String, String>> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                Map<String, String> m = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    if (en.getValue().isJsonPrimitive()) {
                        m.put(en.getKey(), en.getValue().getAsString());
                    }
                }
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
