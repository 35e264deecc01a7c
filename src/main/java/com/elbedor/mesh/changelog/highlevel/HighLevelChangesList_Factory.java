/*
 * Creates HighLevelChangesList objects in two steps. The no-argument constructor builds the list,
 * then the static helpers of HighLevelChangesList_MembersInjector write the ExtractPlainText and
 * SetAdminUserFlag changes straight into its fields, so this factory and the members injector fill
 * the fields the same way.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighLevelChangesList_Factory implements Factory<HighLevelChangesList> {
  private final Provider<ExtractPlainText> plainTextProvider;

  private final Provider<SetAdminUserFlag> setAdminUserFlagProvider;

  public HighLevelChangesList_Factory(Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider) {
    this.plainTextProvider = plainTextProvider;
    this.setAdminUserFlagProvider = setAdminUserFlagProvider;
  }

  /**
   * The instance is complete only after both inject calls; before them, plainText and
   * setAdminUserFlag hold whatever the constructor left.
   */
  @Override
  public HighLevelChangesList get() {
    HighLevelChangesList instance = new HighLevelChangesList();
    HighLevelChangesList_MembersInjector.injectPlainText(instance, plainTextProvider.get());
    HighLevelChangesList_MembersInjector.injectSetAdminUserFlag(instance, setAdminUserFlagProvider.get());
    return instance;
  }

  public static HighLevelChangesList_Factory create(
      Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider) {
    return new HighLevelChangesList_Factory(plainTextProvider, setAdminUserFlagProvider);
  }

  /**
   * Unlike get, this only runs the constructor, so the caller must fill plainText and
   * setAdminUserFlag itself, for example through
   * HighLevelChangesList_MembersInjector.injectMembers.
   */
  public static HighLevelChangesList newInstance() {
    return new HighLevelChangesList();
  }
}
