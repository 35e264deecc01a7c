/*
 * Decides between a 304 answer and a full binary download by comparing a computed ETag with
 * If-None-Match before handing off to BinaryFieldResponseHandler.
 */
package com.elbedor.mesh.core.endpoint.node;

import com.elbedor.mesh.context.InternalActionContext;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.util.ETag;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinaryDownloadHandler {
	private final BinaryFieldResponseHandler binaryFieldResponseHandler;

	@Inject
	public BinaryDownloadHandler(MeshOptions options, Database db, BinaryFieldResponseHandler binaryFieldResponseHandler, S3BinaryFieldResponseHandler s3binaryFieldResponseHandler) {
		this.binaryFieldResponseHandler = binaryFieldResponseHandler;
	}

	public void handle(InternalActionContext ac, JsonObject field) {
		// The tag covers the requested size too: with w 100 and no h, the hashed text is the
		// checksum followed by 100null, so each size variant gets its own tag.
		String etag = "\"" + ETag.hash(field.getString("sha512sum") + ac.getParameter("w") + ac.getParameter("h")) + "\"";
		ac.setHeader("ETag", etag);
		if (etag.equals(ac.getHeader("If-None-Match"))) {
			ac.send(null, 304, null);
		} else {
			binaryFieldResponseHandler.handle(ac, field);
		}
	}
}
