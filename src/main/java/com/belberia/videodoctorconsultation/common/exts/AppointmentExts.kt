/*
 * Reports a nullable appointment as done only when it is non-null and its done field is "1".
 */
package com.belberia.videodoctorconsultation.common.exts

import com.belberia.videodoctorconsultation.model.Appointment

fun Appointment?.isDone() : Boolean {
    return this != null && this.done == "1"
}
