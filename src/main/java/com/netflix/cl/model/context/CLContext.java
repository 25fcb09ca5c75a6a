package com.netflix.cl.model.context;

import com.netflix.cl.model.Data;

/**
 * State that holds for every event logged while it is added to the logger (Logger.addContext).
 */
public abstract class CLContext extends Data {
}
