package com.elbedor.mesh.rest;

import com.elbedor.mesh.cli.BootstrapInitializer;
import com.elbedor.mesh.core.endpoint.admin.AdminHandler;
import com.elbedor.mesh.core.endpoint.admin.plugin.PluginHandler;
import com.elbedor.mesh.core.endpoint.auth.AuthenticationRestHandler;
import com.elbedor.mesh.core.endpoint.branch.BranchCrudHandler;
import com.elbedor.mesh.core.endpoint.group.GroupCrudHandler;
import com.elbedor.mesh.core.endpoint.microschema.MicroschemaCrudHandler;
import com.elbedor.mesh.core.endpoint.node.BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.NodeCrudHandler;
import com.elbedor.mesh.core.endpoint.node.S3BinaryMetadataExtractionHandlerImpl;
import com.elbedor.mesh.core.endpoint.node.S3BinaryUploadHandlerImpl;
import com.elbedor.mesh.core.endpoint.project.ProjectCrudHandler;
import com.elbedor.mesh.core.endpoint.role.RoleCrudHandlerImpl;
import com.elbedor.mesh.core.endpoint.schema.SchemaCrudHandler;
import com.elbedor.mesh.core.endpoint.tag.TagCrudHandler;
import com.elbedor.mesh.core.endpoint.tagfamily.TagFamilyCrudHandler;
import com.elbedor.mesh.core.endpoint.user.UserCrudHandler;
import com.elbedor.mesh.core.endpoint.utility.UtilityHandler;
import com.elbedor.mesh.core.endpoint.webroot.WebRootHandler;
import com.elbedor.mesh.core.endpoint.webrootfield.WebRootFieldHandler;
import com.elbedor.mesh.search.index.AdminIndexHandler;

import io.vertx.core.Vertx;

/**
 * The server's API in-process, for embedders and demos: each call runs the handler of the REST route with a local action context.
 */
public class MeshLocalClientImpl {

	UserCrudHandler userCrudHandler;
	RoleCrudHandlerImpl roleCrudHandler;
	GroupCrudHandler groupCrudHandler;
	SchemaCrudHandler schemaCrudHandler;
	MicroschemaCrudHandler microschemaCrudHandler;
	TagCrudHandler tagCrudHandler;
	TagFamilyCrudHandler tagFamilyCrudHandler;
	ProjectCrudHandler projectCrudHandler;
	NodeCrudHandler nodeCrudHandler;
	BinaryUploadHandlerImpl fieldAPIHandler;
	S3BinaryUploadHandlerImpl s3fieldAPIHandler;
	S3BinaryMetadataExtractionHandlerImpl s3BinaryMetadataExtractionHandler;
	WebRootHandler webrootHandler;
	WebRootFieldHandler webrootFieldHandler;
	AdminHandler adminHandler;
	AdminIndexHandler adminIndexHandler;
	AuthenticationRestHandler authRestHandler;
	UtilityHandler utilityHandler;
	BranchCrudHandler branchCrudHandler;
	PluginHandler pluginHandler;
	Vertx vertx;
	BootstrapInitializer boot;
}
