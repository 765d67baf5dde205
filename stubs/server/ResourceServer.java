// A stand-in for the game's resource server (that server can't be had), so the download screen
// (SDLDownloadResActivity, HttpHelper) runs for real: java stubs/server/ResourceServer.java <content folder> [port]
// It packs the folder's files into one zip, cuts it into 30 MiB parts (zipBlockSize) named in the
// order unzipAll joins them, and answers GOOD#<value>~ or ERRO#<message>~ as the app reads them.
// Plain sockets, not com.sun.net.httpserver: that one answers 400 to the raw '|' of dcd=resolution|tablet|...
import java.io.*;
import java.net.*;
import java.nio.channels.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ResourceServer {
	static final long PART = 30 * 1024 * 1024;
	static final Set<String> users = ConcurrentHashMap.newKeySet();
	static final List<String> parts = new ArrayList<>();
	static File zip;

	public static void main(String[] args) throws IOException {
		File[] files = new File(args[0]).listFiles(File::isFile);
		Arrays.sort(files);
		zip = File.createTempFile("resources", ".zip");
		zip.deleteOnExit();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (File f : files) {
				out.putNextEntry(new ZipEntry(f.getName()));
				Files.copy(f.toPath(), out);
			}
		}
		for (long at = 0; at < zip.length(); at += PART) {
			parts.add(String.format("resources.z%02d", parts.size()));
		}
		ServerSocket server = new ServerSocket(args.length > 1 ? Integer.parseInt(args[1]) : 8377);
		System.out.println("Serving " + files.length + " files in " + parts.size() + " parts on port " + server.getLocalPort());
		while (true) {
			Socket s = server.accept();
			new Thread(() -> answer(s)).start();
		}
	}

	static void answer(Socket s) {
		try (s) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1));
			String request = in.readLine(), host = "localhost", line;
			if (request == null) {
				return;
			}
			while ((line = in.readLine()) != null && !line.isEmpty()) {
				if (line.regionMatches(true, 0, "Host:", 0, 5)) {
					host = line.substring(5).trim();
				}
			}
			String target = request.split(" ")[1];
			int q = target.indexOf('?');
			String path = q < 0 ? target : target.substring(0, q);
			Map<String, String> query = new HashMap<>();
			for (String pair : q < 0 ? new String[0] : target.substring(q + 1).split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
			}
			String ui = query.get("ui"), name = path.startsWith("/parts/") ? path.substring(7) : query.get("rf");
			int part = parts.indexOf(name);
			String reply;
			if (path.equals("/authorize")) {
				String id = UUID.randomUUID().toString().replace("-", "");
				users.add(id);
				System.out.println("authorize " + query + " -> " + id);
				reply = "GOOD#" + id + "~";
			} else if (!users.contains(ui)) {
				reply = "ERRO#Unknown user id " + ui + "~";
			} else if (path.equals("/filelist")) {
				reply = "GOOD#" + String.join("|", parts) + "~";
			} else if (part < 0 || !(path.equals("/realurl") || path.startsWith("/parts/"))) {
				reply = "ERRO#Unknown file " + name + "~";
			} else if (path.equals("/realurl")) {
				reply = "GOOD#http://" + host + "/parts/" + name + "~";
			} else if ("DONE".equals(query.get("rn"))) {
				System.out.println("DONE " + name + " taken by " + ui);
				reply = "GOOD#" + name + "~";
			} else {
				long at = part * PART, end = Math.min(at + PART, zip.length());
				head(s, "application/octet-stream", end - at);
				try (FileChannel f = FileChannel.open(zip.toPath())) {
					WritableByteChannel out = Channels.newChannel(s.getOutputStream());
					while (at < end) {
						at += f.transferTo(at, end - at, out);
					}
				}
				return;
			}
			byte[] body = reply.getBytes(UTF_8);
			head(s, "text/plain; charset=utf-8", body.length);
			s.getOutputStream().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void head(Socket s, String type, long length) throws IOException {
		s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + length
				+ "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
	}
}
