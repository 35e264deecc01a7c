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

	public static final MeshLocalClientImpl CLIENT = TestServer.mesh().internal().meshLocalClientImpl();

	public static JsonObject j(String json) {
		return new JsonObject(json.replace('\'', '"'));
	}

	public static Single<NodeResponse> create(String project, String schema, String parent, String fields) {
		return CLIENT.createNode(project, j("{'schema':{'name':'" + schema + "'},'parentNode':{'uuid':'" + parent + "'},'fields':" + fields + "}"));
	}

	public static String docs(String project) {
		String base = CLIENT.projects().create(j("{'name':'" + project + "','schema':{'name':'folder'}}")).blockingGet().rootNode.uuid;
		return create(project, "folder", base, "{'slug':'docs'}").blockingGet().uuid;
	}

	static int status(Single<?> call) {
		try {
			return call.blockingGet() == null ? 0 : 200;
		} catch (GenericRestException e) {
			return e.getStatus();
		}
	}

	@Test
	void nodeJob() {
		String uuid = CLIENT.schemas().create(j("{'name':'n8-note','fields':[{'name':'a','type':'string'}]}")).blockingGet().uuid;
		assertEquals("2.0", CLIENT.schemas().update(uuid, j("{'name':'n8-note'}")).blockingGet().version);
		String docs = docs("n8");
		String intro = create("n8", "content", docs, "{'slug':'intro'}").blockingGet().uuid;
		String setup = create("n8", "content", docs, "{'slug':'setup'}").blockingGet().uuid;
		CLIENT.updateNode("n8", intro, j("{'language':'de','fields':{'title':'Einleitung'}}")).blockingGet();
		CLIENT.updateNode("n8", intro, j("{'fields':{'title':'Intro'}}")).blockingGet();
		NodeResponse node = CLIENT.updateNode("n8", intro, j("{'fields':{'title':'Intro 3'}}")).blockingGet();
		assertEquals("0.3 Intro 3 [de, en]", node.version + " " + node.fields.get("title") + " " + node.availableLanguages);
		assertEquals("Einleitung", CLIENT.findNodeByUuid("n8", intro, "lang", "de").blockingGet().fields.get("title"));
		assertEquals(2, CLIENT.findNodeChildren("n8", docs).blockingGet().getJsonArray("data").size());
		CLIENT.deleteNode("n8", setup).blockingAwait();
		assertEquals(404, status(CLIENT.findNodeByUuid("n8", setup)));
	}

	@Test
	void deleteSchema() {
		String docs = docs("n8d");
		String used = CLIENT.schemas().create(j("{'name':'n8-used'}")).blockingGet().uuid;
		String unused = CLIENT.schemas().create(j("{'name':'n8-unused'}")).blockingGet().uuid;
		create("n8d", "n8-used", docs, "{}").blockingGet();
		CLIENT.deleteNode("n8d", create("n8d", "n8-unused", docs, "{}").blockingGet().uuid).blockingAwait();
		int inconsistencies = CLIENT.checkConsistency().blockingGet().inconsistencies.size();
		assertEquals(409, status(CLIENT.schemas().delete(used).toSingleDefault(0)));
		CLIENT.schemas().delete(unused).blockingAwait();
		assertEquals(404, status(CLIENT.schemas().findByUuid(unused)));
		assertEquals(inconsistencies, CLIENT.checkConsistency().blockingGet().inconsistencies.size());
	}

	@Test
	void fieldChecks() {
		String docs = docs("n8c");
		String address = CLIENT.microschemas().create(j("{'name':'n8_address','fields':[{'name':'city','type':'string'}]}")).blockingGet().uuid;
		CLIENT.schemas().create(j("{'name':'n8-place','fields':[{'name':'t','type':'string','required':true},{'name':'m','type':'micronode'}]}")).blockingGet();
		String place = "{'t':'x','m':{'microschema':{'name':'n8_address'},'fields':{'city':'Graz'}}}";
		create("n8c", "content", docs, "{'slug':'intro'}").blockingGet();
		assertEquals(400, status(create("n8c", "content", docs, "{'bogus':'x'}")));
		assertEquals(400, status(create("n8c", "content", docs, "{'title':1}")));
		assertEquals(400, status(create("n8c", "n8-place", docs, "{}")));
		assertEquals(400, status(create("n8c", "n8-place", docs, place)));
		assertEquals(409, status(create("n8c", "content", docs, "{'slug':'intro'}")));
		CLIENT.assignMicroschema("n8c", address).blockingGet();
		assertEquals(200, status(create("n8c", "n8-place", docs, place)));
	}

	@Test
	void fixNodeVersionOrder() {
		try (Tx tx = TestServer.mesh().internal().database().tx()) {
			HibNodeFieldContainer c = null;
			for (String version : new String[] { "0.2", "0.1", "0.3" }) {
				HibNodeFieldContainer previous = c;
				c = tx.create(HibNodeFieldContainer.class);
				c.property("version", version);
				c.setOut("HAS_PREVIOUS_VERSION", previous);
			}
			tx.create(HibNode.class).addOut("HAS_FIELD_CONTAINER", c);
			new FixNodeVersionOrder().apply();
			assertEquals("0.3 0.2 0.1", c.getVersion() + " " + c.getPreviousVersion().getVersion() + " " + c.getPreviousVersion().getPreviousVersion().getVersion());
		}
	}
}
