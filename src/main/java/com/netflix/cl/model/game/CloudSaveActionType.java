/*
 * Whether a cloud save operation reads data or writes it.
 */
package com.netflix.cl.model.game;

public enum CloudSaveActionType {
    read,
    write
}
