package com.netflix.mediaclient.servicemgr.interface_.user;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in account's user: its guid (the primary profile's), name and membership. The user
 * agent's store keeps it and writes it out as its JSON form (toString), read back by LeafUser.
 */
public interface User {
    String getUserGuid();

    String getProfileName();

    boolean isNonMember();

    MembershipStatus getMembershipStatus();
}
