package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SignupModeUnionType {
  public companion object {
    /**
     * Six possible members; the membership-active mode is referenced through its own companion
     * type.
     */
    public val type: UnionType = UnionType("NGPSignupMode",
        onNext.putMetric.diff(), onError.diff.diff(), RequestFuture.putMetric.set(),
        SignupMembershipActiveModeType.type, onResponseStart.set.putMetric(),
        getHttpEntity.CompositeMetrics.CompositeMetrics())
  }
}
