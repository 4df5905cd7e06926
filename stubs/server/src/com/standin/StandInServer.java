/*
 * Stand-in for every server the app calls, for the tests and the README's start command: the app's web
 * service (nctg.example, travelguide.example, nctg.travelguide.example, webservice.example), the weather
 * of api.worldweatheronline.com, the currency feeds of themoneyconverter.com and image URLs. The app reaches
 * it as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort) and as its HTTPS proxy (https.proxyHost,
 * https.proxyPort: a tunnel for CONNECT to an HTTPS server with the same answers and the key and certificate of
 * standin.keystore, which the pom makes with keytool); every answer is computed from the request and the files
 * of stubs/server/data, and what the app sends (messages, comments) is kept in memory.
 * GET http://standin.example/_received lists the SOAP calls received; GET http://standin.example/_reset
 * forgets them and the comments added since the start.
 */
package com.standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StandInServer {

	static final String WS = "/NorthCyprusTravelGuideWebService.asmx", NS = "http://tempuri.org/";
	static final List<String> WS_HOSTS = Arrays.asList("nctg.example", "travelguide.example",
			"nctg.travelguide.example", "webservice.example");
	static final List<String> KINDS = Arrays.asList("PlacesToVisit", "DiskoBar", "CafeRes", "ATM", "Univercities");
	static final String XML = "text/xml; charset=utf-8", TEXT = "text/plain; charset=utf-8",
			HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	/** The hotel facilities in HotelParser's tag names: "Yes", "Yes*" (may cost extra) or "No". */
	static final List<String> FACILITIES = Arrays.asList(("on_buro camasirhane uyandirma_servisi market emanet_kasa"
			+ " doktor berber oda_servisi animasyon tenis bilardo canlimuzik masatenisi fitness atari_salonu disco"
			+ " bowling dart golf futbol basketbol binicilik voleybol bisiklet beachvoleybol beachfutbol lunapark"
			+ " sinema aquapark kumplaj cakilplaj platform suttleservis sezlong dalisokulu denizbisikleti kano"
			+ " ruzgarsorfu sukayagi banana minder yelkenli guzellik_salonu sauna masaj buhar_banyosu turk_hamami"
			+ " jakuzi solarium kids_club oyun_parki cocuk_bahcesi bebek_bakicisi meyve_sarap_ikram bornoz_terlik"
			+ " cicek kahvalti_ikram spa_wallness_indirim upgrade odaya_gazete_servis ucretsiz_aksam_yemegi").split(" "));
	static final String[] POINTS = "N NNE NE ENE E ESE SE SSE S SSW SW WSW W WNW NW NNW".split(" ");
	static final Pattern RSS = Pattern.compile("/rss-feed/([A-Za-z]{3})/rss\\.xml");

	private static HttpServer server;
	static List<Map<String, String>> cities, weather, currencies, places, hotels, seed;
	/** Guarded by the class: the comments (seed first, then the added ones) and the SOAP calls received. */
	static final List<Map<String, String>> comments = new ArrayList<>(), calls = new ArrayList<>();

	private StandInServer() {
	}

	/**
	 * Starts the server once on 127.0.0.1 at the port of http.proxyPort (18088) and, given standin.keystore, its
	 * HTTPS tunnel at https.proxyPort; its threads are daemons.
	 */
	public static synchronized int startOnce() throws IOException {
		int port = Integer.getInteger("http.proxyPort", 18088);
		if (server != null) {
			return port;
		}
		String dir = System.getProperty("standin.data", "stubs/server/data");
		cities = table(dir, "cities.txt");
		weather = table(dir, "weather.txt");
		currencies = table(dir, "currency.txt");
		places = table(dir, "places.txt");
		hotels = table(dir, "hotels.txt");
		seed = table(dir, "comments.txt");
		reset();
		HttpServer s = start(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
		String keys = System.getProperty("standin.keystore");
		if (keys != null) {
			startHttps(Integer.getInteger("https.proxyPort", port + 1), keys);
		}
		server = s;
		return port;
	}

	/** Serves every request with handle(), on daemon threads. */
	static <S extends HttpServer> S start(S s) {
		s.createContext("/", StandInServer::handle);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in");
			t.setDaemon(true);
			return t;
		}));
		// the dispatcher thread takes the daemon flag of the thread that starts the server
		try {
			daemon(s::start).join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return s;
	}

	/**
	 * HTTPS: an HttpsServer on a free port with the key of the keystore (PKCS12, password "standin") and the answers
	 * of handle(), reached through a tunnel on 127.0.0.1 at proxyPort that takes the client's CONNECT.
	 */
	static void startHttps(int proxyPort, String keys) throws IOException {
		HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		try {
			char[] password = "standin".toCharArray();
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			km.init(KeyStore.getInstance(new File(keys), password), password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(km.getKeyManagers(), null, null);
			// sets up the JDK's TLS classes now: after Robolectric has put Conscrypt first they fail to (no binary EC curves)
			tls.createSSLEngine();
			s.setHttpsConfigurator(new HttpsConfigurator(tls));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		int target = start(s).getAddress().getPort();
		ServerSocket proxy = new ServerSocket(proxyPort, 50, InetAddress.getByName("127.0.0.1"));
		daemon(() -> {
			while (true) {
				Socket client = proxy.accept();
				daemon(() -> pipe(client, target));
			}
		});
	}

	/** Reads the request head; a CONNECT gets 200 and then its bytes pass both ways to and from the target port. */
	static void pipe(Socket client, int target) throws IOException {
		try (client) {
			InputStream in = client.getInputStream();
			OutputStream out = client.getOutputStream();
			String head = "";
			while (!head.endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0) {
					return;
				}
				head += (char) b;
			}
			if (!head.startsWith("CONNECT ")) {
				// Any request other than CONNECT is refused with 405, where a real proxy would
				// forward it to its target.
				out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(UTF_8));
				return;
			}
			// Every CONNECT is joined to this process's own HttpsServer whatever host it names, so
			// the client always meets the standin.keystore certificate; a real proxy would open a
			// connection to the named host and port.
			try (Socket https = new Socket("127.0.0.1", target)) {
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
				daemon(() -> {
					in.transferTo(https.getOutputStream());
					https.shutdownOutput();
				});
				https.getInputStream().transferTo(out);
			}
		}
	}

	interface Job {
		void run() throws IOException;
	}

	/** Runs the job on a new daemon thread; an IOException (the peer went away) just ends it. */
	static Thread daemon(Job job) {
		Thread t = new Thread(() -> {
			try {
				job.run();
			} catch (IOException e) {
				// the connection is gone
			}
		}, "stand-in");
		t.setDaemon(true);
		t.start();
		return t;
	}

	static List<Map<String, String>> table(String dir, String file) throws IOException {
		List<Map<String, String>> rows = new ArrayList<>();
		String[] head = null;
		for (String line : Files.readAllLines(Paths.get(dir, file), UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if (head == null) {
				head = f;
			} else if (f.length != head.length) {
				throw new IOException(file + ": wrong number of fields: " + line);
			} else {
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < f.length; i++) {
					row.put(head[i], f[i].trim());
				}
				rows.add(row);
			}
		}
		return rows;
	}

	static synchronized void reset() {
		comments.clear();
		calls.clear();
		for (Map<String, String> c : seed) {
			Map<String, String> copy = new LinkedHashMap<>();
			copy.put("User_ID", String.valueOf(comments.size() + 1));
			copy.putAll(c);
			comments.add(copy);
		}
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
			String path = uri.getRawPath() == null ? "" : uri.getRawPath();
			Map<String, String> q = query(uri.getRawQuery());
			Matcher rss = RSS.matcher(path);
			if (WS_HOSTS.contains(host) && path.startsWith(WS)) {
				webService(ex, path.substring(WS.length()), q);
			} else if (host.equals("api.worldweatheronline.com") && path.equals("/free/v1/weather.ashx")) {
				reply(ex, 200, XML, weather(q));
			} else if (host.equals("themoneyconverter.com") && rss.matches()) {
				String feed = currency(rss.group(1));
				reply(ex, feed == null ? 404 : 200, feed == null ? TEXT : XML, feed == null ? "unknown currency" : feed);
			} else if (host.equals("standin.example") && path.equals("/_received")) {
				reply(ex, 200, XML, received());
			} else if (host.equals("standin.example") && path.equals("/_reset")) {
				reset();
				reply(ex, 200, XML, HEAD + "<reset/>");
			} else if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) {
				// Any path ending in .png, .jpg, .jpeg or .gif on any host gets the generated
				// picture of png(), always labelled image/png, not the file at that address.
				reply(ex, 200, "image/png", png(host + path));
			} else {
				// Nothing is forwarded to the real host as a proxy would do: an address not
				// matched above gets 404 naming its host and path.
				reply(ex, 404, TEXT, "no stand-in for " + host + path);
			}
		} catch (RuntimeException e) {
			reply(ex, 500, TEXT, e.toString());
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String part : raw == null ? new String[0] : raw.split("&")) {
			int i = part.indexOf('=');
			q.put(URLDecoder.decode(i < 0 ? part : part.substring(0, i), UTF_8),
					i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), UTF_8));
		}
		return q;
	}

	static void reply(HttpExchange ex, int code, String type, Object body) throws IOException {
		byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	static StringBuilder el(StringBuilder x, String tag, Object value) {
		String v = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return x.append('<').append(tag).append('>').append(v).append("</").append(tag).append('>');
	}

	static Map<String, String> find(List<Map<String, String>> rows, String value, String... keys) {
		for (Map<String, String> row : rows) {
			for (String key : keys) {
				if (row.get(key).equalsIgnoreCase(value)) {
					return row;
				}
			}
		}
		return null;
	}

	// ---- the web service ----

	static void webService(HttpExchange ex, String rest, Map<String, String> q) throws IOException {
		if (rest.isEmpty() && ex.getRequestMethod().equals("POST")) {
			soap(ex);
			return;
		}
		String method = rest.replaceFirst("^/", ""), kind = method.replaceFirst("^Return", "");
		String lang = q.getOrDefault("language_ID", "2");
		boolean known = lang.equals("1") || lang.equals("2");
		Map<String, String> city = find(cities, q.getOrDefault("city", ""), "query", "name");
		StringBuilder x = new StringBuilder(HEAD).append("<NewDataSet>");
		if (method.equals("ReturnHotels")) {
			for (Map<String, String> h : hotels) {
				if (known && city != null && h.get("city").equals(city.get("name"))) {
					hotel(x, h, lang);
				}
			}
		} else if (method.equals("ReturnUserComment")) {
			int first = Integer.parseInt(q.get("first_row_number")), last = Integer.parseInt(q.get("second_row_number"));
			int row = 0;
			synchronized (StandInServer.class) {
				for (Map<String, String> c : comments) {
					if (c.get("Place_name").equalsIgnoreCase(q.getOrDefault("place_name", ""))
							&& c.get("Language_ID").equals(lang) && ++row >= first && row <= last) {
						x.append("<UserComment>");
						c.forEach((k, v) -> el(x, k, v));
						el(x, "rownumbers", row).append("</UserComment>");
					}
				}
			}
		} else if (method.startsWith("Return") && KINDS.contains(kind)) {
			for (Map<String, String> p : places) {
				if (known && city != null && p.get("kind").equals(kind) && p.get("city").equals(city.get("name"))) {
					place(x, p, lang);
				}
			}
		} else {
			reply(ex, 500, TEXT, "Unknown web method " + method + ".");
			return;
		}
		reply(ex, 200, XML, x.append("</NewDataSet>"));
	}

	/** Average (rounded mean rate) and NumberOfEntry of the comments on any of these names in that language. */
	static synchronized void rating(StringBuilder x, String lang, String... names) {
		int n = 0, sum = 0;
		for (Map<String, String> c : comments) {
			for (String name : names) {
				if (c.get("Language_ID").equals(lang) && c.get("Place_name").equalsIgnoreCase(name)) {
					n++;
					sum += Integer.parseInt(c.get("rate"));
					break;
				}
			}
		}
		el(x, "Average", n == 0 ? 0 : Math.round((double) sum / n));
		el(x, "NumberOfEntry", n);
	}

	static String image(String kind, String name) {
		return "http://images.example/" + kind.toLowerCase(Locale.ROOT) + "/"
				+ name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + ".png";
	}

	static String map(Map<String, String> p) {
		return "http://maps.google.com/maps?daddr=" + p.get("ltt") + "," + p.get("lgt");
	}

	static void place(StringBuilder x, Map<String, String> p, String lang) {
		x.append('<').append(p.get("kind")).append('>');
		el(x, "name", p.get(lang.equals("1") ? "name_TR" : "name_ENG"));
		for (String k : "name_TR name_ENG information_TR information_ENG tel tel2 bolgesi adres".split(" ")) {
			el(x, k, p.get(k));
		}
		el(x, "icon_url", image(p.get("kind"), p.get("name_ENG")));
		el(x, "navigation_url", map(p));
		for (String k : "kapasite website email ltt lgt".split(" ")) {
			el(x, k, p.get(k));
		}
		rating(x, lang, p.get("name_TR"), p.get("name_ENG"));
		x.append("</").append(p.get("kind")).append('>');
	}

	static void hotel(StringBuilder x, Map<String, String> h, String lang) {
		x.append("<Hotels>");
		for (String k : "name denize_mesafe havaalani_mesafe barlarsokagi_mesafe sehirmerkezi_mesafe".split(" ")) {
			el(x, k, h.get(k));
		}
		el(x, "image_url", image("hotels", h.get("name")));
		List<String> has = Arrays.asList(h.get("has").split(" +"));
		for (String f : FACILITIES) {
			el(x, f, has.contains(f) ? "Yes" : has.contains(f + "*") ? "Yes*" : "No");
		}
		for (String lg : new String[] { "TR", "ENG" }) {
			list(x, "ala_carte", 5, h.get("ala_carte_" + lg), lg);
			list(x, "bar", 3, h.get("bar_" + lg), lg);
			list(x, "casino", 1, h.get("casino_" + lg), lg);
			list(x, "mekan_disko", 1, h.get("mekan_disko_" + lg), lg);
		}
		el(x, "navigation_url", map(h));
		el(x, "ltt", h.get("ltt"));
		el(x, "lgt", h.get("lgt"));
		rating(x, lang, h.get("name"));
		x.append("</Hotels>");
	}

	/** base_LG, base_2_LG ... base_n_LG from a ";" list, "-" where the list is shorter. */
	static void list(StringBuilder x, String base, int n, String values, String lg) {
		String[] v = values.split(";");
		for (int i = 0; i < n; i++) {
			el(x, base + (i == 0 ? "" : "_" + (i + 1)) + "_" + lg, i < v.length && !v[i].isBlank() ? v[i].trim() : "-");
		}
	}

	static void soap(HttpExchange ex) throws IOException {
		Element call;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Node body = f.newDocumentBuilder().parse(ex.getRequestBody()).getElementsByTagNameNS("*", "Body").item(0);
			call = firstElement(body.getFirstChild());
			if (call == null) {
				throw new IllegalArgumentException("empty Body");
			}
		} catch (Exception e) {
			fault(ex, "soap:Client", "Unreadable request: " + e.getMessage());
			return;
		}
		String method = call.getLocalName(), action = ex.getRequestHeaders().getFirst("SOAPAction");
		if (!method.equals("sendMail") && !method.equals("InsertUserComment")
				|| action != null && !action.replace("\"", "").equals(NS + method)) {
			fault(ex, "soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + action + ".");
			return;
		}
		Map<String, String> p = new LinkedHashMap<>();
		for (Element e = firstElement(call.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
			p.put(e.getLocalName(), e.getTextContent());
		}
		boolean ok;
		synchronized (StandInServer.class) {
			ok = method.equals("sendMail") ? filled(p, "username", "usermail", "mesaj") : insert(p);
			Map<String, String> logged = new LinkedHashMap<>();
			logged.put("method", method);
			logged.put("result", String.valueOf(ok));
			logged.put("scheme", ex instanceof HttpsExchange ? "https" : "http");
			logged.putAll(p);
			calls.add(logged);
		}
		String r = method + "Response";
		reply(ex, 200, XML, HEAD + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
				+ r + " xmlns=\"" + NS + "\"><" + method + "Result>" + ok + "</" + method + "Result></" + r
				+ "></soap:Body></soap:Envelope>");
	}

	static Element firstElement(Node n) {
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	static void fault(HttpExchange ex, String code, String text) throws IOException {
		StringBuilder x = new StringBuilder(HEAD).append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">")
				.append("<soap:Body><soap:Fault>");
		el(el(x, "faultcode", code), "faultstring", text).append("</soap:Fault></soap:Body></soap:Envelope>");
		reply(ex, 500, XML, x);
	}

	static boolean filled(Map<String, String> p, String... keys) {
		for (String k : keys) {
			if (p.getOrDefault(k, "").trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/** Keeps the comment (rate 0..5, rounded; date today) when place, name and comment are given. */
	static boolean insert(Map<String, String> p) {
		double rate;
		try {
			rate = Double.parseDouble(p.getOrDefault("rate", "").trim());
		} catch (NumberFormatException e) {
			return false;
		}
		if (!filled(p, "place_name", "user_name", "user_comment") || !(rate >= 0 && rate <= 5)) {
			return false;
		}
		Map<String, String> c = new LinkedHashMap<>();
		c.put("User_ID", String.valueOf(comments.size() + 1));
		c.put("Place_name", p.get("place_name").trim());
		c.put("Language_ID", p.getOrDefault("language_ID", "").trim());
		c.put("user_name", p.get("user_name").trim());
		c.put("rate", String.valueOf(Math.round(rate)));
		c.put("date", LocalDate.now().toString());
		c.put("user_comment", p.get("user_comment").trim());
		comments.add(c);
		return true;
	}

	static synchronized String received() {
		StringBuilder x = new StringBuilder(HEAD).append("<received>");
		for (Map<String, String> c : calls) {
			x.append("<call method=\"").append(c.get("method")).append("\" result=\"").append(c.get("result")).append("\">");
			c.forEach((k, v) -> {
				if (!k.equals("method") && !k.equals("result")) {
					el(x, k, v);
				}
			});
			x.append("</call>");
		}
		return x.append("</received>").toString();
	}

	// ---- weather, currency, images ----

	static int num(Map<String, String> row, String key) {
		return Integer.parseInt(row.get(key));
	}

	static String weather(Map<String, String> q) {
		Map<String, String> c = find(cities, q.getOrDefault("q", "").split(",")[0].trim(), "name", "query");
		if (c == null) {
			return HEAD + "<data><error><msg>Unable to find any matching weather location to the query submitted!</msg></error></data>";
		}
		int days;
		try {
			days = Math.max(1, Math.min(14, Integer.parseInt(q.get("num_of_days"))));
		} catch (NumberFormatException e) {
			days = 1;
		}
		StringBuilder x = new StringBuilder(HEAD).append("<data><request>");
		el(el(x, "type", "City"), "query", c.get("name") + ", Cyprus").append("</request><current_condition>");
		LocalDate today = LocalDate.now();
		// The weather is computed, not observed: for a given city and date day() always gives the
		// same numbers, and the current temperature is that day's maximum less 3; only
		// observation_time follows the clock.
		int[] d = day(c, today);
		Map<String, String> w = weather.get(d[2]);
		el(x, "observation_time", LocalTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
		el(x, "temp_C", d[0] - 3);
		el(x, "temp_F", Math.round((d[0] - 3) * 1.8 + 32));
		el(x, "weatherCode", w.get("code"));
		el(x, "weatherIconUrl", "http://images.example/weather/" + w.get("icon") + ".png");
		el(x, "weatherDesc", w.get("desc"));
		el(x, "windspeedMiles", Math.round(d[3] / 1.609));
		el(x, "windspeedKmph", d[3]);
		el(x, "winddirDegree", d[4]);
		el(x, "winddir16Point", POINTS[(int) Math.round(d[4] / 22.5) % 16]);
		el(x, "precipMM", w.get("precipMM"));
		for (String k : "humidity visibility pressure".split(" ")) {
			el(x, k, c.get(k));
		}
		el(x, "cloudcover", w.get("cloudcover")).append("</current_condition>");
		for (int i = 0; i < days; i++) {
			LocalDate date = today.plusDays(i);
			d = day(c, date);
			w = weather.get(d[2]);
			el(x.append("<weather>"), "date", date);
			el(x, "tempMaxC", d[0]);
			el(x, "tempMaxF", Math.round(d[0] * 1.8 + 32));
			el(x, "tempMinC", d[1]);
			el(x, "tempMinF", Math.round(d[1] * 1.8 + 32));
			el(x, "windspeedMiles", Math.round(d[3] / 1.609));
			el(x, "windspeedKmph", d[3]);
			String point = POINTS[(int) Math.round(d[4] / 22.5) % 16];
			el(x, "winddirection", point);
			el(x, "winddir16Point", point);
			el(x, "winddirDegree", d[4]);
			el(x, "weatherCode", w.get("code"));
			el(x, "weatherIconUrl", "http://images.example/weather/" + w.get("icon") + ".png");
			el(x, "weatherDesc", w.get("desc"));
			el(x, "precipMM", w.get("precipMM")).append("</weather>");
		}
		return x.append("</data>").toString();
	}

	/** max C, min C, condition row, wind km/h, wind degree of a city on a date: seasonal curve plus a daily swing. */
	static int[] day(Map<String, String> c, LocalDate date) {
		// Example: on day 196 of the year for the first city row, season is about 1 and swing is
		// 196*7 = 1372, so max is maxC plus 8, since 1372 % 5 - 2 = 0; the condition row is 1372 %
		// 2 = 0 because season passes 0.4; wind is windKmph + 1372 % 6 - 2 = windKmph + 2, and the
		// degree is winddirDegree modulo 360 because 1372 % 7 = 0.
		double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0);
		int swing = date.getDayOfYear() * 7 + cities.indexOf(c) * 3;
		int max = (int) Math.round(num(c, "maxC") + 8 * season) + swing % 5 - 2;
		int cond = season > 0.4 ? swing % 2 : swing % weather.size();
		return new int[] { max, max - num(c, "spread"), cond, num(c, "windKmph") + swing % 6 - 2,
				(num(c, "winddirDegree") + swing % 7 * 15) % 360 };
	}

	static String currency(String code) {
		Map<String, String> from = find(currencies, code, "code");
		if (from == null) {
			return null;
		}
		String now = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.RFC_1123_DATE_TIME);
		StringBuilder x = new StringBuilder(HEAD).append("<rss version=\"2.0\"><channel>");
		el(x, "title", from.get("name") + " (" + from.get("code") + ") Exchange Rates");
		el(x, "link", "http://themoneyconverter.com/" + from.get("code") + "/");
		el(x, "lastBuildDate", now);
		for (Map<String, String> to : currencies) {
			if (to != from) {
				// These are not market rates: each is the ratio of the two rows' perUSD figures in
				// the data file, so perUSD 30 for the target and 1.5 for the source reads 20.0000
				// on every request.
				double rate = Double.parseDouble(to.get("perUSD")) / Double.parseDouble(from.get("perUSD"));
				el(x.append("<item>"), "title", to.get("code") + "/" + from.get("code"));
				el(x, "pubDate", now);
				el(x, "description", "1 " + from.get("name") + " = " + String.format(Locale.ROOT, "%.4f", rate) + " "
						+ to.get("name")).append("</item>");
			}
		}
		return x.append("</channel></rss>").toString();
	}

	/** A 64x64 PNG of one colour taken from the address. */
	static byte[] png(String address) throws IOException {
		// The colour comes from the address's hashCode, each channel masked to 0..127 and then
		// given bit 0x40, so it lies in 64..127; every row of the 64x64 RGB image starts with
		// filter byte 0 and repeats that colour, and the same address always gives the same
		// picture.
		int rgb = address.hashCode() & 0x7f7f7f | 0x404040, w = 64;
		byte[] raw = new byte[w * (1 + 3 * w)];
		for (int i = 0; i < raw.length; i++) {
			int col = i % (1 + 3 * w);
			raw[i] = col == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((col - 1) % 3)));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw);
		}
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF_8));
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(type.getBytes(UTF_8));
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
