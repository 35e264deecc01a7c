package com.elbedor.mesh.search;

public interface SearchProvider {
}
