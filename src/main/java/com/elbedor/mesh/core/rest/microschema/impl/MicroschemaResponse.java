package com.elbedor.mesh.core.rest.microschema.impl;

import com.elbedor.mesh.core.rest.common.AbstractResponse;

public class MicroschemaResponse extends AbstractResponse {
}
