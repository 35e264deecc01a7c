package com.elbedor.mesh.monitor.liveness;

public interface EventBusLivenessManager {
}
