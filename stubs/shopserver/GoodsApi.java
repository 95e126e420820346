// Stand-in shop server for tests and local runs; not the real shop backend.
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

/** Goods, platform and merchant categories, brands, gallery, attachments and per-goods promotions. */
class GoodsApi {
	final ShopServer s;

	GoodsApi(ShopServer s) { this.s = s; }

	static void register(ShopServer s) {
		GoodsApi a = new GoodsApi(s);
		s.on("admin/goods/list", a::list);
		for (String[] c : new String[][] {{"admin/goods/category", "categories"}, {"admin/goods/merchant/category", "merchant_categories"}}) {
			String coll = c[1];
			s.on(c[0] + (coll.equals("categories") ? "" : "/list"), r -> a.categories(coll));
			s.on(c[0] + "/detail", r -> a.categoryDetail(r, coll));
			s.on(c[0] + "/add", r -> a.categorySave(r, coll, null));
			s.on(c[0] + "/update", r -> a.categorySave(r, coll, s.need(coll, "cat_id", r.str("category_id"), "分类")));
			s.on(c[0] + "/delete", r -> a.categoryDelete(r, coll));
		}
		s.on("admin/goods/move/category", a::move);
		s.on("admin/goods/brand", a::brands);
		s.on("admin/goods/detail", r -> a.view(a.goods(r, "goods_id")));
		s.on("goods/desc", r -> { new ShopApi(s).visit(); return a.goods(r, "goods_id").optString("goods_desc"); });
		s.on("admin/goods/desc", r -> a.goods(r, "goods_id").optString("goods_desc"));
		s.on("admin/goods/update/desc", r -> { a.live(r, "goods_id").put("goods_desc", r.str("goods_desc")); return null; });
		s.on("admin/shop/attach/add", a::attach);
		s.on("admin/goods/toggle/suggest", a::suggest);
		s.on("admin/goods/toggle/gifts", r -> a.flag(r, "is_gift", "is_alone_sale", true));
		s.on("admin/goods/toggle/free_shipping", r -> a.flag(r, "is_free", "is_shipping", false));
		s.on("admin/goods/toggle/sale", a::sale);
		s.on("admin/goods/updatePrice", a::price);
		s.on("admin/goods/add", r -> a.save(r, null));
		s.on("admin/goods/update", r -> a.save(r, a.goods(r, "goods_id")));
		s.on("admin/goods/trash", a::trash);
		s.on("admin/goods/trash/list", r -> s.page(r, ShopServer.filter(a.sorted(), g -> g.optInt("is_delete") == 1
				&& ShopServer.match(r.str("keywords"), g.optString("goods_name"), g.optString("goods_sn"))), a::view));
		s.on("admin/goods/restore", a::restore);
		s.on("admin/goods/gallery/add", a::galleryAdd);
		s.on("admin/goods/gallery/delete", a::galleryDelete);
		s.on("admin/goods/promote/add", r -> a.promote(r, "id", "start_date", "end_date", false));
		s.on("admin/goods/promote/update", r -> a.promote(r, "id", "start_date", "end_date", true));
		s.on("admin/goods/promote/delete", r -> a.unpromote(a.goods(r, "id")));
		s.on("admin/promotion/list", a::promotions);
		s.on("admin/promotion/detail", r -> a.view(a.promoted(a.goods(r, "goods_id"))));
		s.on("admin/promotion/add", r -> a.promote(r, "goods_id", "start_time", "end_time", false));
		s.on("admin/promotion/update", r -> a.promote(r, "goods_id", "start_time", "end_time", true));
		s.on("admin/promotion/delete", r -> a.unpromote(a.goods(r, "goods_id")));
	}

	JSONObject goods(Req r, String key) { return s.need("goods", "goods_id", r.str(key), "商品"); }

	/** A goods item that is not in the recycle bin. */
	JSONObject live(Req r, String key) {
		JSONObject g = goods(r, key);
		if (g.optInt("is_delete") == 1) throw new Fail(8, "商品已在回收站");
		return g;
	}

	List<JSONObject> sorted() {
		List<JSONObject> l = s.list("goods");
		l.sort(Comparator.comparingInt((JSONObject g) -> g.optInt("sort_order")).thenComparing(g -> -g.optInt("goods_id")));
		return l;
	}

	/** The reply form of a goods item (GOODS and GOODSDETAIL keys). */
	JSONObject view(JSONObject g) throws JSONException {
		String id = g.optString("goods_id"), name = g.optString("goods_name"), mc = g.optString("merchant_category_id");
		JSONObject v = new JSONObject().put("id", id).put("goods_id", id).put("name", name).put("goods_name", name);
		for (String k : "goods_sn shop_price market_price goods_desc give_integral rank_integral integral add_time category_id brand_id".split(" ")) v.put(k, g.optString(k));
		for (String k : "stock is_on_sale is_delete is_alone_sale is_shipping is_best is_new is_hot click_count sales_volume sort_order".split(" ")) v.put(k, g.optInt(k));
		boolean on = hasPromotion(g);
		String pp = on ? g.optString("promote_price") : "", ps = on ? g.optString("promote_start_date") : "", pe = on ? g.optString("promote_end_date") : "";
		JSONObject brand = s.find("brands", "brand_id", g.optString("brand_id", "-"));
		return v.put("formatted_shop_price", ShopServer.fmt(ShopServer.amount(g.optString("shop_price"))))
				.put("formatted_market_price", ShopServer.fmt(ShopServer.amount(g.optString("market_price"))))
				.put("promote_price", pp).put("promote_start_date", ps).put("promote_end_date", pe)
				.put("formatted_promote_price", on ? ShopServer.fmt(ShopServer.amount(pp)) : "").put("formatted_promote_start_date", ps)
				.put("formatted_promote_end_date", pe).put("promote_status", on ? status(g) : "")
				.put("img", s.img(g.optString("img"))).put("pictures", pictures(g))
				.put("category", path("categories", g.optInt("category_id"))).put("merchant_category", path("merchant_categories", g.optInt("merchant_category_id")))
				.put("merchant_category_id", mc).put("merchant_categroy_id", mc).put("brand_name", brand == null ? "" : brand.optString("brand_name"))
				.put("user_rank", ShopServer.copy(g.optJSONArray("user_rank"))).put("volume_number", ShopServer.copy(g.optJSONArray("volume_number")));
	}

	/** The gallery in reply form: an image per picture plus its img_id. */
	JSONArray pictures(JSONObject g) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject p : ShopServer.list(g.optJSONArray("pictures"))) out.put(s.img(p.optString("img")).put("img_id", p.optString("img_id")));
		return out;
	}

	Object list(Req r) throws JSONException {
		String onSale = r.str("on_sale"), stock = r.str("stock"), kw = r.str("keywords"), sort = r.str("sort_by");
		int cat = r.num("category_id"), brand = r.num("brand_id");
		Set<Integer> cats = descendants("categories", cat), mcats = descendants("merchant_categories", cat);
		List<JSONObject> l = ShopServer.filter(sorted(), g -> g.optInt("is_delete") == 0
				&& (onSale.equals("true") ? g.optInt("is_on_sale") == 1 : !onSale.equals("false") || g.optInt("is_on_sale") == 0)
				&& (!stock.equals("false") || g.optInt("stock") == 0) && ShopServer.match(kw, g.optString("goods_name"), g.optString("goods_sn"))
				&& (cat == 0 || cats.contains(g.optInt("category_id")) || mcats.contains(g.optInt("merchant_category_id")))
				&& (brand == 0 || g.optInt("brand_id") == brand));
		if (sort.startsWith("price")) l.sort(Comparator.comparingDouble(g -> ShopServer.amount(g.optString("shop_price"))));
		if (sort.startsWith("click")) l.sort(Comparator.comparingInt(g -> g.optInt("click_count")));
		if (sort.endsWith("_desc")) Collections.reverse(l);
		return s.page(r, l, this::view);
	}

	// ---- categories (one flat list per tree: cat_id, cat_name, parent_id, is_show, sort_order, image) ----

	JSONObject category(JSONObject c, String coll) throws JSONException {
		String key = coll.equals("categories") ? "category_id" : "merchant_category_id";
		int id = c.optInt("cat_id");
		return new JSONObject().put("cat_id", id).put("cat_name", c.optString("cat_name")).put("parent_id", c.optInt("parent_id"))
				.put("is_show", c.optInt("is_show", 1)).put("sort_order", c.optInt("sort_order")).put("category_image", s.url(c.optString("image")))
				.put("image", s.url(c.optString("image"))).put("goods_num", ShopServer.filter(s.list("goods"), g -> g.optInt(key) == id && g.optInt("is_delete") == 0).size());
	}

	Object categories(String coll) throws JSONException {
		List<JSONObject> l = s.list(coll);
		l.sort(Comparator.comparingInt((JSONObject c) -> c.optInt("sort_order")).thenComparingInt(c -> c.optInt("cat_id")));
		JSONArray out = new JSONArray();
		for (JSONObject c : l) out.put(category(c, coll));
		return out;
	}

	Object categoryDetail(Req r, String coll) throws JSONException {
		JSONObject c = s.need(coll, "cat_id", r.str("category_id"), "分类"), parent = s.find(coll, "cat_id", c.optInt("parent_id"));
		return category(c, coll).put("category_name", c.optString("cat_name")).put("parent_name", parent == null ? "" : parent.optString("cat_name"))
				.put("category", path(coll, c.optInt("parent_id")));
	}

	/** Adds (c == null) or changes a category: name, parent (0 = top level, never itself or below itself), shown flag, optional image. */
	Object categorySave(Req r, String coll, JSONObject c) throws JSONException {
		boolean add = c == null;
		if (add) c = new JSONObject().put("cat_id", s.nextId(coll, "cat_id")).put("sort_order", 50);
		String name = r.need("category_name", "分类名称");
		int parent = r.num("parent_id"), id = c.optInt("cat_id");
		if (parent != 0 && s.find(coll, "cat_id", parent) == null) throw new Fail(13, "上级分类不存在");
		if (descendants(coll, id).contains(parent)) throw new Fail(101, "上级分类不能是该分类自己或其下级分类");
		for (JSONObject o : s.list(coll))
			if (o.optInt("cat_id") != id && o.optInt("parent_id") == parent && o.optString("cat_name").equals(name)) throw new Fail(8, "同一级下已有同名分类");
		c.put("cat_name", name).put("parent_id", parent).put("is_show", r.p.has("is_show") ? r.num("is_show") : c.optInt("is_show", 1));
		if (!r.files.isEmpty()) c.put("image", s.store(r.files.get(0)));
		if (add) s.arr(coll).put(c);
		return category(c, coll);
	}

	Object categoryDelete(Req r, String coll) throws JSONException {
		JSONObject c = s.need(coll, "cat_id", r.str("category_id"), "分类");
		int id = c.optInt("cat_id");
		String key = coll.equals("categories") ? "category_id" : "merchant_category_id";
		if (s.find(coll, "parent_id", id) != null) throw new Fail(8, "该分类下还有子分类，不能删除");
		if (s.find("goods", key, id) != null) throw new Fail(8, "该分类下还有商品，不能删除");
		ShopServer.remove(s.arr(coll), c);
		return null;
	}

	/** Moves the listed goods (comma list) into the target category, platform or merchant tree by where the target is. */
	Object move(Req r) throws JSONException {
		String target = r.need("target_category_id", "目标分类");
		String key = s.find("categories", "cat_id", target) != null ? "category_id" : s.find("merchant_categories", "cat_id", target) != null ? "merchant_category_id" : null;
		if (key == null) throw new Fail(13, "目标分类不存在");
		if (target.equals(r.str("category_id"))) throw new Fail(101, "目标分类与原分类相同");
		int n = 0;
		for (String id : r.need("goods_id", "要转移的商品").split(",")) {
			if (id.trim().isEmpty()) continue;
			s.need("goods", "goods_id", id.trim(), "商品").put(key, Integer.parseInt(target));
			n++;
		}
		return new JSONObject().put("count", n);
	}

	/** Path from the top category down to id: [{cat_id, cat_name, parent_id}...]. */
	JSONArray path(String coll, int id) throws JSONException {
		List<JSONObject> up = new ArrayList<>();
		for (JSONObject c = s.find(coll, "cat_id", id); c != null && up.size() < 20; c = s.find(coll, "cat_id", c.optInt("parent_id")))
			up.add(0, new JSONObject().put("cat_id", c.optInt("cat_id")).put("cat_name", c.optString("cat_name")).put("parent_id", c.optInt("parent_id")));
		return new JSONArray(up);
	}

	/** id and every category below it. */
	Set<Integer> descendants(String coll, int id) {
		Set<Integer> set = new HashSet<>();
		set.add(id);
		for (boolean grew = true; grew; ) {
			grew = false;
			for (JSONObject c : s.list(coll)) if (set.contains(c.optInt("parent_id")) && set.add(c.optInt("cat_id"))) grew = true;
		}
		return set;
	}

	Object brands(Req r) throws JSONException {
		List<JSONObject> l = ShopServer.filter(s.list("brands"), b -> ShopServer.match(r.str("keywords"), b.optString("brand_name")));
		l.sort(Comparator.comparingInt(b -> b.optInt("sort_order")));
		return s.page(r, l, b -> new JSONObject().put("brand_id", b.optInt("brand_id")).put("id", b.optInt("brand_id")).put("brand_name", b.optString("brand_name"))
				.put("name", b.optString("brand_name")).put("brand_logo", s.url(b.optString("brand_logo")))
				.put("goods_num", ShopServer.filter(s.list("goods"), g -> g.optInt("brand_id") == b.optInt("brand_id")).size()));
	}

	// ---- goods changes ----

	Object attach(Req r) throws JSONException {
		if (r.files.isEmpty()) throw new Fail(101, "请选择要上传的图片");
		String path = s.store(r.files.get(0));
		int id = s.nextId("attachments", "attach_id");
		s.arr("attachments").put(new JSONObject().put("attach_id", id).put("attach_type", r.str("attach_type")).put("object_id", r.str("object_id")).put("path", path));
		return new JSONObject().put("url", s.url(path)).put("attach_id", id);
	}

	/** Sets is_hot / is_new / is_best; answers {type, is_suggest} on failure too. */
	Object suggest(Req r) throws JSONException {
		String type = r.str("type");
		int on = r.num("is_suggest");
		JSONObject data = new JSONObject().put("type", type).put("is_suggest", on);
		JSONObject g = s.find("goods", "goods_id", r.str("id"));
		if (g == null) throw new Fail(13, "商品不存在").with(data);
		if (!type.matches("hot|new|best") || on < 0 || on > 1) throw new Fail(101, "参数错误").with(data.put("is_suggest", g.optInt("is_" + type)));
		g.put("is_" + type, on);
		return data;
	}

	/** is_gift "0" makes the goods a normal item (is_alone_sale 1); is_free "1" gives free shipping. */
	Object flag(Req r, String param, String field, boolean inverted) throws JSONException {
		String v = r.str(param);
		if (!v.matches("[01]")) throw new Fail(101, "参数错误");
		live(r, "id").put(field, v.equals("1") != inverted ? 1 : 0);
		return null;
	}

	Object sale(Req r) throws JSONException {
		String type = r.str("type");
		boolean on = type.matches("online|on_sale|on|1"), off = type.matches("offline|off_sale|off|0");
		if (!on && !off) throw new Fail(101, "未知的上下架类型");
		live(r, "id").put("is_on_sale", on ? 1 : 0);
		return null;
	}

	Object price(Req r) throws JSONException {
		JSONObject g = live(r, "goods_id");
		String[][] prices = {{"shop_price", "本店售价"}, {"market_price", "市场价"}, {"promote_price", "促销价"}};
		for (String[] p : prices) if (r.p.has(p[0])) g.put(p[0], ShopServer.money(r.money(p[0], p[1])));
		for (String k : new String[] {"give_integral", "rank_integral", "integral"})
			if (r.p.has(k)) {
				if (!r.str(k).matches("-?\\d+")) throw new Fail(101, "积分格式不正确");
				g.put(k, r.str(k));
			}
		for (String k : new String[] {"promote_start_date", "promote_end_date"}) if (r.p.has(k)) g.put(k, date(r, k, "促销日期"));
		if (g.optString("promote_start_date").compareTo(g.optString("promote_end_date")) > 0 && !g.optString("promote_end_date").isEmpty())
			throw new Fail(101, "促销开始日期不能晚于结束日期");
		JSONArray ranks = r.p.optJSONArray("user_rank"), volumes = r.p.optJSONArray("volume_number");
		if (ranks != null) {
			JSONArray out = new JSONArray();
			for (JSONObject k : ShopServer.list(ranks)) out.put(new JSONObject().put("rank_id", k.optInt("rank_id")).put("rank_name", k.optString("rank_name")).put("price", checked(k.optString("price"))));
			g.put("user_rank", out);
		}
		if (volumes != null) {
			List<JSONObject> l = ShopServer.list(volumes);
			l.sort(Comparator.comparingInt(v -> v.optInt("number")));
			JSONArray out = new JSONArray();
			for (JSONObject v : l) {
				if (v.optInt("number") < 1) throw new Fail(101, "优惠数量必须大于 0");
				out.put(new JSONObject().put("number", v.optInt("number")).put("price", checked(v.optString("price"))));
			}
			g.put("volume_number", out);
		}
		return view(g);
	}

	static String checked(String price) {
		if (!price.matches("\\d+(\\.\\d+)?")) throw new Fail(101, "价格格式不正确");
		return ShopServer.money(Double.parseDouble(price));
	}

	/** Adds (g == null; new goods start off sale) or changes a goods item; empty fields are kept on update; a file part is the main image. */
	Object save(Req r, JSONObject g) throws JSONException {
		boolean add = g == null;
		String name = add ? r.need("goods_name", "商品名称") : r.str("goods_name"), cat = r.str("category_id"), mcat = r.str("merchant_category"), stock = r.str("stock");
		if (add && cat.isEmpty()) throw new Fail(101, "请选择商品分类");
		if (!cat.isEmpty() && s.find("categories", "cat_id", cat) == null) throw new Fail(13, "商品分类不存在");
		if (!mcat.isEmpty() && s.find("merchant_categories", "cat_id", mcat) == null) throw new Fail(13, "店铺分类不存在");
		double price = add || !r.str("goods_price").isEmpty() ? r.money("goods_price", "商品价格") : -1;
		if (!stock.isEmpty() && !stock.matches("\\d+")) throw new Fail(101, "库存格式不正确");
		if (add) {
			int id = s.nextId("goods", "goods_id");
			g = new JSONObject().put("goods_id", id).put("goods_sn", String.format("SN%04d", id)).put("is_on_sale", 0).put("is_alone_sale", 1)
					.put("market_price", ShopServer.money(price * 1.2)).put("sort_order", 100).put("pictures", new JSONArray()).put("add_time", ShopServer.now());
			s.arr("goods").put(g);
		}
		if (!name.isEmpty()) g.put("goods_name", name);
		if (!cat.isEmpty()) g.put("category_id", Integer.parseInt(cat));
		if (!mcat.isEmpty()) g.put("merchant_category_id", Integer.parseInt(mcat));
		if (price >= 0) g.put("shop_price", ShopServer.money(price));
		if (!stock.isEmpty()) g.put("stock", Integer.parseInt(stock));
		if (!r.files.isEmpty()) g.put("img", s.store(r.files.get(0)));
		return view(g);
	}

	Object trash(Req r) throws JSONException {
		live(r, "id").put("is_delete", 1).put("is_on_sale", 0);
		return null;
	}

	Object restore(Req r) throws JSONException {
		JSONObject g = goods(r, "id");
		if (g.optInt("is_delete") == 0) throw new Fail(8, "商品不在回收站");
		g.put("is_delete", 0);
		return null;
	}

	Object galleryAdd(Req r) throws JSONException {
		JSONObject g = live(r, "goods_id");
		if (r.files.isEmpty()) throw new Fail(101, "请选择要上传的图片");
		if (!g.has("pictures")) g.put("pictures", new JSONArray());
		JSONArray pics = g.getJSONArray("pictures");
		if (pics.length() + r.files.size() > 5) throw new Fail(8, "商品相册最多 5 张图片");
		int id = s.nextId("goods", "pictures", "img_id");
		for (ShopServer.Upload u : r.files) pics.put(new JSONObject().put("img_id", id++).put("img", s.store(u)));
		return new JSONObject().put("pictures", pictures(g));
	}

	Object galleryDelete(Req r) throws JSONException {
		JSONArray pics = goods(r, "goods_id").optJSONArray("pictures");
		for (JSONObject p : ShopServer.list(pics))
			if (p.optString("img_id").equals(r.str("img_id"))) { ShopServer.remove(pics, p); return null; }
		throw new Fail(13, "图片不存在");
	}

	// ---- promotions: promote_price + promote_start_date/end_date on the goods item ----

	boolean hasPromotion(JSONObject g) {
		return !g.optString("promote_start_date").isEmpty() && !g.optString("promote_end_date").isEmpty() && ShopServer.amount(g.optString("promote_price")) > 0;
	}

	JSONObject promoted(JSONObject g) {
		if (!hasPromotion(g)) throw new Fail(13, "该商品没有促销活动");
		return g;
	}

	/** coming (starts after today), going, finished (ended before today). */
	String status(JSONObject g) {
		String today = ShopServer.today();
		return g.optString("promote_start_date").compareTo(today) > 0 ? "coming" : g.optString("promote_end_date").compareTo(today) < 0 ? "finished" : "going";
	}

	static String date(Req r, String key, String what) {
		String v = r.need(key, what);
		try { return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v).toString(); } catch (DateTimeParseException e) { throw new Fail(101, what + "格式不正确"); }
	}

	/** Adds (only when the goods has none) or changes the goods' promotion; price below the shop price, start not after end. */
	Object promote(Req r, String idKey, String startKey, String endKey, boolean update) throws JSONException {
		JSONObject g = live(r, idKey);
		if (update) promoted(g);
		else if (hasPromotion(g)) throw new Fail(8, "该商品已有促销活动");
		double price = r.money("promote_price", "促销价格");
		if (price <= 0 || price >= ShopServer.amount(g.optString("shop_price"))) throw new Fail(101, "促销价格应大于 0 且低于本店售价");
		String start = date(r, startKey, "开始日期"), end = date(r, endKey, "结束日期");
		if (start.compareTo(end) > 0) throw new Fail(101, "开始日期不能晚于结束日期");
		g.put("promote_price", ShopServer.money(price)).put("promote_start_date", start).put("promote_end_date", end);
		return view(g);
	}

	Object unpromote(JSONObject g) throws JSONException {
		promoted(g).put("promote_price", "").put("promote_start_date", "").put("promote_end_date", "");
		return null;
	}

	Object promotions(Req r) throws JSONException {
		String st = r.str("status");
		List<JSONObject> l = ShopServer.filter(s.list("goods"), g -> g.optInt("is_delete") == 0 && hasPromotion(g)
				&& (st.isEmpty() || st.equals(status(g))) && ShopServer.match(r.str("keywords"), g.optString("goods_name")));
		l.sort(Comparator.comparing(g -> g.optString("promote_start_date")));
		return s.page(r, l, this::view);
	}
}
