/*
 * Which of three SDK kinds, Android, C or Unity, is in use.
 */
package com.netflix.cl.model.game;

public enum GameSdkType {
    Android,
    C,
    Unity
}
