// Stand-in shop server for tests and local runs; not the real shop backend.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import java.util.Iterator;

/**
 * Shop API over HTTP on 127.0.0.1: every path of the app's catalogue, working on the in-memory state.
 * Routes on the path suffix, reads the request JSON from the form field "json" or a multipart
 * "json" part (plus file parts), and answers {"status","data"[,"paginated"]}.
 */
public class ShopServer {
	/**
	 * The live state. Top-level keys: users, sessions (sid -> user id), shop, merchant, categories,
	 * merchant_categories, brands, goods, attachments, shippings, stores, addresses (customers' saved
	 * addresses), orders, returns, regions, feedbacks, visits ({date,count} per day), qrcodes, device_tokens.
	 */
	public JSONObject data;
	final Object lock = new Object();
	final Map<String, Handler> routes = new HashMap<>();
	final Set<String> open = new HashSet<>(Arrays.asList("admin/user/signin", "admin/shop/config", "device/setDeviceToken", "shop/region"));
	final Map<String, byte[]> uploads = new HashMap<>();
	private HttpServer http;
	private ExecutorService pool;
	private int uploadSeq;

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final Pattern DATE = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})(.*)$");

	interface Handler { Object handle(Req r) throws JSONException; }
	interface View { JSONObject of(JSONObject o) throws JSONException; }

	/** A failed request: error_code and readable error_desc; data is sent too when set. */
	static class Fail extends RuntimeException {
		final int code; Object data;
		Fail(int code, String desc) { super(desc); this.code = code; }
		Fail with(Object d) { data = d; return this; }
	}

	/** A list reply: data array (or {wrap: array}) plus paginated. */
	static class Page { JSONArray list = new JSONArray(); JSONObject paginated; String wrap; }

	static class Upload { String name; byte[] bytes; }

	/** One request: its JSON parameters, uploaded files and the signed-in user. */
	class Req {
		JSONObject p; JSONObject user; List<Upload> files = new ArrayList<>();
		String str(String k) { Object v = p.opt(k); return v == null || v == JSONObject.NULL ? "" : String.valueOf(v).trim(); }
		String need(String k, String what) { String v = str(k); if (v.isEmpty()) throw new Fail(101, "请填写" + what); return v; }
		int num(String k) { return toInt(p.opt(k), 0); }
		double money(String k, String what) {
			try { double d = Double.parseDouble(need(k, what).replaceAll("[^0-9.\\-]", "")); if (d >= 0) return d; } catch (NumberFormatException e) { }
			throw new Fail(101, what + "格式不正确");
		}
		String userName() { return user == null ? "" : user.optString("username"); }
	}

	public static ShopServer start(int port) {
		try {
			ShopServer s = new ShopServer();
			s.data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/shopserver/shop-data.json")), StandardCharsets.UTF_8));
			long shift = ChronoUnit.DAYS.between(LocalDate.parse(s.data.getString("seed_date")), LocalDate.now());
			s.shiftDates(s.data, shift);
			ShopApi.register(s);
			GoodsApi.register(s);
			OrderApi.register(s);
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			s.http.createContext("/", s::exchange);
			s.pool = Executors.newCachedThreadPool();
			s.http.setExecutor(s.pool);
			s.http.start();
			return s;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("shop server could not start: " + e, e);
		}
	}

	public int port() { return http.getAddress().getPort(); }
	public String url() { return root() + "/api"; }
	String root() { return "http://127.0.0.1:" + port(); }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) {
		System.setProperty("java.awt.headless", "true");
		ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Shop server: " + s.url());
	}

	void on(String path, Handler h) { routes.put(path, h); }

	// ---- HTTP ----

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String uri = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod())) { serveFile(ex, uri); return; }
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			List<Upload> files = new ArrayList<>();
			String json = type.startsWith("multipart/form-data") ? multipart(body, type, files)
					: form(new String(body, StandardCharsets.UTF_8)).getOrDefault("json", "{}");
			send(ex, 200, "application/json; charset=utf-8", dispatch(uri, json, files).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException | JSONException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Runs one request on the state and builds the reply envelope (as text). */
	String dispatch(String path, String json, List<Upload> files) throws JSONException {
		String key = null;
		path = path.replaceAll("^/+|/+$", "");
		for (String k : routes.keySet())
			if ((path.equals(k) || path.endsWith("/" + k)) && (key == null || k.length() > key.length())) key = k;
		synchronized (lock) {
			String before = data.toString();
			Object result;
			Fail fail = null;
			try {
				if (key == null) throw new Fail(404, "未知的接口：" + path);
				Req r = new Req();
				r.files = files;
				try { r.p = new JSONObject(json); } catch (JSONException e) { throw new Fail(101, "请求数据格式错误"); }
				r.user = sessionUser(r.p);
				if (r.user == null && !open.contains(key)) throw new Fail(100, "登录已过期，请重新登录");
				result = routes.get(key).handle(r);
			} catch (Fail f) {
				result = (fail = f).data;
			} catch (RuntimeException e) {
				e.printStackTrace();
				result = null;
				fail = new Fail(500, "服务器内部错误");
			}
			if (fail != null && !data.toString().equals(before)) { // a failed request leaves the state as it was
				JSONObject saved = new JSONObject(before);
				for (String k : keys(saved)) data.put(k, saved.get(k));
			}
			JSONObject reply = new JSONObject().put("status", new JSONObject().put("succeed", fail == null ? 1 : 0)
					.put("error_code", fail == null ? 0 : fail.code).put("error_desc", fail == null ? "" : fail.getMessage()));
			if (result instanceof Page) {
				Page p = (Page) result;
				reply.put("data", p.wrap == null ? p.list : new JSONObject().put(p.wrap, p.list)).put("paginated", p.paginated);
			} else reply.put("data", result == null ? new JSONObject() : result);
			return reply.toString();
		}
	}

	/** The user of the request's sid: "token", or "session".sid where session is an object or a string of JSON. */
	JSONObject sessionUser(JSONObject p) {
		JSONObject sessions = data.optJSONObject("sessions");
		for (String sid : sids(p))
			if (!sid.isEmpty() && sessions.has(sid)) return find("users", "id", sessions.optString(sid));
		return null;
	}

	static List<String> sids(JSONObject p) {
		List<String> sids = new ArrayList<>();
		sids.add(p.optString("token"));
		JSONObject s = obj(p.opt("session"));
		if (s != null) sids.add(s.optString("sid"));
		return sids;
	}

	String newSession(JSONObject user) throws JSONException {
		String sid = UUID.randomUUID().toString().replace("-", "");
		data.getJSONObject("sessions").put(sid, user.optString("id"));
		return sid;
	}

	private void serveFile(HttpExchange ex, String uri) throws IOException {
		int i = uri.indexOf("/uploads/");
		byte[] b = i >= 0 ? uploads.get(uri.substring(i + 1)) : null;
		if (b == null && uri.contains("/images/")) {
			BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
			Color c = Color.getHSBColor((uri.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
			for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			b = out.toByteArray();
		}
		if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		else send(ex, 200, uri.endsWith(".png") || uri.contains("/images/") ? "image/png" : "image/jpeg", b);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(b); }
	}

	static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	/** Splits a multipart body: returns the "json" part's text and adds every file part to files. */
	private String multipart(byte[] body, String type, List<Upload> files) {
		String json = null;
		byte[] sep = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, sep, 0);
		while (at >= 0) {
			int start = at + sep.length + 2, next = indexOf(body, sep, start);
			if (next < 0) break;
			int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (head < 0 || head > next) break;
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
			Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
			if (file.find()) {
				Upload u = new Upload();
				u.name = file.group(1);
				u.bytes = content;
				if (content.length > 0 || !u.name.isEmpty()) files.add(u);
			} else if (name.find() && name.group(1).equals("json")) json = new String(content, StandardCharsets.UTF_8);
			at = next;
		}
		return json;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** Keeps an uploaded file and answers its path on this server ("uploads/..."). */
	String store(Upload u) {
		String ext = u.name.matches(".*\\.(png|jpg|jpeg|gif|webp)$") ? u.name.substring(u.name.lastIndexOf('.')) : ".jpg";
		String path = "uploads/u" + (++uploadSeq) + ext;
		uploads.put(path, u.bytes);
		return path;
	}

	// ---- state helpers ----

	void shiftDates(Object node, long days) throws JSONException {
		if (node instanceof JSONObject) {
			JSONObject o = (JSONObject) node;
			for (String k : new ArrayList<>(keys(o))) {
				Object v = o.get(k);
				Matcher m = v instanceof String ? DATE.matcher((String) v) : null;
				if (m != null && m.matches() && !k.equals("seed_date")) o.put(k, LocalDate.parse(m.group(1)).plusDays(days) + m.group(2));
				else shiftDates(v, days);
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) shiftDates(((JSONArray) node).get(i), days);
		}
	}

	static List<String> keys(JSONObject o) {
		List<String> l = new ArrayList<>();
		for (Iterator<String> it = o.keys(); it.hasNext(); ) l.add(it.next());
		return l;
	}

	JSONArray arr(String name) { return data.optJSONArray(name); }

	static List<JSONObject> list(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
		return l;
	}

	List<JSONObject> list(String name) { return list(arr(name)); }

	static List<JSONObject> filter(Collection<JSONObject> l, Predicate<JSONObject> p) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : l) if (p.test(o)) out.add(o);
		return out;
	}

	/** The item of collection name whose key equals value (compared as text), or null. */
	public JSONObject find(String name, String key, Object value) {
		for (JSONObject o : list(name)) if (o.optString(key).equals(String.valueOf(value))) return o;
		return null;
	}

	JSONObject need(String name, String key, String value, String what) {
		JSONObject o = value.isEmpty() ? null : find(name, key, value);
		if (o == null) throw new Fail(13, what + "不存在");
		return o;
	}

	int nextId(String name, String key) {
		int max = 0;
		for (JSONObject o : list(name)) max = Math.max(max, o.optInt(key));
		return max + 1;
	}

	/** The next id over the key of the items in every item's sub array. */
	int nextId(String name, String sub, String key) {
		int max = 0;
		for (JSONObject o : list(name)) for (JSONObject x : list(o.optJSONArray(sub))) max = Math.max(max, x.optInt(key));
		return max + 1;
	}

	static void remove(JSONArray a, JSONObject item) {
		for (int i = 0; i < a.length(); i++) if (a.opt(i) == item) { a.remove(i); return; }
	}

	static int toInt(Object v, int def) {
		if (v instanceof Number) return ((Number) v).intValue();
		try { return Integer.parseInt(String.valueOf(v).trim()); } catch (NumberFormatException e) { return def; }
	}

	/** v when it is a JSON object, v parsed when it is the text of one, else null. */
	static JSONObject obj(Object v) {
		if (v instanceof String) try { return new JSONObject((String) v); } catch (JSONException e) { return null; }
		return v instanceof JSONObject ? (JSONObject) v : null;
	}

	/** A deep copy of a; a missing array copies as an empty one. */
	static JSONArray copy(JSONArray a) throws JSONException { return new JSONArray(String.valueOf(a == null ? "[]" : a)); }

	static double amount(String s) {
		try { return Double.parseDouble(s); } catch (NumberFormatException | NullPointerException e) { return 0; }
	}

	static String money(double d) { return String.format("%.2f", d); }
	static String fmt(double d) { return "¥" + money(d); }
	static String now() { return LocalDateTime.now().format(TIME); }
	static String today() { return LocalDate.now().toString(); }
	static boolean match(String kw, String... texts) {
		for (String t : texts) if (t != null && t.toLowerCase().contains(kw.toLowerCase())) return true;
		return kw.isEmpty();
	}

	/** Full URL of a stored image path ("images/..." or "uploads/..."); "" stays "". */
	String url(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? String.valueOf(path == null ? "" : path) : root() + "/" + path; }

	JSONObject img(String path) throws JSONException {
		String u = url(path);
		return new JSONObject().put("thumb", u).put("url", u).put("small", u);
	}

	/** Pages items as the request's pagination {page,count|size} (object or JSON text) asks; pages start at 1. */
	Page page(Req r, List<JSONObject> items, View view) throws JSONException {
		JSONObject o = obj(r.p.opt("pagination"));
		if (o == null) o = new JSONObject();
		int page = Math.max(1, toInt(o.opt("page"), 1)), count = toInt(o.opt("count"), toInt(o.opt("size"), 10));
		if (count < 1) count = 10;
		Page p = new Page();
		for (int i = (page - 1) * count; i < Math.min(items.size(), page * count); i++) p.list.put(view.of(items.get(i)));
		p.paginated = new JSONObject().put("total", items.size()).put("count", p.list.length())
				.put("more", page * count < items.size() ? 1 : 0).put("page", page).put("page_count", (items.size() + count - 1) / count);
		return p;
	}

	/** Adds an action-log line {action_user, action_note, order_status, log_time} to an order or return. */
	void log(JSONObject target, Req r, String note, String status) throws JSONException {
		if (!target.has("action_logs")) target.put("action_logs", new JSONArray());
		target.getJSONArray("action_logs").put(new JSONObject().put("action_user", r.userName()).put("action_note", note)
				.put("order_status", status).put("log_time", now()));
	}

	String regionName(String id) {
		JSONObject o = id.isEmpty() ? null : find("regions", "id", id);
		return o == null ? "" : o.optString("name");
	}

	/** Puts the names of from's country, province, city and district into to as k_name; answers to. */
	JSONObject regionNames(JSONObject from, JSONObject to) throws JSONException {
		for (String k : new String[] {"country", "province", "city", "district"}) to.put(k + "_name", regionName(from.optString(k)));
		return to;
	}
}
