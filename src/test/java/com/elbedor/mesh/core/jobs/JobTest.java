/*
 * Drives the job processor end to end on the shared server. Each test first causes jobs to be
 * queued: branch creation, schema or microschema updates, purge requests, or direct inserts
 * through JobDao. It then calls runJobs so the next assertions see the migrated or purged data and
 * the job records read over REST. Project names differ per test (jobs, purge, statuses) because
 * all tests run against one database.
 */
package com.elbedor.mesh.core.jobs;

import static com.elbedor.mesh.core.endpoint.node.NodeTest.CLIENT;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.create;
import static com.elbedor.mesh.core.endpoint.node.NodeTest.j;
import static com.elbedor.mesh.test.TestServer.call;
import static com.elbedor.mesh.test.TestServer.json;
import static com.elbedor.mesh.test.TestServer.mesh;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbedor.mesh.core.data.HibNodeFieldContainer;
import com.elbedor.mesh.core.data.branch.HibBranch;
import com.elbedor.mesh.core.data.dao.JobDao;
import com.elbedor.mesh.core.data.job.HibJob;
import com.elbedor.mesh.core.data.node.HibNode;
import com.elbedor.mesh.core.data.project.HibProject;
import com.elbedor.mesh.core.db.Database;
import com.elbedor.mesh.core.rest.job.JobType;
import com.elbedor.mesh.core.rest.node.NodeResponse;
import com.elbedor.mesh.event.EventQueueBatch;

import io.vertx.core.json.JsonObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

class JobTest {

	/**
	 * Blocks until one processing pass completes, so every test calls it after each step that
	 * queues a job and before asserting on that job's result.
	 */
	static void runJobs() {
		mesh().internal().jobProcessor().process().blockingAwait();
	}

	/**
	 * Reads a job record as admin over REST; the tests take status, errorMessage, startDate,
	 * stopDate and created from it.
	 */
	static JsonObject job(String uuid) {
		return json(call("GET", "/admin/jobs/" + uuid, null));
	}

	@Test
	void branchSchemaAndMicroschemaMigrations() {
		String card = CLIENT.microschemas().create(j("{'name':'card','fields':[{'name':'first','type':'string'},{'name':'last','type':'string'}]}")).blockingGet().uuid;
		String page = CLIENT.schemas().create(j("{'name':'page','segmentField':'slug','fields':[{'name':'slug','type':'string'},{'name':'teaser','type':'string'},"
			+ "{'name':'card','type':'micronode'},{'name':'tags','type':'list','listType':'string'}]}")).blockingGet().uuid;
		// The project's rootNode uuid becomes the parent of intro; the microschema must be
		// assigned to the project before intro can hold a card micronode.
		String base = CLIENT.projects().create(j("{'name':'jobs','schema':{'name':'folder'}}")).blockingGet().rootNode.uuid;
		CLIENT.assignMicroschema("jobs", card).blockingGet();
		String intro = create("jobs", "page", base, "{'slug':'intro','teaser':'Short','tags':['x'],'card':{'microschema':{'name':'card'},'fields':{'first':'Jo','last':'Doe'}}}")
			.blockingGet().uuid;
		// Creating v2 from the initial branch queues a branch job; after runJobs, intro's teaser
		// is readable through webroot in v2.
		assertEquals("v2", CLIENT.createBranch("jobs", j("{'name':'v2','baseBranch':{'name':'jobs'}}")).blockingGet().name);
		runJobs();
		assertEquals("Short", CLIENT.webrootField("jobs", "teaser", "/intro", "branch", "v2").blockingGet());

		// The new page version drops teaser, adds a required title and turns tags from a string
		// list into a number list.
		CLIENT.schemas().update(page, j("{'name':'page','segmentField':'slug','fields':[{'name':'slug','type':'string'},{'name':'card','type':'micronode'},"
			+ "{'name':'title','type':'string','required':true},{'name':'tags','type':'list','listType':'number'}]}")).blockingGet();
		runJobs();
		for (String branch : new String[] { "jobs", "v2" }) {
			NodeResponse node = CLIENT.findNodeByUuid("jobs", intro, "branch", branch).blockingGet();
			// Expected after migration: schema 2.0, node 0.2, and only card and slug remain.
			// Teaser was removed, title has no value, and tags ['x'] does not survive the type
			// change. Both branches must show the same result.
			assertEquals("2.0 0.2 [card, slug]", node.schema.get("version") + " " + node.version + " " + node.fields.keySet().stream().sorted().toList());
		}
		JsonObject jobs = json(call("GET", "/admin/jobs?type=schema&status=completed", null));
		assertTrue(jobs.getJsonArray("data").stream().map(JsonObject.class::cast).allMatch(job -> "schema".equals(job.getString("type"))));
		// The completed schema jobs must include one whose warnings mention intro's uuid.
		assertTrue(jobs.getJsonArray("data").stream().map(JsonObject.class::cast).anyMatch(job -> job.getJsonArray("warnings").encode().contains(intro)));

		// Renaming the microschema and replacing last with email leaves the micronode with only
		// first=Jo, tagged with email_card 2.0.
		CLIENT.microschemas().update(card, j("{'name':'email_card','fields':[{'name':'first','type':'string'},{'name':'email','type':'string'}]}")).blockingGet();
		runJobs();
		Object micronode = CLIENT.findNodeByUuid("jobs", intro, "branch", "v2").blockingGet().fields.get("card");
		assertEquals(Map.of("microschema", Map.of("name", "email_card", "version", "2.0"), "fields", Map.of("first", "Jo")), micronode);
		// Checks in the database that the initial branch's assignment for the email_card version
		// records a completed migration. This branch differs from v2, which is read just above.
		String migrationStatus = mesh().internal().database().tx(tx -> tx.findFirst(HibProject.class, "name", "jobs").getInitialBranch().getVersionAssignments().stream()
			.filter(a -> a.getVersion().getContainer().getName().equals("email_card")).findFirst().get().getMigrationStatus());
		assertEquals("completed", migrationStatus);
	}

	@Test
	void versionPurge() {
		String base = CLIENT.projects().create(j("{'name':'purge','schema':{'name':'folder'}}")).blockingGet().uuid;
		String root = CLIENT.projects().findByUuid(base).blockingGet().rootNode.uuid;
		String intro = create("purge", "content", root, "{'slug':'intro'}").blockingGet().uuid;
		// Creation gives 0.1 and the three updates give 0.2, 0.3 and 0.4, so the chain holds four
		// versions.
		for (int i = 1; i <= 3; i++) {
			CLIENT.updateNode("purge", intro, j("{'fields':{'title':'T" + i + "'}}")).blockingGet();
		}
		// A before value that is not a date is rejected with 400 and queues nothing.
		assertEquals(400, call("POST", "/projects/" + base + "/maintenance/purge?before=yesterday", null).statusCode());
		String job = json(call("POST", "/projects/" + base + "/maintenance/purge?before=2000-01-01", null)).getString("uuid");
		runJobs();
		// With before=2000-01-01 every version is newer than the cutoff, so the job completes and
		// all four versions stay.
		assertEquals("completed 0.4 0.3 0.2 0.1", job(job).getString("status") + " " + versions(intro));
		call("POST", "/projects/" + base + "/maintenance/purge", null);
		runJobs();
		// A purge without before leaves only the newest and the first version.
		assertEquals("0.4 0.1", versions(intro));
	}

	/**
	 * Starts at the node's first container and follows getPreviousVersion until null, so versions
	 * list newest first, separated by spaces.
	 */
	private static String versions(String node) {
		return mesh().internal().database().tx(tx -> {
			String versions = "";
			for (HibNodeFieldContainer c = tx.load(HibNode.class, node).getContainers().get(0); c != null; c = c.getPreviousVersion()) {
				versions += " " + c.getVersion();
			}
			return versions.trim();
		});
	}

	/**
	 * Only queued jobs run, oldest first; a job whose elements are gone, or whose type is unknown, ends failed with the error.
	 */
	@Test
	void statusRules() {
		Database db = mesh().internal().database();
		CLIENT.projects().create(j("{'name':'statuses','schema':{'name':'folder'}}")).blockingGet();
		// This batch is never dispatched in the test; JobDao.enqueue only needs it as an argument.
		EventQueueBatch unsent = new EventQueueBatch(mesh().internal().vertx());
		String[] jobs = db.tx(tx -> {
			HibProject project = tx.findFirst(HibProject.class, "name", "statuses");
			HibBranch branch = project.getInitialBranch();
			JobDao dao = new JobDao();
			HibJob gone = dao.enqueue(tx, unsent, null, JobType.branch, project, branch);
			HibJob unknown = dao.enqueue(tx, unsent, null, JobType.branch, project, branch);
			// Overwriting the stored type with a name that is not a JobType constant makes
			// processing fail with the enum lookup message asserted below.
			unknown.property("type", "reindex");
			HibJob done = dao.enqueue(tx, unsent, null, JobType.versionpurge, project, null);
			// Marked completed before any run, so the processor must skip it: its startDate stays
			// null.
			done.property("status", "completed");
			return new String[] { gone.getUuid(), unknown.getUuid(), done.getUuid() };
		});
		// Deleting the project removes its branch, so the first job's branch can no longer be
		// loaded when it runs.
		CLIENT.projects().delete("statuses").blockingAwait();
		runJobs();
		JsonObject gone = job(jobs[0]);
		assertEquals("failed", gone.getString("status"));
		assertTrue(gone.getString("errorMessage").startsWith("Branch ") && gone.getString("errorMessage").endsWith(" of the job not found"), gone.encode());
		assertTrue(gone.getLong("stopDate") >= gone.getLong("created"));
		assertEquals("failed No enum constant com.elbedor.mesh.core.rest.job.JobType.reindex", job(jobs[1]).getString("status") + " " + job(jobs[1]).getString("errorMessage"));
		assertEquals("completed null", job(jobs[2]).getString("status") + " " + job(jobs[2]).getValue("startDate"));
	}
}
