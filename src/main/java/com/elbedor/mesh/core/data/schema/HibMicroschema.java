/*
 * A microschema, which has all its behaviour from the schema container.
 */
package com.elbedor.mesh.core.data.schema;

public interface HibMicroschema extends HibSchemaContainer {
}
