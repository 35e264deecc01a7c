/*
 * Turns a project into a JSON search document and derives its version string.
 */
package com.elbedor.mesh.search.index.project;

import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.search.index.AbstractTransformer;
import com.elbedor.mesh.util.ETag;

import io.vertx.core.json.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Transformer for projects.
 */
@Singleton
public class ProjectTransformer extends AbstractTransformer<HibProject> {

    @Inject
    public ProjectTransformer() {
    }

    @Override
    public String generateVersion(HibProject object) {
        // The version is the ETag hash of the project's element version.
        return ETag.hash(object.getElementVersion());
    }

    @Override
    public JsonObject toDocument(HibProject project) {
        JsonObject document = new JsonObject();
        document.put("name", project.getName());

        // These inherited helpers receive the same document after the name has been set.
        addBasicReferences(document, project);
        addPermissionInfo(document, project);

        // Reuses generateVersion, so the stored version equals what generateVersion returns for
        // this project.
        document.put("version", generateVersion(project));
        document.put("bucket_id", project.getBucketId());
        return document;
    }
}
