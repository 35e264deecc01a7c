/*
 * Builds OrientDBHighLevelChangesList objects for Dagger from four providers. After the
 * no-argument constructor runs, get fills the two fields inherited from HighLevelChangesList
 * through HighLevelChangesList_MembersInjector. It then fills the two fields of the subtype
 * through OrientDBHighLevelChangesList_MembersInjector. Passing the instance to the base injector
 * compiles only because OrientDBHighLevelChangesList is a HighLevelChangesList, which adds
 * RestructureWebrootIndex and FixNodeVersionOrder to the base list's two changes.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.FixNodeVersionOrder;
import com.elbedor.mesh.changelog.highlevel.change.RestructureWebrootIndex;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientDBHighLevelChangesList_Factory implements Factory<OrientDBHighLevelChangesList> {
  private final Provider<ExtractPlainText> plainTextProvider;

  private final Provider<SetAdminUserFlag> setAdminUserFlagProvider;

  /**
   * Provider for the first of the two fields that HighLevelChangesList_Factory does not set.
   */
  private final Provider<RestructureWebrootIndex> restructureWebrootProvider;

  private final Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider;

  public OrientDBHighLevelChangesList_Factory(Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider,
      Provider<RestructureWebrootIndex> restructureWebrootProvider,
      Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider) {
    this.plainTextProvider = plainTextProvider;
    this.setAdminUserFlagProvider = setAdminUserFlagProvider;
    this.restructureWebrootProvider = restructureWebrootProvider;
    this.fixNodeVersionOrderProvider = fixNodeVersionOrderProvider;
  }

  /**
   * The base fields are filled first, then the subtype fields. All four providers are queried on
   * every call, and the returned list is complete only after the last inject.
   */
  @Override
  public OrientDBHighLevelChangesList get() {
    OrientDBHighLevelChangesList instance = new OrientDBHighLevelChangesList();
    HighLevelChangesList_MembersInjector.injectPlainText(instance, plainTextProvider.get());
    HighLevelChangesList_MembersInjector.injectSetAdminUserFlag(instance, setAdminUserFlagProvider.get());
    OrientDBHighLevelChangesList_MembersInjector.injectRestructureWebroot(instance, restructureWebrootProvider.get());
    OrientDBHighLevelChangesList_MembersInjector.injectFixNodeVersionOrder(instance, fixNodeVersionOrderProvider.get());
    return instance;
  }

  public static OrientDBHighLevelChangesList_Factory create(
      Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider,
      Provider<RestructureWebrootIndex> restructureWebrootProvider,
      Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider) {
    return new OrientDBHighLevelChangesList_Factory(plainTextProvider, setAdminUserFlagProvider,
        restructureWebrootProvider, fixNodeVersionOrderProvider);
  }

  /**
   * Returns the list with none of the four fields injected; the caller must fill them, for example
   * with OrientDBHighLevelChangesList_MembersInjector.injectMembers.
   */
  public static OrientDBHighLevelChangesList newInstance() {
    return new OrientDBHighLevelChangesList();
  }
}
