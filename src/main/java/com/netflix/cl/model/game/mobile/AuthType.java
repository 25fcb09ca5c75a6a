/*
 * Two sign-in kinds, each named by its constant.
 */
package com.netflix.cl.model.game.mobile;

public enum AuthType {
    password,
    sso
}
