/*
 * Fills the plainText and setAdminUserFlag fields of an already constructed HighLevelChangesList
 * from two providers. injectMembers fetches one value from each provider and passes it to a static
 * setter. The static setters are also called directly by HighLevelChangesList_Factory and by the
 * OrientDB list's factory and injector, which is why they take the target as a parameter instead
 * of using this object's state.
 */
package com.elbedor.mesh.changelog.highlevel;

import com.elbedor.mesh.changelog.highlevel.change.ExtractPlainText;
import com.elbedor.mesh.changelog.highlevel.change.SetAdminUserFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighLevelChangesList_MembersInjector implements MembersInjector<HighLevelChangesList> {
  private final Provider<ExtractPlainText> plainTextProvider;

  private final Provider<SetAdminUserFlag> setAdminUserFlagProvider;

  public HighLevelChangesList_MembersInjector(Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider) {
    this.plainTextProvider = plainTextProvider;
    this.setAdminUserFlagProvider = setAdminUserFlagProvider;
  }

  /**
   * Overwrites any values already in the two fields, so calling it twice sets them again from
   * fresh provider results.
   */
  @Override
  public void injectMembers(HighLevelChangesList instance) {
    injectPlainText(instance, plainTextProvider.get());
    injectSetAdminUserFlag(instance, setAdminUserFlagProvider.get());
  }

  public static MembersInjector<HighLevelChangesList> create(
      Provider<ExtractPlainText> plainTextProvider,
      Provider<SetAdminUserFlag> setAdminUserFlagProvider) {
    return new HighLevelChangesList_MembersInjector(plainTextProvider, setAdminUserFlagProvider);
  }

  /**
   * Assigns the field directly and stores a null argument as is. It accepts any subtype of
   * HighLevelChangesList, which lets the OrientDB list reuse it for its inherited field.
   */
  public static void injectPlainText(HighLevelChangesList instance, ExtractPlainText plainText) {
    instance.plainText = plainText;
  }

  public static void injectSetAdminUserFlag(HighLevelChangesList instance,
      SetAdminUserFlag setAdminUserFlag) {
    instance.setAdminUserFlag = setAdminUserFlag;
  }
}
