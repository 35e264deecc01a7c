/*
 * A singleton search handler for microschemas. It passes the database, search provider, options,
 * the microschema index handler and the microschema DAO actions to AbstractSearchHandler, which is
 * typed here to HibMicroschema entities and MicroschemaResponse results.
 */
package com.elbedor.mesh.search.index.microschema;

import com.elbedor.mesh.core.action.MicroschemaDAOActions;
import com.elbedor.mesh.core.data.schema.HibMicroschema;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.rest.microschema.impl.MicroschemaResponse;
import com.elbedor.mesh.etc.config.MeshOptions;
import com.elbedor.mesh.search.SearchProvider;
import com.elbedor.mesh.search.index.AbstractSearchHandler;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MicroschemaSearchHandler extends AbstractSearchHandler<HibMicroschema, MicroschemaResponse> {

	@Inject
	public MicroschemaSearchHandler(Database db, SearchProvider searchProvider, MicroschemaContainerIndexHandlerImpl indexHandler, MeshOptions options,
		MicroschemaDAOActions actions) {
		// The superclass takes options before the index handler, which is the reverse of this
		// constructor's parameter order, so arguments must be reordered if either signature
		// changes.
		super(db, searchProvider, options, indexHandler, actions);
	}
}
