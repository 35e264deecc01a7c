package com.elbedor.mesh.core.rest.job;

public class JobWarningList {
}
