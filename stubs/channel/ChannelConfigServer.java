/*
 * STAND-IN for the game's channel-config server, which is not part of this program. It answers
 * GET /channelConfig?channel=ID on this machine with that channel's pay windows, read from a
 * properties file (channel id = windows), and the server's time:
 * {"paySepTimes": "6_7&20:00-22:00", "serverTime": 1766000000000}.
 */
package channel;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ChannelConfigServer {
	/** args: [port, default 8765] [windows file, default stubs/channelConfig.properties] */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		final Properties windows = new Properties();
		try(Reader in = new FileReader(args.length > 1 ? args[1] : "stubs/channelConfig.properties")){
			windows.load(in);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/channelConfig", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String channel = query != null && query.startsWith("channel=") ? query.substring(8) : "";
			String json = "{\"paySepTimes\": \"" + windows.getProperty(channel, "") + "\", \"serverTime\": " + System.currentTimeMillis() + "}";
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try(OutputStream out = exchange.getResponseBody()){
				out.write(body);
			}
		});
		server.start();
		System.out.println("channel-config stand-in on http://127.0.0.1:" + port + "/channelConfig");
	}
}
