/*
 * Six cloud save requests, acting on save slots and their ids.
 */
package com.netflix.cl.model.game;

public enum CloudSaveRequestType {
    deleteSlot,
    getIds,
    readId,
    resolveSlotLocal,
    resolveSlotRemote,
    saveSlot
}
