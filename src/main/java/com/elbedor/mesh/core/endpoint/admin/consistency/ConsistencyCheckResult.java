package com.elbedor.mesh.core.endpoint.admin.consistency;

public class ConsistencyCheckResult {
}
