/*
 * Builds a microschema's document from its name, the shared references and role list, a version
 * hashed from its element version, and its bucket id.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.util.ETag;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaTransformer extends AbstractTransformer<HibMicroschema> {

	@Inject
	public MicroschemaTransformer() {
	}

	@Override
	public String generateVersion(HibMicroschema microschema) {
		return ETag.hash(microschema.getElementVersion());
	}

	@Override
	public JsonObject toDocument(HibMicroschema microschema) {
		JsonObject document = new JsonObject().put("name", microschema.getName());
		addBasicReferences(document, microschema);
		addPermissionInfo(document, microschema);
		// sync compares version against the stored document, and bucket_id places the document in
		// a sync range.
		document.put("version", generateVersion(microschema));
		document.put("bucket_id", microschema.getBucketId());
		return document;
	}
}
