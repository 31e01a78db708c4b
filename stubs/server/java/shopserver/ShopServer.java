// Stand-in for the app's shop backend: a small HTTP server on loopback that answers the app's
// <CM> messages from in-memory state. The app reaches it through the JVM settings
// http.proxyHost=127.0.0.1 and http.proxyPort=<port>, so any host and path end up here.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public class ShopServer {

	/** The seed file, relative to the repository root (the working directory of mvn and the README start). */
	public static final String DEFAULT_SEED = "stubs/server/seed.txt";

	private static ShopServer running;

	private final HttpServer http;
	private final ExecutorService pool;
	private final ShopState state;
	private byte[] png;

	public ShopServer(int port, String seedPath) throws IOException {
		state = ShopState.load(seedPath);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", new Handler());
		pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "shop-server");
				t.setDaemon(true);
				return t;
			}
		});
		http.setExecutor(pool);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void close() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Starts a fresh server (seeded anew) on a free loopback port and returns the port. */
	public static int start() {
		return start(0, DEFAULT_SEED);
	}

	public static synchronized int start(int port, String seedPath) {
		stop();
		try {
			running = new ShopServer(port, seedPath);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return running.getPort();
	}

	public static synchronized void stop() {
		if (running != null) {
			running.close();
			running = null;
		}
	}

	/** Usage: ShopServer <port> [seed file]. */
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: ShopServer <port> [seed file]");
			System.exit(2);
		}
		ShopServer server = new ShopServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println("shop server stand-in on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	private class Handler implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			try {
				if ("POST".equals(ex.getRequestMethod())) {
					String xml = message(readBody(ex));
					if (xml != null) {
						String reply = state.answer(xml);
						send(ex, "text/plain; charset=UTF-8", URLEncoder.encode(reply, "UTF-8").getBytes("UTF-8"));
					} else {
						// not a <CM> message, e.g. the forum's login form: its answer is ignored
						send(ex, "text/html; charset=UTF-8", "<html><body>ok</body></html>".getBytes("UTF-8"));
					}
				} else if (ex.getRequestURI().getPath().startsWith("/files/")
						&& ex.getRequestURI().getPath().endsWith(".png") && image() != null) {
					send(ex, "image/png", png);
				} else {
					ex.sendResponseHeaders(404, -1);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				ex.sendResponseHeaders(500, -1);
			} finally {
				ex.close();
			}
		}
	}

	/** The XML of a raw or URL-encoded <CM> body, or null when the body is something else. */
	static String message(String body) {
		String text = body.trim();
		if (!text.startsWith("<")) {
			try {
				text = URLDecoder.decode(text, "UTF-8").trim();
			} catch (IllegalArgumentException | IOException e) {
				return null;
			}
		}
		return text.startsWith("<") ? text : null;
	}

	private static String readBody(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return new String(out.toByteArray(), "UTF-8");
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** One plain grey square answers every goods, ad and avatar picture. */
	private synchronized byte[] image() {
		if (png == null) {
			try {
				BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
				for (int x = 0; x < 8; x++) {
					for (int y = 0; y < 8; y++) {
						img.setRGB(x, y, Color.LIGHT_GRAY.getRGB());
					}
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(img, "png", out);
				png = out.toByteArray();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return png;
	}
}
