/*
 * Turns a role into its search document: its name, the basic and permission entries added by the
 * base class, a version hash and the bucket id.
 */
package com.elbedor.mesh.search.index.role;

import com.elbedor.mesh.core.data.role.HibRole;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.util.ETag;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RoleTransformer extends AbstractTransformer<HibRole> {

	@Inject
	public RoleTransformer() {
	}

	@Override
	public String generateVersion(HibRole role) {
		// Equal element versions give equal strings, so the stored version changes only when the
		// element version changes.
		return ETag.hash(role.getElementVersion());
	}

	@Override
	public JsonObject toDocument(HibRole role) {
		JsonObject document = new JsonObject().put("name", role.getName());
		addBasicReferences(document, role);
		addPermissionInfo(document, role);
		// Uses the same derivation as generateVersion, so the document's version can be compared
		// with a fresh call.
		document.put("version", generateVersion(role));
		document.put("bucket_id", role.getBucketId());
		return document;
	}
}
