package com.elbedor.mesh.core.endpoint.admin.debuginfo;

public interface DebugInfoProvider {
}
