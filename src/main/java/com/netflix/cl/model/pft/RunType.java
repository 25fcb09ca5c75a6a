/*
 * A single run type.
 */
package com.netflix.cl.model.pft;

public enum RunType {
    development
}
