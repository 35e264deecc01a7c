/*
 * Sends a file with Accept-Ranges support: one byte range for a matching Range header, the whole
 * file otherwise.
 */
package com.elbedor.mesh.handler;

import io.vertx.core.http.HttpServerResponse;
import io.vertx.ext.web.RoutingContext;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RangeRequestHandler {
	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

	@Inject
	public RangeRequestHandler() {
	}

	public void send(RoutingContext rc, Path file, String contentType) {
		long size = file.toFile().length();
		HttpServerResponse response = rc.response().putHeader("Content-Type", contentType).putHeader("Accept-Ranges", "bytes");
		// A missing header becomes the text "null", which never matches, so the whole file is
		// sent; suffix forms such as bytes=-500 and lists of ranges fall through the same way.
		Matcher range = RANGE.matcher(String.valueOf(rc.request().getHeader("Range")));
		if (!range.matches()) {
			response.sendFile(file.toString());
			return;
		}
		long start = Long.parseLong(range.group(1));
		// For a 1000-byte file, bytes=200- gives 200-999, and bytes=500-2000 is capped to 500-999;
		// bytes=1000- gives start 1000 past end 999, which is answered with 416.
		long end = range.group(2).isEmpty() ? size - 1 : Math.min(Long.parseLong(range.group(2)), size - 1);
		if (start > end) {
			response.setStatusCode(416).putHeader("Content-Range", "bytes */" + size).end();
		} else {
			response.setStatusCode(206).putHeader("Content-Range", "bytes " + start + "-" + end + "/" + size).sendFile(file.toString(), start, end - start + 1);
		}
	}
}
