package com.dralaza.literatureimg.server;

import com.dralaza.literatureimg.util.GsonHolder;
import com.dralaza.literatureimg.util.Md5Hasher;
import com.dralaza.literatureimg.vo.Picture;
import com.dralaza.literatureimg.vo.PicturePackage;
import com.dralaza.literatureimg.vo.RequestParams;
import com.dralaza.literatureimg.vo.ResponseResult;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the literature server (runs and tests only, not in the app): on loopback it answers
 * GET /literatureServer/app/api?req=<json>&key=<k> with the packages of stubs/server/packages.json,
 * and serves the PNG files under stubs/server/img. Usage: LiteratureServer <port>
 */
public final class LiteratureServer implements Runnable {

	private static final String DIR = "stubs/server/";
	private static final String API = "/literatureServer/app/api?req=";

	private final Gson gson = GsonHolder.getInstance();
	private final ServerSocket socket;
	private final List<PicturePackage> packages;
	public final String baseUrl;

	public LiteratureServer(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
		String json = new String(Files.readAllBytes(Paths.get(DIR + "packages.json")), StandardCharsets.UTF_8);
		packages = Arrays.asList(gson.fromJson(json, PicturePackage[].class));
		for (PicturePackage pkg : packages) {
			pkg.setPkgThumb(baseUrl + pkg.getPkgThumb());
			for (Picture pic : pkg.getPictures()) {
				pic.setUrl(baseUrl + pic.getUrl());
			}
		}
	}

	public static void main(String[] args) throws IOException {
		LiteratureServer server = new LiteratureServer(Integer.parseInt(args[0]));
		System.out.println("literature server at " + server.baseUrl);
		server.run();
	}

	/** Starts serving on a daemon thread. */
	public LiteratureServer start() {
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public void stop() throws IOException {
		socket.close();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				handle(client);
			} catch (IOException ignored) {
			}
		}
	}

	private void handle(Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		// The target comes raw (quotes and braces unencoded): take it between the first and last space.
		String line = in.readLine();
		for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
		}
		String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
		String status = "200 OK";
		String type = "application/json;charset=utf-8";
		byte[] body;
		if (target.startsWith("/img/")) {
			Path file = Paths.get(DIR + target);
			type = "image/png";
			body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			if (body.length == 0) {
				status = "404 Not Found";
			}
		} else {
			body = gson.toJson(answer(target)).getBytes(StandardCharsets.UTF_8);
		}
		OutputStream out = client.getOutputStream();
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		out.write(body);
		out.flush();
	}

	private ResponseResult answer(String target) {
		int key = target.lastIndexOf("&key=");
		if (!target.startsWith(API) || key < 0) {
			return ResponseResult.getExceptionResponseResult("无效请求");
		}
		String req = target.substring(API.length(), key);
		if (!Md5Hasher.hashShort(req).equals(target.substring(key + 5))) {
			return ResponseResult.getExceptionResponseResult("校验失败");
		}
		try {
			RequestParams request = gson.fromJson(req, RequestParams.class);
			Map<String, String> params = request.getParams();
			if ("listPkgs".equals(request.getMethod())) {
				int from = Math.min(Math.max(Integer.parseInt(params.get("pageNumBegin")) - 1, 0), packages.size());
				int to = Math.min(from + Integer.parseInt(params.get("pageTotal")), packages.size());
				return new ResponseResult(true, gson.toJson(packages.subList(from, to)));
			}
			if ("listPkgPics".equals(request.getMethod())) {
				for (PicturePackage pkg : packages) {
					if (String.valueOf(pkg.getId()).equals(params.get("id"))) {
						return new ResponseResult(true, gson.toJson(pkg.getPictures()));
					}
				}
				return ResponseResult.getExceptionResponseResult("图包不存在：" + params.get("id"));
			}
			return ResponseResult.getExceptionResponseResult("未知接口：" + request.getMethod());
		} catch (RuntimeException ex) {
			return ResponseResult.getExceptionResponseResult("无效请求");
		}
	}
}
