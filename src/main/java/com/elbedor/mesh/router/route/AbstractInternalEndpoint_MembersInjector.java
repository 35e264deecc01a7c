/*
 * Static setters that fill an endpoint's localConfigApi and db after construction; route handlers
 * read both on every write request, so both must be set first.
 */
package com.elbedor.mesh.router.route;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.endpoint.admin.LocalConfigApi;

/**
 * Sets the two fields every endpoint inherits.
 */
public final class AbstractInternalEndpoint_MembersInjector {

  private AbstractInternalEndpoint_MembersInjector() {
  }

  public static void injectLocalConfigApi(AbstractInternalEndpoint instance, LocalConfigApi localConfigApi) {
    instance.localConfigApi = localConfigApi;
  }

  public static void injectDb(AbstractInternalEndpoint instance, Database db) {
    instance.db = db;
  }
}
