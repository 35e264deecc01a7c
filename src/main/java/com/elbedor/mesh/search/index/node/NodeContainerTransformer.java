package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.data.dao.RoleDao;
import com.elbedor.mesh.etc.config.MeshOptions;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NodeContainerTransformer {

	@Inject
	public NodeContainerTransformer(MeshOptions options, RoleDao roleDao) {
	}
}
