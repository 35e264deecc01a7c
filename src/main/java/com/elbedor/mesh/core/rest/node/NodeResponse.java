package com.elbedor.mesh.core.rest.node;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

public class NodeResponse extends AbstractResponse {
}
