/*
 * Supplies NodeContainerTransformer objects by passing the options and role DAO from their
 * providers straight to the constructor. There is no member injection, so get() and newInstance()
 * produce equally complete objects.
 */
package com.elbedor.mesh.search.index.node;

import com.elbedor.mesh.core.data.dao.RoleDao;
import com.elbedor.mesh.etc.config.MeshOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeContainerTransformer_Factory implements Factory<NodeContainerTransformer> {
  private final Provider<MeshOptions> optionsProvider;

  private final Provider<RoleDao> roleDaoProvider;

  public NodeContainerTransformer_Factory(Provider<MeshOptions> optionsProvider,
      Provider<RoleDao> roleDaoProvider) {
    this.optionsProvider = optionsProvider;
    this.roleDaoProvider = roleDaoProvider;
  }

  @Override
  public NodeContainerTransformer get() {
    // Both providers are asked again on every call, so repeated get() calls build separate
    // transformers.
    return newInstance(optionsProvider.get(), roleDaoProvider.get());
  }

  public static NodeContainerTransformer_Factory create(Provider<MeshOptions> optionsProvider,
      Provider<RoleDao> roleDaoProvider) {
    return new NodeContainerTransformer_Factory(optionsProvider, roleDaoProvider);
  }

  public static NodeContainerTransformer newInstance(MeshOptions options, RoleDao roleDao) {
    return new NodeContainerTransformer(options, roleDao);
  }
}
