/*
 * Serves GET /admin/debuginfo as a zip archive built in memory, with one JSON entry per
 * DebugInfoProvider. handle filters providers by the include parameter and writes each provider's
 * content as given text or pretty-printed JSON. After closing the zip it writes the bytes to the
 * raw HTTP response.
 */
package com.elbedor.mesh.core.endpoint.admin.debuginfo;

import static io.vertx.core.http.HttpMethod.GET;

import com.elbedor.mesh.cli.CoreVerticleLoader;
import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.context.impl.InternalRoutingActionContextImpl;
import com.elbedor.mesh.core.db.Database;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.Json;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A zip with an entry from each provider, or from those named in ?include=a,b.
 */
@Singleton
public class DebugInfoHandler {

	private final Set<DebugInfoProvider> providers;

	@Inject
	public DebugInfoHandler(Set<DebugInfoProvider> debugInfoProviders, Database db) {
		this.providers = debugInfoProviders;
	}

	public void registerRoutes(CoreVerticleLoader loader) {
		loader.route(GET, "/admin/debuginfo", true, this::handle);
	}

	private void handle(InternalActionContext ac) {
		try {
			String include = ac.getParameter("include");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Closing the stream writes the zip's central directory, so the bytes are sent only
			// after this block; earlier they would form a truncated archive.
			try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
				for (DebugInfoProvider provider : providers) {
					// Names must match exactly after splitting on commas, so
					// include=status,entities gives two entries but " entities" with a space gives
					// none. Without the parameter every provider is included.
					if (include == null || List.of(include.split(",")).contains(provider.name())) {
						// Content is fetched before the entry is opened, so a provider that throws
						// leaves no half-written entry. Two providers sharing a name make
						// putNextEntry throw a ZipException.
						Object content = provider.content();
						zip.putNextEntry(new ZipEntry(provider.name() + ".json"));
						zip.write((content instanceof String ? (String) content : Json.encodePrettily(content)).getBytes(StandardCharsets.UTF_8));
					}
				}
			}
			((InternalRoutingActionContextImpl) ac).getRoutingContext().response().putHeader("Content-Type", "application/zip")
				.putHeader("Content-Disposition", "attachment; filename=\"debuginfo.zip\"").end(Buffer.buffer(bytes.toByteArray()));
		} catch (Exception e) {
			// Any failure, whether from a provider, from writing the zip or from casting the
			// context, is passed to ac.fail, and no partial zip is sent.
			ac.fail(e);
		}
	}
}
