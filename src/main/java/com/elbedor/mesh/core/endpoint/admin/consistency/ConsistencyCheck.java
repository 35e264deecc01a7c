/*
 * Contract for one named consistency check run against a database inside a transaction.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.db.Tx;

public interface ConsistencyCheck {
	ConsistencyCheckResult invoke(Database db, Tx tx, boolean inconsistencyCheck);
	String getName();
}
