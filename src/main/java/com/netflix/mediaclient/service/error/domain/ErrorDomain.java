/*
 * Defines the error domains as an enum whose only constant is msl.
 */
package com.netflix.mediaclient.service.error.domain;

public enum ErrorDomain {
    msl
}
