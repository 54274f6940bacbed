package fashionserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory state (seeded from seed.json), shared rules for orders/payments, and reply shapes. */
final class Store {
    static final BigDecimal ZERO = new BigDecimal("0.00");

    static final class User { int id; String phone, nickname, avatar, defect; Integer height, weight, waistline, inviter; List<Integer> marks = new ArrayList<>(); }
    static final class Shop { int id, owner; BigDecimal balance = ZERO; }
    static final class Show { int id, shop, top, offline, sold, love, comments; String title, main, discount = "0", createdAt, updatedAt; List<String> imgs = new ArrayList<>(); }
    static final class Goods { int id, show; String title, color, size, img; BigDecimal price; }
    static final class Addr { int id, uid; String name, phone, province, city, county, detail; boolean def; }
    static final class Ship { String channel, no; List<String[]> events = new ArrayList<>(); }
    static final class Line { int id, goods, show, qty, status; Order order; String img, title, color, size, reasonType, reasonDetail; BigDecimal price, returnPrice; Ship ship, back; Map<String, Object> returnAddr; }
    static final class Order { int id, buyer, shop; String code, createdAt, paidAt, evaluation; Map<String, Object> addr; BigDecimal total, discount, pay, refunded = ZERO; List<Line> lines = new ArrayList<>(); }
    static final class Payment { String no, subject; BigDecimal amount; List<Order> orders = new ArrayList<>(); }
    static final class Msg { int to; String avatar, nickname, content, at; boolean read; }
    static final class Invite { int inviter, success; String phone, at; }
    static final class Income { int uid; boolean sale; String title, at; BigDecimal money; }

    final StubServer server;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Show> shows = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Addr> addrs = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<Integer, Map<Integer, Integer>> carts = new HashMap<>();   // uid -> goodsId -> qty
    final Map<Integer, List<Integer>> follows = new HashMap<>();         // uid -> shop ids
    final Map<Integer, List<Integer>> collects = new HashMap<>();        // uid -> show ids
    final List<Msg> msgs = new ArrayList<>();
    final List<Invite> invites = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Integer> feedCursor = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, String> marks = new LinkedHashMap<>();
    final Map<Integer, Object[]> areas = new HashMap<>();                // id -> {name, parentId, List<Integer> children}
    final List<String> reasons = new ArrayList<>(), rules = new ArrayList<>();
    BigDecimal registerReward, orderRate;
    int seq = 1000; // ids for new rows start above every seeded id

    Store(StubServer server) {
        this.server = server;
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("fashionserver/seed.json not on the class path");
        JsonObject s = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : s.getAsJsonArray("marks")) marks.put(i(e, "id"), t(e, "content"));
        for (JsonElement e : s.getAsJsonArray("users")) {
            User u = new User(); u.id = i(e, "id"); u.phone = t(e, "telephone"); u.nickname = t(e, "nickname"); u.avatar = t(e, "avatar");
            u.height = i(e, "height"); u.weight = i(e, "weight"); u.waistline = i(e, "waistline"); u.defect = t(e, "defect");
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("marks")) u.marks.add(m.getAsInt());
            users.put(u.id, u);
        }
        for (JsonElement e : s.getAsJsonArray("shops")) { Shop p = new Shop(); p.id = i(e, "id"); p.owner = i(e, "owner"); shops.put(p.id, p); }
        for (JsonElement e : s.getAsJsonArray("shows")) {
            Show w = new Show(); w.id = i(e, "id"); w.shop = i(e, "shop"); w.title = t(e, "title"); w.main = t(e, "main_img");
            w.imgs.addAll(Arrays.asList(t(e, "imgs").split(","))); w.discount = t(e, "all_buy_discount");
            w.top = i(e, "is_top"); w.offline = i(e, "is_offline"); w.love = i(e, "love_num"); w.createdAt = w.updatedAt = t(e, "created_at");
            shows.put(w.id, w);
        }
        for (JsonElement e : s.getAsJsonArray("goods")) {
            Goods g = new Goods(); g.id = i(e, "id"); g.show = i(e, "show"); g.title = t(e, "title"); g.color = t(e, "color"); g.size = t(e, "size");
            g.price = new BigDecimal(t(e, "price")); g.img = t(e, "img"); goods.put(g.id, g);
        }
        for (JsonElement e : s.getAsJsonArray("addresses")) {
            Addr a = new Addr(); a.id = i(e, "id"); a.uid = i(e, "uid"); a.name = t(e, "name"); a.phone = t(e, "telephone"); a.province = t(e, "province");
            a.city = t(e, "city"); a.county = t(e, "county"); a.detail = t(e, "detail"); a.def = i(e, "is_default") == 1; addrs.put(a.id, a);
        }
        for (JsonElement e : s.getAsJsonArray("returnReasons")) reasons.add(e.getAsString());
        for (JsonElement e : s.getAsJsonArray("rewardRules")) rules.add(e.getAsString());
        registerReward = new BigDecimal(t(s.get("reward"), "register"));
        orderRate = new BigDecimal(t(s.get("reward"), "orderRate"));
        addArea(s.getAsJsonObject("areas"), 0);
        for (JsonElement e : s.getAsJsonArray("invitations")) {
            Invite v = new Invite(); v.inviter = i(e, "inviter"); v.phone = t(e, "telephone"); v.at = t(e, "created_at"); v.success = i(e, "is_success"); invites.add(v);
        }
        for (JsonElement e : s.getAsJsonArray("carts")) cart(i(e, "uid")).put(i(e, "goods"), i(e, "quantity"));
        for (JsonElement e : s.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            List<int[]> want = new ArrayList<>();
            for (JsonElement l : o.getAsJsonArray("lines")) want.add(new int[]{i(l, "goods"), i(l, "quantity")});
            Order ord = createOrder(i(e, "buyer"), addrs.get(i(e, "addr")), want, t(e, "created_at"), i(e, "id")).get(0);
            JsonArray ls = o.getAsJsonArray("lines");
            for (int k = 0; k < ls.size(); k++) {
                Line ln = ord.lines.get(k);
                JsonObject lj = ls.get(k).getAsJsonObject();
                ln.id = i(lj, "id");
                if (lj.has("shipping_no")) {
                    ln.ship = new Ship(); ln.ship.channel = t(lj, "shipping_channel"); ln.ship.no = t(lj, "shipping_no");
                    for (JsonElement ev : lj.getAsJsonArray("events")) ln.ship.events.add(new String[]{ev.getAsJsonArray().get(0).getAsString(), ev.getAsJsonArray().get(1).getAsString()});
                }
            }
            int st = i(e, "status");
            if (st >= 1) paid(ord, ord.createdAt, false);
            for (Line ln : ord.lines) ln.status = st;
        }
        for (String n : Arrays.asList("avatar", "a1", "a2", "a3", "c1", "c2", "c3", "c4", "c5", "c6", "c7", "c8")) fileBytes(n + ".png");
    }

    private void addArea(JsonObject a, int parent) {
        List<Integer> kids = new ArrayList<>();
        areas.put(i(a, "id"), new Object[]{t(a, "name"), parent, kids});
        if (a.has("children")) for (JsonElement c : a.getAsJsonArray("children")) { kids.add(i(c, "id")); addArea(c.getAsJsonObject(), i(a, "id")); }
    }

    static Integer i(JsonElement e, String k) { JsonElement v = e.getAsJsonObject().get(k); return v == null || v.isJsonNull() ? null : v.getAsInt(); }
    static String t(JsonElement e, String k) { JsonElement v = e.getAsJsonObject().get(k); return v == null || v.isJsonNull() ? null : v.getAsString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
    int next() { return ++seq; }
    Map<Integer, Integer> cart(int uid) { return carts.computeIfAbsent(uid, k -> new LinkedHashMap<>()); }
    List<Integer> followsOf(int uid) { return follows.computeIfAbsent(uid, k -> new ArrayList<>()); }
    List<Integer> collectsOf(int uid) { return collects.computeIfAbsent(uid, k -> new ArrayList<>()); }

    /** Stored image reference (a served file name, or an outside http URL) to a URL. */
    String url(String ref) { return ref == null || ref.isEmpty() || ref.startsWith("http") ? ref : server.filesUrl() + ref; }
    /** A URL the app sends back to the stored reference. */
    String ref(String url) { return url != null && url.startsWith(server.filesUrl()) ? url.substring(server.filesUrl().length()) : url; }

    byte[] fileBytes(String name) {
        if (files.containsKey(name)) return files.get(name);
        if (name.contains("/") || name.contains("..")) return null;
        try (InputStream in = Store.class.getResourceAsStream("img/" + name)) {
            if (in == null) return null;
            byte[] b = StubServer.readAll(in);
            files.put(name, b);
            return b;
        } catch (java.io.IOException e) { return null; }
    }

    /** Keeps uploaded bytes and returns the stored reference. */
    String saveFile(StubServer.Part p) {
        if (p == null || p.bytes.length == 0) throw new StubServer.Fail("图片为空");
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : ".png";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".png";
        String name = "up" + next() + ext;
        files.put(name, p.bytes);
        return name;
    }

    User user(int uid) { User u = users.get(uid); if (u == null) throw new StubServer.Fail("用户不存在"); return u; }
    int owner(Order o) { return shops.get(o.shop).owner; }
    Shop shopOf(int uid) { for (Shop s : shops.values()) if (s.owner == uid) return s; return null; }
    Shop myShop(int uid) { Shop s = shopOf(uid); if (s == null) throw new StubServer.Fail("您还没有开通店铺"); return s; }
    Show show(int id) { Show s = shows.get(id); if (s == null) throw new StubServer.Fail("该秀不存在"); return s; }
    Show myShow(int uid, int showId) { Show s = show(showId); if (s.shop != myShop(uid).id) throw new StubServer.Fail("无权操作该秀"); return s; }
    Goods goodsOf(int id) { Goods g = goods.get(id); if (g == null) throw new StubServer.Fail("商品不存在"); return g; }
    List<Goods> goodsOfShow(int showId) { List<Goods> r = new ArrayList<>(); for (Goods g : goods.values()) if (g.show == showId) r.add(g); return r; }
    int followers(int shopId) { int n = 0; for (List<Integer> l : follows.values()) if (l.contains(shopId)) n++; return n; }
    int collectors(int showId) { int n = 0; for (List<Integer> l : collects.values()) if (l.contains(showId)) n++; return n; }
    List<Addr> addrsOf(int uid) { List<Addr> r = new ArrayList<>(); for (Addr a : addrs.values()) if (a.uid == uid) r.add(a); return r; }
    Addr defaultAddr(int uid) { for (Addr a : addrsOf(uid)) if (a.def) return a; return null; }

    void message(int to, User from, String content) {
        Msg g = new Msg(); g.to = to; g.content = content; g.at = now();
        g.avatar = from == null ? "" : url(from.avatar); g.nickname = from == null ? "系统通知" : from.nickname;
        msgs.add(0, g);
    }

    void income(int uid, boolean sale, String title, BigDecimal money, String at) {
        Income r = new Income(); r.uid = uid; r.sale = sale; r.title = title; r.money = money; r.at = at; incomes.add(0, r);
    }

    BigDecimal incomeSum(int uid, Boolean sale) {
        BigDecimal s = ZERO;
        for (Income r : incomes) if (r.uid == uid && (sale == null || r.sale == sale)) s = s.add(r.money);
        return s;
    }

    /**
     * Prices goods lines per shop: discount = the show's all_buy_discount when every goods of that show is
     * in the list. Returns shopId -> {lines (Goods, qty), total, discount}.
     */
    Map<Integer, Object[]> price(List<int[]> want) {
        Map<Integer, Object[]> byShop = new LinkedHashMap<>();
        Map<Integer, Integer> qty = new LinkedHashMap<>();
        for (int[] w : want) {
            if (w[1] < 1) throw new StubServer.Fail("商品数量不正确");
            qty.merge(w[0], w[1], Integer::sum);
        }
        if (qty.isEmpty()) throw new StubServer.Fail("请选择商品");
        for (Map.Entry<Integer, Integer> q : qty.entrySet()) {
            Goods g = goodsOf(q.getKey());
            Show w = show(g.show);
            Object[] b = byShop.computeIfAbsent(w.shop, k -> new Object[]{new ArrayList<Object[]>(), ZERO, ZERO});
            @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) b[0];
            lines.add(new Object[]{g, q.getValue()});
            b[1] = ((BigDecimal) b[1]).add(g.price.multiply(new BigDecimal(q.getValue())));
        }
        for (Object[] b : byShop.values()) {
            @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) b[0];
            List<Integer> seen = new ArrayList<>();
            for (Object[] l : lines) {
                Show w = shows.get(((Goods) l[0]).show);
                if (seen.contains(w.id)) continue;
                seen.add(w.id);
                boolean all = true;
                for (Goods g : goodsOfShow(w.id)) if (!qty.containsKey(g.id)) all = false;
                if (all && w.discount != null) b[2] = ((BigDecimal) b[2]).add(new BigDecimal(w.discount));
            }
            if (((BigDecimal) b[2]).compareTo((BigDecimal) b[1]) > 0) b[2] = b[1];
        }
        return byShop;
    }

    /** Creates one unpaid order per shop from goods lines (id > 0 only when seeding). */
    List<Order> createOrder(int buyer, Addr a, List<int[]> want, String at, int id) {
        List<Order> out = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : price(want).entrySet()) {
            Order o = new Order();
            o.id = id > 0 ? id : next(); o.buyer = buyer; o.shop = e.getKey(); o.createdAt = at;
            o.code = "FS" + at.replaceAll("\\D", "").substring(0, 8) + String.format("%06d", o.id);
            o.addr = addrMap(a, false);
            o.total = (BigDecimal) e.getValue()[1]; o.discount = (BigDecimal) e.getValue()[2]; o.pay = o.total.subtract(o.discount);
            @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) e.getValue()[0];
            for (Object[] l : lines) {
                Goods g = (Goods) l[0];
                Line ln = new Line(); ln.id = next(); ln.order = o; ln.goods = g.id; ln.show = g.show; ln.qty = (Integer) l[1];
                ln.img = g.img; ln.title = g.title; ln.color = g.color; ln.size = g.size; ln.price = g.price;
                o.lines.add(ln);
            }
            orders.put(o.id, o);
            out.add(o);
        }
        return out;
    }

    /** Bookkeeping when the payment provider confirms an order: status, sales, shop balance, commission. */
    void paid(Order o, String at, boolean notify) {
        o.paidAt = at;
        for (Line l : o.lines) { l.status = 1; shows.get(l.show).sold += l.qty; }
        Shop s = shops.get(o.shop);
        s.balance = s.balance.add(o.pay);
        income(s.owner, true, "订单收入 " + o.code, o.pay, at);
        User b = users.get(o.buyer);
        if (b != null && b.inviter != null) {
            BigDecimal c = o.pay.multiply(orderRate).setScale(2, RoundingMode.HALF_UP);
            if (c.signum() > 0) income(b.inviter, false, "推广佣金 好友订单" + o.code, c, at);
        }
        if (notify) {
            message(s.owner, null, "您有新订单 " + o.code + " 已付款，请尽快发货");
            message(o.buyer, null, "订单 " + o.code + " 付款成功");
        }
    }

    /** Money back for lines refunded after payment: sales reversed, shop balance reduced. */
    void refund(Order o, BigDecimal amount, String what) {
        amount = amount.min(o.pay.subtract(o.refunded));
        if (amount.signum() <= 0 || o.paidAt == null) return;
        o.refunded = o.refunded.add(amount);
        Shop s = shops.get(o.shop);
        s.balance = s.balance.subtract(amount);
        income(s.owner, true, what + " " + o.code, amount.negate(), now());
        message(o.buyer, null, what + "：订单 " + o.code + " 已退款 " + money(amount) + " 元");
    }

    /** Order status from its lines (0 unpaid, 2 paying, 7 cancelled are set on all lines at once). */
    static int status(Order o) {
        for (int r : new int[]{3, 21, 22, 11}) for (Line l : o.lines) if (l.status == r) return r;
        int min = Integer.MAX_VALUE; boolean refunded = false;
        for (Line l : o.lines) {
            if (l.status == 8) refunded = true;
            else if (l.status != 7) min = Math.min(min, l.status);
        }
        if (min != Integer.MAX_VALUE) return min;
        return refunded ? 8 : 7;
    }

    static boolean filter(int status, int want, boolean buyer) {
        switch (want) {
            case -1: return true;
            case 0: return status == 0 || status == 2;
            case 4: return status == 4 || (buyer && status == 1);
            case 3: return status == 3 || status == 11 || status == 21 || status == 22;
            default: return status == want;
        }
    }

    static List<String> orderActions(Order o, boolean buyer) {
        List<String> a = new ArrayList<>();
        if (!buyer) return a;
        int st = status(o);
        if (st == 0) { a.add("pay_now"); a.add("cancel"); return a; }
        if (st == 2 || (st == 1 && cancellable(o))) a.add("cancel");
        for (Line l : o.lines) if (l.status == 4) { a.add("sign"); return a; }
        for (Line l : o.lines) if (l.status == 5) { a.add("evaluate"); return a; }
        return a;
    }

    static boolean cancellable(Order o) {
        for (Line l : o.lines) if (l.status != 1 && l.status != 8) return false;
        return true;
    }

    static List<String> lineActions(Line l, boolean buyer) {
        List<String> a = new ArrayList<>();
        int s = l.status;
        if (buyer) {
            if (s == 1 || s == 5) a.add("return"); // a line in transit (4) opens the order detail
            if (s == 22) a.add("enter_shipping_info");
        } else {
            if (s == 1) a.add("ship");
            if (s == 21) a.add("agree_return");
            if (s == 3 || s == 11) a.add("agree_refund");
        }
        return a;
    }

    Map<String, Object> addrMap(Addr a, boolean withDefault) {
        if (a == null) return null;
        Map<String, Object> m = m("addr_id", a.id, "name", a.name, "telephone", a.phone, "province", a.province, "city", a.city, "county", a.county, "detail", a.detail);
        if (withDefault) m.put("is_default", a.def ? 1 : 0);
        return m;
    }

    Map<String, Object> shopBrief(int shopId) {
        User o = users.get(shops.get(shopId).owner);
        return m("shop_id", shopId, "avatar", url(o.avatar), "nickname", o.nickname);
    }

    Map<String, Object> userShape(User u) {
        List<String> ms = new ArrayList<>();
        for (Integer id : u.marks) if (marks.containsKey(id)) ms.add(marks.get(id));
        return m("uid", u.id, "avatar", url(u.avatar), "nickname", u.nickname, "height", u.height, "weight", u.weight, "waistline", u.waistline, "defect", u.defect, "marks", ms);
    }

    Map<String, Object> showBrief(Show w) {
        return m("show_id", w.id, "main_img", url(w.main), "show_title", w.title);
    }

    /** One object read both as GoodsDetailBean.GoodsDetailInfo and as ShowBean. */
    Map<String, Object> showFull(Show w, Integer viewer) {
        return m("uid", shops.get(w.shop).owner, "show_id", w.id, "shop_id", w.shop, "show_title", w.title, "main_img", url(w.main),
                "imgs", imgsUrl(w), "all_buy_discount", w.discount, "is_offline", w.offline, "is_del", 0, "is_pass", 1, "is_top", w.top,
                "salt_num", w.sold, "love_num", w.love, "collect_num", collectors(w.id), "comment_num", w.comments,
                "isCollect", viewer != null && collectsOf(viewer).contains(w.id) ? 1 : 0, "created_at", w.createdAt, "updated_at", w.updatedAt, "showImgUrl", url(w.main));
    }

    String imgsUrl(Show w) {
        StringBuilder b = new StringBuilder();
        for (String s : w.imgs) b.append(b.length() > 0 ? "," : "").append(url(s));
        return b.toString();
    }

    Map<String, Object> goodsMap(Goods g) {
        return m("goods_id", g.id, "show_id", g.show, "img", url(g.img), "title", g.title, "color", g.color, "size", g.size, "price", money(g.price));
    }

    List<Show> onlineShows(int shopId) {
        List<Show> r = new ArrayList<>();
        for (Show w : shows.values()) if (w.shop == shopId && w.offline == 0) r.add(w);
        r.sort((a, b) -> a.top != b.top ? b.top - a.top : b.createdAt.compareTo(a.createdAt) != 0 ? b.createdAt.compareTo(a.createdAt) : b.id - a.id);
        return r;
    }

    Map<String, Object> orderMap(Order o, boolean buyer) {
        List<Object> ls = new ArrayList<>();
        for (Line l : o.lines) {
            ls.add(m("og_id", l.id, "order_id", o.id, "goods_id", l.goods, "show_id", l.show, "img", url(l.img), "title", l.title, "color", l.color, "size", l.size,
                    "price", money(l.price), "quantity", l.qty, "status", l.status,
                    "shipping_channel", l.ship == null ? null : l.ship.channel, "shipping_no", l.ship == null ? null : l.ship.no,
                    "reason_type", l.reasonType, "reason_detail", l.reasonDetail, "return_price", l.returnPrice == null ? null : money(l.returnPrice),
                    "return_shipping_channel", l.back == null ? null : l.back.channel, "return_shipping_no", l.back == null ? null : l.back.no,
                    "return_addr", l.returnAddr, "allow_action_list", lineActions(l, buyer)));
        }
        return m("order_id", o.id, "order_code", o.code, "status", status(o), "shop", shopBrief(o.shop), "goods", ls,
                "total_price", money(o.total), "ship_price", money(ZERO), "all_buy_discount", money(o.discount), "pay_price", money(o.pay),
                "created_at", o.createdAt, "evaluation", o.evaluation, "address", o.addr,
                "allow_action_list", orderActions(o, buyer));
    }
}
