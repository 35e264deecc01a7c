/*
 * Node mapping: the common fields, plus language and branchUuid as exact keywords for filtering
 * and fields as a plain object holding the node's field values.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.search.index.AbstractMappingProvider;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeContainerMappingProviderImpl extends AbstractMappingProvider {

	@Inject
	public NodeContainerMappingProviderImpl() {
	}

	@Override
	protected void addProperties(JsonObject properties) {
		JsonObject keyword = new JsonObject().put("type", "keyword");
		properties.put("language", keyword).put("branchUuid", keyword).put("fields", new JsonObject().put("type", "object"));
	}
}
