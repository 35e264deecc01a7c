package com.elbedor.mesh.core.data.job;

import com.elbedor.mesh.core.data.HibBaseElement;

public interface HibJob extends HibBaseElement {
}
