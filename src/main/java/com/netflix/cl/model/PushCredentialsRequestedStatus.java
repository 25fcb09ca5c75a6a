/*
 * Status values for requested push credentials: local, remote or notFound.
 */
package com.netflix.cl.model;

public enum PushCredentialsRequestedStatus {
    local,
    remote,
    notFound
}
