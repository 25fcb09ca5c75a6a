package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.time.LocalDate

/**
 * Enforces birth-year rules driven by PlayerAgeGate config.
 *
 * Rules:
 * - birthYear cannot be in the future
 * - User must be at least [PlayerAgeGate.minAge] years old
 *   (birth year must be ≤ currentYear - minAge)
 * - birthYear cannot be earlier than (currentYear - [PlayerAgeGate.maxAge])
 */
class BirthYearValidator(
    private val playerAgeGate: PlayerAgeGate
) {

    /**
     * Convenience boolean — true when [validate] returns [Result.Valid].
     */
    fun isValid(birthYear: Int): Boolean =
        validate(birthYear) is Result.Valid

    /**
     * Validates input according to config-driven age rules.
     */
    fun validate(birthYear: Int): Result {
        // Taken from the device clock, so results can change when the year rolls over. With minAge
        // 18 and maxAge 100, current year N accepts N-100 through N-18, both ends inclusive.
        val currentYear = LocalDate.now().year
        val upperBound = currentYear
        val latestAdultYear = currentYear - playerAgeGate.minAge   // must be <= this to be old enough
        val earliestReasonableYear = currentYear - playerAgeGate.maxAge

        // 1) Future year check
        if (birthYear > upperBound) {
            return Result.Invalid.FutureYear
        }

        // 2) Too young check (must be at least minAge)
        if (birthYear > latestAdultYear) {
            return Result.Invalid.TooYoung
        }

        // 3) Sanity floor check (older than maxAge)
        if (birthYear < earliestReasonableYear) {
            return Result.Invalid.TooOld
        }

        return Result.Valid
    }

    sealed interface Result {
        object Valid : Result
        sealed class Invalid(val message: String) : Result {
            object FutureYear : Invalid("Birth year cannot be in the future")
            object TooYoung : Invalid("Must be at least 18 years old")
            object TooOld : Invalid("Birth year cannot be earlier than 1900")
        }
    }
}
