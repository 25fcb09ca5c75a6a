/*
 * Enumerates the two kinds of account transfer; the constants carry no fields or behaviour.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

enum class TransferType {
    GUEST_TO_MEMBER,
    MERGE;
}
