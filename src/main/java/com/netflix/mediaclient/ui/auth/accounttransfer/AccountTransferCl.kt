/*
 * Declares the logging calls of the account transfer screens. Choices and back navigation are
 * logged in one call. Merge continue, confirmation continue and confirmation back each return a
 * Session from the first call, which the later call takes.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.event.session.Session

/** Client logging of the account transfer screens ([AccountTransferClImpl]). */
interface AccountTransferCl {
    fun logSelectedGuestProgress()

    fun logSelectedMemberProgress()

    fun logNavigateBack()

    fun logPresentationConfirmationStart()

    fun logPresentationConfirmationEnd()

    /**
     * Hand the returned Session to exactly one of the success or failure calls below, with the
     * error code in the failure case.
     */
    fun logNavigateMergeContinue(): Session

    fun logNavigateMergeContinueSuccess(sessionNavigateMergeContinue: Session)

    fun logNavigateMergeContinueFailure(sessionNavigateMergeContinue: Session, errorCode: String)

    fun logNavigateConfirmationContinue(): Session

    fun logNavigateConfirmationContinueSuccess(sessionNavigateConfirmationContinue: Session)

    fun logNavigateConfirmationContinueFailure(sessionNavigateConfirmationContinue: Session, errorCode: String)

    fun logNavigateConfirmationBackStart(): Session

    fun logNavigateConfirmationBackEnd(sessionNavigateConfirmationBack: Session)
}
