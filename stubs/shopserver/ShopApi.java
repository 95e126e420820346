// Stand-in shop server for tests and local runs; not the real shop backend.
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Page;
import shopserver.ShopServer.Req;

/** Users and sessions, shop config and device tokens, merchant profile, regions, QR codes, home counters, statistics, feedback. */
class ShopApi {
	static final String[] ORDER_STATES = {"await_pay", "await_ship", "shipped", "finished", "closed"};
	final ShopServer s;

	ShopApi(ShopServer s) { this.s = s; }

	static void register(ShopServer s) {
		ShopApi a = new ShopApi(s);
		s.on("admin/user/signin", a::signin);
		s.on("admin/user/userinfo", r -> a.user(r.user));
		s.on("admin/user/signout", a::signout);
		s.on("admin/shop/config", a::config);
		s.on("device/setDeviceToken", a::deviceToken);
		s.on("admin/merchant/info", r -> a.merchant());
		s.on("admin/merchant/update", a::merchantUpdate);
		s.on("shop/region", a::regions);
		s.on("mobile/qrcode/validate", a::qrValidate);
		s.on("mobile/qrcode/bind", a::qrBind);
		s.on("admin/home/data", a::home);
		s.on("admin/stats/sales", r -> a.stats(r, "amount"));
		s.on("admin/stats/orders", r -> a.stats(r, "orders"));
		s.on("admin/stats/visitor", r -> a.stats(r, "visitors"));
		s.on("admin/stats/sales_details", a::salesDetails);
		s.on("admin/feedback/list", a::feedbacks);
		s.on("admin/feedback/messages", a::messages);
		s.on("admin/feedback/reply", a::reply);
	}

	// ---- users ----

	Object signin(Req r) throws JSONException {
		String name = r.str("username"), password = r.str("password");
		if (name.isEmpty() || password.isEmpty()) throw new Fail(101, "请输入用户名和密码");
		JSONObject u = s.find("users", "username", name);
		if (u == null || !u.optString("password").equals(password)) throw new Fail(1, "用户名或密码错误");
		JSONObject data = new JSONObject().put("session", new JSONObject().put("uid", u.optString("id")).put("sid", s.newSession(u)))
				.put("userinfo", user(u));
		u.put("last_login", ShopServer.now()).put("last_ip", "127.0.0.1");
		return data;
	}

	JSONObject user(JSONObject u) throws JSONException {
		JSONObject v = new JSONObject();
		for (String k : new String[] {"id", "username", "email", "last_ip", "last_login", "role_name", "action_list"}) v.put(k, u.optString(k));
		return v.put("avator_img", s.url(u.optString("avator_img"))).put("is_merchant", u.optInt("is_merchant"));
	}

	Object signout(Req r) {
		for (String sid : ShopServer.sids(r.p)) s.data.optJSONObject("sessions").remove(sid);
		return null;
	}

	Object config(Req r) throws JSONException {
		JSONObject shop = s.data.getJSONObject("shop");
		return new JSONObject(shop.toString()).put("site_url", s.root()).put("shop_logo", s.url(shop.optString("shop_logo")));
	}

	/** Keeps the push token per device udid; a request without device_token forgets the device's token. */
	Object deviceToken(Req r) throws JSONException {
		JSONObject device = r.p.optJSONObject("device");
		String udid = device == null ? "" : device.optString("udid");
		if (udid.isEmpty()) throw new Fail(101, "缺少设备信息");
		JSONObject old = s.find("device_tokens", "udid", udid);
		if (old != null) ShopServer.remove(s.arr("device_tokens"), old);
		if (!r.str("device_token").isEmpty())
			s.arr("device_tokens").put(new JSONObject().put("udid", udid).put("client", device.optString("client")).put("device_token", r.str("device_token")));
		return null;
	}

	// ---- merchant and regions ----

	JSONObject merchant() throws JSONException {
		JSONObject m = new JSONObject(s.data.getJSONObject("merchant").toString());
		return s.regionNames(m, m);
	}

	/** Changes the given fields (province may come as province or province_id, etc.); regions must exist. */
	Object merchantUpdate(Req r) throws JSONException {
		JSONObject m = s.data.getJSONObject("merchant");
		JSONObject changed = new JSONObject();
		for (String k : new String[] {"shop_name", "country", "province", "city", "district", "address", "mobile", "shop_notice"}) {
			String key = r.p.has(k) ? k : r.p.has(k + "_id") ? k + "_id" : null;
			if (key == null) continue;
			String v = r.str(key);
			if (k.equals("shop_name") && v.isEmpty()) throw new Fail(101, "请填写店铺名称");
			if (k.matches("country|province|city|district") && !v.isEmpty() && s.find("regions", "id", v) == null) throw new Fail(13, "所选地区不存在");
			changed.put(k, v);
		}
		if (changed.length() == 0) throw new Fail(101, "没有要修改的内容");
		for (String k : ShopServer.keys(changed)) m.put(k, changed.get(k));
		return merchant();
	}

	Object regions(Req r) throws JSONException {
		String parent = r.str("parent_id").isEmpty() ? "0" : r.str("parent_id");
		JSONArray out = new JSONArray();
		for (JSONObject o : s.list("regions"))
			if (o.optString("parent_id").equals(parent)) out.put(new JSONObject(o.toString()));
		return out;
	}

	// ---- QR codes: pending -> bound (bind) or unbound (unbind) ----

	JSONObject qr(Req r) {
		JSONObject q = s.find("qrcodes", "code", r.need("code", "二维码"));
		if (q == null) throw new Fail(13, "无效的二维码");
		if (q.optString("status").equals("expired")) throw new Fail(8, "二维码已过期，请刷新后重新扫描");
		return q;
	}

	Object qrValidate(Req r) {
		if (!qr(r).optString("status").equals("pending")) throw new Fail(8, "二维码已被使用");
		return null;
	}

	Object qrBind(Req r) throws JSONException {
		JSONObject q = qr(r);
		String type = r.str("type"), status = q.optString("status");
		if (type.equals("bind")) {
			if (!status.equals("pending")) throw new Fail(8, "二维码已被使用");
			q.put("status", "bound").put("uid", r.user.optString("id"));
		} else if (type.equals("unbind")) {
			if (status.equals("unbound")) throw new Fail(8, "二维码已解除绑定");
			q.put("status", "unbound").remove("uid");
		} else throw new Fail(101, "未知的操作类型");
		return null;
	}

	// ---- home and statistics ----

	Object home(Req r) throws JSONException {
		JSONArray stats = new JSONArray();
		for (String st : ORDER_STATES)
			stats.put(new JSONObject().put("type", st).put("count", ShopServer.filter(s.list("orders"), o -> o.optString("status").equals(st)).size()));
		return new JSONObject().put("order_stats", stats);
	}

	LocalDate[] range(Req r) {
		try {
			LocalDate end = r.str("end_date").isEmpty() ? LocalDate.now() : LocalDate.parse(r.str("end_date"));
			LocalDate start = r.str("start_date").isEmpty() ? end.minusDays(6) : LocalDate.parse(r.str("start_date"));
			if (start.isAfter(end)) throw new Fail(101, "开始日期不能晚于结束日期");
			if (start.plusDays(366).isBefore(end)) throw new Fail(101, "查询范围不能超过一年");
			return new LocalDate[] {start, end};
		} catch (DateTimeParseException e) {
			throw new Fail(101, "日期格式不正确");
		}
	}

	/** One row per day: orders placed, paid orders and paid amount (closed orders left out), visitors. */
	List<JSONObject> days(LocalDate start, LocalDate end) throws JSONException {
		List<JSONObject> rows = new ArrayList<>(), orders = s.list("orders");
		for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
			String day = d.toString();
			int placed = 0, paid = 0;
			double amount = 0;
			for (JSONObject o : orders) {
				if (o.optString("add_time").startsWith(day)) placed++;
				if (o.optString("pay_time").startsWith(day) && !o.optString("status").equals("closed")) { paid++; amount += OrderApi.total(o); }
			}
			JSONObject v = s.find("visits", "date", day);
			rows.add(new JSONObject().put("time", day).put("formatted_time", day + "~" + day).put("orders", placed).put("paid_orders", paid)
					.put("amount", ShopServer.money(amount)).put("visitors", v == null ? 0 : v.optInt("count")));
		}
		return rows;
	}

	/** Totals over the asked period plus a "stats" row per day whose "value" is the figure the path is about. */
	Object stats(Req r, String figure) throws JSONException {
		LocalDate[] range = range(r);
		JSONArray rows = new JSONArray();
		double amount = 0;
		int orders = 0, paid = 0, visitors = 0;
		for (JSONObject d : days(range[0], range[1])) {
			rows.put(d.put("value", d.get(figure)));
			amount += ShopServer.amount(d.getString("amount"));
			orders += d.getInt("orders");
			paid += d.getInt("paid_orders");
			visitors += d.getInt("visitors");
		}
		return new JSONObject().put("start_date", range[0].toString()).put("end_date", range[1].toString()).put("amount", ShopServer.money(amount))
				.put("orders", orders).put("paid_orders", paid).put("visitors", visitors).put("stats", rows);
	}

	Object salesDetails(Req r) throws JSONException {
		LocalDate[] range = range(r);
		List<JSONObject> rows = days(range[0], range[1]);
		Collections.reverse(rows);
		for (JSONObject d : rows) d.put("value", d.get("amount"));
		return s.page(r, rows, d -> d);
	}

	/** Counts one visit today (the public goods page). */
	void visit() throws JSONException {
		JSONObject v = s.find("visits", "date", ShopServer.today());
		if (v == null) s.arr("visits").put(v = new JSONObject().put("date", ShopServer.today()).put("count", 0));
		v.put("count", v.optInt("count") + 1);
	}

	// ---- feedback threads ----

	JSONObject feedback(JSONObject f) throws JSONException {
		JSONObject v = new JSONObject();
		for (String k : new String[] {"id", "object_type", "object_id", "user_name", "content", "add_time"}) v.put(k, f.optString(k));
		return v.put("feedback_id", f.optString("id"));
	}

	Object feedbacks(Req r) throws JSONException {
		String type = r.str("object_type");
		List<JSONObject> l = ShopServer.filter(s.list("feedbacks"), f -> type.isEmpty() || f.optString("object_type").equals(type));
		l.sort((a, b) -> b.optString("add_time").compareTo(a.optString("add_time")));
		Page p = s.page(r, l, this::feedback);
		p.wrap = "list";
		return p;
	}

	JSONObject thread(Req r) {
		String id = r.str("id").isEmpty() ? r.str("feedback_id") : r.str("id");
		return s.need("feedbacks", "id", id, "留言");
	}

	Object messages(Req r) throws JSONException {
		return s.page(r, ShopServer.list(thread(r).optJSONArray("messages")), m -> new JSONObject(m.toString()));
	}

	Object reply(Req r) throws JSONException {
		JSONObject f = thread(r);
		String content = r.need("content", "回复内容");
		JSONObject m = new JSONObject().put("id", s.nextId("feedbacks", "messages", "id")).put("user_name", r.userName()).put("is_admin", 1).put("content", content).put("add_time", ShopServer.now());
		f.getJSONArray("messages").put(m);
		return m;
	}
}
