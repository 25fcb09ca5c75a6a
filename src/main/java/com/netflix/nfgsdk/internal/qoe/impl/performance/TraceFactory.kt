/*
 * Builds the SystemPerformanceTraceReported event that TraceBuilder.build returns, from the trace
 * JSON, id and creation time.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.json.JSONObject

class TraceFactory: TraceBuilder.MetricFactory {
    override fun create(jsonObject: JSONObject, id: Long?, createdOn: Long): SystemPerformanceTraceReported {
        return SystemPerformanceTraceReported(jsonObject, id, createdOn)
    }
}
