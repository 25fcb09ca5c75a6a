/*
 * Runs one operation returning a typed result; it may throw a key-exchange exception.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;

public interface ClientBase<DATA extends com.netflix.msl.b.putMetric> {
   DATA execute() throws MslKeyExchangeException;
}
