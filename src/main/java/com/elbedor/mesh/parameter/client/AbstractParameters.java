package com.elbedor.mesh.parameter.client;

public abstract class AbstractParameters {
}
