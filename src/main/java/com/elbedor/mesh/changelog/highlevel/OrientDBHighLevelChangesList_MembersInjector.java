/*
 * Fills the four injectable fields of an existing OrientDBHighLevelChangesList. injectMembers
 * hands the inherited plainText and setAdminUserFlag fields to the static setters of
 * HighLevelChangesList_MembersInjector. It sets restructureWebroot and fixNodeVersionOrder with
 * this class's own static setters. OrientDBHighLevelChangesList_Factory uses the same static
 * setters, so both fill instances the same way and in the same order.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.FixNodeVersionOrder;
import com.elbedor.mesh.changelog.highlevel.change.RestructureWebrootIndex;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrientDBHighLevelChangesList_MembersInjector implements MembersInjector<OrientDBHighLevelChangesList> {
  private final Provider<ExtractPlainText> plainTextProvider;

  private final Provider<SetAdminUserFlag> setAdminUserFlagProvider;

  private final Provider<RestructureWebrootIndex> restructureWebrootProvider;

  private final Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider;

  public OrientDBHighLevelChangesList_MembersInjector(Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider,
      Provider<RestructureWebrootIndex> restructureWebrootProvider,
      Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider) {
    this.plainTextProvider = plainTextProvider;
    this.setAdminUserFlagProvider = setAdminUserFlagProvider;
    this.restructureWebrootProvider = restructureWebrootProvider;
    this.fixNodeVersionOrderProvider = fixNodeVersionOrderProvider;
  }

  /**
   * Works like OrientDBHighLevelChangesList_Factory.get without constructing anything. Each of the
   * four providers is queried once per call, and its value overwrites the matching field.
   */
  @Override
  public void injectMembers(OrientDBHighLevelChangesList instance) {
    HighLevelChangesList_MembersInjector.injectPlainText(instance, plainTextProvider.get());
    HighLevelChangesList_MembersInjector.injectSetAdminUserFlag(instance, setAdminUserFlagProvider.get());
    injectRestructureWebroot(instance, restructureWebrootProvider.get());
    injectFixNodeVersionOrder(instance, fixNodeVersionOrderProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers, while the
   * static setters stay reachable by class name.
   */
  public static MembersInjector<OrientDBHighLevelChangesList> create(
      Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider,
      Provider<RestructureWebrootIndex> restructureWebrootProvider,
      Provider<FixNodeVersionOrder> fixNodeVersionOrderProvider) {
    return new OrientDBHighLevelChangesList_MembersInjector(plainTextProvider, setAdminUserFlagProvider,
        restructureWebrootProvider, fixNodeVersionOrderProvider);
  }

  /**
   * Writes the field directly and stores a null argument as is. The field must stay visible within
   * this package for the assignment to compile.
   */
  public static void injectRestructureWebroot(OrientDBHighLevelChangesList instance,
      RestructureWebrootIndex restructureWebroot) {
    instance.restructureWebroot = restructureWebroot;
  }

  public static void injectFixNodeVersionOrder(OrientDBHighLevelChangesList instance,
      FixNodeVersionOrder fixNodeVersionOrder) {
    instance.fixNodeVersionOrder = fixNodeVersionOrder;
  }
}
