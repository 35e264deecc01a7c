/*
 * Schema handler that inherits the whole CRUD path and only supplies the schema actions to it.
 */
package com.elbedor.mesh.core.endpoint.schema;

import com.elbedor.mesh.core.action.SchemaDAOActions;
import com.elbedor.mesh.core.data.schema.HibSchema;
import com.elbedor.mesh.core.endpoint.handler.AbstractCrudHandler;
import com.elbedor.mesh.core.rest.schema.SchemaResponse;
import com.elbedor.mesh.core.verticle.handler.HandlerUtilities;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchemaCrudHandler extends AbstractCrudHandler<HibSchema, SchemaResponse> {

	@Inject
	public SchemaCrudHandler(HandlerUtilities utils, SchemaDAOActions actions) {
		// The injected schema actions become the base class's actions for every handle method.
		super(utils, actions);
	}
}
