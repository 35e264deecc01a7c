/*
 * Builds a small site once and reads and writes through webrootfield paths. It covers language
 * lookup, navigation, link rendering, binary upload and download with ranges, resizing and ETags,
 * and image transforms. The nodes come from the NodeTest helpers and are shared by every test in
 * the class.
 */
package com.elbedor.mesh.core.endpoint.webrootfield;

import static com.elbedor.mesh.core.endpoint.node.NodeTest.CLIENT;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.create;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.docs;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.j;
import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elbedor.mesh.core.data.binary.HibBinary;
import com.elbedor.mesh.test.TestServer;

import io.vertx.core.json.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WebRootFieldTest {

	static String root;
	static String setup;
	/**
	 * The loop below overwrites it, so it ends with the uuid of the last upload, copy.png.
	 */
	static String copy;
	static byte[] png;
	/**
	 * Each upload's binary field, in upload order: hello.txt, logo.png, raw.bin, copy.png.
	 */
	static List<Map<?, ?>> binaries = new ArrayList<>();

	@BeforeAll
	static void nodes() throws Exception {
		String docs = docs("site");
		String intro = create("site", "content", docs, "{'slug':'intro','title':'Intro'}").blockingGet().uuid;
		setup = create("site", "content", docs, "{'slug':'setup'}").blockingGet().uuid;
		CLIENT.updateNode("site", intro, j("{'language':'de','fields':{'title':'Einleitung'}}")).blockingGet();
		// The project's root node, found as the parent of docs.
		root = CLIENT.findNodeByUuid("site", docs).blockingGet().parentNode.uuid;
		String files = create("site", "folder", root, "{'slug':'files'}").blockingGet().uuid;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A blank 100x50 PNG; its size is what the resize and width checks below rely on.
		ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", out);
		png = out.toByteArray();
		for (String name : new String[] { "hello.txt", "logo.png", "raw.bin", "copy.png" }) {
			copy = create("site", "binary_content", files, "{}").blockingGet().uuid;
			// Only hello.txt gets text; the other three get the same PNG bytes.
			byte[] data = name.endsWith("txt") ? "hello world".getBytes() : png;
			// The MIME type comes from the suffix: text/plain for txt, application/octet-stream
			// for bin, image/png otherwise.
			binaries.add((Map<?, ?>) CLIENT.updateNodeBinaryField("site", copy, "en", "binary", data, name, name.endsWith("txt") ? "text/plain" : name.endsWith("bin") ? "application/octet-stream" : "image/png").blockingGet().fields.get("binary"));
		}
	}

	static HttpResponse<byte[]> get(String file, String... header) throws Exception {
		// file may carry a query string, such as ?w=50.
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + TestServer.port() + "/api/v2/site/webrootfield/binary/files/" + file));
		// header takes name and value pairs, so its length is expected to be even.
		for (int i = 0; i < header.length; i += 2) {
			request.header(header[i], header[i + 1]);
		}
		// ADMIN is added after any given headers.
		return HttpClient.newHttpClient().send(request.header("Authorization", TestServer.ADMIN).build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	@Test
	void readAndWrite() {
		// Without lang the English title is returned.
		assertEquals("Intro", call("GET", "/site/webrootfield/title/docs/intro", null).body());
		assertEquals("Einleitung", CLIENT.webrootField("site", "title", "docs/intro", "lang", "de").blockingGet());
		// Writes the German title through the path.
		call("POST", "/site/webrootfield/title/docs/intro?lang=de", "Neu");
		assertEquals("Neu", call("GET", "/site/webrootfield/title/docs/intro?lang=de", null).body());
		// An unknown path gets 404.
		assertEquals(404, call("GET", "/site/webrootfield/title/docs/nothing", null).statusCode());
		// intro never gets a teaser value, so that field gets 404.
		assertEquals(404, call("GET", "/site/webrootfield/teaser/docs/intro", null).statusCode());
	}

	/**
	 * A segment is found in the language asked for, also when encoded; a write in another language leaves the found one as it is.
	 */
	@Test
	void pathsByLanguage() {
		create("site", "content", root, "{'slug':'my news','title':'News'}").blockingGet();
		// A second node with the same slug, created in German only.
		CLIENT.createNode("site", j("{'schema':{'name':'content'},'parentNode':{'uuid':'" + root + "'},'language':'de','fields':{'slug':'my news','title':'Neues'}}")).blockingGet();
		// my%20news is decoded before the lookup, and lang=de selects the German node.
		assertEquals("Neues", call("GET", "/site/webrootfield/title/my%20news?lang=de", null).body());
		call("POST", "/site/webrootfield/title/docs/setup?lang=de", "Einrichtung");
		// setup was created without an English title, and the German write does not add one, so
		// this read still gets 404.
		assertEquals(404, call("GET", "/site/webrootfield/title/docs/setup", null).statusCode());
	}

	@Test
	void navigationRoot() {
		// maxDepth=1 returns docs with its direct children only, intro and setup.
		JsonObject navigation = json(call("GET", "/site/navroot/docs?maxDepth=1", null));
		assertEquals("docs", navigation.getJsonObject("node").getJsonObject("fields").getString("slug"));
		assertEquals(2, navigation.getJsonArray("children").size());
	}

	@Test
	void linkRules() {
		// One link points to setup in English and one to a uuid that does not exist.
		String teaser = "{{mesh.link(\"" + setup + "\", \"en\")}} {{mesh.link(\"nothing\")}}";
		CLIENT.updateNode("site", setup, new JsonObject().put("fields", new JsonObject().put("teaser", teaser))).blockingGet();
		// Pairs of resolveLinks mode and expected text. off leaves the markup, short gives the
		// path, medium adds the project name, and full adds the API webroot prefix; the unknown
		// uuid becomes /error/404 in every mode except off.
		String[] expected = { "off", teaser, "short", "/docs/setup /error/404", "medium", "/site/docs/setup /error/404", "full", "/api/v2/site/webroot/docs/setup /error/404" };
		// Steps by two through the pairs.
		for (int i = 0; i < 8; i += 2) {
			assertEquals(expected[i + 1], CLIENT.findNodeByUuid("site", setup, "resolveLinks", expected[i]).blockingGet().fields.get("teaser"));
		}
	}

	@Test
	void uploadAndDownload() throws Exception {
		assertArrayEquals(png, get("logo.png").body());
		assertEquals("hello world", new String(get("hello.txt").body()));
		assertEquals("hello world", CLIENT.webrootField("site", "binary", "files/hello.txt").blockingGet());
		// logo.png and raw.bin hold the same bytes, so their hashes match; logo's width 100 comes
		// from the image.
		Object sha = binaries.get(1).get("sha512sum");
		assertEquals(List.of(100, sha), List.of(binaries.get(1).get("width"), binaries.get(2).get("sha512sum")));
		// Uploads with the same bytes share one stored binary for that hash.
		assertEquals(1, (int) TestServer.mesh().internal().database().tx(tx -> tx.findBy(HibBinary.class, "sha512sum", sha).size()));
	}

	@Test
	void rangeResizeAndConditional() throws Exception {
		// The range is inclusive, so bytes 0 to 9 are 10 bytes: "hello worl" with status 206.
		HttpResponse<byte[]> part = get("hello.txt", "Range", "bytes=0-9");
		assertEquals("206 hello worl", part.statusCode() + " " + new String(part.body()));
		// A width of 50 halves the 100x50 image and keeps its aspect ratio, giving 50x25.
		BufferedImage small = ImageIO.read(new ByteArrayInputStream(get("logo.png?w=50").body()));
		assertEquals("50x25", small.getWidth() + "x" + small.getHeight());
		// Sending back the ETag of a fresh download gets 304 Not Modified.
		assertEquals(304, get("logo.png", "If-None-Match", get("logo.png").headers().firstValue("ETag").get()).statusCode());
	}

	@Test
	void transform() {
		// The resize is stored in the node's binary field, which now reports width 20.
		call("POST", "/site/webrootfield/binary/files/copy.png", "{\"width\":20,\"height\":10}");
		assertEquals(20, ((Map<?, ?>) CLIENT.findNodeByUuid("site", copy).blockingGet().fields.get("binary")).get("width"));
		// A text file cannot be transformed: 400.
		assertEquals(400, call("POST", "/site/webrootfield/binary/files/hello.txt", "{\"width\":20}").statusCode());
		// raw.bin holds PNG bytes but is typed application/octet-stream, and its transform gets
		// 500.
		assertEquals(500, call("POST", "/site/webrootfield/binary/files/raw.bin", "{\"width\":20}").statusCode());
		// A crop rectangle combined with a resize is accepted.
		assertEquals(200, call("POST", "/site/webrootfield/binary/files/copy.png", "{\"cropRect\":{\"width\":20,\"height\":1},\"width\":2}").statusCode());
	}
}
