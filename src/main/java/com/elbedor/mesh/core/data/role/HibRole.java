/*
 * A named role element with nothing added.
 */
package com.elbedor.mesh.core.data.role;

import com.elbedor.mesh.core.data.HibNamedElement;

public interface HibRole extends HibNamedElement {
}
