/*
 * Registers every handler as a POST route keyed by path in an in-memory table. call then resolves
 * the request token to a user id through Store sessions, answers AUTH routes that have no valid
 * session with a 401 Fail, and sets r.uid to 0 for callers without a session. Handlers check body,
 * query or multipart fields with need, phone and dec, which throw Fail with a user-facing message,
 * and then read and change the shared Store: users, shops, shows, goods, carts, orders and their
 * lines, addresses, invites, messages and incomes. Order lines move through numeric status codes,
 * for example 1 to 4 on shipping, 4 to 5 on signing and 5 to 6 on evaluation. In this stub, login
 * codes are printed to standard output rather than sent, and payments are only recorded in Store
 * and returned as an unsigned key=value string.
 */
package fashionserver;

import com.google.gson.JsonElement;

import fashionserver.StubServer.Fail;
import fashionserver.StubServer.Req;
import fashionserver.StubServer.Whole;
import fashionserver.Store.*;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static fashionserver.Store.m;
import static fashionserver.Store.money;
import static fashionserver.Store.now;

/** Every endpoint under /api/: request keys as the app's request classes define them, replies as its response classes parse. */
final class Api {
    static final int OPEN = 0, OPTIONAL = 1, AUTH = 2;

    static final class Route {
        final String method; final int auth; final Function<Req, Object> fn;
        Route(String method, int auth, Function<Req, Object> fn) { this.method = method; this.auth = auth; this.fn = fn; }
    }

    final Map<String, Route> routes = new HashMap<>();
    private final Store st;
    private final SecureRandom rnd = new SecureRandom();

    Object call(Route route, Req r) {
        Integer uid = r.token == null || r.token.isEmpty() ? null : st.sessions.get(r.token);
        if (route.auth == AUTH && uid == null) throw new Fail(r.token == null || r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录", 401);
        r.uid = uid == null ? 0 : uid;
        return route.fn.apply(r);
    }

    private void on(String path, int auth, Function<Req, Object> fn) { routes.put(path, new Route("POST", auth, fn)); }

    static Fail fail(String msg) { return new Fail(msg); }
    static String need(String v, String msg) { if (v == null || v.trim().isEmpty()) throw fail(msg); return v.trim(); }
    static String phone(String p) { if (p == null || !p.trim().matches("1\\d{10}")) throw fail("请输入正确的11位手机号"); return p.trim(); }
    static BigDecimal dec(String v, String what) {
        try { return new BigDecimal(need(v, what + "不能为空")); } catch (NumberFormatException e) { throw fail(what + "格式不正确"); }
    }
    static String mask(String p) { return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p; }

    /** Reads [{goodsId, quantity}] (ShopCartGood / AddCartBean) from body key "goods". */
    static List<int[]> goodsList(Req r) {
        List<int[]> out = new ArrayList<>();
        JsonElement g = r.el("goods");
        if (g == null || !g.isJsonArray() || g.getAsJsonArray().size() == 0) throw fail("请选择商品");
        for (JsonElement e : g.getAsJsonArray()) {
            Req one = new Req(); one.body = e.getAsJsonObject();
            out.add(new int[]{one.num("goodsId"), one.num("quantity")});
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Line line(int ogId, int uid, boolean asBuyer) {
        for (Order o : st.orders.values()) for (Line l : o.lines) if (l.id == ogId) {
            Shop s = st.shops.get(o.shop);
            if (asBuyer ? o.buyer == uid : s.owner == uid) return l;
        }
        throw fail("订单商品不存在");
    }

    private Order order(int orderId, int uid, boolean buyerOnly) {
        Order o = st.orders.get(orderId);
        if (o == null || (o.buyer != uid && (buyerOnly || st.owner(o) != uid))) throw fail("订单不存在");
        return o;
    }

    private String payString(Payment p) {
        try {
            return "out_trade_no=" + p.no + "&total_amount=" + money(p.amount) + "&subject=" + URLEncoder.encode(p.subject, "UTF-8")
                    + "&product_code=QUICK_MSECURITY_PAY&timestamp=" + URLEncoder.encode(now(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private Payment newPayment(BigDecimal amount, String subject) {
        Payment p = new Payment();
        p.no = "PAY" + now().replaceAll("\\D", "") + st.next(); p.amount = amount; p.subject = subject;
        st.payments.put(p.no, p);
        return p;
    }

    private void checkArea(String province, String city, String county) {
        int p = child(1, province), c = p < 0 ? -1 : child(p, city);
        if (p < 0 || c < 0 || child(c, county) < 0) throw fail("所在地区不正确，请重新选择");
    }

    private int child(int parent, String name) {
        @SuppressWarnings("unchecked") List<Integer> kids = (List<Integer>) st.areas.get(parent)[2];
        for (int k : kids) if (st.areas.get(k)[0].equals(name)) return k;
        return -1;
    }

    private Addr myAddr(Req r) {
        Addr a = st.addrs.get(r.num("addrId"));
        if (a == null || a.uid != r.uid) throw fail("地址不存在");
        return a;
    }

    private Addr fillAddr(Addr a, Req r) {
        a.name = need(r.str("name"), "请输入收货人"); a.phone = phone(r.str("telephone"));
        a.province = need(r.str("province"), "请选择省份"); a.city = need(r.str("city"), "请选择城市"); a.county = need(r.str("county"), "请选择区县");
        a.detail = need(r.str("detail"), "请输入详细地址");
        checkArea(a.province, a.city, a.county);
        return a;
    }

    private Ship ship(String channel, String no, String event) {
        Ship s = new Ship(); s.channel = need(channel, "请选择快递公司"); s.no = need(no, "请输入运单号");
        s.events.add(new String[]{now(), event + "，" + s.channel + " 运单号" + s.no});
        return s;
    }

    private Map<String, Object> homeShop(Shop s, int uid) {
        List<Object> briefs = new ArrayList<>();
        for (Show w : st.onlineShows(s.id)) briefs.add(st.showBrief(w));
        return m("shows", briefs, "shopUserInfo", st.userShape(st.users.get(s.owner)),
                "shopBaseInfo", m("shop_id", s.id, "follow_num", st.followers(s.id)), "isFollow", st.followsOf(uid).contains(s.id));
    }

    private int loveOf(int uid) {
        int n = 0; Shop s = st.shopOf(uid);
        if (s != null) for (Show w : st.shows.values()) if (w.shop == s.id) n += w.love;
        return n;
    }

    Api(Store store) {
        this.st = store;

        on("getPhoneIdentifyCode", OPEN, r -> {
            String p = phone(r.str("telephone"));
            String code = String.format("%04d", rnd.nextInt(10000));
            st.lastSms.put(p, code);
            System.out.println("[sms] " + p + " code " + code);
            return null;
        });
        on("telephoneCodeLogin", OPEN, r -> {
            String p = phone(r.str("telephone")), code = r.str("code");
            if (code == null || !code.equals(st.lastSms.get(p))) throw fail("验证码错误，请重新输入");
            User u = null;
            for (User x : st.users.values()) if (x.phone.equals(p)) u = x;
            if (u == null) {
                u = new User(); u.id = st.next(); u.phone = p; u.nickname = "用户" + p.substring(7); u.avatar = "avatar.png";
                st.users.put(u.id, u);
                for (Invite v : st.invites) if (v.phone.equals(p) && v.success == 0) {
                    v.success = 1; u.inviter = v.inviter;
                    st.income(v.inviter, false, "邀请奖励 好友" + mask(p) + "注册成功", st.registerReward, now());
                    st.message(v.inviter, null, "您邀请的好友" + mask(p) + "已注册成功，奖励" + money(st.registerReward) + "元已到账");
                }
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(token, u.id);
            boolean filled = u.height != null && u.weight != null && u.waistline != null;
            return m("token", token, "uid", u.id, "isJumpInfoPage", filled ? 0 : 1);
        });
        on("getMyInfo", AUTH, r -> {
            User u = st.user(r.uid);
            Map<String, Object> m = st.userShape(u);
            m.put("telephone", u.phone); m.put("collectNum", st.collectsOf(u.id).size()); m.put("inputSum", money(st.incomeSum(u.id, null)));
            m.put("loveNum", loveOf(u.id)); m.put("isShopUser", st.shopOf(u.id) != null ? 1 : 0);
            return m;
        });
        on("getMarks", OPTIONAL, r -> {
            List<Object> l = new ArrayList<>();
            st.marks.forEach((id, c) -> l.add(m("id", id, "content", c)));
            return l;
        });
        on("editUsershapeAndMarks", AUTH, r -> {
            User u = st.user(r.uid);
            Integer h = r.optInt("height"), w = r.optInt("weight"), wl = r.optInt("waistline");
            if (h != null && (h < 80 || h > 250)) throw fail("身高需在80到250厘米之间");
            if (w != null && (w < 40 || w > 500)) throw fail("体重需在40到500斤之间");
            if (wl != null && (wl < 30 || wl > 200)) throw fail("腰围需在30到200厘米之间");
            List<Integer> marks = null;
            JsonElement me = r.el("marks");
            if (me != null && me.isJsonArray()) {
                marks = new ArrayList<>();
                for (JsonElement e : me.getAsJsonArray()) { // mark content strings
                    Integer id = null;
                    for (Map.Entry<Integer, String> k : st.marks.entrySet()) if (e.isJsonPrimitive() && k.getValue().equals(e.getAsString())) id = k.getKey();
                    if (id == null) throw fail("标签不存在：" + (e.isJsonPrimitive() ? e.getAsString() : e));
                    if (!marks.contains(id)) marks.add(id);
                }
            }
            if (h != null) u.height = h;
            if (w != null) u.weight = w;
            if (wl != null) u.waistline = wl;
            if (r.str("defect") != null) u.defect = r.str("defect");
            if (marks != null) u.marks = marks;
            return null;
        });

        on("getRecommendShops", OPTIONAL, r -> {
            List<Integer> mine = r.uid > 0 ? st.user(r.uid).marks : new ArrayList<>();
            Shop own = r.uid > 0 ? st.shopOf(r.uid) : null;
            List<Shop> cands = new ArrayList<>();
            for (Shop s : st.shops.values()) if (!st.onlineShows(s.id).isEmpty() && s != own) cands.add(s);
            if (cands.isEmpty() && own != null && !st.onlineShows(own.id).isEmpty()) cands.add(own);
            if (cands.isEmpty()) throw fail("暂无推荐店铺");
            Function<Shop, Integer> score = s -> { int n = 0; for (Integer k : st.users.get(s.owner).marks) if (mine.contains(k)) n++; return n; };
            cands.sort(Comparator.comparing(score).reversed().thenComparing(s -> s.id));
            String key = r.uid > 0 ? "u" + r.uid : "visitor" + (r.token == null ? "" : r.token);
            Integer up = r.optInt("up");
            int cur = up == null || up == 0 || !st.feedCursor.containsKey(key) ? 0 : (st.feedCursor.get(key) + 1) % cands.size();
            st.feedCursor.put(key, cur);
            return homeShop(cands.get(cur), r.uid);
        });
        on("followShopByShopId", AUTH, r -> {
            Shop s = st.shops.get(r.num("shopId"));
            if (s == null) throw fail("店铺不存在");
            if (s.owner == r.uid) throw fail("不能关注自己的店铺");
            if (st.followsOf(r.uid).contains(s.id)) throw fail("您已关注该店铺");
            st.followsOf(r.uid).add(0, s.id);
            return null;
        });
        on("cancelFollowShopByShopId", AUTH, r -> {
            if (!st.followsOf(r.uid).remove((Integer) r.num("shopId"))) throw fail("您未关注该店铺");
            return null;
        });
        on("getMyFollowShopList", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (int id : st.followsOf(r.uid)) {
                User o = st.users.get(st.shops.get(id).owner);
                List<Object> shows = new ArrayList<>();
                for (Show w : page(st.onlineShows(id), 0, 4)) shows.add(st.showBrief(w));
                l.add(m("shop_id", id, "avatar", st.url(o.avatar), "nickname", o.nickname, "follow_num", st.followers(id),
                        "height", o.height, "weight", o.weight, "waistline", o.waistline, "shows", shows));
            }
            return l;
        });
        on("shopIndex", OPTIONAL, r -> {
            Shop s = st.shops.get(r.num("shopId"));
            if (s == null) throw fail("店铺不存在");
            Map<String, Object> h = homeShop(s, r.uid);
            h.remove("shows");
            return h;
        });
        on("shopLoadMoreShow", OPTIONAL, r -> {
            int shopId = r.num("shopId");
            if (!st.shops.containsKey(shopId)) throw fail("店铺不存在");
            Integer p = r.optInt("page");
            List<Object> l = new ArrayList<>();
            for (Show w : page(st.onlineShows(shopId), p == null ? 0 : p, 6)) l.add(st.showBrief(w));
            return l;
        });

        on("getShowDetailByShowId", OPTIONAL, r -> st.showFull(st.show(r.num("showId")), r.uid > 0 ? r.uid : null));
        on("getShowGoodsByShowId", OPTIONAL, r -> {
            List<Object> l = new ArrayList<>();
            for (Goods g : st.goodsOfShow(st.show(r.qnum("showId")).id)) l.add(st.goodsMap(g));
            return l;
        });
        on("collectShow", AUTH, r -> {
            Show w = st.show(r.qnum("showId"));
            if (st.collectsOf(r.uid).contains(w.id)) throw fail("您已收藏过该秀");
            st.collectsOf(r.uid).add(0, w.id);
            return m("collect_num", st.collectors(w.id));
        });
        on("cancelCollectShow", AUTH, r -> {
            int id = r.qnum("showId");
            if (!st.collectsOf(r.uid).remove((Integer) id)) throw fail("您未收藏该秀");
            return m("collect_num", st.collectors(id));
        });
        on("getMyCollectList", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (int id : st.collectsOf(r.uid)) {
                Show w = st.shows.get(id);
                Map<String, Object> b = st.showBrief(w);
                b.put("nickname", st.users.get(st.shops.get(w.shop).owner).nickname);
                b.put("is_offline", w.offline);
                l.add(b);
            }
            return l;
        });
        on("sendMessage", AUTH, r -> {
            String content = need(r.str("content"), "评论内容不能为空");
            Show w = st.show(r.num("showId"));
            int to = r.num("toUid");
            if (to != st.shops.get(w.shop).owner) throw fail("接收人不是该秀的店主");
            w.comments++;
            st.message(to, st.user(r.uid), "评论了您的秀《" + w.title + "》：" + content);
            return m("show_id", w.id, "comment_num", w.comments);
        });

        on("addToShopcar", AUTH, r -> {
            List<int[]> want = goodsList(r);
            Shop own = st.shopOf(r.uid);
            for (int[] g : want) {
                Show w = st.show(st.goodsOf(g[0]).show);
                if (w.offline == 1) throw fail("该秀已下架");
                if (own != null && w.shop == own.id) throw fail("不能购买自己店铺的商品");
                if (g[1] < 1) throw fail("商品数量不正确");
            }
            for (int[] g : want) st.cart(r.uid).merge(g[0], g[1], (a, b) -> Math.min(5, a + b));
            return null;
        });
        on("myShopcar", AUTH, r -> {
            Map<Integer, List<Object>> byShop = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> c : st.cart(r.uid).entrySet()) {
                Goods g = st.goods.get(c.getKey());
                Map<String, Object> gm = st.goodsMap(g);
                gm.put("quantity", c.getValue());
                byShop.computeIfAbsent(st.shows.get(g.show).shop, k -> new ArrayList<>()).add(gm);
            }
            List<Object> l = new ArrayList<>();
            byShop.forEach((shop, gs) -> l.add(m("shop", st.shopBrief(shop), "goods", gs)));
            return l;
        });
        on("editShopcarGoodsQuantity", AUTH, r -> {
            int g = r.num("goodsId"), q = r.num("quantity");
            if (!st.cart(r.uid).containsKey(g)) throw fail("购物车中没有该商品");
            if (q < 1 || q > 5) throw fail("商品数量需在1到5件之间");
            st.cart(r.uid).put(g, q);
            return null;
        });
        on("moveFromShopcar", AUTH, r -> {
            if (st.cart(r.uid).remove(r.num("goodsId")) == null) throw fail("购物车中没有该商品");
            return null;
        });
        on("getComfirmOrderInfo", AUTH, r -> {
            BigDecimal all = Store.ZERO;
            List<Object> shops = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> e : st.price(goodsList(r)).entrySet()) {
                Object[] b = e.getValue();
                BigDecimal pay = ((BigDecimal) b[1]).subtract((BigDecimal) b[2]);
                all = all.add(pay);
                List<Object> gs = new ArrayList<>();
                @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) b[0];
                for (Object[] l : lines) { Map<String, Object> gm = st.goodsMap((Goods) l[0]); gm.put("quantity", l[1]); gs.add(gm); }
                Map<String, Object> sb = st.shopBrief(e.getKey());
                shops.add(m("shop_id", e.getKey(), "shopAvatar", sb.get("avatar"), "shopName", sb.get("nickname"),
                        "totalPrice", pay.setScale(2), "allBuyDiscount", ((BigDecimal) b[2]).setScale(2), "goods", gs));
            }
            return m("defaultAddr", st.addrMap(st.defaultAddr(r.uid), false), "allOrderPayPriceTotal", all.setScale(2), "arrOrderInfo", shops);
        });
        on("createOrder", AUTH, r -> {
            Addr a = st.addrs.get(r.num("addrId"));
            if (a == null || a.uid != r.uid) throw fail("请选择收货地址");
            if (!"alipay".equals(r.str("payType"))) throw fail("暂只支持支付宝支付");
            List<int[]> want = goodsList(r);
            Shop own = st.shopOf(r.uid);
            for (int[] g : want) {
                Show w = st.show(st.goodsOf(g[0]).show);
                if (w.offline == 1) throw fail("商品所在的秀已下架：" + w.title);
                if (own != null && w.shop == own.id) throw fail("不能购买自己店铺的商品");
            }
            List<Order> made = st.createOrder(r.uid, a, want, now(), 0);
            for (Order o : st.orders.values()) { // paying an unpaid order again ("立即支付") supersedes it
                if (made.contains(o) || o.buyer != r.uid || Store.status(o) != 0) continue;
                for (Order m : made) { // the new order of o's shop holds that shop's part of the request
                    if (m.shop != o.shop || m.lines.size() != o.lines.size()) continue;
                    boolean same = true;
                    for (Line n : m.lines) { boolean hit = false; for (Line l : o.lines) hit |= l.goods == n.goods && l.qty == n.qty; same &= hit; }
                    if (same) for (Line l : o.lines) l.status = 7;
                }
            }
            for (int[] g : want) st.cart(r.uid).remove(g[0]);
            BigDecimal sum = Store.ZERO;
            StringBuilder codes = new StringBuilder();
            for (Order o : made) { sum = sum.add(o.pay); codes.append(codes.length() > 0 ? "," : "").append(o.code); }
            Payment p = newPayment(sum, "试穿订单" + codes);
            p.orders.addAll(made);
            return payString(p);
        });
        routes.put("locationAlipay/createPayOrder.do", new Route("POST", OPEN, r -> {
            need(r.str("userCode"), "缺少用户编码");
            BigDecimal amt = dec(r.str("totalAmount"), "金额");
            if (amt.signum() <= 0) throw fail("金额需大于0");
            return payString(newPayment(amt, "试穿充值" + money(amt) + "元"));
        }));

        Function<Req, Object> orderList = r -> {
            boolean buyer = !"getShopOrderList".equals(r.path) && r.num("userType") == 0;
            Integer status = r.optInt("status"), pg = r.optInt("page"), lim = r.optInt("limit");
            int shopId = buyer ? -1 : st.myShop(r.uid).id;
            List<Order> l = new ArrayList<>();
            for (Order o : st.orders.values())
                if ((buyer ? o.buyer == r.uid : o.shop == shopId) && Store.filter(Store.status(o), status == null ? -1 : status, buyer)) l.add(o);
            l.sort((a, b) -> a.createdAt.equals(b.createdAt) ? b.id - a.id : b.createdAt.compareTo(a.createdAt));
            List<Object> out = new ArrayList<>();
            for (Order o : page(l, pg == null ? 0 : pg, lim == null || lim < 1 ? 10 : lim)) out.add(st.orderMap(o, buyer));
            return out;
        };
        on("getOrderList", AUTH, orderList);
        on("getShopOrderList", AUTH, orderList);
        on("getOrderDetailByOrderId", AUTH, r -> {
            Order o = order(r.num("orderId"), r.uid, false);
            return st.orderMap(o, o.buyer == r.uid);
        });
        on("cancelOrderBeforeShipping", AUTH, r -> {
            Order o = order(r.num("orderId"), r.uid, true);
            int s = Store.status(o);
            if (s == 0 || s == 2) {
                for (Line l : o.lines) l.status = 7;
            } else if (s == 1 && Store.cancellable(o)) {
                for (Line l : o.lines) if (l.status == 1) { l.status = 7; st.shows.get(l.show).sold -= l.qty; }
                st.refund(o, o.pay, "取消订单退款");
            } else throw fail(s == 7 ? "订单已取消" : "订单已发货或已处理，无法取消");
            st.message(st.owner(o), null, "买家取消了订单 " + o.code);
            return null;
        });
        on("orderSigned", AUTH, r -> {
            Order o = order(r.num("orderId"), r.uid, true);
            boolean any = false;
            List<Ship> done = new ArrayList<>();
            for (Line l : o.lines) if (l.status == 4) {
                l.status = 5; any = true;
                if (!done.contains(l.ship)) { done.add(l.ship); l.ship.events.add(new String[]{now(), "买家已签收"}); }
            }
            if (!any) throw fail("订单不是待收货状态");
            st.message(st.owner(o), null, "买家已确认收货：订单 " + o.code);
            return null;
        });
        on("createOrderEvaluation", AUTH, r -> {
            String content = need(r.str("content"), "评价内容不能为空");
            Order o = order(r.num("orderId"), r.uid, true);
            boolean any = false;
            for (Line l : o.lines) if (l.status == 5) { l.status = 6; any = true; }
            if (!any) throw fail("订单不是待评价状态");
            o.evaluation = content;
            st.message(st.owner(o), st.user(r.uid), "评价了订单 " + o.code + "：" + content);
            return null;
        });

        on("returnReasonList", OPTIONAL, r -> st.reasons);
        on("applyReturnGoods", AUTH, r -> {
            Line l = line(r.num("ogId"), r.uid, true);
            if (l.status != 1 && l.status != 4 && l.status != 5) throw fail("该商品当前不能申请退货退款");
            String reason = need(r.str("reasonType"), "请选择退货原因");
            BigDecimal price = dec(r.str("price"), "退款金额");
            if (price.signum() <= 0 || price.compareTo(l.price) > 0) throw fail("退款金额不能超过商品单价");
            l.reasonType = reason; l.reasonDetail = r.str("reasonDetail");
            l.returnPrice = price.multiply(new BigDecimal(l.qty)).min(l.order.pay.subtract(l.order.refunded));
            l.status = l.status == 1 ? 3 : 21;
            st.message(st.owner(l.order), null, "买家申请" + (l.status == 3 ? "退款" : "退货") + "：订单 " + l.order.code + " " + l.title + "，原因：" + reason);
            return null;
        });
        on("agreeReturn", AUTH, r -> {
            Line l = line(r.num("ogId"), r.uid, false);
            if (l.status != 21) throw fail("该商品没有待处理的退货申请");
            Integer addrId = r.optInt("addrId");
            Addr a = addrId == null || addrId == 0 ? st.defaultAddr(r.uid) : st.addrs.get(addrId);
            if (a == null || a.uid != r.uid) throw fail("请选择退货地址");
            l.returnAddr = st.addrMap(a, false);
            l.status = 22;
            st.message(l.order.buyer, null, "商家已同意退货：" + l.title + "，请寄回 " + a.province + a.city + a.county + a.detail + " " + a.name + " " + a.phone + "，并填写退货运单号");
            return null;
        });
        on("customEnterReturnShippingNo", AUTH, r -> {
            Line l = line(r.num("ogId"), r.uid, true);
            if (l.status != 22) throw fail("商家同意退货后才能填写退货运单");
            l.back = ship(r.str("shippingChannel"), r.str("shippingNo"), "买家已寄回退货");
            l.status = 11;
            st.message(st.owner(l.order), null, "买家已寄回退货：订单 " + l.order.code + " " + l.back.channel + " " + l.back.no);
            return null;
        });
        on("orderShipped", AUTH, r -> {
            Line l = line(r.num("ogId"), r.uid, false);
            if (l.status != 1) throw fail("该商品不是待发货状态");
            String ch = r.str("shippingChannel"), no = r.str("shippingNo");
            for (Line o : l.order.lines) if (o.ship != null && o.ship.no.equals(no) && o.ship.channel.equals(ch)) l.ship = o.ship;
            if (l.ship == null) l.ship = ship(ch, no, "商家已发货");
            l.status = 4;
            st.message(l.order.buyer, null, "您的订单 " + l.order.code + " 中的" + l.title + "已发货，" + l.ship.channel + " 运单号" + l.ship.no);
            return null;
        });
        on("agreeRefund", AUTH, r -> {
            Line l = line(r.num("ogId"), r.uid, false);
            if (l.status != 3 && l.status != 11) throw fail(l.status == 22 ? "买家尚未寄回退货" : "该商品没有待处理的退款");
            if (l.back != null) l.back.events.add(new String[]{now(), "商家已签收退货"});
            l.status = 8;
            st.shows.get(l.show).sold -= l.qty;
            st.refund(l.order, l.returnPrice, "退货退款");
            return null;
        });
        on("getTrace", AUTH, r -> {
            String no = need(r.str("shippingNo"), "缺少运单号");
            Ship found = null;
            for (Order o : st.orders.values()) {
                if (o.buyer != r.uid && st.owner(o) != r.uid) continue;
                for (Line l : o.lines) for (Ship s : new Ship[]{l.ship, l.back})
                    if (s != null && s.no.equals(no)) found = s;
            }
            List<Object> traces = new ArrayList<>();
            if (found != null) for (String[] e : found.events) traces.add(m("AcceptTime", e[0], "AcceptStation", e[1]));
            Map<String, Object> w = StubServer.envelope(found != null, found != null ? 0 : 1, found != null ? "查询成功" : "暂无物流信息", null);
            w.put("Traces", traces);
            return new Whole(w);
        });
        on("getReturnDefaultAddr", AUTH, r -> {
            Addr a = st.defaultAddr(r.uid);
            if (a == null) throw fail("暂无默认退货地址");
            return st.addrMap(a, false);
        });

        on("myAddrList", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (Addr a : st.addrsOf(r.uid)) if (a.def) l.add(st.addrMap(a, true));
            for (Addr a : st.addrsOf(r.uid)) if (!a.def) l.add(st.addrMap(a, true));
            return l;
        });
        on("createAddr", AUTH, r -> {
            Addr a = fillAddr(new Addr(), r);
            a.id = st.next(); a.uid = r.uid; a.def = st.defaultAddr(r.uid) == null;
            st.addrs.put(a.id, a);
            return m("addr_id", a.id);
        });
        on("editAddr", AUTH, r -> {
            Addr a = myAddr(r);
            Addr n = fillAddr(new Addr(), r);
            a.name = n.name; a.phone = n.phone; a.province = n.province; a.city = n.city; a.county = n.county; a.detail = n.detail;
            return st.addrMap(a, true);
        });
        on("setAddrdefault", AUTH, r -> {
            Addr a = myAddr(r);
            for (Addr x : st.addrsOf(r.uid)) x.def = x == a;
            return null;
        });
        on("deleteAddr", AUTH, r -> {
            Addr a = myAddr(r);
            st.addrs.remove(a.id);
            List<Addr> left = st.addrsOf(r.uid);
            if (a.def && !left.isEmpty()) left.get(0).def = true;
            return null;
        });
        on("getArea", OPTIONAL, r -> {
            Integer id = r.optInt("areaId");
            Object[] a = st.areas.get(id == null ? 1 : id);
            if (a == null) throw fail("地区不存在");
            List<Object> l = new ArrayList<>();
            @SuppressWarnings("unchecked") List<Integer> kids = (List<Integer>) a[2];
            for (int k : kids) l.add(m("area_id", k, "name", st.areas.get(k)[0]));
            return l;
        });

        on("getMyInviteList", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (Invite v : st.invites) if (v.inviter == r.uid) l.add(0, m("telephone", v.phone, "created_at", v.at, "is_success", v.success));
            return l;
        });
        on("enterFriendtelephone", AUTH, r -> {
            String p = phone(r.str("telephone"));
            if (st.user(r.uid).phone.equals(p)) throw fail("不能邀请自己");
            for (User u : st.users.values()) if (u.phone.equals(p)) throw fail("该手机号已注册");
            for (Invite v : st.invites) if (v.phone.equals(p) && v.success == 0) throw fail("该手机号已被邀请");
            Invite v = new Invite(); v.inviter = r.uid; v.phone = p; v.at = now();
            st.invites.add(v);
            return null;
        });
        on("getMessageByUid", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (Msg g : st.msgs) if (g.to == r.uid) { l.add(m("avatar", g.avatar, "nickname", g.nickname, "create_at", g.at, "content", g.content)); g.read = true; }
            return l;
        });
        on("countUnReadMsg", AUTH, r -> {
            int n = 0;
            for (Msg g : st.msgs) if (g.to == r.uid && !g.read) n++;
            return n;
        });
        on("getModelInfo", AUTH, r -> {
            User u = st.user(r.uid);
            Shop s = st.shopOf(r.uid);
            int comments = 0;
            if (s != null) for (Order o : st.orders.values()) if (o.shop == s.id && o.evaluation != null) comments++;
            return m("avatar", st.url(u.avatar), "nickname", u.nickname, "shop_id", s == null ? null : s.id,
                    "follow_num", s == null ? 0 : st.followers(s.id), "inputSum", money(st.incomeSum(u.id, null)), "commentCount", comments, "love_num", loveOf(u.id));
        });
        on("getModelOrder", AUTH, r -> {
            Shop s = st.shopOf(r.uid);
            Map<Integer, Integer> n = new java.util.TreeMap<>();
            if (s != null) for (Order o : st.orders.values()) if (o.shop == s.id) n.merge(Store.status(o), 1, Integer::sum);
            List<Object> l = new ArrayList<>();
            n.forEach((k, v) -> l.add(m("status", k, "order_count", v)));
            return l;
        });
        on("getShopInput", AUTH, r -> {
            int month = r.num("month");
            Shop s = st.shopOf(r.uid);
            List<Object> l = new ArrayList<>();
            for (Income i : st.incomes)
                if (i.uid == r.uid && i.sale && Integer.parseInt(i.at.substring(5, 7)) == month) l.add(m("title", i.title, "date", i.at, "amount", money(i.money)));
            return m("leftTakeoutMoney", s == null ? Store.ZERO : s.balance.setScale(2), "allList", l);
        });
        on("getInputRecordsByUid", AUTH, r -> {
            List<Object> l = new ArrayList<>();
            for (Income i : st.incomes) if (i.uid == r.uid && !i.sale) l.add(m("created_at", i.at, "title", i.title, "money", money(i.money)));
            return m("inputTotal", money(st.incomeSum(r.uid, false)), "allRecords", l);
        });
        on("spreadRewardRule", OPTIONAL, r -> st.rules);

        on("createShopShow", AUTH, r -> {
            Shop s = st.myShop(r.uid);
            String title = need(r.q("showTitle"), "请输入秀的标题");
            StubServer.Part cover = r.parts.get("main_img");
            if (cover == null) throw fail("请上传主图");
            List<String> details = new ArrayList<>();
            for (int k = 1; r.parts.containsKey("img" + k); k++) details.add(st.saveFile(r.parts.get("img" + k)));
            if (details.isEmpty()) throw fail("请至少上传一张详情图");
            Show w = new Show();
            w.id = st.next(); w.shop = s.id; w.title = title; w.main = st.saveFile(cover); w.imgs = details; w.createdAt = w.updatedAt = now();
            st.shows.put(w.id, w);
            return st.showFull(w, r.uid);
        });
        on("editShopShowGoods", AUTH, r -> {
            Show w = st.myShow(r.uid, r.qnum("showId"));
            BigDecimal disc = r.q("allBuyDiscount") == null || r.q("allBuyDiscount").isEmpty() ? BigDecimal.ZERO : dec(r.q("allBuyDiscount"), "整套优惠");
            if (disc.signum() < 0) throw fail("整套优惠不能为负数");
            int id = r.qnum("goodsId");
            String title = need(r.q("title"), "请输入商品名称");
            BigDecimal price = dec(r.q("price"), "价格");
            if (price.signum() <= 0) throw fail("价格需大于0");
            StubServer.Part img = r.parts.get("img");
            Goods g;
            if (id == 0) {
                if (img == null) throw fail("请上传商品图片");
                g = new Goods(); g.id = st.next(); g.show = w.id;
                st.goods.put(g.id, g);
            } else {
                g = st.goods.get(id);
                if (g == null || g.show != w.id) throw fail("商品不存在");
            }
            if (img != null) g.img = st.saveFile(img);
            g.title = title; g.color = r.q("color") == null ? "" : r.q("color"); g.size = r.q("size") == null ? "" : r.q("size"); g.price = price;
            w.discount = money(disc); w.updatedAt = now();
            return st.goodsMap(g);
        });
        on("getShopShowList", AUTH, r -> {
            Shop s = st.myShop(r.uid);
            Integer off = r.optInt("isOffline"), pg = r.optInt("page");
            List<Show> l = new ArrayList<>();
            for (Show w : st.shows.values()) if (w.shop == s.id && w.offline == (off == null ? 0 : off)) l.add(w);
            l.sort((a, b) -> a.top != b.top ? b.top - a.top : b.createdAt.equals(a.createdAt) ? b.id - a.id : b.createdAt.compareTo(a.createdAt));
            List<Object> out = new ArrayList<>();
            for (Show w : page(l, pg == null ? 0 : pg, 10)) out.add(st.showFull(w, r.uid));
            return out;
        });
        on("setShowTop", AUTH, r -> {
            Show w = st.myShow(r.uid, r.num("showId"));
            Integer top = r.optInt("isTop");
            w.top = top != null && top == 1 ? 1 : 0; w.updatedAt = now();
            return null;
        });
        on("setShowOffline", AUTH, r -> { Show w = st.myShow(r.uid, r.num("showId")); w.offline = 1; w.updatedAt = now(); return null; });
        on("setShowOnline", AUTH, r -> { Show w = st.myShow(r.uid, r.num("showId")); w.offline = 0; w.updatedAt = now(); return null; });
        on("updateShowTitleMainImg", AUTH, r -> {
            Show w = st.myShow(r.uid, r.qnum("showId"));
            w.title = need(r.q("showTitle"), "请输入秀的标题");
            if (r.parts.containsKey("mainImg")) w.main = st.saveFile(r.parts.get("mainImg"));
            w.updatedAt = now();
            return null;
        });
        on("updateImgs", AUTH, r -> {
            Show w = st.myShow(r.uid, r.qnum("showId"));
            List<String> l = new ArrayList<>();
            for (String u : (r.q("imgs") == null ? "" : r.q("imgs")).split(",")) {
                if (u.trim().isEmpty()) continue;
                l.add(st.ref(u.trim()));
            }
            w.imgs = l; w.updatedAt = now();
            return null;
        });
        on("deleteShowImg", AUTH, r -> {
            Show w = st.myShow(r.uid, r.num("showId"));
            if (!w.imgs.remove(st.ref(need(r.str("img"), "请选择图片")))) throw fail("图片不存在");
            w.updatedAt = now();
            return null;
        });
        on("addShowImg", AUTH, r -> {
            Show w = st.myShow(r.uid, r.qnum("showId"));
            if (!r.parts.containsKey("newImg")) throw fail("请上传图片");
            w.imgs.add(st.saveFile(r.parts.get("newImg")));
            w.updatedAt = now();
            return st.showFull(w, r.uid);
        });
    }
}
