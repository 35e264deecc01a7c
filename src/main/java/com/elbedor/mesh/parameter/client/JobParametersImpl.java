/*
 * Adds no members of its own, so every behaviour comes from AbstractParameters and the
 * JobParameters contract.
 */
package com.elbedor.mesh.parameter.client;

import com.elbedor.mesh.parameter.JobParameters;

public class JobParametersImpl extends AbstractParameters implements JobParameters {

}
