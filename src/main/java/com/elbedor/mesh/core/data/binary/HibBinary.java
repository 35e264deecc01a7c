/*
 * Marks a stored binary, which Binaries finds by its sha512sum property.
 */
package com.elbedor.mesh.core.data.binary;

import com.elbedor.mesh.core.data.HibBaseElement;

public interface HibBinary extends HibBaseElement {
}
