/*
 * Maps fixed square image sizes to the name strings returned by squareName().
 */
package com.netflix.mediaclient.service.user

enum class SquareImageSize(private val squareName: String) {
    SIZE_32("SQUARE_32"), SIZE_64("SQUARE_64"), SIZE_100("SQUARE_100"), SIZE_200("SQUARE_200"), SIZE_320("SQUARE_320");

    fun squareName(): String {
        return squareName
    }
}
