/*
 * A schema, which has all its behaviour from the schema container.
 */
package com.elbedor.mesh.core.data.schema;

public interface HibSchema extends HibSchemaContainer {
}
