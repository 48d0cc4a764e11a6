// Stand-in for the app's backend, which can't be had here: the shop, membership and payment endpoints (shop/..., shopGoods/..., shopCar/..., CourseOrder/..., pay/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.array;
import static server.StandInServer.deleteSearches;
import static server.StandInServer.hotSearches;
import static server.StandInServer.list;
import static server.StandInServer.loginFirst;
import static server.StandInServer.ok;
import static server.StandInServer.refuse;
import static server.StandInServer.searches;
import static server.Store.empty;
import static server.Store.now;
import static server.Store.pick;

/**
 * Collections:
 * <ul>
 * <li>"goods_types" {goods_type_id, goods_parent_type_id ("0" for a top type), goods_type_name, goods_type_head};</li>
 * <li>"goods" {goods_id, goods_type_id, shop_id, shop_name, shop_phone, goods_name, goods_head, goods_info,
 * goods_price, goods_needpoint, shipped_price, goods_size, goods_stock, number (sold), goods_imgs[],
 * goods_details[], recommend};</li>
 * <li>"shop_searches" {member_id, keywords} (newest last);</li>
 * <li>"cart" {shoppincar_id, member_id, goods_id, goods_number};</li>
 * <li>"addresses" {member_address_id, member_id, member_address_name, member_address_phone,
 * member_address_province_id / _city_id / _area_id and their names, member_address_detail,
 * member_address_default (boolean)}; names come from "regions" {id, name};</li>
 * <li>"orders" {goods_order_id, goods_order_no, member_id, order_status (1 to pay, 2 cancelled, 3 to ship,
 * 4 to receive, 5 done, 6 deleted), create_time, member_address_name / _phone / _detail, shipped_price,
 * logistics_id, lines [{goods_id, goods_name, goods_head, goods_num, goods_total_price, goods_total_point}]};</li>
 * <li>"course_products" {online_course_product_id, online_course_product_name, online_course_product_desc,
 * month_count, file_path, money, online_course_muster_id or institution_id (none: for every course),
 * online_course_product_welfare[]};</li>
 * <li>"course_orders" {order_id, order_no, member_id, type (1 course, 2 institution), product id, money, month,
 * online_course_muster_id, institution_id, create_time, paid, vip_start, vip_end, deleted};</li>
 * <li>"prepays" {prepay_id, out_trade_no, pay_type, channel, member_id, total, create_time}.</li>
 * </ul>
 * Payment never succeeds here: the pay endpoints only record a prepay and answer what the payment SDK
 * needs; an order becomes paid only when a test changes it in the store.
 */
final class Shop {
    /** Statuses the order lists show: to pay, to ship, to receive, done. */
    private static final List<String> LISTED = Arrays.asList("1", "3", "4", "5");

    private final Store store;

    private Shop(Store store) {
        this.store = store;
    }

    static void register(Store store, Map<String, StandInServer.Endpoint> endpoints) {
        Shop api = new Shop(store);
        endpoints.put("shop/getShopTypeList", api::typeList);
        endpoints.put("shop/getShopTypeParentList", api::typeParentList);
        endpoints.put("shopGoods/getShopRecommendList", api::recommendList);
        endpoints.put("shopGoods/getShopGoodsList", api::goodsList);
        endpoints.put("shopGoods/getShopGoodsInfo", api::goodsInfo);
        endpoints.put("shop/getShopSearch", r -> searches(store, "shop_searches", r));
        endpoints.put("shop/getShopHotSearch", r -> hotSearches(store, "shop_searches"));
        endpoints.put("shop/deleteShopSearch", r -> deleteSearches(store, "shop_searches", r));
        endpoints.put("shopCar/saveShopCarSearch", api::addToCart);
        endpoints.put("shopCar/getShopCarSearchList", api::cartList);
        endpoints.put("shopCar/updateShopCarSearch", api::updateCart);
        endpoints.put("shopCar/deleteShopCarSearch", api::deleteCart);
        endpoints.put("shop/getShopOrderIn", api::settle);
        endpoints.put("shop/getShopAddres", api::addressList);
        endpoints.put("shop/saveShopAddres", api::saveAddress);
        endpoints.put("shop/updataShopAddres", api::updateAddress);
        endpoints.put("shop/deleteShopAddres", api::deleteAddress);
        endpoints.put("shop/saveShopOrder", api::saveOrder);
        endpoints.put("shop/getShopOrderList", api::orderList);
        endpoints.put("shop/deleteShopOrderIn", api::changeOrder);
        endpoints.put("shop/getShopOrderInfo", api::orderInfo);
        endpoints.put("user/getMemberOrder", api::memberOrder);
        endpoints.put("CourseOrder/getCourseProduct", api::courseProducts);
        endpoints.put("CourseOrder/saveCourseOrder", api::saveCourseOrder);
        endpoints.put("CourseOrder/getCourseOrderList", api::courseOrderList);
        endpoints.put("CourseOrder/getInsCourseOrderList", api::insCourseOrderList);
        endpoints.put("CourseOrder/delCourseOrder", api::deleteCourseOrder);
        endpoints.put("CourseOrder/delInsCourseOrder", api::deleteCourseOrder);
        endpoints.put("pay/wxpayUnifiedOrder", r -> api.unifiedOrder(r, "wxpay"));
        endpoints.put("pay/alipayUnifiedOrder", r -> api.unifiedOrder(r, "alipay"));
    }

    // ---- goods ----

    private static final String[] TYPE_FIELDS = {"goods_type_id", "goods_parent_type_id", "goods_type_name", "goods_type_head"};
    private static final String[] LIST_FIELDS = {"goods_id", "goods_name", "goods_head", "goods_needpoint", "goods_price", "number"};

    /** The top types (parent "0" or none), for the shop home. */
    JsonObject typeList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : store.findAll("goods_types", t -> isChildOf(t, "0"))) {
            out.add(pick(type, TYPE_FIELDS));
        }
        return list(out);
    }

    /** The types under a parent, each with its own sub types in "son". */
    JsonObject typeParentList(StandInServer.Request r) {
        String parent = orDefault(r.str("goods_parent_type_id"), "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : store.findAll("goods_types", t -> isChildOf(t, parent))) {
            JsonObject row = pick(type, TYPE_FIELDS);
            List<JsonObject> sons = new ArrayList<>();
            for (JsonObject son : store.findAll("goods_types", t -> isChildOf(t, Store.str(type, "goods_type_id")))) {
                sons.add(pick(son, TYPE_FIELDS));
            }
            row.add("son", array(sons));
            out.add(row);
        }
        return list(out);
    }

    private static boolean isChildOf(JsonObject type, String parent) {
        String p = orDefault(Store.str(type, "goods_parent_type_id"), "0");
        return p.equals(parent);
    }

    JsonObject recommendList(StandInServer.Request r) {
        List<JsonObject> goods = store.findAll("goods", g -> isTrue(Store.str(g, "recommend")));
        return list(listRows(r.page(goods)));
    }

    /**
     * By type (the type itself or a sub type of it) or by name (in the goods' name or its type's name);
     * integral=1 sorts by points, volume=1 by sold count, otherwise stored order. A name search is
     * kept in the member's search history.
     */
    JsonObject goodsList(StandInServer.Request r) {
        final String typeId = r.str("goods_type_id");
        final String name = r.str("name");
        List<JsonObject> goods = store.findAll("goods", g -> {
            JsonObject type = store.find("goods_types", "goods_type_id", Store.str(g, "goods_type_id"));
            if (!empty(typeId) && !typeId.equals(Store.str(g, "goods_type_id"))
                    && (type == null || !typeId.equals(Store.str(type, "goods_parent_type_id")))) {
                return false;
            }
            return empty(name) || orDefault(Store.str(g, "goods_name"), "").contains(name)
                    || (type != null && name.equals(Store.str(type, "goods_type_name")));
        });
        if ("1".equals(r.str("integral"))) {
            goods.sort(Comparator.comparing(g -> decimal(Store.str(g, "goods_needpoint"))));
        } else if ("1".equals(r.str("volume"))) {
            goods.sort(Comparator.comparing((JsonObject g) -> decimal(Store.str(g, "number"))).reversed());
        }
        store.remember("shop_searches", r.str("member_id"), name);
        return list(listRows(r.page(goods)));
    }

    JsonObject goodsInfo(StandInServer.Request r) {
        JsonObject goods = store.find("goods", "goods_id", r.str("goods_id"));
        if (goods == null) return refuse(404, "商品不存在");
        return ok("获取成功", goods);
    }

    private static List<JsonObject> listRows(List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) out.add(pick(g, LIST_FIELDS));
        return out;
    }

    // ---- cart ----

    /** Adds the goods to the member's cart, or adds to the line that already holds it. */
    JsonObject addToCart(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject goods = store.find("goods", "goods_id", r.str("goods_id"));
        if (goods == null) return refuse(404, "商品不存在");
        int number = Math.max(1, intOf(r.str("goods_number"), 1));
        JsonObject line = cartLine(memberId, Store.str(goods, "goods_id"));
        int total = number + (line == null ? 0 : intOf(Store.str(line, "goods_number"), 0));
        if (total > stock(goods)) return refuse(400, "库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("member_id", memberId);
            line.addProperty("goods_id", Store.str(goods, "goods_id"));
            line.addProperty("goods_number", total);
            store.insert("cart", "shoppincar_id", line);
        } else {
            store.update("cart", "shoppincar_id", Store.str(line, "shoppincar_id"), l -> l.addProperty("goods_number", total));
        }
        return ok("加入购物车成功");
    }

    private JsonObject cartLine(String memberId, String goodsId) {
        List<JsonObject> lines = store.findAll("cart",
                l -> memberId.equals(Store.str(l, "member_id")) && goodsId.equals(Store.str(l, "goods_id")));
        return lines.isEmpty() ? null : lines.get(0);
    }

    /** The member's cart grouped by shop, in the order the lines were added. */
    JsonObject cartList(StandInServer.Request r) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject line : store.findAll("cart", "member_id", r.str("member_id"))) {
            JsonObject goods = store.find("goods", "goods_id", Store.str(line, "goods_id"));
            if (goods == null) continue;
            String shopId = orDefault(Store.str(goods, "shop_id"), "0");
            JsonObject shop = shops.get(shopId);
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("shop_id", shopId);
                shop.addProperty("shop_name", orDefault(Store.str(goods, "shop_name"), "童伴商城"));
                shop.add("goods_list", new JsonArray());
                shops.put(shopId, shop);
            }
            JsonObject item = pick(goods, "goods_id", "goods_name", "goods_head", "goods_price");
            item.addProperty("shoppincar_id", Store.str(line, "shoppincar_id"));
            item.addProperty("goods_number", intOf(Store.str(line, "goods_number"), 1));
            shop.getAsJsonArray("goods_list").add(item);
        }
        return list(shops.values());
    }

    /** Sets a line's quantity (the new total, not a change). */
    JsonObject updateCart(StandInServer.Request r) {
        JsonObject line = store.find("cart", "shoppincar_id", r.str("shoppincar_id"));
        if (line == null || !Store.str(line, "member_id").equals(r.str("member_id"))) return refuse(404, "购物车里没有这件商品");
        int number = intOf(r.str("goods_number"), 0);
        if (number < 1) return refuse(400, "数量不能少于1");
        JsonObject goods = store.find("goods", "goods_id", Store.str(line, "goods_id"));
        if (goods != null && number > stock(goods)) return refuse(400, "库存不足");
        store.update("cart", "shoppincar_id", r.str("shoppincar_id"), l -> l.addProperty("goods_number", number));
        return ok("修改成功");
    }

    /** shoppincar_id is a comma-separated list. */
    JsonObject deleteCart(StandInServer.Request r) {
        List<String> ids = split(r.str("shoppincar_id"));
        int n = store.removeIf("cart", l -> ids.contains(Store.str(l, "shoppincar_id")));
        return n == 0 ? refuse(404, "购物车里没有这些商品") : ok("删除成功");
    }

    /** The totals of the member's cart lines whose goods are in goods_id (comma-separated). */
    JsonObject settle(StandInServer.Request r) {
        List<String> goodsIds = split(r.str("goods_id"));
        String memberId = orDefault(r.str("member_id"), "");
        int number = 0;
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal shipped = BigDecimal.ZERO;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : store.findAll("cart", l -> memberId.equals(Store.str(l, "member_id")) && goodsIds.contains(Store.str(l, "goods_id")))) {
            JsonObject goods = store.find("goods", "goods_id", Store.str(line, "goods_id"));
            if (goods == null) continue;
            int n = intOf(Store.str(line, "goods_number"), 1);
            number += n;
            price = price.add(decimal(Store.str(goods, "goods_price")).multiply(BigDecimal.valueOf(n)));
            shipped = shipped.add(decimal(Store.str(goods, "shipped_price")));
            list.add(pick(goods, "goods_id", "goods_name", "goods_head"));
        }
        if (list.isEmpty()) return refuse(400, "请选择你要购买的商品");
        JsonObject data = new JsonObject();
        data.addProperty("sum_number", number);
        data.addProperty("sum_price", price);
        data.addProperty("sum_shipped", shipped);
        data.add("list", array(list));
        return ok("获取成功", data);
    }

    // ---- addresses ----

    JsonObject addressList(StandInServer.Request r) {
        return list(store.findAll("addresses", "member_id", r.str("member_id")));
    }

    JsonObject saveAddress(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        String missing = checkAddress(r);
        if (missing != null) return refuse(400, missing);
        JsonObject address = new JsonObject();
        address.addProperty("member_id", memberId);
        fillAddress(address, r);
        // 第一个地址就是默认地址
        boolean isDefault = "1".equals(r.str("member_address_default")) || store.findAll("addresses", "member_id", memberId).isEmpty();
        if (isDefault) clearDefault(memberId);
        address.addProperty("member_address_default", isDefault);
        store.insert("addresses", "member_address_id", address);
        return ok("保存成功");
    }

    JsonObject updateAddress(StandInServer.Request r) {
        String memberId = r.str("member_id");
        String id = r.str("member_address_id");
        JsonObject address = store.find("addresses", "member_address_id", id);
        if (address == null || !Store.str(address, "member_id").equals(memberId)) return refuse(404, "地址不存在");
        String missing = checkAddress(r);
        if (missing != null) return refuse(400, missing);
        boolean isDefault = "1".equals(r.str("member_address_default"));
        if (isDefault) clearDefault(memberId);
        store.update("addresses", "member_address_id", id, a -> {
            fillAddress(a, r);
            a.addProperty("member_address_default", isDefault);
        });
        return ok("保存成功");
    }

    JsonObject deleteAddress(StandInServer.Request r) {
        String id = r.str("member_address_id");
        int n = store.removeAll("addresses", Store.row("member_address_id", id));
        return n == 0 ? refuse(404, "地址不存在") : ok("删除成功");
    }

    private static String checkAddress(StandInServer.Request r) {
        if (empty(r.str("member_address_name"))) return "请输入收货人姓名";
        if (r.str("member_address_phone") == null || !r.str("member_address_phone").matches("1\\d{10}")) return "请输入正确的11位手机号";
        if (empty(r.str("member_address_province")) || empty(r.str("member_address_city"))) return "请选择所在地区";
        if (empty(r.str("member_address_detail"))) return "请输入详细地址";
        return null;
    }

    /** The app sends the region ids under the plain names; the names are looked up in "regions". */
    private void fillAddress(JsonObject address, StandInServer.Request r) {
        address.addProperty("member_address_name", r.str("member_address_name"));
        address.addProperty("member_address_phone", r.str("member_address_phone"));
        address.addProperty("member_address_detail", r.str("member_address_detail"));
        for (String part : new String[]{"province", "city", "area"}) {
            String id = orDefault(r.str("member_address_" + part), "");
            address.addProperty("member_address_" + part + "_id", id);
            address.addProperty("member_address_" + part, regionName(id));
        }
    }

    private String regionName(String id) {
        if (empty(id)) return "";
        JsonObject region = store.find("regions", "id", id);
        return region == null ? id : Store.str(region, "name");
    }

    private void clearDefault(String memberId) {
        store.update("addresses", "member_id", memberId, a -> a.addProperty("member_address_default", false));
    }

    // ---- orders ----

    /**
     * Buy now (goods_id, goods_number) or the cart (shoppincart_id, comma-separated: those lines leave
     * the cart). The order waits for payment (status 1).
     */
    JsonObject saveOrder(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject address = store.find("addresses", "member_address_id", r.str("address_id"));
        if (address == null || !memberId.equals(Store.str(address, "member_id"))) return refuse(400, "请先选择收货地址");

        List<JsonObject> lines = new ArrayList<>();
        List<String> cartIds = new ArrayList<>();
        if (!empty(r.str("shoppincart_id"))) {
            for (String id : split(r.str("shoppincart_id"))) {
                JsonObject line = store.find("cart", "shoppincar_id", id);
                if (line == null || !memberId.equals(Store.str(line, "member_id"))) return refuse(404, "购物车里没有这件商品");
                JsonObject goods = store.find("goods", "goods_id", Store.str(line, "goods_id"));
                if (goods == null) return refuse(404, "商品不存在");
                lines.add(orderLine(goods, intOf(Store.str(line, "goods_number"), 1)));
                cartIds.add(id);
            }
        } else {
            JsonObject goods = store.find("goods", "goods_id", r.str("goods_id"));
            if (goods == null) return refuse(404, "商品不存在");
            lines.add(orderLine(goods, Math.max(1, intOf(r.str("goods_number"), 1))));
        }
        for (JsonObject line : lines) {
            JsonObject goods = store.find("goods", "goods_id", Store.str(line, "goods_id"));
            if (intOf(Store.str(line, "goods_num"), 1) > stock(goods)) return refuse(400, Store.str(goods, "goods_name") + "库存不足");
        }
        BigDecimal shipped = BigDecimal.ZERO;
        for (JsonObject line : lines) shipped = shipped.add(decimal(Store.str(line, "shipped_price")));

        JsonObject order = new JsonObject();
        String now = now();
        order.addProperty("member_id", memberId);
        order.addProperty("order_status", "1");
        order.addProperty("create_time", now);
        order.addProperty("member_address_name", Store.str(address, "member_address_name"));
        order.addProperty("member_address_phone", Store.str(address, "member_address_phone"));
        order.addProperty("member_address_detail", Store.str(address, "member_address_province") + Store.str(address, "member_address_city")
                + orDefault(Store.str(address, "member_address_area"), "") + Store.str(address, "member_address_detail"));
        order.addProperty("shipped_price", shipped.toPlainString());
        order.addProperty("logistics_id", "");
        order.add("lines", array(lines));
        JsonObject stored = store.insert("orders", "goods_order_id", order);
        String orderNo = "SP" + now.replaceAll("\\D", "") + Store.str(stored, "goods_order_id");
        store.update("orders", "goods_order_id", Store.str(stored, "goods_order_id"), o -> o.addProperty("goods_order_no", orderNo));
        store.removeIf("cart", l -> cartIds.contains(Store.str(l, "shoppincar_id")));

        JsonObject data = new JsonObject();
        data.addProperty("order_no", orderNo);
        return ok("下单成功", data);
    }

    private static JsonObject orderLine(JsonObject goods, int number) {
        JsonObject line = pick(goods, "goods_id", "goods_name", "goods_head", "shipped_price");
        line.addProperty("goods_num", number);
        line.addProperty("goods_total_price", decimal(Store.str(goods, "goods_price")).multiply(BigDecimal.valueOf(number)).toPlainString());
        line.addProperty("goods_total_point", decimal(Store.str(goods, "goods_needpoint")).multiply(BigDecimal.valueOf(number)).toPlainString());
        return line;
    }

    /** One page of the member's orders (order_status 0: all listed statuses), newest first, in data[0].goods_list. */
    JsonObject orderList(StandInServer.Request r) {
        String status = orDefault(r.str("order_status"), "0");
        List<JsonObject> orders = store.findAll("orders", o -> orDefault(r.str("member_id"), "").equals(Store.str(o, "member_id"))
                && LISTED.contains(Store.str(o, "order_status")) && ("0".equals(status) || status.equals(Store.str(o, "order_status"))));
        orders.sort(Comparator.comparing((JsonObject o) -> decimal(Store.str(o, "goods_order_id"))).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.page(orders)) {
            JsonObject row = pick(o, "goods_order_id", "goods_order_no");
            row.addProperty("order_status", intOf(Store.str(o, "order_status"), 0));
            JsonArray heads = new JsonArray();
            JsonArray lines = o.getAsJsonArray("lines");
            for (JsonElement line : lines) heads.add(Store.str(line.getAsJsonObject(), "goods_head"));
            row.addProperty("goods_name", lines.size() == 0 ? "" : Store.str(lines.get(0).getAsJsonObject(), "goods_name"));
            row.add("goods_head", heads);
            rows.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("goods_list", array(rows));
        JsonArray data = new JsonArray();
        data.add(page);
        return ok("获取成功", data);
    }

    /**
     * One endpoint for cancel (2, only while to pay), confirm receipt (5, only while to receive) and
     * delete (6, when to pay, cancelled or done).
     */
    JsonObject changeOrder(StandInServer.Request r) {
        JsonObject order = store.find("orders", "goods_order_id", r.str("goods_order_id"));
        if (order == null || !Store.str(order, "member_id").equals(r.str("member_id"))) return refuse(404, "订单不存在");
        String from = Store.str(order, "order_status");
        String to = orDefault(r.str("order_status"), "");
        boolean allowed = ("2".equals(to) && "1".equals(from)) || ("5".equals(to) && "4".equals(from))
                || ("6".equals(to) && Arrays.asList("1", "2", "5").contains(from));
        if (!allowed) return refuse(400, "订单当前状态不能这样操作");
        store.update("orders", "goods_order_id", Store.str(order, "goods_order_id"), o -> o.addProperty("order_status", to));
        return ok("操作成功");
    }

    JsonObject orderInfo(StandInServer.Request r) {
        JsonObject order = store.find("orders", "goods_order_no", r.str("goods_order_no"));
        if (order == null || "6".equals(Store.str(order, "order_status"))) return refuse(404, "订单不存在");
        BigDecimal total = total(order);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = pick(order, "goods_order_id", "goods_order_no", "create_time", "order_status",
                    "member_address_name", "member_address_phone", "member_address_detail", "shipped_price", "logistics_id");
            JsonObject l = e.getAsJsonObject();
            for (String f : new String[]{"goods_id", "goods_name", "goods_head", "goods_num", "goods_total_price", "goods_total_point"}) {
                line.add(f, l.get(f));
            }
            line.addProperty("shop_total_price", total.toPlainString());
            list.add(line);
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", String.valueOf(list.size()));
        data.addProperty("order_status", Store.str(order, "order_status"));
        data.add("list", array(list));
        return ok("获取成功", data);
    }

    /** The number of the member's orders that the order list shows. */
    JsonObject memberOrder(StandInServer.Request r) {
        String memberId = orDefault(r.str("member_id"), "");
        int n = store.findAll("orders", o -> memberId.equals(Store.str(o, "member_id")) && LISTED.contains(Store.str(o, "order_status"))).size();
        JsonObject data = new JsonObject();
        data.addProperty("shop_number", n);
        return ok("获取成功", data);
    }

    // ---- memberships ----

    /**
     * By institution_id, else by online_course_muster_id (the course's own products and those for every
     * course), else the products for every course.
     */
    JsonObject courseProducts(StandInServer.Request r) {
        String institution = r.str("institution_id");
        String muster = r.str("online_course_muster_id");
        List<JsonObject> products = store.findAll("course_products", p -> {
            String pi = Store.str(p, "institution_id");
            String pm = Store.str(p, "online_course_muster_id");
            if (!empty(institution)) return institution.equals(pi);
            return empty(pi) && (empty(pm) || pm.equals(muster));
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            JsonObject row = pick(p, "online_course_product_id", "online_course_product_name", "online_course_product_desc",
                    "month_count", "file_path", "online_course_product_welfare");
            JsonObject total = new JsonObject();
            total.addProperty("money", Store.str(p, "money"));
            row.add("total", total);
            out.add(row);
        }
        return list(out);
    }

    /** Creates an unpaid membership order for a product (online_course_muster_id carries the product id). */
    JsonObject saveCourseOrder(StandInServer.Request r) {
        String memberId = r.str("member_id");
        if (store.member(memberId) == null) return loginFirst();
        JsonObject product = store.find("course_products", "online_course_product_id", r.str("online_course_muster_id"));
        if (product == null) return refuse(404, "会员产品不存在");
        JsonObject order = new JsonObject();
        String now = now();
        order.addProperty("member_id", memberId);
        order.addProperty("type", orDefault(r.str("type"), "1"));
        order.addProperty("online_course_product_id", Store.str(product, "online_course_product_id"));
        order.addProperty("product_name", Store.str(product, "online_course_product_name"));
        order.addProperty("file_path", Store.str(product, "file_path"));
        order.addProperty("money", Store.str(product, "money"));
        order.addProperty("month", Store.str(product, "month_count"));
        order.addProperty("online_course_muster_id", orDefault(r.str("course_id"), ""));
        order.addProperty("institution_id", orDefault(r.str("institution_id"), ""));
        order.addProperty("create_time", now);
        order.addProperty("paid", false);
        order.addProperty("vip_start", "");
        order.addProperty("vip_end", "");
        order.addProperty("deleted", false);
        JsonObject stored = store.insert("course_orders", "order_id", order);
        String orderNo = "VIP" + now.replaceAll("\\D", "") + Store.str(stored, "order_id");
        store.update("course_orders", "order_id", Store.str(stored, "order_id"), o -> o.addProperty("order_no", orderNo));
        JsonObject data = new JsonObject();
        data.addProperty("order_no", orderNo);
        return ok("下单成功", data);
    }

    /** The member's paid course memberships, newest first, paged. */
    JsonObject courseOrderList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.page(courseOrders(r.str("member_id"), "1", true))) {
            JsonObject row = new JsonObject();
            row.addProperty("online_course_order_id", Store.str(o, "order_id"));
            row.addProperty("online_course_order_no", Store.str(o, "order_no"));
            row.addProperty("start_time", Store.str(o, "vip_start"));
            row.addProperty("end_time", Store.str(o, "vip_end"));
            row.addProperty("file_path", Store.str(o, "file_path"));
            row.addProperty("online_course_muster_title", Store.str(o, "product_name"));
            row.addProperty("total_price", Store.str(o, "money"));
            out.add(row);
        }
        return list(out);
    }

    /** The member's institution memberships, paid or waiting for payment, newest first, paged. */
    JsonObject insCourseOrderList(StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.page(courseOrders(r.str("member_id"), "2", false))) {
            boolean paid = isTrue(Store.str(o, "paid"));
            JsonObject institution = store.find("institutions", "institution_id", Store.str(o, "institution_id"));
            JsonObject row = new JsonObject();
            row.addProperty("value_added_service_order_id", Store.str(o, "order_id"));
            row.addProperty("value_added_service_order_no", Store.str(o, "order_no"));
            row.addProperty("order_status", paid ? 2 : 1);
            row.addProperty("item_total_price", Store.str(o, "money"));
            row.addProperty("vip_start", Store.str(o, "vip_start"));
            row.addProperty("vip_end", Store.str(o, "vip_end"));
            row.addProperty("file_path", Store.str(o, "file_path"));
            row.addProperty("institution_name", institution == null ? "" : Store.str(institution, "institution_name"));
            out.add(row);
        }
        return list(out);
    }

    private List<JsonObject> courseOrders(String memberId, String type, boolean paidOnly) {
        List<JsonObject> orders = store.findAll("course_orders", o -> orDefault(memberId, "").equals(Store.str(o, "member_id"))
                && type.equals(Store.str(o, "type")) && !isTrue(Store.str(o, "deleted")) && (!paidOnly || isTrue(Store.str(o, "paid"))));
        orders.sort(Comparator.comparing((JsonObject o) -> decimal(Store.str(o, "order_id"))).reversed());
        return orders;
    }

    /** strOutTradeId is the order id the lists show. */
    JsonObject deleteCourseOrder(StandInServer.Request r) {
        int n = store.update("course_orders", "order_id", r.str("strOutTradeId"), o -> o.addProperty("deleted", true));
        return n == 0 ? refuse(404, "订单不存在") : ok("删除成功");
    }

    // ---- payment ----

    /**
     * Records a prepay for an unpaid order, found by its number among the shop orders, the membership
     * orders and the camera membership orders ("camera_orders" {order_no, money, paid}), and answers
     * what the payment SDK is handed. Nothing here marks an order paid.
     */
    JsonObject unifiedOrder(StandInServer.Request r, String channel) {
        String outTradeNo = r.str("out_trade_no");
        BigDecimal total;
        JsonObject order = store.find("orders", "goods_order_no", outTradeNo);
        if (order != null) {
            if (!"1".equals(Store.str(order, "order_status"))) return refuse(400, "订单不是待付款状态");
            total = total(order);
        } else {
            order = store.find("course_orders", "order_no", outTradeNo);
            if (order == null) order = store.find("camera_orders", "order_no", outTradeNo);
            if (order == null) return refuse(404, "订单不存在");
            if (isTrue(Store.str(order, "paid"))) return refuse(400, "订单已支付");
            total = decimal(Store.str(order, "money"));
        }
        String now = now();
        JsonObject prepay = new JsonObject();
        prepay.addProperty("out_trade_no", outTradeNo);
        prepay.addProperty("pay_type", orDefault(r.str("pay_type"), ""));
        prepay.addProperty("channel", channel);
        prepay.addProperty("member_id", r.str("attach"));
        prepay.addProperty("body", r.str("body"));
        prepay.addProperty("total", total.toPlainString());
        prepay.addProperty("create_time", now);
        JsonObject stored = store.insert("prepays", "prepay_id", prepay);
        String prepayId = "prepay" + now.replaceAll("\\D", "") + Store.str(stored, "prepay_id");

        if ("alipay".equals(channel)) {
            String biz = "{\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\"" + total.toPlainString()
                    + "\",\"subject\":\"" + orDefault(r.str("body"), "") + "\"}";
            String info = "app_id=stand-in&biz_content=" + biz + "&method=alipay.trade.app.pay&timestamp=" + now;
            // The order string is signed with a plain MD5 of itself and has no charset, sign_type
            // or version field. The Alipay app payment string carries those parameters and is
            // signed with the merchant's RSA or RSA2 key, so the Alipay SDK cannot complete a
            // payment with this string.
            return ok("获取成功", new JsonPrimitive(info + "&sign=" + md5(info)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("appid", "YOUR_WECHAT_APP_ID");
        data.addProperty("partnerid", "stand-in");
        data.addProperty("prepayid", prepayId);
        data.addProperty("noncestr", md5(prepayId + now).substring(0, 16));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the uppercase MD5 of the sorted fields with no key. WeChat Pay's MD5
        // signature appends "&key=" and the merchant's API key before hashing, so this sign would
        // not verify for a real merchant.
        data.addProperty("sign", md5("appid=YOUR_WECHAT_APP_ID&noncestr=" + Store.str(data, "noncestr") + "&package=Sign=WXPay&partnerid=stand-in&prepayid="
                + prepayId + "&timestamp=" + Store.str(data, "timestamp")).toUpperCase(Locale.ROOT));
        return ok("获取成功", data);
    }

    // ---- helpers ----

    /** A shop order's price: its lines and the shipping. */
    private static BigDecimal total(JsonObject order) {
        BigDecimal total = decimal(Store.str(order, "shipped_price"));
        for (JsonElement line : order.getAsJsonArray("lines")) {
            total = total.add(decimal(Store.str(line.getAsJsonObject(), "goods_total_price")));
        }
        return total;
    }

    private static int stock(JsonObject goods) {
        return intOf(Store.str(goods, "goods_stock"), Integer.MAX_VALUE);
    }

    private static List<String> split(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList == null) return out;
        for (String s : commaList.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static boolean isTrue(String s) {
        return "true".equals(s) || "1".equals(s);
    }

    private static String orDefault(String s, String def) {
        return empty(s) ? def : s;
    }

    private static int intOf(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
