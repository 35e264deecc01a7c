/*
 * Follows a keyed link from one element to an element of a requested type.
 */
package com.elbedor.mesh.core.endpoint.admin.consistency;

import com.elbedor.mesh.core.data.HibBaseElement;

@FunctionalInterface
public interface Edge {

	<N extends HibBaseElement> N follow(HibBaseElement node, String key, Class<N> target);

}
