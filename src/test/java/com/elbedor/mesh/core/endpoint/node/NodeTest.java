/*
 * Exercises nodes through the local client: versioning across languages, children, deletion,
 * refusal to delete a schema still in use, field validation and the FixNodeVersionOrder change.
 * The static helpers are also used by WebRootFieldTest.
 */
package com.elbedor.mesh.core.endpoint.node;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elbedor.mesh.changelog.highlevel.change.FixNodeVersionOrder;
import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.db.Tx;
import com.elbedor.mesh.core.rest.error.GenericRestException;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.rest.MeshLocalClientImpl;
import com.elbedor.mesh.test.TestServer;

import io.reactivex.Single;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.Test;

public class NodeTest {

	/**
	 * A local client inside the test server's process, shared by every test that imports it.
	 */
	public static final MeshLocalClientImpl CLIENT = TestServer.mesh().internal().meshLocalClientImpl();

	public static JsonObject j(String json) {
		// Lets JSON be written with single quotes; as a result no value can contain an apostrophe.
		return new JsonObject(json.replace('\'', '"'));
	}

	public static Single<NodeResponse> create(String project, String schema, String parent, String fields) {
		// parent must be the uuid of an existing node; fields is a JSON object in the same
		// single-quote form.
		return CLIENT.createNode(project, j("{'schema':{'name':'" + schema + "'},'parentNode':{'uuid':'" + parent + "'},'fields':" + fields + "}"));
	}

	public static String docs(String project) {
		// Creates a project whose root node uses the folder schema, then adds a folder with slug
		// docs below the root and returns that folder's uuid. Each project name can be used only
		// once.
		String base = CLIENT.projects().create(j("{'name':'" + project + "','schema':{'name':'folder'}}")).blockingGet().rootNode.uuid;
		return create(project, "folder", base, "{'slug':'docs'}").blockingGet().uuid;
	}

	static int status(Single<?> call) {
		try {
			// A non-null value gives 200 and null gives 0. A GenericRestException gives its status
			// code, and any other error propagates.
			return call.blockingGet() == null ? 0 : 200;
		} catch (GenericRestException e) {
			return e.getStatus();
		}
	}

	@Test
	void crud() {
		String uuid = CLIENT.schemas().create(j("{'name':'note','fields':[{'name':'a','type':'string'}]}")).blockingGet().uuid;
		// An update with no fields still moves the schema to version 2.0.
		assertEquals("2.0", CLIENT.schemas().update(uuid, j("{'name':'note'}")).blockingGet().version);
		String docs = docs("nodes");
		String intro = create("nodes", "content", docs, "{'slug':'intro'}").blockingGet().uuid;
		String setup = create("nodes", "content", docs, "{'slug':'setup'}").blockingGet().uuid;
		CLIENT.updateNode("nodes", intro, j("{'language':'de','fields':{'title':'Einleitung'}}")).blockingGet();
		CLIENT.updateNode("nodes", intro, j("{'fields':{'title':'Intro'}}")).blockingGet();
		NodeResponse node = CLIENT.updateNode("nodes", intro, j("{'fields':{'title':'Intro 3'}}")).blockingGet();
		// After the create and two English updates the test expects 0.3; the German update adds a
		// language but does not advance that count.
		assertEquals("0.3 Intro 3 [de, en]", node.version + " " + node.fields.get("title") + " " + node.availableLanguages);
		// The German title is left as it was when the English one changes.
		assertEquals("Einleitung", CLIENT.findNodeByUuid("nodes", intro, "lang", "de").blockingGet().fields.get("title"));
		// docs has exactly the two nodes created here.
		assertEquals(2, CLIENT.findNodeChildren("nodes", docs).blockingGet().getJsonArray("data").size());
		CLIENT.deleteNode("nodes", setup).blockingAwait();
		assertEquals(404, status(CLIENT.findNodeByUuid("nodes", setup)));
	}

	@Test
	void deleteSchema() {
		String docs = docs("schema-use");
		String used = CLIENT.schemas().create(j("{'name':'used'}")).blockingGet().uuid;
		String unused = CLIENT.schemas().create(j("{'name':'unused'}")).blockingGet().uuid;
		// Once used has a live node, deleting the schema must fail.
		create("schema-use", "used", docs, "{}").blockingGet();
		// The only node of unused is deleted again, so nothing blocks deleting that schema.
		CLIENT.deleteNode("schema-use", create("schema-use", "unused", docs, "{}").blockingGet().uuid).blockingAwait();
		int inconsistencies = CLIENT.checkConsistency().blockingGet().inconsistencies.size();
		// toSingleDefault turns the Completable into a Single, so status can read the error code.
		assertEquals(409, status(CLIENT.schemas().delete(used).toSingleDefault(0)));
		CLIENT.schemas().delete(unused).blockingAwait();
		assertEquals(404, status(CLIENT.schemas().findByUuid(unused)));
		// Deleting the schema leaves the number of inconsistencies as it was.
		assertEquals(inconsistencies, CLIENT.checkConsistency().blockingGet().inconsistencies.size());
	}

	@Test
	void fieldChecks() {
		String docs = docs("fields");
		String address = CLIENT.microschemas().create(j("{'name':'address','fields':[{'name':'city','type':'string'}]}")).blockingGet().uuid;
		CLIENT.schemas().create(j("{'name':'place','fields':[{'name':'t','type':'string','required':true},{'name':'m','type':'micronode'}]}")).blockingGet();
		String place = "{'t':'x','m':{'microschema':{'name':'address'},'fields':{'city':'Graz'}}}";
		create("fields", "content", docs, "{'slug':'intro'}").blockingGet();
		// An unknown field gets 400.
		assertEquals(400, status(create("fields", "content", docs, "{'bogus':'x'}")));
		// A number where the title field expects a string gets 400.
		assertEquals(400, status(create("fields", "content", docs, "{'title':1}")));
		// A missing required field gets 400.
		assertEquals(400, status(create("fields", "place", docs, "{}")));
		// A micronode whose microschema is not yet assigned to the project gets 400.
		assertEquals(400, status(create("fields", "place", docs, place)));
		// A second slug intro under the same parent gets 409.
		assertEquals(409, status(create("fields", "content", docs, "{'slug':'intro'}")));
		CLIENT.assignMicroschema("fields", address).blockingGet();
		assertEquals(200, status(create("fields", "place", docs, place)));
	}

	@Test
	void fixNodeVersionOrder() {
		try (Tx tx = TestServer.mesh().internal().database().tx()) {
			HibNodeFieldContainer c = null;
			// Containers are chained in creation order 0.2, 0.1, 0.3, each linked to the one
			// before, so walking back from 0.3 gives 0.3, 0.1, 0.2.
			for (String version : new String[] { "0.2", "0.1", "0.3" }) {
				// null on the first pass, so 0.2 has no previous version.
				HibNodeFieldContainer previous = c;
				c = tx.create(HibNodeFieldContainer.class);
				c.property("version", version);
				c.setOut("HAS_PREVIOUS_VERSION", previous);
			}
			// The node points at the newest container, 0.3, where the walk back starts.
			tx.create(HibNode.class).addOut("HAS_FIELD_CONTAINER", c);
			new FixNodeVersionOrder().apply();
			// The change relinks the chain so that versions descend: 0.3, 0.2, 0.1.
			assertEquals("0.3 0.2 0.1", c.getVersion() + " " + c.getPreviousVersion().getVersion() + " " + c.getPreviousVersion().getPreviousVersion().getVersion());
		}
	}
}
