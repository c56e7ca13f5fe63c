package com.mitevio.backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Stand-in for the app's backend servers, which are not part of this project: the driver API
 * (api.example/ms_driver: driver/verfication.do, driver/login.do, driver/appversion.do and
 * common/data.do), the client API (ClientContant.BASE, common/data.do on client.example), the
 * file server (files.example: account/common/file_upload.do and the uploaded files) and the APK
 * download host (driver.example). The app reaches it as its HTTP proxy (http.proxyHost /
 * http.proxyPort), so requests carry the absolute URL and are routed on its path. Data lives in
 * memory, seeded from seed.json beside this class on each start. The SMS gateway's stand-in is
 * the log line {@code "SMS to <phone>: <code>"}.
 */
public class BackendServer implements HttpHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final HttpServer http;
    private final JSONObject db;
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 9000;

    /** A refused request: flag -999 is a global (token) failure, any other flag a responses one. */
    private static class Fail extends RuntimeException {
        final int flag;

        Fail(int flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on 127.0.0.1:" + s.port());
    }

    /** Starts on the given port (0 = a free one) with fresh seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), UTF_8).replace("@TODAY", LocalDate.now().toString()));
        }
        for (Object w : t("waybills")) fill((JSONObject) w);
        JSONObject v = (JSONObject) t("versions").get(0);
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(apk)) { // placeholder APK: a zip naming its version
            z.putNextEntry(new ZipEntry("version.json"));
            z.write(v.toJSONString().getBytes(UTF_8));
        }
        files.put("/" + v.getString("app_path"), apk.toByteArray());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code of the last "SMS to phone: code" line of the log, or null. */
    public synchronized String lastCode(String phone) {
        String head = "SMS to " + phone + ": ";
        for (int i = log.size() - 1; i >= 0; i--)
            if (log.get(i).startsWith(head)) return log.get(i).substring(head.length());
        return null;
    }

    /** Publishes a new app_code for the app's version (an upload of a new release). */
    public synchronized void setAppCode(int code) {
        ((JSONObject) t("versions").get(0)).put("app_code", code);
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), p);
        String json;
        try {
            if (path.endsWith("/driver/verfication.do")) json = sms(s(p, "phone"));
            else if (path.endsWith("/driver/login.do")) json = login(p);
            else if (path.endsWith("/driver/appversion.do")) json = reply(1, "", one("versions", "app_type", p.get("appType")));
            else if (path.endsWith("/common/file_upload.do")) json = upload(ex, p, ct, body);
            else if (path.endsWith("/common/data.do")) json = data(new String(body, UTF_8), p);
            else {
                byte[] f = files.get(path);
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
                return;
            }
        } catch (Fail f) {
            json = reply(f.flag, f.getMessage(), null);
        } catch (NumberFormatException e) {
            json = reply(0, "数字格式不正确", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(UTF_8), "text/plain;charset=utf-8");
            return;
        }
        send(ex, 200, json.getBytes(UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** {"global":{flag,message},"responses":[{flag,message,items}]}; no items when there are none. */
    private static String reply(int flag, String msg, Object items) {
        if (items instanceof Map) items = List.of(items);
        if (items instanceof List && ((List<?>) items).isEmpty()) items = null;
        boolean global = flag == -999;
        return JSON.toJSONString(obj("global", obj("flag", global ? flag : 1, "message", global ? msg : ""),
                "responses", global ? List.of() : List.of(obj("flag", flag, "message", msg, "items", items))),
                SerializerFeature.DisableCircularReferenceDetect);
    }

    private String sms(String phone) {
        need("drivers", "phone", phone, "该手机号不是司机账号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return reply(1, "验证码已发送", null);
    }

    private String login(Map<String, String> p) {
        String phone = s(p, "phone");
        if (!Objects.equals(codes.get(phone), p.get("verificationCode"))) throw fail("验证码错误");
        codes.remove(phone);
        JSONObject d = need("drivers", "phone", phone, "该手机号不是司机账号");
        String id = d.getString("driver_id"), token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(id::equals);
        tokens.put(token, id);
        return reply(1, "登录成功", obj("driver_id", id, "token", token, "real_name", d.get("real_name"), "phone", phone));
    }

    /** Keeps the multipart part's file (or the raw body) and answers its URL as the message. */
    private String upload(HttpExchange ex, Map<String, String> p, String ct, byte[] body) {
        if (!tokens.containsKey(p.get("token"))) throw new Fail(-999, "登录已失效，请重新登录");
        if (ct.startsWith("multipart/")) {
            String b = new String(body, ISO_8859_1), end = "\r\n--" + ct.substring(ct.indexOf("boundary=") + 9);
            int i = b.indexOf("\r\n\r\n", b.indexOf("filename=")) + 4;
            body = b.substring(i, b.indexOf(end, i)).getBytes(ISO_8859_1);
        }
        if (body.length == 0) throw fail("文件为空");
        String path = "/account/upload/" + id() + "." + (s(p, "media_type").isEmpty() ? "png" : p.get("media_type"));
        files.put(path, body);
        return reply(1, "http://" + ex.getRequestHeaders().getFirst("Host") + path, null);
    }

    /** common/data.do: the XML "requests" (raw body, or a form value), token check, funcId dispatch. */
    private String data(String xml, Map<String, String> form) {
        if (!xml.trim().startsWith("<"))
            xml = form.values().stream().filter(v -> v.trim().startsWith("<")).findFirst().orElse(xml);
        Element root;
        try {
            root = DocumentHelper.parseText(xml).getRootElement();
        } catch (Exception e) {
            throw fail("请求格式不正确");
        }
        JSONObject d = one("drivers", "driver_id", tokens.get(root.element("global").elementText("token").trim()));
        if (d == null) throw new Fail(-999, "登录已失效，请重新登录");
        Map<String, String> p = new HashMap<>();
        for (Object o : root.element("request").elements()) {
            Element e = (Element) o;
            String v = e.getText().trim();
            p.put(e.getName(), v.equals("null") ? "" : v); // XmlConverUtil writes a null value as "null"
        }
        String f = p.remove("funcId");
        if (f.startsWith("hex_client_receipt_address")) { // the client API's names for the address fields
            String[][] names = {{"recript_address_id", "address_id"}, {"user_name", "consignee"},
                    {"phone", "consignee_phone"}, {"recript_city", "region"}, {"receipt_region_id", "regoin_id"}};
            for (String[] n : names) if (p.containsKey(n[0])) p.put(n[1], p.remove(n[0]));
        }
        return reply(1, "", call(f, p, d));
    }

    private Object call(String f, Map<String, String> p, JSONObject d) {
        String me = d.getString("driver_id");
        Predicate<JSONObject> mine = o -> eq(o, "driver_id", me);
        switch (f) {
            case "hex_driver_workStatusUpdate": // status 0 on duty, 1 off duty
                if (s(p, "status").isEmpty()) throw fail("工作状态不能为空");
                d.put("status", p.get("status"));
                if (p.get("status").equals("0")) d.put("b_work_time", now());
                return null;
            case "hex_driver_driverInfo":
                return d;
            case "hex_driver_position":
                d.put("latitude", p.get("latitude"));
                d.put("longitude", p.get("longitude"));
                return null;
            case "hex_driver_ownIndentList":
                return page(rows("tasks", mine.and(o -> eq(o, "is_accept", p.get("is_accept"))
                        && (!p.containsKey("task_status") || eq(o, "task_status", p.get("task_status")))))
                        .stream().map(this::record).collect(Collectors.toList()), p);
            case "hex_driver_task_queryMyWaitStateTask": // only a driver on duty gets new tasks
                return eq(d, "status", "0") ? rows("tasks", mine.and(o -> eq(o, "is_accept", "0"))).stream().limit(1)
                        .collect(Collectors.toList()) : null;
            case "hex_driver_queryIndentById":
                return one("indents", "indent_id", p.get("indent_id"));
            case "hex_driver_queryDriverTask": {
                JSONObject s = one("sendIndents", "send_indent_id", p.get("send_indent_id"));
                if (s != null) {
                    List<JSONObject> w = rows("waybills", o -> eq(o, "send_indent_id", s.getString("send_indent_id")));
                    s.put("total_waybill", "" + w.size());
                    s.put("total_goods", "" + sum(w));
                    s.put("waybill_ids", w.stream().map(o -> o.getString("waybill_id")).collect(Collectors.joining(",")));
                }
                return s;
            }
            case "hex_driver_updateIndentPosition": {
                JSONObject i = need("indents", "indent_id", p.get("indent_id"), "任务不存在");
                i.put("longitude", p.get("longitude"));
                i.put("latitude", p.get("latitude"));
                i.put("validate_state", "1");
                return null;
            }
            case "hex_driver_confirmTask": { // is_accept 1 accept, 2 refuse (needs a remark)
                JSONObject task = need("tasks", "task_id", p.get("task_id"), "任务不存在");
                String a = s(p, "is_accept");
                if (!mine.test(task) || !eq(task, "is_accept", "0")) throw fail("该任务已处理");
                if (!a.equals("1") && !a.equals("2")) throw fail("参数错误");
                if (a.equals("2") && s(p, "remark").isEmpty()) throw fail("请填写拒绝原因");
                if (a.equals("1") && rows("tasks", mine.and(o -> eq(o, "task_status", "3"))).size()
                        >= Integer.parseInt(d.getString("max_indent_num"))) throw fail("进行中的任务已达接单上限");
                task.put("is_accept", a);
                task.put("task_status", a.equals("1") ? "3" : "2");
                task.put("remark", s(p, "remark"));
                return null;
            }
            case "hex_driver_indent_waybills": // indent_type 1 pickup segment, 2 delivery segment
                return rows("waybills", o -> eq(o, "2".equals(p.get("indent_type")) ? "send_indent_id" : "indent_id", p.get("indent_id")));
            case "hex_driver_indentComplete":
                rows("tasks", mine.and(o -> eq(o, "task_external_id", p.get("indent_id")) && eq(o, "task_status", "3")))
                        .stream().findFirst().orElseThrow(() -> fail("没有进行中的该任务")).put("task_status", "4");
                return null;
            case "hex_message_list":
                return rows("messages", o -> eq(o, "type", p.get("type")));
            case "hex_driver_indentSet":
                if (!s(p, "max_indent_num").matches("\\d+")) throw fail("接单上限请填写数字");
                for (String k : new String[]{"max_indent_num", "is_auto_confirm", "is_auto_cancel"}) d.put(k, s(p, k));
                return null;
            case "hex_driver_getIndentSet":
                return obj("max_indent_num", d.get("max_indent_num"), "is_auto_confirm", d.get("is_auto_confirm"),
                        "is_auto_cancel", d.get("is_auto_cancel"));
            case "hex_driver_indentNum": {
                String day = LocalDate.now().toString();
                List<JSONObject> acc = rows("tasks", mine.and(o -> eq(o, "is_accept", "1")));
                Predicate<JSONObject> today = o -> o.getString("create_time").startsWith(day);
                return obj("monthIndent", "" + acc.stream().filter(o -> o.getString("create_time").startsWith(day.substring(0, 7))).count(),
                        "dayIndent", "" + acc.stream().filter(today.and(o -> eq(o, "task_type", "1"))).count(),
                        "senddayIndent", "" + acc.stream().filter(today.and(o -> eq(o, "task_type", "2"))).count(),
                        "dayTransferIndent", "" + rows("transfers", mine.and(o -> o.getString("transfer_date").startsWith(day))).size());
            }
            case "hex_receipt_address_by_id":
                return need("addresses", "address_id", p.get("id"), "地址不存在");
            case "hex_get_charge_standar": { // id: the network point's region id
                JSONObject r = one("regions", "receipt_region_id", p.get("id"));
                return r == null ? null : obj("name", r.get("receipt_name"), "chargeStandard", r.get("chargeStandard"));
            }
            case "hex_driver_queryWaybill": // the first of the comma-separated ids that exists
                return Arrays.stream(s(p, "waybill_id").split(",")).map(i -> one("waybills", "waybill_id", i))
                        .filter(Objects::nonNull).findFirst().orElseThrow(() -> fail("运单不存在"));
            case "hex_driver_waybillCancellation": {
                JSONObject w = need("waybills", "waybill_id", p.get("waybill_id"), "运单不存在");
                if (!eq(w, "istransfer", "0")) throw fail("运单已转货，不能取消");
                t("waybills").remove(w);
                return null;
            }
            case "hex_driver_addWaybill": { // no waybill_id: a new waybill; else an update of it
                JSONObject w = s(p, "waybill_id").isEmpty() ? null : need("waybills", "waybill_id", p.get("waybill_id"), "运单不存在");
                if (s(p, "consignee").isEmpty() || s(p, "consignee_phone").isEmpty()) throw fail("请填写收货人及电话");
                if (s(p, "goods_name").isEmpty()) throw fail("请添加货物");
                if (w == null) {
                    t("waybills").add(0, w = obj("waybill_id", id(), "date", now(), "s_driver_id", me, "istransfer", "0"));
                } else if (!eq(w, "istransfer", "0")) throw fail("运单已转货，不能修改");
                p.remove("waybill_id");
                if (s(p, "e_station_city").isEmpty()) { // the city of its network point: the address's, else e_station_br
                    JSONObject a = one("addresses", "address_id", p.get("receiptaddress_id"));
                    JSONObject pt = a != null ? one("regions", "receipt_region_id", a.getString("regoin_id")) : one("regions", "receipt_name", p.get("e_station_br"));
                    JSONObject city = pt == null ? null : one("regions", "receipt_region_id", pt.getString("parent_id"));
                    if (city != null) p.put("e_station_city", city.getString("receipt_name"));
                }
                w.putAll(p);
                return fill(w);
            }
            case "hex_driver_transferGoods": { // istransfer 0: waybills to hand over, 1: transfer lists
                String q = s(p, "searchName");
                return page("1".equals(p.get("istransfer"))
                        ? rows("transfers", mine.and(o -> s(o, "transfer_branch").contains(q))).stream().map(this::transfer).collect(Collectors.toList())
                        : rows("waybills", o -> eq(o, "s_driver_id", me) && eq(o, "istransfer", "0") && s(o, "e_station_city").contains(q)), p);
            }
            case "hex_driver_transferOper": {
                JSONObject pt = need("transferPoints", "transfer_branch_id", p.get("transfer_branch_id"), "中转网点不存在");
                List<JSONObject> w = new ArrayList<>();
                for (String i : s(p, "waybill_ids").split(",")) {
                    if (i.isEmpty()) continue;
                    JSONObject x = need("waybills", "waybill_id", i, "运单" + i + "不存在");
                    if (!eq(x, "s_driver_id", me) || !eq(x, "istransfer", "0")) throw fail("运单" + i + "不能转货");
                    w.add(x);
                }
                if (w.isEmpty()) throw fail("请选择要转货的运单");
                String lid = id();
                t("transfers").add(0, obj("detail_list_id", lid, "driver_id", me, "transfer_branch_id", pt.get("transfer_branch_id"),
                        "transfer_branch", pt.get("transfer_branch"), "transfer_date", now(), "picture", ""));
                for (JSONObject x : w) x.putAll(obj("istransfer", "1", "detail_list_id", lid));
                return null;
            }
            case "hex_driver_transferDetailListItem":
                return transfer(need("transfers", "detail_list_id", p.get("detail_list_id"), "转货单不存在"));
            case "hex_driver_cancleTransferDetail": { // stops the transfer: its waybills are to hand over again
                JSONObject tr = need("transfers", "detail_list_id", p.get("detail_list_id"), "转货单不存在");
                for (JSONObject x : rows("waybills", o -> eq(o, "detail_list_id", tr.getString("detail_list_id")))) {
                    x.put("istransfer", "0");
                    x.remove("detail_list_id");
                }
                t("transfers").remove(tr);
                return null;
            }
            case "hex_driver_addDetaiListPicture":
                if (s(p, "picture").isEmpty()) throw fail("请先上传图片");
                need("transfers", "detail_list_id", p.get("detail_list_id"), "转货单不存在").put("picture", p.get("picture"));
                return null;
            case "hex_driver_receipt_region":
            case "hex_client_receipt_region":
                return tree("regions", p);
            case "hex_driver_query_mquyu":
                return tree("transferRegions", p);
            case "hex_driver_allTransferBr":
                return rows("transferPoints", o -> eq(o, "transfer_region_id", p.get("transfer_region_id")));
            case "hex_driver_receipt_address_add":
            case "hex_client_receipt_address_add": {
                if (s(p, "consignee").isEmpty() || s(p, "consignee_phone").isEmpty()) throw fail("请填写收货人及电话");
                if (s(p, "regoin_id").isEmpty()) throw fail("请选择收货网点");
                p.remove("type");
                p.put("address_id", id());
                t("addresses").add(0, new JSONObject(new HashMap<>(p)));
                return obj(f.startsWith("hex_client") ? "recript_address_id" : "address_id", p.get("address_id"));
            }
            case "hex_driver_receipt_address_update":
            case "hex_client_receipt_address_update":
                need("addresses", "address_id", p.get("address_id"), "地址不存在").putAll(p);
                return obj("id", p.get("address_id"));
            case "hex_driver_receipt_address_delete":
            case "hex_client_receipt_address_delete":
                t("addresses").remove(need("addresses", "address_id", p.get("address_id"), "地址不存在"));
                return null;
            case "hex_driver_receipt_address_list": // the consignee phone is a search value
            case "hex_client_receipt_address_list":
                return rows("addresses", o -> (s(p, "member_number").isEmpty() || eq(o, "member_number", p.get("member_number")))
                        && s(o, "consignee_phone").contains(s(p, "consignee_phone")));
            case "hex_driver_goodsPrice": { // goods the shipper sent (to that station), latest first
                Map<String, JSONObject> m = new LinkedHashMap<>();
                for (JSONObject w : rows("waybills", o -> eq(o, "shipper_phone", p.get("shipper_phone"))
                        && (s(p, "e_station_br").isEmpty() || eq(o, "e_station_br", p.get("e_station_br")))))
                    for (Object g : w.getJSONArray("goodsInfo")) {
                        JSONObject x = (JSONObject) g;
                        m.putIfAbsent(x.getString("goods_name"), obj("goods_name", x.get("goods_name"),
                                "goods_total_num", x.getString("number"), "freight", w.get("freight")));
                    }
                return new ArrayList<>(m.values());
            }
            default:
                throw fail("未知的接口: " + f);
        }
    }

    /** A task as a record row: with the contact of its pickup (shipper) or delivery (reception) segment. */
    private JSONObject record(JSONObject task) {
        boolean pick = eq(task, "task_type", "1");
        JSONObject seg = pick ? one("indents", "indent_id", task.getString("task_external_id"))
                : one("sendIndents", "send_indent_id", task.getString("task_external_id"));
        String k = pick ? "shipper" : "reception";
        return task.fluentPutAll(obj("reception", seg.get(k), "reception_phone", seg.get(k + "_phone"),
                "reception_address", seg.get(k + "_address")));
    }

    /** A transfer list with its waybills, their piece total and whether proof photos are in. */
    private JSONObject transfer(JSONObject tr) {
        List<JSONObject> w = rows("waybills", o -> eq(o, "detail_list_id", tr.getString("detail_list_id")));
        return tr.fluentPutAll(obj("waybills", w, "total_num", "" + sum(w), "isPicture", s(tr, "picture").isEmpty() ? "0" : "1"));
    }

    /** Goods from the joined goods_name/packge/goods_num, counts, default flags and amounts, totals. */
    private JSONObject fill(JSONObject w) {
        String[] n = s(w, "goods_name").split(","), k = s(w, "packge").split(","), c = s(w, "goods_num").split(",");
        JSONArray g = new JSONArray();
        int total = 0;
        for (int i = 0; i < n.length; i++) {
            int num = Integer.parseInt(i < c.length && !c[i].isEmpty() ? c[i] : "1");
            g.add(obj("goods_name", n[i], "packge", i < k.length ? k[i] : "", "number", num));
            total += num;
        }
        for (String f : "freight delivery_fee seed_fee insurance_fee pay_now cod receipt_pay agent_money cautionmoney is_receipt is_withhold agent_type".split(" "))
            if (s(w, f).isEmpty()) w.put(f, "0");
        BigDecimal amount = BigDecimal.ZERO;
        for (String f : new String[]{"freight", "delivery_fee", "seed_fee", "insurance_fee"}) amount = amount.add(new BigDecimal(w.getString(f)));
        JSONObject station = one("regions", "receipt_name", s(w, "e_station_br"));
        String id = w.getString("waybill_id");
        return w.fluentPutAll(obj("goodsInfo", g, "goods_total_num", "" + total, "total_amount", amount.toPlainString(),
                "j_waybill_no", "SP" + id, "bale_no", id + "-" + total, "waybill_remark", s(w, "waybill_remark"),
                "store_phone", station == null ? "" : station.get("store_phone")));
    }

    private List<JSONObject> tree(String table, Map<String, String> p) { // an empty pid asks for the top level
        String pid = s(p, "pid").isEmpty() ? "0" : p.get("pid");
        return rows(table, o -> eq(o, "parent_id", pid) && s(o, "receipt_name").contains(s(p, "name")));
    }

    private JSONArray t(String table) {
        return db.getJSONArray(table);
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> test) {
        return t(table).stream().map(o -> (JSONObject) o).filter(test).collect(Collectors.toList());
    }

    private JSONObject one(String table, String key, String value) {
        return value == null ? null : rows(table, o -> eq(o, key, value)).stream().findFirst().orElse(null);
    }

    private JSONObject need(String table, String key, String value, String msg) {
        JSONObject o = one(table, key, value);
        if (o == null) throw fail(msg);
        return o;
    }

    private static List<JSONObject> page(List<JSONObject> l, Map<String, String> p) {
        int start = Integer.parseInt(p.getOrDefault("start", "0")), limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        return l.subList(Math.min(start, l.size()), Math.min(start + limit, l.size()));
    }

    private static int sum(List<JSONObject> waybills) {
        return waybills.stream().mapToInt(o -> Integer.parseInt(o.getString("goods_total_num"))).sum();
    }

    private static boolean eq(JSONObject o, String key, String value) {
        return value != null && value.equals(o.getString(key));
    }

    private static String s(Map<String, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    private String id() {
        return "" + ++seq;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }
}
