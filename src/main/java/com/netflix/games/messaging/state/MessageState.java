/*
 * Mutable holder of a string id, with paired setter and getter.
 */
package com.netflix.games.messaging.state;

public interface MessageState {
    void setId(String id);
    String getId();
}
