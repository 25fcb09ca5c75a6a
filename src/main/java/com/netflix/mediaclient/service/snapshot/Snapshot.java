package com.netflix.mediaclient.service.snapshot;

/** A snapshot the snapshot handler is given; no part of the code builds one. */
public interface Snapshot {
}
