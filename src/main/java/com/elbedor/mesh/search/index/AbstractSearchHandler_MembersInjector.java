/*
 * Static setter for a search handler's wait util, which search calls before every query, so it
 * must be set first.
 */
package com.elbedor.mesh.search.index;

import com.elbedor.mesh.util.SearchWaitUtil;

/**
 * Sets the field every search handler inherits.
 */
public final class AbstractSearchHandler_MembersInjector {

  private AbstractSearchHandler_MembersInjector() {
  }

  public static void injectWaitUtil(AbstractSearchHandler<?, ?> instance, SearchWaitUtil waitUtil) {
    instance.waitUtil = waitUtil;
  }
}
