// Stand-in shop server for tests and local runs; not the real shop backend.
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

/**
 * Orders (await_pay -> await_ship -> shipped -> finished; await_pay/await_ship -> closed), shipping, store dispatch,
 * consignee, and returns (await_check -> agreed -> received | wait_ship (repair) -> refunded | shipped -> finished).
 */
class OrderApi {
	final ShopServer s;

	OrderApi(ShopServer s) { this.s = s; }

	static void register(ShopServer s) throws JSONException {
		OrderApi a = new OrderApi(s);
		for (JSONObject o : s.list("orders"))
			if (!o.has("goods_amount")) {
				double sum = 0;
				for (JSONObject l : ShopServer.list(o.optJSONArray("goods"))) sum += ShopServer.amount(l.optString("goods_price")) * l.optInt("goods_number");
				o.put("goods_amount", ShopServer.money(sum));
			}
		s.on("admin/orders/list", a::list);
		s.on("admin/orders/detail", r -> a.view(a.order(r, "id")));
		s.on("admin/orders/cancel", r -> a.cancel(r, a.order(r, "id")));
		s.on("admin/order/operate/cancel", r -> a.cancel(r, a.order(r, "order_id")));
		s.on("admin/order/operate/pay", a::pay);
		s.on("admin/order/operate/money", a::money);
		s.on("admin/order/consignee/list", a::consignees);
		s.on("admin/order/operate/consignee", a::consignee);
		s.on("admin/order/operate/shipping/detail", r -> a.sendDetail(a.order(r, "order_id")));
		s.on("admin/order/operate/delivery", a::deliver);
		s.on("admin/order/operate/shipping", a::shipping);
		s.on("admin/order/shipping/list", r -> a.checkList(a.order(r, "order_id"), "shippings", "shipping_id"));
		s.on("admin/order/store/list", r -> a.checkList(a.order(r, "order_id"), "stores", "store_id"));
		s.on("admin/order/operate/setgrab", a::setGrab);
		s.on("admin/order/operate/cancelgrab", a::cancelGrab);
		s.on("admin/order/return/list", a::returns);
		s.on("admin/order/return/detail", r -> a.returnView(a.ret(r)));
		s.on("admin/order/return/operate/agree", r -> a.step(r, "await_check", "agreed", "同意申请"));
		s.on("admin/order/return/operate/receive", a::receive);
		s.on("admin/order/return/operate/refund", a::refund);
		s.on("admin/order/return/operate/delivery", r -> a.step(r, "wait_ship|received", "shipped", "商品已寄回"));
		s.on("admin/order/return/operate/finished", r -> a.step(r, "shipped|refunded", "finished", "售后完成"));
	}

	static String label(String status) {
		switch (status) {
			case "await_pay": return "待付款";
			case "await_ship": return "待发货";
			case "shipped": return "已发货";
			case "finished": return "已完成";
			case "closed": return "已关闭";
			case "await_check": return "待审核";
			case "agreed": return "已同意";
			case "received": return "已收货";
			case "wait_ship": return "待寄出";
			case "refunded": return "已退款";
			case "refund": return "仅退款";
			case "return": return "退货退款";
			case "repair": return "维修";
			default: return status;
		}
	}

	static double total(JSONObject o) { return ShopServer.amount(o.optString("goods_amount")) + ShopServer.amount(o.optString("shipping_fee")); }

	/** An order (or a split order's sub-order) by id or order_sn. */
	JSONObject order(Req r, String key) {
		JSONObject o = s.find("orders", "order_id", r.str(key));
		if (o == null && !r.str(key).isEmpty()) o = s.find("orders", "order_sn", r.str(key));
		if (o == null)
			for (JSONObject p : s.list("orders"))
				for (JSONObject sub : ShopServer.list(p.optJSONArray("suborders"))) if (sub.optString("order_id").equals(r.str(key))) o = sub;
		if (o == null) throw new Fail(13, "订单不存在");
		return o;
	}

	JSONObject in(JSONObject o, String states) {
		if (!o.optString("status").matches(states)) throw new Fail(8, "订单" + label(o.optString("status")) + "，不能进行此操作");
		return o;
	}

	JSONObject line(JSONObject l) throws JSONException {
		JSONObject g = s.find("goods", "goods_id", l.optString("goods_id"));
		double price = ShopServer.amount(l.optString("goods_price"));
		return new JSONObject(l.toString()).put("formatted_goods_price", ShopServer.fmt(price)).put("subtotal", ShopServer.money(price * l.optInt("goods_number")))
				.put("goods_sn", g == null ? "" : g.optString("goods_sn")).put("img", s.img(g == null ? "" : g.optString("img")));
	}

	String fullAddress(JSONObject a) {
		return s.regionName(a.optString("province")) + s.regionName(a.optString("city")) + s.regionName(a.optString("district")) + a.optString("address");
	}

	/** The reply form of an order (list rows and detail alike). */
	JSONObject view(JSONObject o) throws JSONException {
		JSONObject v = new JSONObject();
		for (String k : "order_sn user_name consignee mobile country province city district address add_time pay_time shipping_time pay_name shipping_id shipping_name invoice_no goods_amount shipping_fee".split(" "))
			v.put(k, o.optString(k));
		s.regionNames(o, v);
		JSONArray lines = new JSONArray();
		int count = 0;
		for (JSONObject l : ShopServer.list(o.optJSONArray("goods"))) { lines.put(line(l)); count += l.optInt("goods_number"); }
		JSONArray subs = new JSONArray();
		for (JSONObject sub : ShopServer.list(o.optJSONArray("suborders"))) subs.put(view(sub));
		String st = o.optString("status");
		double total = total(o);
		return v.put("order_id", o.optInt("order_id")).put("id", o.optInt("order_id")).put("order_status_code", st).put("label_order_status", label(st))
				.put("is_grab", o.optInt("is_grab")).put("grab_stores", ShopServer.copy(o.optJSONArray("grab_stores")))
				.put("formatted_add_time", o.optString("add_time")).put("full_address", fullAddress(o))
				.put("order_amount", ShopServer.money(total)).put("total_fee", ShopServer.money(total)).put("formatted_order_amount", ShopServer.fmt(total))
				.put("formatted_total_fee", ShopServer.fmt(total)).put("formatted_goods_amount", ShopServer.fmt(ShopServer.amount(o.optString("goods_amount"))))
				.put("formatted_shipping_fee", ShopServer.fmt(ShopServer.amount(o.optString("shipping_fee")))).put("goods_number", count).put("goods_items", lines)
				.put("action_logs", new JSONArray(String.valueOf(o.optJSONArray("action_logs")))).put("suborders", subs);
	}

	/** type: await_pay, payed (await_ship, shipped or finished), await_ship, shipped, finished, closed, or "" for all; newest first. */
	Object list(Req r) throws JSONException {
		String type = r.str("type"), kw = r.str("keywords");
		List<String> states = type.equals("payed") ? Arrays.asList("await_ship", "shipped", "finished") : Arrays.asList(type);
		List<JSONObject> l = ShopServer.filter(s.list("orders"), o -> (type.isEmpty() || states.contains(o.optString("status")))
				&& (ShopServer.match(kw, o.optString("order_sn"), o.optString("consignee"), o.optString("mobile"), o.optString("user_name"))
				|| !ShopServer.filter(ShopServer.list(o.optJSONArray("goods")), g -> ShopServer.match(kw, g.optString("goods_name"))).isEmpty()));
		l.sort((a, b) -> b.optString("add_time").compareTo(a.optString("add_time")));
		return s.page(r, l, this::view);
	}

	/** Closes an unshipped order, puts the unsent goods back in stock and withdraws a store dispatch. */
	Object cancel(Req r, JSONObject o) throws JSONException {
		in(o, "await_pay|await_ship");
		for (JSONObject l : ShopServer.list(o.optJSONArray("goods"))) {
			JSONObject g = s.find("goods", "goods_id", l.optString("goods_id"));
			if (g != null) g.put("stock", g.optInt("stock") + l.optInt("goods_number") - l.optInt("send_number"));
		}
		o.put("status", "closed").put("is_grab", 0).put("grab_stores", new JSONArray());
		s.log(o, r, "取消订单" + (r.str("cancel_note").isEmpty() ? "" : "：" + r.str("cancel_note")), label("closed"));
		return null;
	}

	Object pay(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_pay");
		o.put("status", "await_ship").put("pay_time", ShopServer.now());
		s.log(o, r, "确认付款" + (r.str("action_note").isEmpty() ? "" : "：" + r.str("action_note")), label("await_ship"));
		return null;
	}

	Object money(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_pay");
		double goods = r.money("goods_amount", "商品金额"), fee = r.money("shipping_fee", "配送费用");
		o.put("goods_amount", ShopServer.money(goods)).put("shipping_fee", ShopServer.money(fee));
		s.log(o, r, "修改订单金额为 " + ShopServer.fmt(goods + fee), label("await_pay"));
		return null;
	}

	JSONObject address(JSONObject a) throws JSONException {
		return s.regionNames(a, new JSONObject(a.toString()).put("id", a.optInt("address_id")).put("full_address", fullAddress(a)));
	}

	/** The saved addresses of the order's buyer. */
	Object consignees(Req r) throws JSONException {
		String user = order(r, "order_id").optString("user_name");
		JSONArray out = new JSONArray();
		for (JSONObject a : ShopServer.filter(s.list("addresses"), a -> a.optString("user_name").equals(user))) out.put(address(a));
		return out;
	}

	/** Sets the consignee from a saved address (address_id) or from the given fields. */
	Object consignee(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_pay|await_ship");
		if (r.num("address_id") > 0) {
			JSONObject a = s.need("addresses", "address_id", r.str("address_id"), "收货地址");
			for (String k : "consignee mobile country province city district address".split(" ")) o.put(k, a.optString(k));
		} else {
			int n = 0;
			for (String k : "consignee mobile country_id province_id city_id district_id address".split(" "))
				if (!r.str(k).isEmpty()) {
					if (k.endsWith("_id") && s.find("regions", "id", r.str(k)) == null) throw new Fail(13, "所选地区不存在");
					o.put(k.replace("_id", ""), r.str(k));
					n++;
				}
			if (n == 0) throw new Fail(101, "请填写收货人信息");
		}
		s.log(o, r, "修改收货人信息", label(o.optString("status")));
		return null;
	}

	Object sendDetail(JSONObject o) throws JSONException {
		JSONArray lines = new JSONArray();
		for (JSONObject l : ShopServer.list(o.optJSONArray("goods"))) lines.put(line(l).put("remain_number", l.optInt("goods_number") - l.optInt("send_number")));
		JSONObject v = new JSONObject().put("order_id", o.optInt("order_id")).put("goods_items", lines).put("full_address", fullAddress(o))
				.put("order_status_code", o.optString("status")).put("label_order_status", label(o.optString("status")));
		for (String k : "order_sn shipping_id shipping_name invoice_no consignee mobile address".split(" ")) v.put(k, o.optString(k));
		return v;
	}

	/** Ships send_number {rec_id: qty} (all that is left when empty) under invoice_no; the order is shipped once every line is sent. */
	Object deliver(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_ship");
		String invoice = r.need("invoice_no", "运单号");
		if (o.optString("shipping_id").isEmpty()) throw new Fail(8, "请先选择配送方式");
		JSONObject qty = r.p.optJSONObject("send_number");
		if (qty == null && !r.str("send_number").isEmpty() && (qty = ShopServer.obj(r.str("send_number"))) == null) throw new Fail(101, "发货数量格式不正确");
		List<JSONObject> lines = ShopServer.list(o.optJSONArray("goods"));
		int sent = 0;
		for (JSONObject l : lines) {
			int left = l.optInt("goods_number") - l.optInt("send_number");
			int n = qty == null || qty.length() == 0 ? left : ShopServer.toInt(qty.opt(l.optString("rec_id")), 0);
			if (n < 0 || n > left) throw new Fail(101, l.optString("goods_name") + " 的发货数量超出未发数量");
			l.put("send_number", l.optInt("send_number") + n);
			sent += n;
		}
		if (sent == 0) throw new Fail(101, "请填写发货数量");
		boolean all = true;
		for (JSONObject l : lines) all &= l.optInt("send_number") >= l.optInt("goods_number");
		o.put("invoice_no", invoice).put("shipping_time", ShopServer.now());
		if (all) o.put("status", "shipped").put("is_grab", 0);
		s.log(o, r, (all ? "发货" : "部分发货") + "，运单号 " + invoice, label(o.optString("status")));
		return null;
	}

	Object shipping(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_pay|await_ship");
		JSONObject sh = s.need("shippings", "shipping_id", r.str("shipping_id"), "配送方式");
		o.put("shipping_id", sh.optInt("shipping_id")).put("shipping_name", sh.optString("shipping_name"));
		s.log(o, r, "配送方式改为 " + sh.optString("shipping_name"), label(o.optString("status")));
		return null;
	}

	/** The shippings or stores, each marked is_checked when the order uses it. */
	Object checkList(JSONObject o, String coll, String key) throws JSONException {
		JSONArray out = new JSONArray();
		String picked = coll.equals("stores") ? "," + String.valueOf(o.optJSONArray("grab_stores")).replaceAll("[\\[\\]\" ]", "") + "," : "," + o.optString(key) + ",";
		for (JSONObject x : s.list(coll)) out.put(new JSONObject(x.toString()).put("is_checked", picked.contains("," + x.optString(key) + ",") ? 1 : 0));
		return out;
	}

	/** Dispatches a paid, unshipped order to the given stores (comma list) to grab. */
	Object setGrab(Req r) throws JSONException {
		JSONObject o = in(order(r, "order_id"), "await_ship");
		JSONArray ids = new JSONArray();
		for (String id : r.str("store_id").split(","))
			if (!id.trim().isEmpty()) ids.put(s.need("stores", "store_id", id.trim(), "门店").optInt("store_id"));
		if (ids.length() == 0) throw new Fail(101, "请选择要派单的门店");
		o.put("is_grab", 1).put("grab_stores", ids);
		s.log(o, r, "派单至 " + ids.length() + " 家门店", label("await_ship"));
		return null;
	}

	Object cancelGrab(Req r) throws JSONException {
		JSONObject o = order(r, "order_id");
		if (o.optInt("is_grab") != 1) throw new Fail(8, "该订单未派单");
		o.put("is_grab", 0).put("grab_stores", new JSONArray());
		s.log(o, r, "取消派单", label(o.optString("status")));
		return null;
	}

	// ---- returns ----

	JSONObject ret(Req r) { return s.need("returns", "return_id", r.str("return_id"), "售后单"); }

	/** The order line a return is about (its order's goods line of the same rec_id), or an empty object. */
	JSONObject returnLine(JSONObject x) {
		JSONObject o = s.find("orders", "order_id", x.optString("order_id")), l = new JSONObject();
		if (o != null) for (JSONObject k : ShopServer.list(o.optJSONArray("goods"))) if (k.optString("rec_id").equals(x.optString("rec_id"))) l = k;
		return l;
	}

	/** The reply form of a return (ReturnOrder keys plus order, reason, refund and action_logs). */
	JSONObject returnView(JSONObject x) throws JSONException {
		JSONObject o = s.find("orders", "order_id", x.optString("order_id")), l = returnLine(x);
		JSONObject g = s.find("goods", "goods_id", l.optString("goods_id"));
		double price = ShopServer.amount(l.optString("goods_price")), refund = price * x.optInt("return_number");
		String st = x.optString("return_status"), type = x.optString("return_type");
		JSONObject goods = new JSONObject().put("goods_id", l.optString("goods_id")).put("return_number", x.optInt("return_number")).put("goods_name", l.optString("goods_name"))
				.put("goods_price", ShopServer.money(price)).put("formatted_shop_price", ShopServer.fmt(price)).put("img", s.img(g == null ? "" : g.optString("img")));
		JSONObject order = o == null ? new JSONObject() : new JSONObject().put("order_id", o.optInt("order_id")).put("order_sn", o.optString("order_sn"))
				.put("order_time", o.optString("add_time")).put("order_status_code", o.optString("status")).put("consignee", o.optString("consignee"))
				.put("mobile", o.optString("mobile")).put("address", fullAddress(o));
		return new JSONObject().put("return_id", x.optString("return_id")).put("return_sn", x.optString("return_sn")).put("seller_id", "1")
				.put("seller_name", s.data.getJSONObject("shop").optString("shop_name")).put("return_type", type).put("label_return_type", label(type))
				.put("return_number", x.optInt("return_number")).put("return_status", st).put("label_return_status", label(st))
				.put("apply_time", x.optString("apply_time")).put("reason", x.optString("reason")).put("order_id", order.optString("order_id"))
				.put("order_sn", order.optString("order_sn")).put("order_time", order.optString("order_time")).put("mobile", order.optString("mobile"))
				.put("user_name", o == null ? "" : o.optString("user_name")).put("refund_price", ShopServer.money(refund)).put("formatted_refund_price", ShopServer.fmt(refund))
				.put("goods_items", goods).put("order", order).put("refund", x.has("refund") ? x.get("refund") : new JSONObject())
				.put("action_logs", ShopServer.copy(x.optJSONArray("action_logs")));
	}

	/** Filter "type" or "return_type": a return type (refund, return, repair) or a return status, "" for all; keywords on numbers and goods. */
	Object returns(Req r) throws JSONException {
		String f = r.str("type").isEmpty() ? r.str("return_type") : r.str("type"), kw = r.str("keywords");
		List<JSONObject> views = new ArrayList<>();
		for (JSONObject x : s.list("returns")) {
			JSONObject v = returnView(x);
			if ((f.isEmpty() || f.equals(v.optString("return_type")) || f.equals(v.optString("return_status")))
					&& ShopServer.match(kw, v.optString("return_sn"), v.optString("order_sn"), v.getJSONObject("goods_items").optString("goods_name"), v.optString("user_name")))
				views.add(v);
		}
		views.sort((a, b) -> b.optString("apply_time").compareTo(a.optString("apply_time")));
		return s.page(r, views, v -> v);
	}

	Object step(Req r, String from, String to, String note) throws JSONException {
		JSONObject x = ret(r);
		if (!x.optString("return_status").matches(from)) throw new Fail(8, "售后单" + label(x.optString("return_status")) + "，不能进行此操作");
		if (to.equals("shipped") && !x.optString("return_type").equals("repair")) throw new Fail(8, "只有维修单需要寄回商品");
		x.put("return_status", to);
		s.log(x, r, note + (r.str("action_note").isEmpty() ? "" : "：" + r.str("action_note")), label(to));
		return null;
	}

	/** Goods of a return come back: a return goes to received (and back in stock), a repair to wait_ship. */
	Object receive(Req r) throws JSONException {
		JSONObject x = ret(r);
		if (x.optString("return_type").equals("refund")) throw new Fail(8, "仅退款的申请无需收货");
		step(r, "agreed", x.optString("return_type").equals("repair") ? "wait_ship" : "received", "已收到商品");
		if (x.optString("return_type").equals("return")) {
			JSONObject g = s.find("goods", "goods_id", returnLine(x).optString("goods_id"));
			if (g != null) g.put("stock", g.optInt("stock") + x.optInt("return_number"));
		}
		return null;
	}

	/** Refunds an agreed refund or a received return; amount up to the goods' worth, shipping fee not negative. */
	Object refund(Req r) throws JSONException {
		JSONObject x = ret(r);
		String type = x.optString("return_type");
		if (type.equals("repair") || !x.optString("return_status").equals(type.equals("refund") ? "agreed" : "received")) throw new Fail(8, "当前售后状态不能退款");
		double amount = r.money("refund_amount", "退款金额"), fee = r.money("shipping_fee", "运费");
		if (amount > ShopServer.amount(returnView(x).optString("refund_price"))) throw new Fail(101, "退款金额不能超过商品金额");
		x.put("refund", new JSONObject().put("refund_type", r.str("refund_type")).put("refund_amount", ShopServer.money(amount))
				.put("shipping_fee", ShopServer.money(fee)).put("action_note", r.str("action_note")));
		return step(r, "agreed|received", "refunded", "退款 " + ShopServer.fmt(amount + fee));
	}
}
