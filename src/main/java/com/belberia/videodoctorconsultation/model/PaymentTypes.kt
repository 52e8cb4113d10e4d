/*
 * Lists the two payment methods the program tells apart.
 */
package com.belberia.videodoctorconsultation.model

enum class PaymentTypes {
    SOCIAL_SECURITY_NUMBER,
    PAYMENT_GATEWAY
}
