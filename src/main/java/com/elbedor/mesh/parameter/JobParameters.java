package com.elbedor.mesh.parameter;

public interface JobParameters {
}
